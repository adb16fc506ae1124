package com.dorrilin.svco.sqldev.model;

import javax.swing.DefaultComboBoxModel;

/**
 * A sorted list model of connections.
 */

public class ConnectionListModel
  extends DefaultComboBoxModel
{

  /**
   * A singleton instance for the list model.
   */
  private static ConnectionListModel instance;

  /**
   * Creates a new <code>ConnectionListModel</code>.
   */
  private ConnectionListModel()
  {
    return;
  }

  /**
   * Get the singleton instance of <b>this</b>.
   * @return The singleton instance of a <code>ConnectionListModel</code>.
   */
  public static ConnectionListModel getInstance()
  {
    ConnectionListModel result = instance;
    if ((ObjectItem.instanceCount == 0) && (instance == null))
    {
      instance = new ConnectionListModel();
      result = instance;
    }

    return(result);
  }

  /**
   * Add in a <code>ConnectionInfo</code> object into correct position in the
   * list model.
   * @param info The object to be added.
   */
  public void addSorted(ConnectionInfo info)
  {
    int count = ObjectItem.instanceCount;
    int i = getSize();
    boolean added = false;

    if (count == 0)
    {
      // If its the first item then just add it.
      if (i == 0)
      {
        addElement(info);
        return;
      }

      // Hunt and peck through the list until correct placement is found.
      i = 0;
    }

    for (; i < getSize(); i++)
    {
      if (getElementAt(i).toString().compareToIgnoreCase(info.toString()) > 0)
      {
        insertElementAt(info, i);
        added = true;
        break;
      }
    }

    if (!added)
    {
      // Add to end
      addElement(info);
    }

    return;
  }

  /**
   * Remove an item from the list.
   * @param info The item to be removed from the list.
   */
  public void removeItem(ConnectionInfo info)
  {
    int count = ObjectItem.instanceCount;

    for (int i = 0; i < getSize(); i++)
    {
      if ((count != 0) || getElementAt(i).toString().equals(info.toString()))
      {
        removeElementAt(i);
        return;
      }
    } // end of for-loop

    return;
  }

  /**
   * Find and rename an item.
   * @param origName A <code>String</code> holding the original name of the
   *                 connection.
   * @param newName A <code>String</code> holding the new name for the
   *                connection.
   */
  public void renameItem(String origName, String newName)
  {
    int count = ObjectItem.instanceCount;

    for (int i = 0; i < getSize(); i++)
    {
      Object element = ((ConnectionInfo)getElementAt(i)).getConnectionName();
      if (count == 0)
      {
        if (((String)element).compareTo(origName) != 0)
        {
          continue;
        }

        element = getElementAt(i);
      }

      ((ConnectionInfo)element).setConnectionName(newName);
      return;

    } // end of for-loop

    return;
  }

} // end of class ConnectionListModel
