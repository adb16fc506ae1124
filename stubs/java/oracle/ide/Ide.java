/* Stand-in for the host's oracle.ide.Ide (Oracle SQL Developer): the main window with its dock area, log pane and
   status bar, and the ids of the actions that extensions declare. */
package oracle.ide;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public final class Ide
{
  private static final Map<String, Integer> commandIds = new HashMap<String, Integer>();
  private static JFrame mainWindow;
  private static JTabbedPane dockArea;
  private static JTextArea logPane;
  private static JLabel statusBar;

  private Ide()
  {
  }

  public static synchronized Integer findCmdID(String name)
  {
    return commandIds.get(name);
  }

  /** The host's part: registers an action id declared in an extension's manifest. */
  public static synchronized int registerCmdID(String name)
  {
    Integer id = commandIds.get(name);
    if (id == null)
    {
      id = Integer.valueOf(commandIds.size() + 1);
      commandIds.put(name, id);
    }
    return id.intValue();
  }

  public static String getProductVersion()
  {
    return "4.0.3.16";
  }

  public static synchronized JFrame getMainWindow()
  {
    if (mainWindow == null)
    {
      dockArea = new JTabbedPane();
      logPane = new JTextArea(8, 80);
      logPane.setEditable(false);
      statusBar = new JLabel(" ");
      JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, dockArea, new JScrollPane(logPane));
      split.setResizeWeight(0.75);
      mainWindow = new JFrame("SQL Developer stand-in");
      mainWindow.setJMenuBar(new JMenuBar());
      mainWindow.getContentPane().add(split, BorderLayout.CENTER);
      mainWindow.getContentPane().add(statusBar, BorderLayout.SOUTH);
      mainWindow.setSize(1000, 700);
    }
    return mainWindow;
  }

  public static JLabel getStatusBar()
  {
    getMainWindow();
    return statusBar;
  }

  /** The host's part: the tabs that dockable windows are docked into. */
  public static JTabbedPane getDockArea()
  {
    getMainWindow();
    return dockArea;
  }

  /** The host's part: the log pane that the message page writes to. */
  public static JTextArea getLogPane()
  {
    getMainWindow();
    return logPane;
  }
}
