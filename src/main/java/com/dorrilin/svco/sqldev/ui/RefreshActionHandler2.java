/*
 * Forwards every action event to ObjectBrowserPanel.callSetCompareRight for the owning panel,
 * ignoring the event.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionHandler2 implements ActionListener{


    final ObjectBrowserPanel owner;

    RefreshActionHandler2(ObjectBrowserPanel obp) {
        owner = obp;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ObjectBrowserPanel.callSetCompareRight(owner);
    }
}
