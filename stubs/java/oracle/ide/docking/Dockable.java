/* Stand-in for the host's oracle.ide.docking.Dockable (Oracle SQL Developer): a window the dock station shows as a tab. */
package oracle.ide.docking;

import java.awt.Component;

import javax.swing.Icon;

public interface Dockable
{
  String getTabName();

  Icon getTabIcon();

  Component getGUI();

  void activate();
}
