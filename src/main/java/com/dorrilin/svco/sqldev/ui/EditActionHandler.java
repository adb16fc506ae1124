/*
 * Routes each action event to the owning options panel's editAction, passing the event on.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionHandler implements ActionListener {

    final OptionsPanel owner;

    EditActionHandler(OptionsPanel o) {
        owner = o;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        owner.editAction(e);
    }
}
