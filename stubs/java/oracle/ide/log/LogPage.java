/* Stand-in for the host's message log page (Oracle SQL Developer): appends to the main window's log pane. */
package oracle.ide.log;

import oracle.ide.Ide;

public final class LogPage
{
  public void log(String message)
  {
    Ide.getLogPane().append(message);
  }
}
