/* Stand-in for the host's oracle.ide.view.View (Oracle SQL Developer): something the IDE shows. */
package oracle.ide.view;

public abstract class View
{
}
