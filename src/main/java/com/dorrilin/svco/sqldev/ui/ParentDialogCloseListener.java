package com.dorrilin.svco.sqldev.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Close listener for command events on the parent dialog for the table data
 * dialog.
 */

class ParentDialogCloseListener
  implements
    ActionListener
{

  /**
   * The associated dialog (<code>TableDataDialog</code>) instance.
   */
  private TableDataDialog owner;

  /**
   * The dialog that should be closed.
   */
  private JDialog dialog;

  /**
   * Creates a new <code>ParentDialogCloseListener</code> for the UI associated
   * with <code>mainDialog</code>.
   * @param mainDialog The associated <code>TableDataDialog</code>.
   * @param closeDialog The <code>JDialog</code> that should be closed.
   */
  ParentDialogCloseListener(TableDataDialog mainDialog, JDialog closeDialog)
  {
    owner = mainDialog;
    dialog = closeDialog;
    return;
  }

  /**
   * Close the dialog.
   * @param evt The command event (details, etc.).
   */
  public void actionPerformed(ActionEvent evt)
  {
    dialog.setVisible(false);
    dialog.dispose();
    return;
  }

} // end of class ParentDialogCloseListener
