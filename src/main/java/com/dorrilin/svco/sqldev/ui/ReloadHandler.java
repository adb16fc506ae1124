/*
 * Forwards every action event to NameDescriptionDialog.saveClick for the owning dialog, ignoring
 * the event.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadHandler implements ActionListener {

    final NameDescriptionDialog owner;

    ReloadHandler(NameDescriptionDialog d) {
        owner = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        NameDescriptionDialog.saveClick(owner);
    }
}
