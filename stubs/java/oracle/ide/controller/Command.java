/* Stand-in for the host's oracle.ide.controller.Command (Oracle SQL Developer): an action's command. */
package oracle.ide.controller;

public abstract class Command
{
  private final int id;

  protected Command(int id)
  {
    this.id = id;
  }

  public int getId()
  {
    return id;
  }

  public abstract int doit();
}
