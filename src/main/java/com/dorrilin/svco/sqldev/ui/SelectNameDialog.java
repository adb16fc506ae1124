/*
 * Lets the user pick an entry from a list supplied by the connection and type a second name. On
 * confirmation it calls either createSchema or grantRole on the connection, depending on the
 * create flag given to open. open must run before confirm, because it stores the connection and
 * fills the combo box. The outcome also depends on the shared static OptionsPanel.mode: only when
 * it is 0 does confirm call the database and set confirmed.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.dorrilin.svco.sqldev.OracleDatabaseAccess;
import com.dorrilin.svco.sqldev.SqlDevUtils;

public class SelectNameDialog extends JDialog
{
    private OracleDatabaseAccess connection = null;
    private boolean createMode;
    private boolean confirmed = false;

    private JComboBox nameComboBox = new JComboBox();
    private JTextField nameField = new JTextField();
    private JButton okButton = new JButton();


    /**
     * Builds a dialog with no parent, an empty title and no modality.
     */
    public SelectNameDialog()
    {
        this(null, "", false);
    }


    public SelectNameDialog(Frame parent, String title, boolean modal) {
        super(parent, title, modal);

        // Construction errors are printed and swallowed, so a partly built dialog can still be
        // returned.
        try {
            initComponents();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }


    private void initComponents() throws Exception {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        SelectNameDialog.bindEscapeKey(this);

        setSize(new Dimension(411, 106));
        setLocationRelativeTo(null);

        // With a null layout each component gets fixed bounds: the combo sits at x 10 to 190 and
        // the text field at x 205 to 385 of the 411-wide window.
        getContentPane().setLayout(null);

        nameComboBox.setBounds(new Rectangle(10, 10, 180, 20));
        nameField.setBounds(new Rectangle(205, 10, 180, 20));
        okButton.setIcon(SqlDevUtils.loadIcon(strings[1]));
        okButton.setDisabledIcon(SqlDevUtils.loadIcon(strings[2]));
        okButton.setText(SqlDevUtils.getLocalized(strings[0]));
        okButton.setBounds(new Rectangle(165, 40, 71, 23));
        okButton.addActionListener(new DialogOkListener(this));

        getContentPane().add(okButton, null);
        getContentPane().add(nameField, null);
        getContentPane().add(nameComboBox, null);
    }


    public void open(OracleDatabaseAccess connection, boolean createMode) {
        this.connection = connection;
        this.createMode = createMode;
        // The combo model is rebuilt from listSchemas on each call, so calling open again replaces
        // the previous choices.
        this.nameComboBox.setModel(new DefaultComboBoxModel(this.connection.listSchemas().toArray()));
    }


    /**
     * Public and static so any dialog can reuse it; Escape in the focused window is routed to
     * DialogCloseListener.
     */
    public static void bindEscapeKey(final JDialog dialog) {

        final DialogCloseListener listener = new DialogCloseListener(dialog);
        dialog.getRootPane().registerKeyboardAction(listener,
                                                    KeyStroke.getKeyStroke
                                                    (KeyEvent.VK_ESCAPE,
                                                     0),
                                                    JComponent.WHEN_IN_FOCUSED_WINDOW);
    }


    private void confirm() {
        final int flag = OptionsPanel.mode;
        // condition starts as 1 when the typed name is empty and as 0 otherwise.
        int condition = SqlDevUtils.isEmptyString(nameField.getText()).booleanValue() ? 1 : 0;
        
        // In mode 0 an empty name returns with the dialog left open; otherwise condition is
        // recomputed from createMode, 0 for create and 1 for grant.
        if(flag == 0) {
            if(condition != 0) {
                return;
            }
            
            condition = createMode ? 0 : 1;
        }
        
        // Case 0 goes on to the createSchema step after the switch, and case 1 handles the grant;
        // for example mode 0, createMode false and name "dev" call grantRole with the selected
        // item and "dev".
        switch(condition) {
        case 0:
            break;

        case 1:
            if(flag == 0) {
                // A false result leaves the dialog open and unconfirmed so the user can change the
                // input and try again.
                if(!connection.grantRole((String)nameComboBox.getSelectedItem(),
                                                 nameField.getText()))
                {
                    return;
                }

                confirmed = true;
            }

            dispose();

            // In a non-zero mode control leaves the switch, and at the end of the method the mode
            // check skips createSchema, so only dispose runs.
            if(flag != 0) {
                break;
            }

            return;

        default:
            return;
        }

        // Reached for case 0, or for case 1 in a non-zero mode; only mode 0 creates the schema,
        // and a false result keeps the dialog open.
        if(flag == 0) {
            if(!connection.createSchema((String)nameComboBox.getSelectedItem(),
                                             nameField.getText()))
            {
                return;
            }

            confirmed = true;
        }

        dispose();
    }


    public boolean isConfirmed() {
        return confirmed;
    }

    
    static void confirmClick(SelectNameDialog dialog)
    {
        dialog.confirm();
    }


    // ========================================================================
    // Encoded string constants
    // ========================================================================

    private static final String[] strings = {
        decode(""),
        decode(""),
        decode("")
    };

    // Reverses the per-character XOR applied to the string constants.
    private static String decode(String s) {
        // Each character is XORed with a key chosen by its index modulo 5, for example key 57 at
        // index 3; running the function twice restores the input.
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
            case 0:
                key = 24;
                break;
            case 1:
                key = 68;
                break;
            case 2:
                key = 117;
                break;
            case 3:
                key = 57;
                break;
            default:
                key = 77;
                break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return new String(chars).intern();
    }

}
