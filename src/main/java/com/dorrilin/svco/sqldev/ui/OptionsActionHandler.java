/*
 * Routes each action event to the owning options panel's optionsAction, passing the event through.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionHandler implements ActionListener {


    final OptionsPanel owner;

    OptionsActionHandler(OptionsPanel o) {
        owner = o;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        owner.optionsAction(e);
    }
}
