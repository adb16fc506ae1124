/*
 * Reacts to any ChangeEvent by calling ObjectBrowserPanel.callUpdateSourceItems for the owning
 * panel; the event itself is unused.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateChangeHandler implements ChangeListener {
    final  ObjectBrowserPanel owner;

    StateChangeHandler(ObjectBrowserPanel objectBrowserPanel) {
        owner = objectBrowserPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        ObjectBrowserPanel.callUpdateSourceItems(owner);
    }
}
