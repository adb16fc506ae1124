/*
 * Routes each action event to the owning options panel's deleteAction, passing the event through.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionHandler implements ActionListener {

    final OptionsPanel owner;

    DeleteActionHandler(OptionsPanel o) {
        owner = o;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        owner.deleteAction(e);
    }
}
