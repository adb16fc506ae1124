package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Apply listener for command events on the options panel.
 */

class OptionsApplyListener
  implements
    ActionListener
{

  /**
   * The associated panel (<code>OptionsPanel</code>) instance.
   */
  private OptionsPanel owner;

  /**
   * Creates a new <code>OptionsApplyListener</code> for the UI associated with
   * <code>mainPanel</code>.
   * @param mainPanel The <code>OptionsPanel</code> to associate with this
   *                  listener instance.
   */
  OptionsApplyListener(OptionsPanel mainPanel)
  {
    owner = mainPanel;
    return;
  }

  /**
   * Handle the apply command.
   * @param evt The apply event (details).
   */
  public void actionPerformed(ActionEvent evt)
  {
    owner.handleApply(evt);
    return;
  }

} // end of class OptionsApplyListener
