/*
 * Reacts to edits in TableDataDialog's table by turning specific before-and-after cell values into
 * label membership changes on the connection. It reads the row's identifier through column 1, then
 * calls addToLabel or removeFromLabel with that identifier plus the dialog's object item and
 * version. After that it marks the dialog as changed. All of this happens only when
 * OptionsPanel.mode is 0; otherwise the edit returns its new value with no side effects.
 */
package com.dorrilin.svco.sqldev.ui;

import com.dorrilin.svco.sqldev.SqlDevUtils;

import quick.dbtable.DBTableCellListener;

class TableCellEditListener implements DBTableCellListener
{
    final TableDataDialog dialog;

    TableCellEditListener(TableDataDialog dialog) {
        this.dialog = dialog;
    }


    public Object cellValueChanged(int rowIndex, int columnIndex, Object oldValue, Object newValue)
    {
        final int mode = OptionsPanel.mode;

        // The identifier column is looked up through viewIndexOf on every edit, and its cell is
        // read with toString, so that cell must hold a non-null value.
        final int idColumn =
                SqlDevUtils.viewIndexOf(TableDataDialog.getTable(dialog).getTable(), 1);

        final String id = TableDataDialog.getTable(dialog).getValueAt(rowIndex, idColumn).toString();

        boolean matches = strings[0].equals(newValue);

        // Any non-zero mode returns here, before any database call and without setting the changed
        // flag.
        if(mode != 0) { return newValue; }

        // addToLabel runs only when the new value equals constant 0 and the old value equals
        // constant 2; other edits into constant 0 change nothing in the database.
        if(matches) {
            matches = strings[2].equals(oldValue);
            
            if(mode != 0) { return newValue; }

            if(matches) {
                TableDataDialog.getConnection(dialog).addToLabel(id,
                                                   TableDataDialog.getObjectItem(dialog).getSchemaName(),
                                                   TableDataDialog.getObjectItem(dialog).getObjectName(),
                                                   TableDataDialog.getObjectItem(dialog).getTypeName(),
                                                   TableDataDialog.getVersion(dialog));
            }

            // Even after an add, the remove test is still made by comparing the new value with
            // constant 3.
            matches = strings[3].equals(newValue);
        }
        else {
            matches = strings[3].equals(newValue);
        }

        if(mode != 0) { return newValue; }

        // removeFromLabel runs only when the new value equals constant 3 and the old value equals
        // constant 1.
        if(matches) {
            matches = strings[1].equals(oldValue);

            if(mode != 0) { return newValue; }

            if(matches) {
                TableDataDialog.getConnection(dialog).removeFromLabel(id,
                                                  TableDataDialog.getObjectItem(dialog).getSchemaName(),
                                                  TableDataDialog.getObjectItem(dialog).getObjectName(),
                                                  TableDataDialog.getObjectItem(dialog).getTypeName(),
                                                  TableDataDialog.getVersion(dialog));
            }
        }

        // Reached for every edit in mode 0, including edits that made no database call, so
        // isChanged reports true after any such edit.
        TableDataDialog.setChanged(dialog, true);

        return newValue;
    }

    // ========================================================================
    // Encoded string constants
    // ========================================================================

    private static final String[] strings = {
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    // Reverses the per-character XOR applied to the string constants.
    private static String decode(String s) {
        // Each character is XORed with one of five keys chosen by its index modulo 5, for example
        // key 83 at index 4; running the function twice restores the input.
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
            case 0:
                key = 61;
                break;
            case 1:
                key = 3;
                break;
            case 2:
                key = 21;
                break;
            case 3:
                key = 50;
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
