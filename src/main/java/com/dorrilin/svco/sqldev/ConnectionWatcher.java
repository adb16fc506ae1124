package com.dorrilin.svco.sqldev;

import com.dorrilin.svco.sqldev.model.ConnectionInfo;
import com.dorrilin.svco.sqldev.model.ConnectionListModel;

import oracle.dbtools.raptor.connections.ConnectionEvent;
import oracle.dbtools.raptor.connections.ConnectionListener;
import oracle.dbtools.raptor.utils.Connections;

public class ConnectionWatcher implements ConnectionListener
{
  /**
   * <P>
   * <pre>
   * If any Oracle connections pre-exist, load them into ConnectionListModel.getInstance().
   * </pre>
   **/
  public ConnectionWatcher()
  {
    for (final String connectionName : Connections.getInstance().getConnNames())
    {
      if (Connections.getInstance().isOracle(connectionName))
      {
        ConnectionListModel.getInstance().addSorted(new ConnectionInfo(connectionName));
      }
    }
  }

  @Override
  public void connectionAdded(final ConnectionEvent ce)
  {
    if (Connections.getInstance().isOracle(ce.getConnectionName()))
    {
      // Add new connection.
      ConnectionListModel.getInstance().addSorted(new ConnectionInfo(ce.getConnectionName()));
    }
  }

  @Override
  public void connectionRemoved(final ConnectionEvent ce)
  {
    // Determine whether the currently selected connection is being removed.
    final ConnectionInfo selectedInfo = (ConnectionInfo) ConnectionListModel.getInstance()
        .getSelectedItem();
    // If so, null out the combobox's currently selected item.
    if (isSameConnection(selectedInfo, ce))
    {
      ConnectionListModel.getInstance().setSelectedItem(null);
    }
    // Remove the connection from the list.
    ConnectionListModel.getInstance().removeItem(new ConnectionInfo(ce.getConnectionName()));
  }

  @Override
  public void connectionRenamed(final ConnectionEvent ce)
  {
  }

  @Override
  public void connectionModified(final ConnectionEvent ce)
  {
    // Rename the list entry when the connection name changed.
    if (ce.getConnectionName().compareTo(ce.getOldName()) != 0)
    {
      ConnectionListModel.getInstance().renameItem(ce.getOldName(), ce.getConnectionName());
    }
  }

  @Override
  public void connectionOpened(final ConnectionEvent ce)
  {
  }

  @Override
  public void connectionClosed(final ConnectionEvent ce)
  {
    final ConnectionInfo selectedInfo = (ConnectionInfo) ConnectionListModel.getInstance()
        .getSelectedItem();
    if (isSameConnection(selectedInfo, ce))
    {
      selectedInfo.notifyChanged();
    }
  }

  /**
   * <pre>
   * Compares a ConnectionInfo instance to a ConnectionEvent to see if they have the same
   * Oracle database connection.
   * </pre>
   * @param info
   * @param ce
   * @return True if info and ce point to the same Oracle database connection.
   **/
  private boolean isSameConnection(final ConnectionInfo info, final ConnectionEvent ce)
  {
    boolean isSameConnection = false;
    // Should the ConnectionInfo instance inside my combobox be null...
    if (info == null)
    {
      // Do nothing. It can't match.
    }
    else
    {
      // Now compare the ConnectionInfo instance to the triggering ConnectionEvent object by
      // display name.
      if (Connections.getInstance().getDisplayName(ce.getConnectionName())
          .compareTo(info.toString()) == 0)
      {
        isSameConnection = true;
      }
    }
    return isSameConnection;
  }
}
