package com.dorrilin.svco.sqldev;

import java.net.URL;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import oracle.dbtools.raptor.controls.ConnectionSelectorUI;
import oracle.dbtools.raptor.utils.Connections;
import oracle.dbtools.worksheet.editor.OpenWorksheetWizard;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;

import quick.dbtable.DBTable;

public class SqlDevUtils
{
  private static final String[] constants;
  static
  {
    constants = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""),
      decode(""), decode(""), decode(""), decode("") };
  }
  private static final ResourceBundle bundle;
  static
  {
    bundle = ResourceBundle.getBundle(decode(""));
  }
  /**
   * The connection name last chosen in the connection selector.
   **/
  private static String connectionName;

  /**
   * A flag that the commands read; it stays 0.
   **/
  public static int depth;

  /**
   * Decodes a string constant stored in encoded form.
   * @param encoded The encoded text.
   * @return The decoded, interned text.
   **/
  private static String decode(final String encoded)
  {
    final char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      final int mask;
      switch (i % 5)
      {
        case 0:
          mask = 121;
          break;
        case 1:
          mask = 74;
          break;
        case 2:
          mask = 98;
          break;
        case 3:
          mask = 61;
          break;
        default:
          mask = 37;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }

  /**
   * This method removes all columns from a table.
   * @param table The table to clear.
   **/
  public static void removeAllColumns(final DBTable table)
  {
    final int cnt = table.getColumnCount();
    for (int i = 0; i < cnt; i++)
    {
      table.removeColumn(table.getColumn(0));
    }
  }

  /**
   * This method prepares a table whose cells are edited through its cell listener.
   * @param table The table to prepare.
   **/
  public static void configureTable(final DBTable table)
  {
    table.setEditable(true);
  }

  /**
   * This method loads an icon from the extension's resources.
   * @param resource The name of the icon resource.
   **/
  public static ImageIcon loadIcon(final String resource)
  {
    final URL url = SqlDevUtils.class.getResource(constants[7] + resource);
    return new ImageIcon(url);
  }

  /**
   * This method obtains the install directory for this extension.
   * @return The install directory for this extension.
   **/
  public static String getInstallDirectory()
  {
    final ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
    return registry.getInstallDirectory(
        registry.findExtension(SqlDevUtils.getLocalized(constants[0]))).getPath();
  }

  /**
   * Checks whether a String is null or the empty string.
   * @param str The String to check.
   * @return True if the string is null or the empty string ("").
   **/
  public static Boolean isEmptyString(final String str)
  {
    return Boolean.valueOf(str == null || "".equals(str));
  }

  /**
   * <pre>
   * Lets the user pick a connection in the connection selector.
   * </pre>
   * @param userName Passed to the connection selector.
   * @return Access to the chosen connection, or null if none was chosen or it is unavailable.
   **/
  public static OracleDatabaseAccess selectConnection(final String userName)
  {
    OracleDatabaseAccess connection;
    connectionName = ConnectionSelectorUI.getConnection(SqlDevUtils
        .getLocalized(constants[3]), userName, connectionName, true, true);
    try
    {
      if ((isEmptyString(connectionName)).booleanValue()
          || Connections.getInstance().getConnection(connectionName) == null)
      {
        connection = null;
      }
      else
      {
        connection = new OracleDatabaseAccess(connectionName);
      }
    }
    catch (final DBException e)
    {
      connection = null;
    }
    return connection;
  }

  /**
   * <pre>
   * Issues a log message.
   * </pre>
   * @param category The log category.
   * @param message The log message.
   **/
  public static void logMessage(final String category, final String message)
  {
    LogManager.getLogManager().showLog();
    final Date currentDate = new Date();
    // Now for the log message.
    final StringBuilder logString = new StringBuilder();
    logString.append('[');
    logString.append(currentDate.toString());
    logString.append(constants[6]);
    logString.append(category);
    logString.append(' ');
    logString.append(constants[4]);
    logString.append(constants[5]);
    logString.append(message);
    logString.append('\n');
    LogManager.getLogManager().getMsgPage().log(logString.toString());
  }

  /**
   * <pre>
   * Issues a status in the status bar.
   * </pre>
   * @param status The status to be issued.
   **/
  public static void showStatus(final String status)
  {
    Ide.getStatusBar().setText(constants[8] + status);
  }

  /**
   * <pre>
   * Looks up a localized string in the resource bundle.
   * </pre>
   * @param key The key to the resource file.
   * @return The localized string, if any, else the key with a suffix.
   **/
  public static String getLocalized(final String key)
  {
    try
    {
      return bundle.getString(key.toUpperCase());
    }
    catch (final MissingResourceException e)
    {
      return key + constants[2];
    }
  }

  /**
   * <pre>
   * Returns the major version of the IDE.
   * </pre>
   * @return major version number, or 0 if it is empty.
   **/
  public static int getMajorVersion()
  {
    final String[] versionParts = Ide.getProductVersion().split(constants[1]);
    return isEmptyString(versionParts[0]) ? 0 : Integer.parseInt(versionParts[0]);
  }

  /**
   * <pre>
   *  Returns the view index of the specified model column.
   * </pre>
   * @param table JTable to look in
   * @param columnIndex model index of the column to be found
   * @return the view index, or -1 if not found
   **/
  public static int viewIndexOf(final JTable table, final int columnIndex)
  {
    for (int i = 0; i < table.getColumnCount(); i++)
    {
      final TableColumn col = table.getColumnModel().getColumn(i);
      final int ci = col.getModelIndex();
      if (ci == columnIndex)
      {
        return i;
      }

    }
    return -1;
  }

  /**
   * Opens a new temporary worksheet.
   * @param db
   * @param sql
   **/
  public static void openWorksheet(final String db, final String sql)
  {
    OpenWorksheetWizard.openNewTempWorksheet(db, sql);
  }

  /**
   * Opens the default editor for the given URL.
   * @param database
   * @param url
   **/
  public static void openEditor(final Database database, final URL url)
  {
    EditorManager.getEditorManager().openDefaultEditorInFrame(url);
  }
}
