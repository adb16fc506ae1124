package com.dorrilin.svco.sqldev.ui;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.docking.DockableWindow;
import oracle.ide.view.View;

import com.dorrilin.svco.sqldev.SqlDevUtils;

/**
 * This is the dockable panel window that holds the object browser GUI.
 */

public class BrowseDockableWindow
  extends DockableWindow
{

  /**
   * The ID or name used in the UI for this dockable window.
   */
  public final static String NAME = SqlDevUtils.getLocalized(decode(""));

  /**
   * The dockable panel window's GUI.
   */
  private JComponent _ui;

  /**
   * The key of the icon to use in the UI for this dockable window.
   */
  private final static String iconKey = decode("");

  /**
   * Create a new <code>DockableWindow</code> with the ID specified for the
   * view (that contains <b>this</b>).
   * @param view The <code>View</code> instance holding <b>this</b> dockable
   *             window.
   * @param windowId The ID to use for <b>this</b>.
   */
  public BrowseDockableWindow(View view, String windowId)
  {
    super(view, windowId);
    return;
  }

  /**
   * Decode an XOR-encoded string.
   * @param encoded The encoded string.
   * @return The decoded string.
   */
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    int i = 0;

    while (i < chars.length)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 48;
          break;
        case 1:
          key = 9;
          break;
        case 2:
          key = 70;
          break;
        case 3:
          key = 45;
          break;
        default:
          key = 65;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
      i++;
    }

    return(new String(chars).intern());
  }

  /**
   * Implement the abstract method <code>getContext</code>.
   * @param eventObject The <code>EventObject</code> to be associated with this
   *                    dockable window's context.
   * @return The <code>Context</code> object associated with <b>this</b>
   *         dockable window.
   */
  public Context getContext(EventObject eventObject)
  {
    Context context = Context.newIdeContext(this, eventObject);
    context.setView(this);
    return(context);
  }

  /**
   * Implement the abstract method <code>getTitleName</code>.
   * @return The ID assigned to <b>this</b> dockable window.
   */
  public String getTitleName()
  {
    return(getId());
  }

  /**
   * Implement the abstract method <code>getTabName</code>.
   * @return The ID assigned to <b>this</b> dockable window.
   */
  public String getTabName()
  {
    return(getId());
  }

  /**
   * Implement the (overridden) <code>activate</code> method.
   */
  public void activate()
  {
    super.activate();

    // Refresh connections (when this is the displayed panel).
    ((ObjectBrowserPanel)_ui).refreshConnections();

    return;
  }

  /**
   * Implement the abstract method <code>getGUI</code>.
   * @return The main window GUI.
   */
  public Component getGUI()
  {
    if ((_ui == null) && (OptionsPanel.guard == 0))
    {
      _ui = new ObjectBrowserPanel();
    }

    return(_ui);
  }

  /**
   * Implement the abstract method <code>getTabIcon</code>.
   * @return An <code>Icon</code> representing <b>this</b> dockable window.
   */
  public Icon getTabIcon()
  {
    return(SqlDevUtils.loadIcon(iconKey));
  }

} // end of class BrowseDockableWindow
