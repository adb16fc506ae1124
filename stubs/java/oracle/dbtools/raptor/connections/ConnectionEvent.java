/* Stand-in for oracle.dbtools.raptor.connections.ConnectionEvent (Oracle SQL Developer): which connection changed. */
package oracle.dbtools.raptor.connections;

import java.util.EventObject;

public class ConnectionEvent
  extends EventObject
{
  private final String connectionName;
  private final String oldName;

  public ConnectionEvent(Object source, String connectionName, String oldName)
  {
    super(source);
    this.connectionName = connectionName;
    this.oldName = oldName;
  }

  public String getConnectionName()
  {
    return connectionName;
  }

  public String getOldName()
  {
    return oldName;
  }
}
