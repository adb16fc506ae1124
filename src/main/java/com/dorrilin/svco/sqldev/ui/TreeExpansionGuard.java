/*
 * Hands each pending expansion of the panel's tree to ObjectBrowserPanel.callLoadOnExpand before
 * it happens. Collapses are always allowed.
 */
package com.dorrilin.svco.sqldev.ui;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

class TreeExpansionGuard implements TreeWillExpandListener {

    final  ObjectBrowserPanel owner;

    TreeExpansionGuard(ObjectBrowserPanel objectBrowserPanel) {
        owner = objectBrowserPanel;
    }

    @Override
    public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        // If this call throws ExpandVetoException, Swing cancels the expansion.
        ObjectBrowserPanel.callLoadOnExpand(owner, event);
    }

    /**
     * Empty, so it never vetoes a collapse.
     */
    @Override
    public void treeWillCollapse(TreeExpansionEvent event) {

    }
}
