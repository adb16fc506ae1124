/* Stand-in for oracle.dbtools.raptor.controls.ConnectionSelectorUI (Oracle SQL Developer): asks for one of the
   named connections. */
package oracle.dbtools.raptor.controls;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.Ide;

public final class ConnectionSelectorUI
{
  private ConnectionSelectorUI()
  {
  }

  /** @return the chosen connection's name, or null when the choice was cancelled. */
  public static String getConnection(String title, String prompt, String current, boolean oracleOnly, boolean modal)
  {
    List<String> names = new ArrayList<String>();
    for (String name : Connections.getInstance().getConnNames())
    {
      if (!oracleOnly || Connections.getInstance().isOracle(name))
      {
        names.add(name);
      }
    }
    return (String) JOptionPane.showInputDialog(Ide.getMainWindow(), prompt, title, JOptionPane.QUESTION_MESSAGE,
        null, names.toArray(), current);
  }
}
