/*
 * Forwards every action event to ObjectBrowserPanel.callDeleteSelected for the owning panel,
 * ignoring the event.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshHandler implements ActionListener {
    final ObjectBrowserPanel owner;

    RefreshHandler(ObjectBrowserPanel obp) {
        owner = obp;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ObjectBrowserPanel.callDeleteSelected(owner);
    }
}
