/*
 * Forwards every button action event to OptionsPanel.onButtonAction with the owning panel, leaving
 * all handling to that static method.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener
{
    final OptionsPanel owner;

    ButtonActionListener(OptionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        OptionsPanel.onButtonAction(owner, actionEvent);
    }
}
