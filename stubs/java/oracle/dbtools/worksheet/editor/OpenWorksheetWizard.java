/* Stand-in for oracle.dbtools.worksheet.editor.OpenWorksheetWizard (Oracle SQL Developer): a worksheet window
   holding SQL text for a connection. */
package oracle.dbtools.worksheet.editor;

import standin.TextWindow;

public final class OpenWorksheetWizard
{
  private OpenWorksheetWizard()
  {
  }

  public static void openNewTempWorksheet(String connectionName, String sql)
  {
    TextWindow.show(connectionName, sql);
  }
}
