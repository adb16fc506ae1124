/*
 * IDE command that lets the user pick a connection and purge stored versions after confirming. The
 * purge covers either all versions or only the user's own, depending on hasPermission. doit runs
 * its checks in a fixed order: selection, readiness, whether versions exist, then permission. Each
 * failed check ends the command with 0.
 */
package com.dorrilin.svco.sqldev;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.javatools.dialogs.MessageDialog;

public class ChangeStatusCommand extends Command {
  private static final String[] strings;
  
  static {
    // the strings are stored XOR-encoded and decoded once when the class loads
    String[] arrayOfString = { "", "", "", "", "", "", "", "" };
    for (int n = 0; n < arrayOfString.length; n++) {
      char[] chars = arrayOfString[n].toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int key;
        switch (k % 5) {
        case 0:
          key = 9;
          break;
        case 1:
          key = 36;
          break;
        case 2:
          key = 36;
          break;
        case 3:
          key = 11;
          break;
        default:
          key = 29;
          break;
        }
        chars[k] = (char) (chars[k] ^ key);
      }
      arrayOfString[n] = new String(chars).intern();
    }
    strings = arrayOfString;
  }
  
  public ChangeStatusCommand() {
    super(actionId());
  }
  
  public int doit() {
    int i = SqlDevUtils.depth;
    OracleDatabaseAccess oda = SqlDevUtils.selectConnection(SqlDevUtils.getLocalized(strings[3]));
    
    // A missing selection ends the command here only when depth is zero.
    if ((i == 0) && (oda == null))
    {
      return 0;
    }
    // ready is 1 when checkReady reports true; with a non-zero depth that value is returned at
    // once, skipping the version and permission steps.
    int ready = oda.checkReady().booleanValue() ? 1 : 0;
    if (i != 0)
    {
      return ready;
    }
    if (ready == 0)
    {
      return 0;
    }
    if (!oda.hasVersions())
    {
      SqlDevUtils.logMessage(oda.getDisplayName(), SqlDevUtils.getLocalized(strings[4]));
      
      return 0;
    }
    // Users with permission are offered a full purge; all others fall through to a purge limited
    // to their own versions.
    if (oda.hasPermission().booleanValue())
    {
      if (MessageDialog.confirm(null, SqlDevUtils.getLocalized(strings[1]), SqlDevUtils.getLocalized(strings[5]), null))
      {
        oda.purge();
      }
      return 0;
    }
    if (MessageDialog.confirm(null, SqlDevUtils.getLocalized(strings[2]), SqlDevUtils.getLocalized(strings[0]), null))
    {
      oda.purgeOwn();
    }
    return 0;
  }
  
  public static int actionId() {
    Integer i = Ide.findCmdID(strings[6]);
    
    if ((SqlDevUtils.depth != 0) || (i != null))
      return i;
    throw new IllegalStateException(strings[7]);
  }
}
