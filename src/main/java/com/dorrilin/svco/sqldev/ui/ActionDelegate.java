/*
 * Forwards every action event to OptionsPanel.onAction with the panel it was created for, so the
 * panel's static handler does the work.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate implements ActionListener
{
    final OptionsPanel owner;

    ActionDelegate(OptionsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        OptionsPanel.onAction(owner, actionEvent);
    }
}
