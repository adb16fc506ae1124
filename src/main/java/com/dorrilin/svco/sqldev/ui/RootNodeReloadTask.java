/*
 * Runs on the event thread to reset a TreeChildrenLoader's node to one child holding localized
 * placeholder text. It then reloads that node in the panel's object tree so the change is shown.
 * The placeholder text is produced once, when the class loads, by the private decode routine.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import com.dorrilin.svco.sqldev.SqlDevUtils;

class RootNodeReloadTask implements Runnable {
    private static final String placeholderText;
    final TreeChildrenLoader owner;

    RootNodeReloadTask(TreeChildrenLoader treeChildrenLoader) {
        owner = treeChildrenLoader;
    }
    @Override
    public void run() {
        // Clearing first makes the node end with exactly one child, however many it had before.
        TreeChildrenLoader.getNode(owner).removeAllChildren();
        // The new child's user object is a plain String rather than an item model object.
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(SqlDevUtils.getLocalized(placeholderText));
        TreeChildrenLoader.getNode(owner).add(newNode);
        // The model is cast to DefaultTreeModel because reload(node) is defined only there.
        DefaultTreeModel model = (DefaultTreeModel) ObjectBrowserPanel.getObjectTree(owner.owner).getModel();
        model.reload(TreeChildrenLoader.getNode(owner));
    }

    // XOR-decodes an obfuscated string literal with a five-character repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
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
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

    static {
        // Runs once at class initialization, so every task uses the same text.
        placeholderText = decode("");
    }
}
