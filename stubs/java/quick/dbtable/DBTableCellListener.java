/* Stand-in for quick.dbtable.DBTableCellListener (Quick DBTable): told of an edited cell; what it returns is stored. */
package quick.dbtable;

public interface DBTableCellListener
{
  Object cellValueChanged(int row, int column, Object oldValue, Object newValue);
}
