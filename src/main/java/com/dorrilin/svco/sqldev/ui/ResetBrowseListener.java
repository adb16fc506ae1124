package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reset the database browser panel.
 */

class ResetBrowseListener
  implements
    ActionListener
{

  /**
   * The associated panel (<code>ObjectBrowserPanel</code>) instance.
   */
  private ObjectBrowserPanel owner;

  /**
   * Creates a new <code>ResetBrowseListener</code> for the UI associated with
   * <code>mainPanel</code>.
   * @param mainPanel The <code>ObjectBrowserPanel</code> to associate with this
   *                 listener instance.
   */
  ResetBrowseListener(ObjectBrowserPanel mainPanel)
  {
    owner = mainPanel;
    return;
  }

  /**
   * Reset the database browser panel.
   * @param evt The reset event (details).
   */
  public void actionPerformed(ActionEvent evt)
  {
    ObjectBrowserPanel.callResetCompare(owner);
    return;
  }

} // end of class ResetBrowseListener
