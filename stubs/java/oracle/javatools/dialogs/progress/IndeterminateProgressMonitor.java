/* Stand-in for oracle.javatools.dialogs.progress.IndeterminateProgressMonitor (Oracle SQL Developer's libraries):
   a busy dialog shown from start() to finish(). */
package oracle.javatools.dialogs.progress;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public final class IndeterminateProgressMonitor
{
  private final JDialog dialog;

  public IndeterminateProgressMonitor(Frame parent, String message)
  {
    dialog = new JDialog(parent, message, false);
    JProgressBar bar = new JProgressBar();
    bar.setIndeterminate(true);
    dialog.getContentPane().add(new JLabel(message), BorderLayout.NORTH);
    dialog.getContentPane().add(bar, BorderLayout.CENTER);
    dialog.setSize(300, 90);
    dialog.setLocationRelativeTo(parent);
  }

  public void setCancellable(boolean cancellable)
  {
    dialog.setDefaultCloseOperation(cancellable ? WindowConstants.DISPOSE_ON_CLOSE : WindowConstants.DO_NOTHING_ON_CLOSE);
  }

  public void start()
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        dialog.setVisible(true);
      }
    });
  }

  public void finish()
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        dialog.dispose();
      }
    });
  }
}
