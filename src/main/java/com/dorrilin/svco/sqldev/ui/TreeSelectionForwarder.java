/*
 * Each tree selection change makes the given ObjectBrowserPanel update its object items through
 * callUpdateObjectItems; the event's paths are not inspected.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionForwarder implements TreeSelectionListener
{
    final ObjectBrowserPanel panel;


    TreeSelectionForwarder(ObjectBrowserPanel panel) {
        this.panel = panel;
    }


    public void valueChanged(TreeSelectionEvent e)
    {
        ObjectBrowserPanel.callUpdateObjectItems(panel);
    }
}
