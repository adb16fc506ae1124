/*
 * On every list selection change, asks the given ObjectBrowserPanel to preview its selected row
 * through callPreviewSelectedRow; the event itself is not inspected.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionForwarder implements ListSelectionListener
{
    final ObjectBrowserPanel panel;


    ListSelectionForwarder(ObjectBrowserPanel panel) {
        this.panel = panel;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        ObjectBrowserPanel.callPreviewSelectedRow(panel);
    }
}
