/*
 * Collects a name and a free-text description in a fixed-layout dialog and passes them to the
 * connection's createLabel call. The caller sets the connection with setConnection, shows the
 * dialog, and afterwards reads isConfirmed. That flag turns true only after save has run; closing
 * by Escape or the window button disposes the dialog without setting it. Code outside the class
 * reaches save through the static saveClick hook, and labels and icons are looked up by index in
 * the decoded string table.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.dorrilin.svco.sqldev.OracleDatabaseAccess;
import com.dorrilin.svco.sqldev.SqlDevUtils;

public class NameDescriptionDialog extends JDialog
{
    /**
     * Must be set through setConnection before save runs, because save calls it without a null
     * check.
     */
    private OracleDatabaseAccess connection = null;
    private boolean confirmed = false;

    private JLabel nameLabel = new JLabel();
    private JTextField nameField = new JTextField();
    private JLabel descriptionLabel = new JLabel();
    private JScrollPane scrollPane = new JScrollPane();
    private JTextArea descriptionArea = new JTextArea();
    private JButton okButton = new JButton();


    public NameDescriptionDialog(Frame parent, String title, boolean modal) {
        super(parent, title, modal);

        // Failures while building the components are printed and swallowed, so the dialog is still
        // created but may be only partly built.
        try {
            initComponents();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }


    public void setConnection(OracleDatabaseAccess connection) {
        this.connection = connection;
    }


    public boolean isConfirmed() {
        return confirmed;
    }


    private void initComponents() throws Exception {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        bindEscapeKey(this);
        setSize(new Dimension(276, 198));
        setLocationRelativeTo(null);

        // The content pane uses a null layout, so every component needs explicit bounds that fit
        // the 276 by 198 window; for example this field spans x 70 to 250.
        nameField.setBounds(new Rectangle(70, 10, 180, 20));

        // The button shows the icon at index 3 normally and the one at index 2 when disabled, with
        // its text from index 0.
        okButton.setIcon(SqlDevUtils.loadIcon(strings[3]));
        okButton.setDisabledIcon(SqlDevUtils.loadIcon(strings[2]));
        okButton.setText(SqlDevUtils.getLocalized(strings[0]));
        okButton.setBounds(new Rectangle(100, 130, 71, 23));
        okButton.addActionListener(new ReloadHandler(this));

        nameLabel.setBounds(new Rectangle(10, 10, 70, 20));
        nameLabel.setText(SqlDevUtils.getLocalized(strings[4]));

        descriptionLabel.setBounds(new Rectangle(10, 40, 70, 20));
        descriptionLabel.setText(SqlDevUtils.getLocalized(strings[1]));

        descriptionArea.setColumns(20);
        descriptionArea.setRows(5);
        scrollPane.setViewportView(descriptionArea);

        scrollPane.setBounds(new Rectangle(70, 40, 180, 80));

        getContentPane().setLayout(null);
        getContentPane().add(nameLabel, null);
        getContentPane().add(nameField, null);
        getContentPane().add(descriptionLabel, null);
        getContentPane().add(scrollPane, null);
        getContentPane().add(okButton, null);
    }


    /**
     * The label is written before the dialog is marked confirmed, so if createLabel throws,
     * confirmed stays false and the dialog stays open.
     */
    private void save() {
        connection.createLabel(nameField.getText(), descriptionArea.getText());
        confirmed = true;

        dispose();
    }


    /**
     * Escape anywhere in the focused window triggers CloseDialogListener, which hides and disposes
     * the dialog without touching confirmed.
     */
    private void bindEscapeKey(final JDialog dialog) {
        CloseDialogListener listener = new CloseDialogListener(this, dialog);
        dialog.getRootPane().registerKeyboardAction(listener,
            KeyStroke.getKeyStroke
                (KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    
    static void saveClick(NameDescriptionDialog dialog)
    {
        dialog.save();
    }


    // ========================================================================
    // Encoded string constants
    // ========================================================================

    private static final String[] strings = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    };

    // Reverses the per-character XOR applied to the string constants.
    private static String decode(String s) {
        // Each character is XORed with one of five keys picked by its index modulo 5; for example
        // index 7 gives 7 % 5 = 2 and key 123. Running the function twice returns the input, and
        // interning lets equal constants share one instance.
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
            case 0:
                key = 82;
                break;
            case 1:
                key = 1;
                break;
            case 2:
                key = 123;
                break;
            case 3:
                key = 85;
                break;
            default:
                key = 8;
                break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars).intern();
    }

}
