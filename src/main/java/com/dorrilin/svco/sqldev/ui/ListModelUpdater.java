package com.dorrilin.svco.sqldev.ui;

/**
 * The task used to set the model loaded by an <code>RModel</code>.
 */

class ListModelUpdater
  implements
    Runnable
{

  /**
   * The associated <code>RModel</code> instance for <b>this</b>.
   */
  private RModel owner;

  /**
   * Create a new <code>ListModelUpdater</code> instance (for display model
   * updates).
   * @param remoteModel The <code>RModel</code> that loaded the model.
   */
  ListModelUpdater(RModel remoteModel)
  {
    owner = remoteModel;
    return;
  }

  /**
   * Set the model that was loaded by the <i>remote</i> thread.
   */
  public void run()
  {
    ObjectBrowserPanel.getMainTree(owner.owner).setModel(RModel.getModel(owner));

    // Stop the <i>busy</i> indicator.
    ObjectBrowserPanel.getProgressBar(owner.owner).setIndeterminate(false);

    return;
  }

} // end of class ListModelUpdater
