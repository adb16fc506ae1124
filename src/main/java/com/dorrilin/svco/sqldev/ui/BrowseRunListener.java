package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Compare the two marked sources.
 */

class BrowseRunListener
  implements
    ActionListener
{

  /**
   * The associated panel (<code>ObjectBrowserPanel</code>) instance.
   */
  private ObjectBrowserPanel owner;

  /**
   * Creates a new <code>BrowseRunListener</code> for the UI associated with
   * <code>mainPanel</code>.
   * @param mainPanel The <code>ObjectBrowserPanel</code> to associate with this
   *                  listener instance.
   */
  BrowseRunListener(ObjectBrowserPanel mainPanel)
  {
    owner = mainPanel;
    return;
  }

  /**
   * Compare the marked sources.
   * @param evt The action event (details).
   */
  public void actionPerformed(ActionEvent evt)
  {
    ObjectBrowserPanel.callCompareMarkedSources(owner);
    return;
  }

} // end of class BrowseRunListener
