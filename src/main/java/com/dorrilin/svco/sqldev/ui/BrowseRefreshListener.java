package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Set the right-hand side of the compare in the browser panel.
 */

class BrowseRefreshListener
  implements
    ActionListener
{

  /**
   * The associated panel (<code>ObjectBrowserPanel</code>) instance.
   */
  private ObjectBrowserPanel owner;

  /**
   * Creates a new <code>BrowseRefreshListener</code> for the UI associated
   * with <code>mainPanel</code>.
   * @param mainPanel The <code>ObjectBrowserPanel</code> to associate with this
   *                  listener instance.
   */
  BrowseRefreshListener(ObjectBrowserPanel mainPanel)
  {
    owner = mainPanel;
    return;
  }

  /**
   * Set the right-hand side of the compare.
   * @param evt The action event (details).
   */
  public void actionPerformed(ActionEvent evt)
  {
    owner.setCompareRight();
    return;
  }

} // end of class BrowseRefreshListener
