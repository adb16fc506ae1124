/* Stand-in for the host's oracle.ide.docking.DockableWindow (Oracle SQL Developer): a dockable view with an id. */
package oracle.ide.docking;

import java.util.EventObject;

import oracle.ide.Context;
import oracle.ide.view.View;

public abstract class DockableWindow
  extends View
  implements Dockable
{
  private final String id;

  protected DockableWindow(View view, String id)
  {
    this.id = id;
  }

  public String getId()
  {
    return id;
  }

  public void activate()
  {
  }

  public abstract Context getContext(EventObject eventObject);

  public abstract String getTitleName();
}
