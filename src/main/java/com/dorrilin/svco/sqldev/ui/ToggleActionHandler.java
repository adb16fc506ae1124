/*
 * Forwards every action event to ObjectBrowserPanel.callFindInTable for the owning panel, ignoring
 * the event.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionHandler implements ActionListener {

    final  ObjectBrowserPanel owner;

    ToggleActionHandler(ObjectBrowserPanel obp) {
        owner = obp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ObjectBrowserPanel.callFindInTable(owner);
    }
}
