/* Stand-in for quick.dbtable.Column (Quick DBTable): a column of a DBTable with its SQL type and a read-only flag. */
package quick.dbtable;

import java.sql.Types;

import javax.swing.table.TableColumn;

public class Column
  extends TableColumn
{
  private int type;
  private boolean readOnly;

  Column(int modelIndex, String header, int type)
  {
    super(modelIndex);
    setHeaderValue(header);
    this.type = type;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public void setReadOnly(boolean readOnly)
  {
    this.readOnly = readOnly;
  }

  boolean isReadOnly()
  {
    return readOnly;
  }

  Class<?> getValueClass()
  {
    return (type == Types.TIMESTAMP || type == Types.DATE) ? java.util.Date.class : Object.class;
  }
}
