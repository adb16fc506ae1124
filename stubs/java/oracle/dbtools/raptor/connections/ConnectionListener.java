/* Stand-in for oracle.dbtools.raptor.connections.ConnectionListener (Oracle SQL Developer): told of changes to the
   named connections. */
package oracle.dbtools.raptor.connections;

public interface ConnectionListener
{
  void connectionAdded(ConnectionEvent ce);

  void connectionRemoved(ConnectionEvent ce);

  void connectionRenamed(ConnectionEvent ce);

  void connectionModified(ConnectionEvent ce);

  void connectionOpened(ConnectionEvent ce);

  void connectionClosed(ConnectionEvent ce);
}
