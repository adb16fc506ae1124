package com.dorrilin.svco.sqldev.ui;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

/**
 * Expand listener for the tree: load the objects of the entry being expanded.
 */

class BrowseTreeExpandListener
  implements
    TreeWillExpandListener
{

  /**
   * The associated panel (<code>ObjectBrowserPanel</code>) instance.
   */
  private ObjectBrowserPanel owner;

  /**
   * Creates a new <code>BrowseTreeExpandListener</code> for the UI associated
   * with <code>mainPanel</code>.
   * @param mainPanel The <code>ObjectBrowserPanel</code> to associate with this
   *                  listener instance.
   */
  BrowseTreeExpandListener(ObjectBrowserPanel mainPanel)
  {
    owner = mainPanel;
    return;
  }

  /**
   * Try to load the next level of objects (for the tree) when the node is
   * about to be expanded.
   * @param event The expansion event (details).
   */
  public void treeWillExpand(TreeExpansionEvent event)
    throws ExpandVetoException
  {
    ObjectBrowserPanel.callLoadObjectsOnExpand(owner, event);
    return;
  }

  /**
   * Nothing to be performed on collapse.
   * @param event The collapse event (details).
   */
  public void treeWillCollapse(TreeExpansionEvent event)
  {
    return;
  }

} // end of class BrowseTreeExpandListener
