/*
 * Passes every list selection event straight to the owning options panel's listSelectionChanged.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class OptionsSelectionHandler implements ListSelectionListener {


    final OptionsPanel owner;
    OptionsSelectionHandler(OptionsPanel o) {
        owner = o;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        owner.listSelectionChanged(e);
    }
}
