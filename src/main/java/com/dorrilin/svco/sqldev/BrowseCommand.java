/*
 * IDE command that brings the browse dockable window into view. The static block fills the string
 * table once. actionId then resolves the command id that the constructor hands to Command. When
 * the command runs, doit looks the window up by a view id built from the table and the window's
 * NAME, then shows and activates it.
 */
package com.dorrilin.svco.sqldev;

import com.dorrilin.svco.sqldev.ui.BrowseDockableWindow;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.layout.ViewId;

public class BrowseCommand extends Command {
  private static final String[] strings;
  
  static {
    // the strings are stored XOR-encoded and decoded once when the class loads
    String[] arrayOfString = { "", "", "" };
    for (int n = 0; n < arrayOfString.length; n++) {
      char[] chars = arrayOfString[n].toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int key;
        // The key cycles every five characters by index modulo 5, so characters at index 2 and
        // index 7 share the same key.
        switch (k % 5) {
        case 0:
          key = 31;
          break;
        case 1:
          key = 106;
          break;
        case 2:
          key = 8;
          break;
        case 3:
          key = 82;
          break;
        default:
          key = 55;
          break;
        }
        chars[k] = (char) (chars[k] ^ key);
      }
      arrayOfString[n] = new String(chars).intern();
    }
    strings = arrayOfString;
  }
  
  public BrowseCommand() {
    super(actionId());
  }
  
  public int doit() {
    DockStation dockStation = DockStation.getDockStation();
    Dockable dockable = dockStation.getDockable(new ViewId(strings[2], BrowseDockableWindow.NAME));
    
    // getDockable yields null when no window is registered under this view id; the command then
    // does nothing and still reports 0.
    if (dockable != null) {
      dockStation.setDockableVisible(dockable, true);
      dockStation.activateDockable(dockable);
    }
    return 0;
  }
  
  public static int actionId() {
    Integer i = Ide.findCmdID(strings[0]);
    
    // Returns the id found for the command name; a missing id raises IllegalStateException while
    // SqlDevUtils.depth is zero.
    if ((SqlDevUtils.depth != 0) || (i != null))
      return i;
    throw new IllegalStateException(strings[1]);
  }
}
