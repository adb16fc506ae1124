/* Stand-in for the host's oracle.ide.log.LogManager (Oracle SQL Developer): the log pane of the main window. */
package oracle.ide.log;

import oracle.ide.Ide;

public final class LogManager
{
  private static final LogManager manager = new LogManager();
  private final LogPage msgPage = new LogPage();

  public static LogManager getLogManager()
  {
    return manager;
  }

  public void showLog()
  {
    Ide.getLogPane().setVisible(true);
  }

  public LogPage getMsgPage()
  {
    return msgPage;
  }
}
