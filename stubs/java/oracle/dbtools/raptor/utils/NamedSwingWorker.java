/* Stand-in for oracle.dbtools.raptor.utils.NamedSwingWorker (Oracle SQL Developer): construct() on a thread of the
   worker's name, then finished() on the event thread. */
package oracle.dbtools.raptor.utils;

import javax.swing.SwingUtilities;

public abstract class NamedSwingWorker
{
  private final String name;
  private Thread thread;

  public NamedSwingWorker(String name)
  {
    this.name = name;
  }

  public abstract Object construct();

  public void finished()
  {
  }

  public void start()
  {
    thread = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          construct();
        }
        finally
        {
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              finished();
            }
          });
        }
      }
    }, name);
    thread.start();
  }

  public void interrupt()
  {
    if (thread != null)
    {
      thread.interrupt();
    }
  }
}
