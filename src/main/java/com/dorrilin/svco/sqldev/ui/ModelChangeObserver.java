/*
 * Whenever the observed model notifies, resets the given ObjectBrowserPanel through
 * callResetBrowser with true, ignoring the sender and its argument.
 */
package com.dorrilin.svco.sqldev.ui;

import java.util.Observable;
import java.util.Observer;

class ModelChangeObserver implements Observer
{
    final ObjectBrowserPanel panel;


    ModelChangeObserver(ObjectBrowserPanel panel) {
        this.panel = panel;
    }

    public void update(Observable o, Object arg)
    {
        ObjectBrowserPanel.callResetBrowser(panel, true);
    }
}
