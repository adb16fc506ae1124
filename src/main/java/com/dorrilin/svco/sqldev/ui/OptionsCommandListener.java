package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Command listener for command events on the options panel.
 */

class OptionsCommandListener
  implements
    ActionListener
{

  /**
   * The associated panel (<code>OptionsPanel</code>) instance.
   */
  private OptionsPanel owner;

  /**
   * Creates a new <code>OptionsCommandListener</code> for the UI associated
   * with <code>mainPanel</code>.
   * @param mainPanel The <code>OptionsPanel</code> to associate with this
   *                  listener instance.
   */
  OptionsCommandListener(OptionsPanel mainPanel)
  {
    owner = mainPanel;
    return;
  }

  /**
   * Handle the command event.
   * @param evt The command event (details, etc.).
   */
  public void actionPerformed(ActionEvent evt)
  {
    owner.handleCommand(evt);
    return;
  }

} // end of class OptionsCommandListener
