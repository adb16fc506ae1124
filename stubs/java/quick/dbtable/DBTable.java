/* Stand-in for quick.dbtable.DBTable (Quick DBTable): a panel around a JTable that refresh() fills from the select
   SQL on the given connection; sortable columns, read-only columns, check-box cells and cell listeners. */
package quick.dbtable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

public class DBTable
  extends JPanel
{
  /** The cell component kind that shows a check box. */
  private static final int CHECK_BOX = 1;

  private final List<Column> columns = new ArrayList<Column>();
  private final List<Object[]> rows = new ArrayList<Object[]>();
  private final List<DBTableCellListener> cellListeners = new ArrayList<DBTableCellListener>();
  private final Model model = new Model();
  private final JTable table = new JTable(model);
  private final TableRowSorter<Model> sorter = new TableRowSorter<Model>(model);
  private Connection connection;
  private String selectSql;
  /** The query that counts the rows of the select SQL; refresh() reserves room for them. */
  private String rowCountSql;
  private boolean editable;

  public DBTable()
  {
    super(new BorderLayout());
    table.setAutoCreateColumnsFromModel(false);
    table.setRowSorter(sorter);
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  public JTable getTable()
  {
    return table;
  }

  public void setConnection(Connection connection)
  {
    this.connection = connection;
  }

  public void setEditable(boolean editable)
  {
    this.editable = editable;
  }

  /** Sets the query and takes its columns from the query's metadata. */
  public void setSelectSql(String sql)
  {
    selectSql = sql;
    while (table.getColumnCount() > 0)
    {
      table.removeColumn(table.getColumnModel().getColumn(0));
    }
    columns.clear();
    rows.clear();
    try
    {
      PreparedStatement statement = connection.prepareStatement(sql);
      ResultSetMetaData meta = statement.getMetaData();
      for (int i = 0; i < meta.getColumnCount(); i++)
      {
        Column column = new Column(i, meta.getColumnLabel(i + 1), meta.getColumnType(i + 1));
        columns.add(column);
        table.addColumn(column);
      }
      statement.close();
    }
    catch (SQLException e)
    {
      // refresh() reports it
    }
    model.fireTableStructureChanged();
  }

  public void setRowCountSql(String sql)
  {
    rowCountSql = sql;
  }

  public void refresh()
    throws SQLException
  {
    List<Object[]> loaded = new ArrayList<Object[]>();
    if (rowCountSql != null)
    {
      loaded = new ArrayList<Object[]>(queryCount());
    }
    PreparedStatement statement = connection.prepareStatement(selectSql);
    try
    {
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++)
        {
          row[i] = result.getObject(i + 1);
        }
        loaded.add(row);
      }
    }
    finally
    {
      statement.close();
    }
    rows.clear();
    rows.addAll(loaded);
    model.fireTableDataChanged();
  }

  private int queryCount()
    throws SQLException
  {
    PreparedStatement statement = connection.prepareStatement(rowCountSql);
    try
    {
      ResultSet result = statement.executeQuery();
      return result.next() ? result.getInt(1) : 0;
    }
    finally
    {
      statement.close();
    }
  }

  public void sortByColumn(int column, boolean ascending)
  {
    sorter.setSortKeys(Collections.singletonList(
        new RowSorter.SortKey(column, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING)));
  }

  public int getColumnCount()
  {
    return table.getColumnCount();
  }

  public Column getColumn(int index)
  {
    return (Column) table.getColumnModel().getColumn(index);
  }

  public void removeColumn(Column column)
  {
    table.removeColumn(column);
  }

  public Column getColumnByHeaderName(String header)
  {
    for (Column column : columns)
    {
      if (String.valueOf(column.getHeaderValue()).equalsIgnoreCase(header))
      {
        return column;
      }
    }
    return null;
  }

  /** Shows the column as a check box: the map gives each database value the check box state it stands for. */
  public void setCellComponent(Column column, int kind, Hashtable values)
  {
    if (kind == CHECK_BOX)
    {
      CheckBoxCell cell = new CheckBoxCell(values);
      column.setCellRenderer(cell);
      column.setCellEditor(cell);
    }
  }

  public void addTableCellListener(DBTableCellListener listener)
  {
    cellListeners.add(listener);
  }

  public int getRowCount()
  {
    return table.getRowCount();
  }

  public int getSelectedRow()
  {
    return table.getSelectedRow();
  }

  public int[] getSelectedRows()
  {
    return table.getSelectedRows();
  }

  public int getSelectedRowCount()
  {
    return table.getSelectedRowCount();
  }

  public Object getValueAt(int row, int column)
  {
    return table.getValueAt(row, column);
  }

  /** Asks for a text and selects the next row that holds it. */
  public void doFind()
  {
    String text = JOptionPane.showInputDialog(this, "Find");
    if ((text == null) || text.isEmpty())
    {
      return;
    }
    for (int n = 1; n <= table.getRowCount(); n++)
    {
      int row = (table.getSelectedRow() + n) % table.getRowCount();
      for (int column = 0; column < table.getColumnCount(); column++)
      {
        if (String.valueOf(table.getValueAt(row, column)).contains(text))
        {
          table.setRowSelectionInterval(row, row);
          table.scrollRectToVisible(table.getCellRect(row, column, true));
          return;
        }
      }
    }
  }

  private final class Model
    extends AbstractTableModel
  {
    public int getRowCount()
    {
      return rows.size();
    }

    public int getColumnCount()
    {
      return columns.size();
    }

    public String getColumnName(int column)
    {
      return String.valueOf(columns.get(column).getHeaderValue());
    }

    public Class<?> getColumnClass(int column)
    {
      return columns.get(column).getValueClass();
    }

    public Object getValueAt(int row, int column)
    {
      return rows.get(row)[column];
    }

    public boolean isCellEditable(int row, int column)
    {
      return editable && !columns.get(column).isReadOnly();
    }

    public void setValueAt(Object value, int row, int column)
    {
      Object stored = value;
      int viewRow = table.convertRowIndexToView(row);
      int viewColumn = table.convertColumnIndexToView(column);
      for (DBTableCellListener listener : cellListeners)
      {
        stored = listener.cellValueChanged(viewRow, viewColumn, rows.get(row)[column], stored);
      }
      rows.get(row)[column] = stored;
      fireTableCellUpdated(row, column);
    }
  }

  /** Renders and edits a value as a check box, by the map of values to states. */
  private static final class CheckBoxCell
    extends DefaultCellEditor
    implements TableCellRenderer
  {
    private final Map values;
    private final JCheckBox renderer = new JCheckBox();

    CheckBoxCell(Map values)
    {
      super(new JCheckBox());
      this.values = values;
      renderer.setHorizontalAlignment(JCheckBox.CENTER);
      ((JCheckBox) getComponent()).setHorizontalAlignment(JCheckBox.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused,
      int row, int column)
    {
      renderer.setSelected(Boolean.TRUE.equals(values.get(value)));
      renderer.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
      return renderer;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column)
    {
      return super.getTableCellEditorComponent(table, values.get(value), selected, row, column);
    }

    public Object getCellEditorValue()
    {
      Object state = super.getCellEditorValue();
      for (Object key : values.keySet())
      {
        if (values.get(key).equals(state))
        {
          return key;
        }
      }
      return state;
    }
  }
}
