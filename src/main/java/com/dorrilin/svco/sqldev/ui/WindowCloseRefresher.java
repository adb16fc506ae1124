/*
 * Listens for a TableDataDialog closing. If OptionsPanel.state is 0 and the dialog reports a
 * change, it refreshes the panel's data table. Every other window event is ignored.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.SQLException;

import com.dorrilin.svco.sqldev.SqlDevUtils;

class WindowCloseRefresher implements WindowListener {


    final ObjectBrowserPanel owner;

    WindowCloseRefresher(ObjectBrowserPanel obp) {
        owner = obp;
    }

    @Override
    public void windowOpened(WindowEvent e) {

    }

    @Override
    public void windowClosing(WindowEvent e) {

    }

    @Override
    public void windowClosed(WindowEvent e) {
        // The cast assumes this listener is registered only on TableDataDialog windows; any other
        // window throws ClassCastException here.
        if (OptionsPanel.state != 0 || !((TableDataDialog) e.getWindow()).isChanged()) return;

        ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(true);
        // Window events arrive on the event thread, so the refresh runs there. A SQLException is
        // logged under the helper's display name rather than rethrown.
        try {
            ObjectBrowserPanel.getDataTable(owner).refresh();
        } catch (SQLException e1) {
            SqlDevUtils.logMessage(ObjectBrowserPanel.getDbHelper(owner).getDisplayName(), e1.getLocalizedMessage());
        } finally {
            // Stops the progress bar whether the refresh succeeds or fails.
            ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(false);
        }
    }

    @Override
    public void windowIconified(WindowEvent e) {

    }

    @Override
    public void windowDeiconified(WindowEvent e) {

    }

    @Override
    public void windowActivated(WindowEvent e) {

    }

    @Override
    public void windowDeactivated(WindowEvent e) {

    }
}
