/* Part of the stand-in host: a window that shows one text, or several side by side. */
package standin;

import java.awt.GridLayout;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.Ide;

public final class TextWindow
{
  private TextWindow()
  {
  }

  public static void show(String title, String... texts)
  {
    JFrame frame = new JFrame(title);
    frame.getContentPane().setLayout(new GridLayout(1, texts.length));
    for (String text : texts)
    {
      frame.getContentPane().add(new JScrollPane(new JTextArea(text)));
    }
    frame.setSize(700, 500);
    frame.setLocationRelativeTo(Ide.getMainWindow());
    frame.setVisible(true);
  }

  public static String read(URL url)
  {
    try
    {
      InputStream in = url.openStream();
      try
      {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      return e.toString();
    }
  }
}
