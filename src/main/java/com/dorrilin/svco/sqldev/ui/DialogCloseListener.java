package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Close listener for a dialog.
 */

final class DialogCloseListener
  implements
    ActionListener
{

  /**
   * The dialog to be closed.
   */
  private JDialog dialog;

  /**
   * Creates a new <code>DialogCloseListener</code> for the UI associated with
   * <code>parentDialog</code>.
   * @param parentDialog The <code>JDialog</code> to associate with this
   *                     listener instance.
   */
  DialogCloseListener(JDialog parentDialog)
  {
    dialog = parentDialog;
    return;
  }

  /**
   * Close the UI for <b>this</b> listener.
   * @param evt The close event (details, etc.).
   */
  public void actionPerformed(ActionEvent evt)
  {
    dialog.setVisible(false);
    dialog.dispose();
    return;
  }

} // end of class DialogCloseListener
