/*
 * Forwards every action event, with the event itself, to ObjectBrowserPanel.callChooseFilter for
 * the owning panel.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickActionHandler implements ActionListener {

    final ObjectBrowserPanel owner;

    ClickActionHandler(ObjectBrowserPanel o) {
        owner = o;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ObjectBrowserPanel.callChooseFilter(owner, e);
    }
}
