package com.dorrilin.svco.sqldev.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Selection change listener for selection events on the options panel.
 */

class OptionsSelectionListener
  implements
    ListSelectionListener
{

  /**
   * The associated panel (<code>OptionsPanel</code>) instance.
   */
  private OptionsPanel owner;

  /**
   * Creates a new <code>OptionsSelectionListener</code> for the UI associated
   * with <code>mainPanel</code>.
   * @param mainPanel The <code>OptionsPanel</code> to associate with this
   *                  listener instance.
   */
  OptionsSelectionListener(OptionsPanel mainPanel)
  {
    owner = mainPanel;
    return;
  }

  /**
   * Handle the selection change.
   * @param evt The selection event (details, etc.).
   */
  public void valueChanged(ListSelectionEvent evt)
  {
    owner.listSelectionChanged(evt);
    return;
  }

} // end of class OptionsSelectionListener
