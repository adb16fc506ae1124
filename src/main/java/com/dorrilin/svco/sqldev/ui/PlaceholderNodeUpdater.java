package com.dorrilin.svco.sqldev.ui;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import com.dorrilin.svco.sqldev.SqlDevUtils;

/**
 * The task used to replace the children of a node with a placeholder node.
 */

class PlaceholderNodeUpdater
  implements
    Runnable
{

  /**
   * The associated <code>NodeExpansionThread</code> instance for <b>this</b>.
   */
  private NodeExpansionThread owner;

  /**
   * The key of the placeholder text.
   */
  private final static String placeholderText = decode("");

  /**
   * Create a new <code>PlaceholderNodeUpdater</code> instance.
   * @param nodeExpansionThread The <code>NodeExpansionThread</code> whose node
   *                            gets the placeholder.
   */
  PlaceholderNodeUpdater(NodeExpansionThread nodeExpansionThread)
  {
    owner = nodeExpansionThread;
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
          key = 36;
          break;
        case 1:
          key = 117;
          break;
        case 2:
          key = 71;
          break;
        case 3:
          key = 54;
          break;
        default:
          key = 106;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
      i++;
    }

    return(new String(chars).intern());
  }

  /**
   * Replace the node's children with the placeholder node and reload it.
   */
  public void run()
  {
    DefaultMutableTreeNode placeHolderNode;

    // Create a place holder sub-node to indicate we are working.
    owner.getParentNode().removeAllChildren();
    placeHolderNode = new DefaultMutableTreeNode(SqlDevUtils.getLocalized(placeholderText));
    owner.getParentNode().add(placeHolderNode);

    // Execute a <code>DefaultTreeModel.reload()</code> on the node
    // specified.
    ((DefaultTreeModel)ObjectBrowserPanel.getMainTree(owner.owner).getModel()).
       reload(owner.getParentNode());

    return;
  }

} // end of class PlaceholderNodeUpdater
