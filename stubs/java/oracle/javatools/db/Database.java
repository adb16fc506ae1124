/* Stand-in for oracle.javatools.db.Database (Oracle SQL Developer's libraries): the database behind a connection. */
package oracle.javatools.db;

import java.sql.Connection;

public class Database
{
  private final Connection connection;

  public Database(Connection connection)
  {
    this.connection = connection;
  }
}
