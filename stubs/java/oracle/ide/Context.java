/* Stand-in for the host's oracle.ide.Context (Oracle SQL Developer): the view and event an action happens in. */
package oracle.ide;

import java.util.EventObject;

import oracle.ide.view.View;

public final class Context
{
  private final EventObject event;
  private View view;

  private Context(View view, EventObject event)
  {
    this.view = view;
    this.event = event;
  }

  public static Context newIdeContext(View view, EventObject event)
  {
    return new Context(view, event);
  }

  public void setView(View view)
  {
    this.view = view;
  }
}
