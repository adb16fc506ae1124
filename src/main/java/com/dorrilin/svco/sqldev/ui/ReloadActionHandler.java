/*
 * Forwards every action event to ObjectBrowserPanel.callReloadVersions for the owning panel; the
 * event is not used.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionHandler implements ActionListener {
    final  ObjectBrowserPanel owner;

    ReloadActionHandler(ObjectBrowserPanel objectBrowserPanel) {
        owner = objectBrowserPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ObjectBrowserPanel.callReloadVersions(owner);
    }
}
