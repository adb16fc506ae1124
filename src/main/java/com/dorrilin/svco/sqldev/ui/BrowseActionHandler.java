/*
 * Routes each action event from its source to the owning options panel's browseAction.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseActionHandler implements ActionListener {


    final OptionsPanel owner;

    BrowseActionHandler(OptionsPanel o) {
        owner = o;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed through unchanged.
        owner.browseAction(e);
    }
}
