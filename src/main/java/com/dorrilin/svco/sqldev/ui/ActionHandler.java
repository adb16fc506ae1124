/*
 * Forwards every action event to ObjectBrowserPanel.callCompareSelectedRowsLeft for the owning
 * panel.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler implements ActionListener {
    final  ObjectBrowserPanel owner;

    ActionHandler(ObjectBrowserPanel objectBrowserPanel) {
        owner = objectBrowserPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is dropped; only the owner is passed.
        ObjectBrowserPanel.callCompareSelectedRowsLeft(owner);
    }
}
