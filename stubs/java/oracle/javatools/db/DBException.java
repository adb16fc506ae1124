/* Stand-in for oracle.javatools.db.DBException (Oracle SQL Developer's libraries): a database access that failed. */
package oracle.javatools.db;

public class DBException
  extends Exception
{
  public DBException(Throwable cause)
  {
    super(cause.getMessage(), cause);
  }
}
