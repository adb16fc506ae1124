package com.dorrilin.svco.sqldev.ui;

/**
 * The task used to update the tree model.
 */

class TreeModelUpdater
  implements
    Runnable
{

  /**
   * The associated <code>ModelLoadThread</code> instance for <b>this</b>.
   */
  private ModelLoadThread owner;

  /**
   * Create a new <code>TreeModelUpdater</code> instance (for display model
   * updates).
   * @param remoteThread The <code>ModelLoadThread</code> that loaded the tree
   *                     model.
   */
  TreeModelUpdater(ModelLoadThread remoteThread)
  {
    owner = remoteThread;
    return;
  }

  /**
   * Update the tree model with the one that was loaded by the
   * <i>remote</i> thread.
   */
  public void run()
  {
    ObjectBrowserPanel.getObjectTree(owner.owner).setModel(owner.getModel());

    // Stop the <i>busy</i> indicator.
    ObjectBrowserPanel.getProgressBar(owner.owner).setIndeterminate(false);

    return;
  }

} // end of class TreeModelUpdater
