/*
 * Any action event makes the given ObjectBrowserPanel compare its selected rows through
 * callCompareSelectedRows; the event's details are not used.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener
{
    final ObjectBrowserPanel panel;


    PanelActionListener(ObjectBrowserPanel panel) {
        this.panel = panel;
    }


    public void actionPerformed(ActionEvent e)
    {
        ObjectBrowserPanel.callCompareSelectedRows(panel);
    }
}
