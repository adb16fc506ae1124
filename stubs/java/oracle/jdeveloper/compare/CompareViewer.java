/* Stand-in for oracle.jdeveloper.compare.CompareViewer (Oracle SQL Developer): shows two texts side by side. */
package oracle.jdeveloper.compare;

import java.net.URL;

import oracle.ide.model.Node;

import standin.TextWindow;

public final class CompareViewer
{
  private static final CompareViewer viewer = new CompareViewer();

  public static CompareViewer get()
  {
    return viewer;
  }

  public void show(URL left, URL right, Node node)
  {
    TextWindow.show(left + " - " + right, TextWindow.read(left), TextWindow.read(right));
  }
}
