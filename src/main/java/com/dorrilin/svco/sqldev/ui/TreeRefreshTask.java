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
        int state = OptionsPanel.state;
        owner.getNode().removeAllChildren();
        for (DetailedObjectItem o : owner.getChildren()) {
            DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(o);
            if (state != 0) {
                break;
            }
            owner.getNode().add(newNode);
        }
        DefaultTreeModel model = (DefaultTreeModel) owner.owner.getDetailedObjectTree().getModel();
        model.reload(owner.getNode());
        owner.owner.getProgressBar().setIndeterminate(false);

        if (ObjectBrowserPanel.switched) {
            state++;
            OptionsPanel.state = state;
        }
    }
}
