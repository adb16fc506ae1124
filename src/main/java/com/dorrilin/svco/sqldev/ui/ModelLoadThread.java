package com.dorrilin.svco.sqldev.ui;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

class ModelLoadThread extends Thread {
    final  ObjectBrowserPanel owner;
    private TreeModel model;
    ModelLoadThread(ObjectBrowserPanel objectBrowserPanel) {
        owner = objectBrowserPanel;
    }
    @Override
    public void run() {
        owner.getProgressBar().setIndeterminate(true);
        model = owner.getDao().createBrowseTreeModel();
        try {
            SwingUtilities.invokeAndWait(new TreeModelUpdater(this));
        } catch (InterruptedException e) {
            owner.getProgressBar().setIndeterminate(false);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            owner.getProgressBar().setIndeterminate(false);
            e.printStackTrace();
        }
    }

    TreeModel getModel() {
        return model;
    }
}
