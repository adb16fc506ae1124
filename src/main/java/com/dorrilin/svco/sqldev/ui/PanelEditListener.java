/*
 * Any action event makes the given ObjectBrowserPanel load the children of its selection through
 * callLoadSelectedChildren; event details are ignored.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelEditListener implements ActionListener
{
    final ObjectBrowserPanel panel;


    PanelEditListener(ObjectBrowserPanel panel) {
        this.panel = panel;
    }


    public void actionPerformed(ActionEvent e)
    {
        ObjectBrowserPanel.callLoadSelectedChildren(panel);
    }
}
