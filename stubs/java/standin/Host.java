/* The stand-in host: does what Oracle SQL Developer does when it loads the extension, and no more. It opens a main
   window (dock area, log pane, status bar, menus), reads the extension's META-INF/extension.xml, registers each
   action id with a menu item that runs its command, installs the dockable factory for its view type, and
   initializes the add-in. The Connections menu adds, renames, removes and disconnects connections. */
package standin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.Addin;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockableFactory;
import oracle.ide.log.LogManager;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class Host
{
  private Host()
  {
  }

  public static void main(String[] args)
    throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        try
        {
          load();
        }
        catch (Exception e)
        {
          throw new IllegalStateException(e);
        }
        Ide.getMainWindow().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Ide.getMainWindow().setVisible(true);
      }
    });
  }

  /** Loads the extension as the host does. */
  public static void load()
    throws Exception
  {
    // Only the first META-INF/extension.xml on the class path is read, so one extension is loaded,
    // whereas SQL Developer reads the manifest of every installed extension.
    URL manifest = Host.class.getResource("/META-INF/extension.xml");
    Element extension = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toString())
        .getDocumentElement();
    ExtensionRegistry.getExtensionRegistry().register(extension.getAttribute("id"),
        new File(manifest.toURI()).getParentFile().getParentFile());

    JMenu tools = new JMenu("Tools");
    NodeList actions = extension.getElementsByTagName("action");
    for (int i = 0; i < actions.getLength(); i++)
    {
      Element action = (Element) actions.item(i);
      Ide.registerCmdID(action.getAttribute("id"));
      JMenuItem item = new JMenuItem(action.getAttribute("label"));
      item.addActionListener(new CommandRunner(action.getAttribute("command")));
      tools.add(item);
    }
    Ide.getMainWindow().getJMenuBar().add(tools);
    Ide.getMainWindow().getJMenuBar().add(connectionsMenu());

    // Only the first dockable-factory and the first addin element are used, whereas SQL Developer
    // installs every one a manifest declares.
    Element factoryElement = (Element) extension.getElementsByTagName("dockable-factory").item(0);
    DockableFactory factory = (DockableFactory) create(factoryElement.getAttribute("class"));
    DockStation.getDockStation().registerDockableFactory(factoryElement.getAttribute("view-type"), factory);
    factory.install();

    ((Addin) create(((Element) extension.getElementsByTagName("addin").item(0)).getAttribute("class"))).initialize();
  }

  private static Object create(String className)
    throws Exception
  {
    return Class.forName(className).getConstructor().newInstance();
  }

  /** Creates an action's command and runs it; what it throws goes to the log pane. */
  private static final class CommandRunner
    implements ActionListener
  {
    private final String commandClass;

    CommandRunner(String commandClass)
    {
      this.commandClass = commandClass;
    }

    public void actionPerformed(ActionEvent e)
    {
      try
      {
        ((Command) create(commandClass)).doit();
      }
      catch (Throwable t)
      {
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        LogManager.getLogManager().getMsgPage().log(commandClass + ": " + trace + "\n");
      }
    }
  }

  private static JMenu connectionsMenu()
  {
    JMenu menu = new JMenu("Connections");
    menu.add(new JMenuItem("Add...")).addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String name = JOptionPane.showInputDialog(Ide.getMainWindow(), "Connection name");
        String url = (name == null) ? null
            : JOptionPane.showInputDialog(Ide.getMainWindow(), "JDBC URL", "jdbc:h2:mem:" + name + ";MODE=Oracle");
        if (url != null)
        {
          Connections.getInstance().addConnection(name, url);
        }
      }
    });
    menu.add(new JMenuItem("Rename...")).addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String name = choose("Rename");
        String newName = (name == null) ? null : JOptionPane.showInputDialog(Ide.getMainWindow(), "New name", name);
        if (newName != null)
        {
          Connections.getInstance().renameConnection(name, newName);
        }
      }
    });
    menu.add(new JMenuItem("Remove...")).addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String name = choose("Remove");
        if (name != null)
        {
          Connections.getInstance().removeConnection(name);
        }
      }
    });
    menu.add(new JMenuItem("Disconnect...")).addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String name = choose("Disconnect");
        if (name != null)
        {
          Connections.getInstance().disconnect(name);
        }
      }
    });
    return menu;
  }

  private static String choose(String title)
  {
    return (String) JOptionPane.showInputDialog(Ide.getMainWindow(), "Connection", title,
        JOptionPane.QUESTION_MESSAGE, null, Connections.getInstance().getConnNames(), null);
  }
}
