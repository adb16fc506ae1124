/*
 * Fetches the object tree model from the panel's database helper on a background thread. It then
 * hands the model to a ListModelUpdater, which runs on the event thread and reads it back through
 * getModel.
 */
package com.dorrilin.svco.sqldev.ui;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

class TreeModelLoader extends Thread {
    final  ObjectBrowserPanel owner;
    private TreeModel model;
    TreeModelLoader(ObjectBrowserPanel objectBrowserPanel) {
        owner = objectBrowserPanel;
    }

    @Override
    public void run() {
        ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(true);
        model = ObjectBrowserPanel.getDbHelper(owner).getObjectTree();
        try {
            // invokeAndWait blocks until the updater finishes. On interruption or an updater
            // exception, the progress bar is stopped here.
            SwingUtilities.invokeAndWait(new ListModelUpdater(this));
        } catch (InterruptedException e) {
            ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(false);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(false);
            e.printStackTrace();
        }
    }

    /**
     * Null until run has fetched the model.
     */
    TreeModel getModel() {
        return model;
    }
}
