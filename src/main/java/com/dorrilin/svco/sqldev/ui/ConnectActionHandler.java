/*
 * Forwards every action event to ObjectBrowserPanel.callShowSelectedDdl for the owning panel,
 * ignoring the event.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectActionHandler implements ActionListener {

    final  ObjectBrowserPanel owner;

    ConnectActionHandler(ObjectBrowserPanel o) {
        owner = o;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        ObjectBrowserPanel.callShowSelectedDdl(owner);
    }
}
