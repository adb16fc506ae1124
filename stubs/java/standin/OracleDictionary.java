/* Part of the stand-in database: DBMS_METADATA.GET_DDL on H2, the DDL of a table or view computed from H2's
   INFORMATION_SCHEMA. */
package standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class OracleDictionary
{
  private OracleDictionary()
  {
  }

  /**
   * Unlike DBMS_METADATA.GET_DDL, which covers many object types and adds constraints and storage
   * clauses, this throws for types other than TABLE and VIEW and writes a table as columns, H2
   * types, lengths and NOT NULL only.
   */
  public static String getDdl(Connection connection, String type, String name, String owner)
    throws SQLException
  {
    String object = "\"" + owner + "\".\"" + name + "\"";
    if ("VIEW".equals(type))
    {
      for (String[] row : query(connection,
          "SELECT VIEW_DEFINITION FROM INFORMATION_SCHEMA.VIEWS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?", owner, name))
      {
        return "CREATE OR REPLACE VIEW " + object + " AS " + row[0];
      }
    }
    else if ("TABLE".equals(type))
    {
      StringBuilder ddl = new StringBuilder();
      for (String[] row : query(connection, "SELECT COLUMN_NAME, DATA_TYPE, CHARACTER_MAXIMUM_LENGTH, IS_NULLABLE"
          + " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION",
          owner, name))
      {
        ddl.append((ddl.length() == 0) ? "CREATE TABLE " + object + "\n  (" : ",\n   ");
        ddl.append('"').append(row[0]).append("\" ").append(row[1]);
        ddl.append((row[2] == null) ? "" : "(" + row[2] + ")").append("NO".equals(row[3]) ? " NOT NULL" : "");
      }
      if (ddl.length() > 0)
      {
        return ddl.append("\n  )").toString();
      }
    }
    throw new SQLException("Object " + object + " of type " + type + " not found");
  }

  private static List<String[]> query(Connection connection, String sql, String... args)
    throws SQLException
  {
    List<String[]> rows = new ArrayList<String[]>();
    PreparedStatement statement = connection.prepareStatement(sql);
    try
    {
      for (int i = 0; i < args.length; i++)
      {
        statement.setString(i + 1, args[i]);
      }
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        String[] row = new String[result.getMetaData().getColumnCount()];
        for (int i = 0; i < row.length; i++)
        {
          row[i] = result.getString(i + 1);
        }
        rows.add(row);
      }
    }
    finally
    {
      statement.close();
    }
    return rows;
  }
}
