/*
 * Runs on the event thread to rebuild a TreeChildrenLoader's node from its fetched
 * DetailedObjectItem list. It reloads that node in the object tree and stops the progress bar,
 * then may advance the shared OptionsPanel.state.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import com.dorrilin.svco.sqldev.model.DetailedObjectItem;

class TreeRefreshTask implements Runnable {
    final TreeChildrenLoader owner;

    TreeRefreshTask(TreeChildrenLoader treeChildrenLoader) {
        owner = treeChildrenLoader;
    }

    @Override
    public void run() {
        // Read once; if nonzero, the loop stops before adding any child, so the node is left
        // empty.
        int state = OptionsPanel.state;
        TreeChildrenLoader.getNode(owner).removeAllChildren();
        for (DetailedObjectItem o : TreeChildrenLoader.getChildren(owner)) {
            DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(o);
            if (state != 0) {
                break;
            }
            TreeChildrenLoader.getNode(owner).add(newNode);
        }
        DefaultTreeModel model = (DefaultTreeModel) ObjectBrowserPanel.getObjectTree(owner.owner).getModel();
        model.reload(TreeChildrenLoader.getNode(owner));
        ObjectBrowserPanel.getProgressBar(owner.owner).setIndeterminate(false);

        // Example: with switched true and state 0, the local becomes 1 and is written back,
        // changing what the other tree tasks do next.
        if (ObjectBrowserPanel.switched) {
            state++;
            OptionsPanel.state = state;
        }
    }
}
