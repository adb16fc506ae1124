/*
 * Runs on the Swing event thread to replace a tree node's children with the items a
 * NodeExpansionThread fetched. It then refreshes the panel's main tree and stops the progress
 * bar's indeterminate animation.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import com.dorrilin.svco.sqldev.model.ObjectItem;

class ChildrenReloadTask implements Runnable {

    final NodeExpansionThread owner;

    ChildrenReloadTask(NodeExpansionThread nodeExpansionThread) {
        owner = nodeExpansionThread;
    }
    @Override
    public void run() {
        // The shared state is read once. When it is nonzero, the loop stops before adding
        // anything, so the node is left empty.
        int state = OptionsPanel.state;
        owner.getParentNode().removeAllChildren();
        for (ObjectItem o : owner.getChildren()) {
            DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(o);
            if (state != 0) {
                break;
            }
            owner.getParentNode().add(newNode);
            if (state != 0) {
                ObjectBrowserPanel.switched = !ObjectBrowserPanel.switched;
            }
        }
        DefaultTreeModel model = (DefaultTreeModel) ObjectBrowserPanel.getMainTree(owner.owner).getModel();
        // reload tells the tree that this node's subtree changed, so the tree redraws it from the
        // new children.
        model.reload(owner.getParentNode());
        ObjectBrowserPanel.getProgressBar(owner.owner).setIndeterminate(false);
    }
}
