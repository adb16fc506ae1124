/*
 * Calls ObjectBrowserPanel.callUpdateMainItems for the owning panel on every tree selection
 * change; the event's paths are not passed on.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionHandler implements TreeSelectionListener {
    final  ObjectBrowserPanel owner;

    TreeSelectionHandler(ObjectBrowserPanel objectBrowserPanel) {
        owner = objectBrowserPanel;
    }

    @Override
    public void valueChanged(TreeSelectionEvent e) {
        ObjectBrowserPanel.callUpdateMainItems(owner);
    }
}
