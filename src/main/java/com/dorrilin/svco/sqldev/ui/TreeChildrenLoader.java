package com.dorrilin.svco.sqldev.ui;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import com.dorrilin.svco.sqldev.model.DetailedObjectItem;

/**
 * A thread that loads the children of a node of the tree representing the DB
 * objects (tables, views, triggers, etc.).
 */

class TreeChildrenLoader
  extends
    Thread
{

  /**
   * The associated panel (<code>ObjectBrowserPanel</code>) instance.
   */
  ObjectBrowserPanel owner;

  /**
   * The loaded children of the node.
   */
  private List<DetailedObjectItem> children;

  /**
   * The tree path of the node to be loaded.
   */
  private TreePath path;

  /**
   * The parent node for the new items.
   */
  private DefaultMutableTreeNode node;

  /**
   * Indicate whether the node in question needs to be expanded.
   */
  private boolean expanded;

  /**
   * Indicate whether the node in question holds only a placeholder (a single
   * child whose user object is a <code>String</code>).
   */
  private boolean placeholderOnly;

  /**
   * Creates a new <code>TreeChildrenLoader</code> for the specified path.
   * @param mainPanel The <code>ObjectBrowserPanel</code> instance for the main
   *                  UI.
   * @param rootPath The path of the node whose children need to be loaded.
   * @param expand Whether the node is being expanded.
   */
  public TreeChildrenLoader(ObjectBrowserPanel mainPanel,
    TreePath rootPath,
    boolean expand)
  {
    super();

    owner = mainPanel;
    path = rootPath;

    node = (DefaultMutableTreeNode)rootPath.getPathComponent(2);
    expanded = expand;

    // Does the node hold only a placeholder?
    placeholderOnly = (OptionsPanel.guard == 0) &&
          (node.getChildCount() == 1) &&
          (((DefaultMutableTreeNode)node.getFirstChild()).getUserObject() instanceof String);

    return;
  }

  /**
   * Load the children of the node and update the tree.
   */
  public void run()
  {
    int guard = OptionsPanel.guard;

    if (guard == 0)
    {
      // Nothing to load unless the node is expanded or holds a placeholder.
      if (!expanded && !placeholderOnly)
      {
        return;
      }

      // Run the node reload task in the Swing thread first.
      if (expanded && !placeholderOnly)
      {
        try
        {
          SwingUtilities.invokeAndWait(new RootNodeReloadTask(this));
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
          e.printStackTrace();
        }
      }

      // Show the busy indicator.
      ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(true);
    }
    else if (!expanded)
    {
      ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(true);
    }

    // Load the children for the schema and type of the node.
    children = ObjectBrowserPanel.getDbHelper(owner).listObjects(((DefaultMutableTreeNode)
      path.getPathComponent(1)).toString(),
      ((DefaultMutableTreeNode)path.getPathComponent(2)).toString());

    // Execute a refresh task via the Swing thread to update the tree.
    try
    {
      SwingUtilities.invokeAndWait(new TreeRefreshTask(this));
    }
    catch (InterruptedException e)
    {
      // Turn off the busy indicator.
      ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(false);

      e.printStackTrace();
    }
    catch (InvocationTargetException e)
    {
      // Turn off the busy indicator.
      ObjectBrowserPanel.getProgressBar(owner).setIndeterminate(false);

      e.printStackTrace();
    }

    return;
  }

  /**
   * Get the parent node associated with a <code>TreeChildrenLoader</code>.
   * @param loader The loader.
   * @return A <code>DefaultMutableTreeNode</code> object representing the
   *         parent for the children to be added.
   */
  static DefaultMutableTreeNode getNode(TreeChildrenLoader loader)
  {
    return(loader.node);
  }

  /**
   * Get the children <b>to be added</b>.
   * @param loader The loader.
   * @return The new children (additions to the tree).
   */
  static List<DetailedObjectItem> getChildren(TreeChildrenLoader loader)
  {
    return(loader.children);
  }

} // end of class TreeChildrenLoader
