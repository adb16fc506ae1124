/* Stand-in for the host's oracle.ide.docking.DockableFactory (Oracle SQL Developer): makes the dockables of a view type. */
package oracle.ide.docking;

import oracle.ide.layout.ViewId;

public interface DockableFactory
{
  Dockable getDockable(ViewId viewId);

  void install();
}
