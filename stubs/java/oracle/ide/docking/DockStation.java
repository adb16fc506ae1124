/* Stand-in for the host's oracle.ide.docking.DockStation (Oracle SQL Developer): docks windows as tabs of the main
   window's dock area, activates the dockable whose tab is selected, and asks the factory registered for a view
   type for its dockables. */
package oracle.ide.docking;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.Ide;
import oracle.ide.layout.ViewId;

public final class DockStation
{
  private static final DockStation station = new DockStation();
  private final Map<String, DockableFactory> factories = new HashMap<String, DockableFactory>();
  private final Map<Component, Dockable> docked = new HashMap<Component, Dockable>();
  /** Docking selects the first tab of the dock area without activating it. */
  private boolean docking;

  private DockStation()
  {
    Ide.getDockArea().addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        Dockable dockable = docked.get(Ide.getDockArea().getSelectedComponent());
        if ((dockable != null) && !docking)
        {
          dockable.activate();
        }
      }
    });
  }

  public static DockStation getDockStation()
  {
    return station;
  }

  /** The host's part: the factory declared in a manifest for its view type. */
  public synchronized void registerDockableFactory(String viewType, DockableFactory factory)
  {
    factories.put(viewType, factory);
  }

  public void dock(Dockable dockable, DockingParam param)
  {
    JTabbedPane tabs = Ide.getDockArea();
    docked.put(dockable.getGUI(), dockable);
    int index = Math.min(Math.max(param.getPosition(), 0), tabs.getTabCount());
    docking = true;
    tabs.insertTab(dockable.getTabName(), dockable.getTabIcon(), dockable.getGUI(), null, index);
    docking = false;
  }

  public synchronized Dockable getDockable(ViewId viewId)
  {
    DockableFactory factory = factories.get(viewId.getType());
    return (factory == null) ? null : factory.getDockable(viewId);
  }

  public void setDockableVisible(Dockable dockable, boolean visible)
  {
    int index = Ide.getDockArea().indexOfComponent(dockable.getGUI());
    if (visible && (index < 0))
    {
      DockingParam param = new DockingParam();
      param.setPosition(Ide.getDockArea().getTabCount());
      dock(dockable, param);
    }
    else if (!visible && (index >= 0))
    {
      Ide.getDockArea().removeTabAt(index);
    }
  }

  /** Selects the dockable's tab, which activates it; activates it again when it was selected already. */
  public void activateDockable(Dockable dockable)
  {
    if (Ide.getDockArea().getSelectedComponent() == dockable.getGUI())
    {
      dockable.activate();
    }
    else
    {
      Ide.getDockArea().setSelectedComponent(dockable.getGUI());
    }
  }
}
