/* Stand-in for the host's oracle.ide.docking.DockingParam (Oracle SQL Developer): where a dockable is docked. */
package oracle.ide.docking;

public final class DockingParam
{
  private int position;

  public void setPosition(int position)
  {
    this.position = position;
  }

  public int getPosition()
  {
    return position;
  }
}
