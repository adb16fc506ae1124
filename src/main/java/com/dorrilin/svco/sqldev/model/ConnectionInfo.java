package com.dorrilin.svco.sqldev.model;

import java.sql.Connection;
import java.util.Observable;

import oracle.dbtools.raptor.utils.Connections;
import oracle.javatools.db.DBException;

import com.dorrilin.svco.sqldev.SqlDevUtils;

/**
 * Information concerning a connection (more an easy to update connection
 * name).
 */

public class ConnectionInfo
  extends Observable
{

  /**
   * The <code>Connection</code> name.
   */
  private String connectionName;

  /**
   * The connection's display name.
   */
  private String displayName;

  /**
   * Creates a new <code>ConnectionInfo</code> with the name specified.
   * @param name The connection name.
   */
  public ConnectionInfo(String name)
  {
    connectionName = name;

    // Get the display name for the connection
    displayName = Connections.getInstance().getDisplayName(connectionName);
  }

  /**
   * Get a real connection for <b>this</b>.
   * @return The real connection, or <code>null</code> if it could not be
   *         obtained.
   */
  public Connection getConnection()
  {
    Connection dbConnection;

    try
    {
      // Get the actual database connection.
      dbConnection = Connections.getInstance().getConnection(connectionName);
    }
    catch (DBException e)
    {
      // Log the failure.
      SqlDevUtils.logMessage(displayName, (e.getCause() == null ? e : e.getCause()).getLocalizedMessage());
      dbConnection = null;
    }

    return(dbConnection);
  }

  /**
   * Mark this object as changed and notify its observers.
   */
  public void notifyChanged()
  {
    setChanged();
    notifyObservers();
    return;
  }
  
  /**
   * Get the display name (which is the <code>String</code> representation of
   * the connection).
   * @return The connection's display name.
   */
  public String toString()
  {
    return(displayName);
  }

  /**
   * Get the connection name.
   * @return The connection name.
   */
  public String getConnectionName()
  {
    return(connectionName);
  }

  /**
   * Set a new name for the connection.
   * @param newName The new name for the connection.
   */
  public void setConnectionName(String newName)
  {
    connectionName = newName;

    // Get the name to use for display.
    displayName = Connections.getInstance().getDisplayName(connectionName);

    return;
  }

} // end of class ConnectionInfo
