/* Stand-in for oracle.dbtools.raptor.utils.Connections (Oracle SQL Developer): the named connections, read from
   connections.properties (stubs/resources): NAME.url, NAME.user, NAME.password and NAME.scripts, the classpath
   scripts that run when the connection is first opened. It tells its listeners when a connection is added,
   renamed (modified), removed, opened or closed. */
package oracle.dbtools.raptor.utils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.dbtools.raptor.connections.ConnectionEvent;
import oracle.dbtools.raptor.connections.ConnectionListener;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;

public final class Connections
{
  private static final int ADDED = 0, REMOVED = 1, MODIFIED = 2, OPENED = 3, CLOSED = 4;
  private static Connections instance;
  /** name: url, user, password, scripts */
  private final Map<String, String[]> settings = new LinkedHashMap<String, String[]>();
  private final Map<String, Connection> open = new HashMap<String, Connection>();
  private final Set<String> initialized = new HashSet<String>();
  private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<ConnectionListener>();

  private Connections(Properties properties)
  {
    for (String entry : properties.getProperty("names", "").split(","))
    {
      String name = entry.trim();
      if (!name.isEmpty())
      {
        settings.put(name, new String[] { properties.getProperty(name + ".url"), properties.getProperty(name + ".user", ""),
          properties.getProperty(name + ".password", ""), properties.getProperty(name + ".scripts", "") });
      }
    }
  }

  public static synchronized Connections getInstance()
  {
    if (instance == null)
    {
      Properties properties = new Properties();
      InputStream in = Connections.class.getResourceAsStream("/connections.properties");
      try
      {
        if (in != null)
        {
          properties.load(in);
          in.close();
        }
      }
      catch (IOException e)
      {
        throw new IllegalStateException(e);
      }
      instance = new Connections(properties);
    }
    return instance;
  }

  public synchronized String[] getConnNames()
  {
    return settings.keySet().toArray(new String[settings.size()]);
  }

  public synchronized boolean isOracle(String name)
  {
    String[] setting = settings.get(name);
    // Decides from the JDBC URL containing MODE=ORACLE, an H2 compatibility setting, where SQL
    // Developer's class goes by the connection's own type. An unknown name or a null URL gives
    // false.
    return (setting != null) && (setting[0] != null) && setting[0].toUpperCase().contains("MODE=ORACLE");
  }

  public String getDisplayName(String name)
  {
    return name;
  }

  public Connection getConnection(String name)
    throws DBException
  {
    Connection connection;
    synchronized (this)
    {
      connection = open.get(name);
      if (connection != null)
      {
        return connection;
      }
      String[] setting = settings.get(name);
      try
      {
        if (setting == null)
        {
          throw new SQLException("No connection named " + name);
        }
        connection = DriverManager.getConnection(setting[0], setting[1], setting[2]);
        if (initialized.add(name))
        {
          Statement statement = connection.createStatement();
          for (String script : setting[3].split(","))
          {
            if (!script.trim().isEmpty())
            {
              statement.execute("RUNSCRIPT FROM 'classpath:" + script.trim() + "'");
            }
          }
          statement.close();
        }
      }
      catch (SQLException e)
      {
        throw new DBException(e);
      }
      open.put(name, connection);
    }
    fire(name, null, OPENED);
    return connection;
  }

  public Database getDatabase(String name)
    throws DBException
  {
    return new Database(getConnection(name));
  }

  public synchronized String getConnectionName(Connection connection)
  {
    for (Map.Entry<String, Connection> entry : open.entrySet())
    {
      if (entry.getValue() == connection)
      {
        return entry.getKey();
      }
    }
    return null;
  }

  public void addConnectionListener(ConnectionListener listener)
  {
    listeners.add(listener);
  }

  /** The host's part: a new connection, with its JDBC URL (user and password may stand in the URL). */
  public void addConnection(String name, String url)
  {
    synchronized (this)
    {
      settings.put(name, new String[] { url, "", "", "" });
    }
    fire(name, null, ADDED);
  }

  /** The host's part: a connection gets a new name. */
  public void renameConnection(String oldName, String newName)
  {
    synchronized (this)
    {
      settings.put(newName, settings.remove(oldName));
      if (open.containsKey(oldName))
      {
        open.put(newName, open.remove(oldName));
      }
    }
    fire(newName, oldName, MODIFIED);
  }

  /** The host's part: a connection is deleted. */
  public void removeConnection(String name)
  {
    close(name);
    synchronized (this)
    {
      settings.remove(name);
    }
    fire(name, null, REMOVED);
  }

  /** The host's part: an open connection is closed. */
  public void disconnect(String name)
  {
    if (close(name))
    {
      fire(name, null, CLOSED);
    }
  }

  private synchronized boolean close(String name)
  {
    Connection connection = open.remove(name);
    try
    {
      if (connection != null)
      {
        connection.close();
      }
    }
    catch (SQLException e)
    {
      // the connection is gone either way
    }
    return connection != null;
  }

  private void fire(String name, String oldName, int kind)
  {
    ConnectionEvent event = new ConnectionEvent(this, name, oldName);
    for (ConnectionListener listener : listeners)
    {
      switch (kind)
      {
        case ADDED:
          listener.connectionAdded(event);
          break;
        case REMOVED:
          listener.connectionRemoved(event);
          break;
        case MODIFIED:
          listener.connectionModified(event);
          break;
        case OPENED:
          listener.connectionOpened(event);
          break;
        default:
          listener.connectionClosed(event);
          break;
      }
    }
  }
}
