package com.dorrilin.svco.sqldev.ui;

/**
 * The task used to set the model loaded by a <code>TreeModelLoader</code>.
 */

class ListModelUpdater
  implements
    Runnable
{

  /**
   * The associated <code>TreeModelLoader</code> instance for <b>this</b>.
   */
  private TreeModelLoader owner;

  /**
   * Create a new <code>ListModelUpdater</code> instance (for display model
   * updates).
   * @param loader The <code>TreeModelLoader</code> that loaded the model.
   */
  ListModelUpdater(TreeModelLoader loader)
  {
    owner = loader;
    return;
  }

  /**
   * Set the model that was loaded by the <i>remote</i> thread.
   */
  public void run()
  {
    ObjectBrowserPanel.getMainTree(owner.owner).setModel(owner.getModel());

    // Stop the <i>busy</i> indicator.
    ObjectBrowserPanel.getProgressBar(owner.owner).setIndeterminate(false);

    return;
  }

} // end of class ListModelUpdater
