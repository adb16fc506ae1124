/*
 * Closes the dialog it was built with whenever an action fires, first hiding it and then disposing
 * it; NameDescriptionDialog binds it to the Escape key.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class CloseDialogListener implements ActionListener
{
    final NameDescriptionDialog owner;
    final JDialog dialog;

    CloseDialogListener(NameDescriptionDialog owner, JDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e)
    {
        dialog.setVisible(false);
        dialog.dispose();
    }
}
