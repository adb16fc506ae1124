/*
 * Forwards every action event to ObjectBrowserPanel.callSelectTreePath for the owning panel,
 * ignoring the event.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowActionHandler implements ActionListener {
    final ObjectBrowserPanel owner;

    ShowActionHandler(ObjectBrowserPanel obp) {
        owner = obp;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ObjectBrowserPanel.callSelectTreePath(owner);
    }
}
