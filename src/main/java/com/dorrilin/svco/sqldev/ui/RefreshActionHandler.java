/*
 * Forwards every action event to ObjectBrowserPanel.callOpenDetailsDialogRow for the owning panel,
 * ignoring the event.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionHandler implements ActionListener{


    final ObjectBrowserPanel owner;

    RefreshActionHandler(ObjectBrowserPanel obp) {
        owner = obp;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ObjectBrowserPanel.callOpenDetailsDialogRow(owner);
    }
}
