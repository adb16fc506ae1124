package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reset the compare and reload the browser panel for the chosen connection.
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
   * Reset the compare and reload the browser.
   * @param evt The action event (details).
   */
  public void actionPerformed(ActionEvent evt)
  {
    ObjectBrowserPanel.callResetCompare(owner);
    return;
  }

} // end of class BrowseRefreshListener
