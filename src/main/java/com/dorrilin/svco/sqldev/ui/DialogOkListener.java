/*
 * Runs the confirmation logic of the SelectNameDialog it was built with, through the static
 * confirmClick hook, whenever an action fires.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener
{
    final SelectNameDialog dialog;


    DialogOkListener(SelectNameDialog dialog) {
        this.dialog = dialog;
    }


    public void actionPerformed(ActionEvent e)
    {
        SelectNameDialog.confirmClick(dialog);
    }
}
