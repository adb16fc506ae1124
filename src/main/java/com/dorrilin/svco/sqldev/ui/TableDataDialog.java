/*
 * Shows the rows that a single query returns for a given object item and version in an editable
 * database-backed table, and sends cell edits to TableCellEditListener. The constructor stores the
 * connection, object item and version before it builds the UI, because loadTable reads all three.
 * Package-level static accessors expose these fields and the changed flag to the listener. Callers
 * can check isChanged after the dialog closes to learn whether any edit was applied in mode 0.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import com.dorrilin.svco.sqldev.OracleDatabaseAccess;
import com.dorrilin.svco.sqldev.SqlDevUtils;
import com.dorrilin.svco.sqldev.model.ObjectItem;

import quick.dbtable.DBTable;

public class TableDataDialog extends JDialog
{
    private OracleDatabaseAccess connection = null;

    private boolean changed = false;
    private ObjectItem objectItem;
    private DBTable table = new DBTable();
    private Long version;


    public TableDataDialog(Frame parent, String title, boolean modal, OracleDatabaseAccess connection, ObjectItem objectItem, Long version) {
        super(parent, title, modal);

        // These fields are assigned before initComponents, which loads data from them; calling it
        // earlier would pass nulls to loadTable.
        this.connection = connection;
        this.objectItem = objectItem;
        this.version = version;

        // Errors during setup, apart from a failed refresh, are printed and swallowed, so the
        // dialog can still open without data.
        try {
            initComponents();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }


    private void initComponents() throws Exception {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        bindEscapeKey(this);

        setSize(new Dimension(230, 298));
        setLocationRelativeTo(null);

        getContentPane().setLayout(new BorderLayout());


        SqlDevUtils.configureTable(table);

        // Removes the actions the inner table has registered for the Insert and Delete keys.
        table.getTable().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
        table.getTable().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));

        loadTable();
        table.addTableCellListener(new TableCellEditListener(this));

        // The constant at index 0 serves as the BorderLayout constraint for the table.
        getContentPane().add(table, strings[0]);
    }


    private void loadTable() {
        table.setConnection(this.connection.getConnection());
        // The select statement is a format template from the string table, filled with schema,
        // object name, type name and version in that order; a null version is rendered as the text
        // null.
        String sql = String.format(strings[6], objectItem.getSchemaName(),
                objectItem.getObjectName(),
                objectItem.getTypeName(),
                version);

        table.setSelectSql(sql);
        // Unlike the select statement, the row-count query is a fixed constant and is not
        // formatted.
        table.setRowCountSql(strings[3]);

        table.sortByColumn(1, true);

        // Columns are found by header text, so these constants must match the headers the query
        // returns.
        table.getColumnByHeaderName(strings[1]).setReadOnly(true);
        table.getColumnByHeaderName(strings[5]).setPreferredWidth(80);

        // Maps two display values to Boolean true and false for the cell component of the column
        // named by constant 2.
        final Hashtable hashTable = new Hashtable();
        hashTable.put(strings[7], Boolean.TRUE);
        hashTable.put(strings[4], Boolean.FALSE);

        table.setCellComponent(table.getColumnByHeaderName(strings[2]), 1, hashTable);
        // A failed refresh is logged under the connection's display name instead of being thrown,
        // so the dialog still opens, possibly empty.
        try {
            table.refresh();
        } catch (SQLException e) {
            SqlDevUtils.logMessage(this.connection.getDisplayName(), e.getLocalizedMessage());
        }
    }


    /**
     * Escape in the focused window is routed to ParentDialogCloseListener, which receives both
     * this dialog and the one being bound.
     */
    private void bindEscapeKey(JDialog dialog) {
        final ParentDialogCloseListener listener = new ParentDialogCloseListener(this, dialog);
        dialog.getRootPane().registerKeyboardAction(listener,
                                                    KeyStroke.getKeyStroke
                                                        (KeyEvent.VK_ESCAPE, 0),
                                                    JComponent.WHEN_IN_FOCUSED_WINDOW);
    }


    boolean isChanged() {
        return changed;
    }

    
    static DBTable getTable(TableDataDialog dialog)
    {
        return dialog.table;
    }


    static ObjectItem getObjectItem(TableDataDialog dialog)
    {
        return dialog.objectItem;
    }


    static Long getVersion(TableDataDialog dialog)
    {
        return dialog.version;
    }


    static OracleDatabaseAccess getConnection(TableDataDialog dialog)
    {
        return dialog.connection;
    }

    
    /**
     * Returns the value just assigned, so callers can use the result inline.
     */
    static boolean setChanged(TableDataDialog dialog, boolean changed)
    {
        return dialog.changed = changed;
    }


    // ========================================================================
    // Encoded string constants
    // ========================================================================

    private static final String[] strings = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    // Reverses the per-character XOR applied to the string constants.
    private static String decode(String s) {
        // Each character is XORed with a key chosen by its index modulo 5, for example key 13 at
        // index 1; running the function twice restores the input.
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
            case 0:
                key = 68;
                break;
            case 1:
                key = 13;
                break;
            case 2:
                key = 84;
                break;
            case 3:
                key = 64;
                break;
            default:
                key = 83;
                break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars).intern();
    }

}
