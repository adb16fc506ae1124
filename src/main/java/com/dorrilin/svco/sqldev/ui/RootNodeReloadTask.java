package com.dorrilin.svco.sqldev.ui;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import com.dorrilin.svco.sqldev.SqlDevUtils;

class RootNodeReloadTask implements Runnable {
    private static final String rootLabel;
    final TreeChildrenLoader owner;

    RootNodeReloadTask(TreeChildrenLoader treeChildrenLoader) {
        owner = treeChildrenLoader;
    }
    @Override
    public void run() {
        owner.getNode().removeAllChildren();
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(SqlDevUtils.getLocalized(rootLabel));
        owner.getNode().add(newNode);
        DefaultTreeModel model = (DefaultTreeModel) owner.owner.getObjectTree().getModel();
        model.reload(owner.getNode());
    }

    // XOR-decodes an obfuscated string literal with a five-character repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    static {
        rootLabel = decode("");
    }
}
