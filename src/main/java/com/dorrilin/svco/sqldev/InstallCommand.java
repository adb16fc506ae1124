/*
 * IDE command that asks for a connection, opens a script from the install directory in an editor
 * against that connection's database, and then shows an information dialog. The script's URL is
 * built from two string-table entries placed around the directory that SqlDevUtils reports.
 */
package com.dorrilin.svco.sqldev;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.javatools.dialogs.MessageDialog;

public class InstallCommand extends Command {
  private static final String[] strings;
  
  static {
    // the strings are stored XOR-encoded and decoded once when the class loads
    String[] arrayOfString = { "", "", "", "", "", "", "" };
    for (int n = 0; n < arrayOfString.length; n++) {
      char[] chars = arrayOfString[n].toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int key;
        switch (k % 5) {
        case 0:
          key = 33;
          break;
        case 1:
          key = 113;
          break;
        case 2:
          key = 47;
          break;
        case 3:
          key = 26;
          break;
        default:
          key = 32;
          break;
        }
        chars[k] = (char) (chars[k] ^ key);
      }
      arrayOfString[n] = new String(chars).intern();
    }
    strings = arrayOfString;
  }
  
  public InstallCommand() {
    super(actionId());
  }
  
  public int doit() {
    OracleDatabaseAccess oda = SqlDevUtils.selectConnection(SqlDevUtils.getLocalized(strings[3]));
    
    // With no connection selected, nothing opens and the command simply returns 0.
    if (oda != null) {
      try {
        // The URL is assembled as prefix, then install directory, then suffix; if it is malformed,
        // the editor and dialog are skipped and the error is logged under the connection's display
        // name.
        URL url = new URL(strings[6] + SqlDevUtils.getInstallDirectory() + strings[5]);
        SqlDevUtils.openEditor(oda.getDatabase(), url);
        MessageDialog.information(null, SqlDevUtils.getLocalized(strings[2]), SqlDevUtils.getLocalized(strings[4]), null);
      }
      catch (MalformedURLException e) {
        SqlDevUtils.logMessage(oda.getDisplayName(), e.getCause().getLocalizedMessage());
      }
    }
    return 0;
  }
  
  /**
   * Same lookup as the other commands: the id is found by a name from the string table, otherwise
   * IllegalStateException is thrown when depth is zero.
   */
  public static int actionId() {
    Integer i = Ide.findCmdID(strings[1]);
    
    if ((SqlDevUtils.depth != 0) || (i != null))
      return i;
    throw new IllegalStateException(strings[0]);
  }
}
