/*
 * Loads the children of an expanded second-level tree node on a background thread. The constructor
 * records the node at path index 2 and whether its only child is a String placeholder. run may
 * first swap in a placeholder on the event thread. It then fetches objects by the names of path
 * nodes 1 and 2 and hands them to a ChildrenReloadTask, which rebuilds the node on the event
 * thread. OptionsPanel.state, read in both the constructor and run, decides which steps run.
 */
package com.dorrilin.svco.sqldev.ui;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import com.dorrilin.svco.sqldev.model.ObjectItem;

class NodeExpansionThread extends Thread {
    final  ObjectBrowserPanel owner;
    private TreePath path;
    private DefaultMutableTreeNode parentNode;
    private List<ObjectItem> children;
    private boolean expand;
    private boolean placeholderOnly;

    public NodeExpansionThread(ObjectBrowserPanel objectBrowserPanel, TreePath path, boolean expand) {
        int state = OptionsPanel.state;
        owner = objectBrowserPanel;
        this.path = path;
        // The path needs at least three components, or getPathComponent(2) throws; the cast
        // assumes DefaultMutableTreeNode nodes.
        parentNode = (DefaultMutableTreeNode) path.getPathComponent(2);
        this.expand = expand;
        // true when the node only holds its placeholder text child
        this.placeholderOnly = state == 0 && parentNode.getChildCount() == 1 && ((DefaultMutableTreeNode) parentNode.getFirstChild())
                .getUserObject() instanceof String;
    }

    @Override
    public void run()  {
        int state = OptionsPanel.state;
        // With state 0, collapsing a node that already holds real children does nothing.
        if (state == 0 && !expand && !placeholderOnly) {
            return;
        }
        // Example with state 0: expanding a node with real children runs PlaceholderNodeUpdater
        // and then starts the progress bar. A node holding only its placeholder goes straight to
        // the progress bar.
        if (state == 0 || !expand) {
            if (expand) {
                if (!placeholderOnly) {
                    try {
                        SwingUtilities.invokeAndWait(new PlaceholderNodeUpdater(this));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }

            }
            ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(true);
        }
        // The fetch runs on this background thread and uses the toString of path components 1 and
        // 2 as names.
        children = ObjectBrowserPanel.getDbHelper(owner).listSchemaObjects(((DefaultMutableTreeNode) path.getPathComponent(1)).toString(),
                ((DefaultMutableTreeNode) path.getPathComponent(2)).toString());
        try {
            // On success, ChildrenReloadTask stops the progress bar; on interruption or a task
            // exception, it is stopped here.
            SwingUtilities.invokeAndWait(new ChildrenReloadTask(this));
        } catch (InterruptedException e) {
            ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(false);
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(false);
            e.printStackTrace();
        }
    }

    DefaultMutableTreeNode getParentNode() {
        return parentNode;
    }

    /**
     * Null until run has fetched the list.
     */
    List<ObjectItem> getChildren() {
        return children;
    }
}
