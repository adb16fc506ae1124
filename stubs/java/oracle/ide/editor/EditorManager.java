/* Stand-in for the host's oracle.ide.editor.EditorManager (Oracle SQL Developer): opens a document in a window. */
package oracle.ide.editor;

import java.net.URL;

import standin.TextWindow;

public final class EditorManager
{
  private static final EditorManager manager = new EditorManager();

  public static EditorManager getEditorManager()
  {
    return manager;
  }

  public void openDefaultEditorInFrame(URL url)
  {
    TextWindow.show(url.toString(), TextWindow.read(url));
  }
}
