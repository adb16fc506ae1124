/*
 * Builds a Swing panel that browses database objects for the connection chosen in a combo box and
 * shows the versions of the selected object in a DBTable, with a text preview, side-by-side
 * comparison and deletion of versions. Tab index 0 shows mainTree, whose nodes hold ObjectItem
 * values and are queried by schema, name and type; index 1 shows objectTree, whose nodes hold
 * DetailedObjectItem values queried by numeric key. A tree selection leads through updateMainItems
 * or updateObjectItems to loadObjectSql or loadIdSql and then loadTable; a table row leads through
 * getSelectedSource to the preview editor. State shared across calls is dbHelper, filterText and
 * the two marked compare targets. Listener and loader classes reach the private methods through
 * the static call and get accessors at the end.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jsyntaxpane.DefaultSyntaxKit;

import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.compare.CompareViewer;

import quick.dbtable.DBTable;

import com.dorrilin.svco.sqldev.OracleDatabaseAccess;
import com.dorrilin.svco.sqldev.SqlDevUtils;
import com.dorrilin.svco.sqldev.model.ConnectionInfo;
import com.dorrilin.svco.sqldev.model.ConnectionListModel;
import com.dorrilin.svco.sqldev.model.DetailedObjectItem;
import com.dorrilin.svco.sqldev.model.ObjectItem;
import com.dorrilin.svco.sqldev.model.ObjectType;
import com.dorrilin.svco.sqldev.model.TimedEntry;

/**
 * The Swing components are all created in their field initializers and laid out once by
 * initComponents; later methods change their contents, text and enabled state rather than
 * replacing the components.
 */
public class ObjectBrowserPanel extends JPanel {

	/**
	 * Null until loadSelectedConnection finds a live Connection, then replaced on every such load.
	 * The expand handlers skip work while it is null, but the table and menu paths call it without
	 * a check, so they assume a connection has already been loaded.
	 */
	private OracleDatabaseAccess dbHelper = null;

	/**
	 * Null until chooseFilter accepts a value. Every getSource and getSourceText call in this
	 * class passes it unchanged as the last argument, and whether it is empty sets the check mark
	 * on filterItem.
	 */
	private String filterText = null; 

	private JComboBox connectionCombo = new JComboBox();

	private JButton refreshButton = new JButton();

	private JSplitPane mainSplitPane = new JSplitPane();

	private JSplitPane detailSplitPane = new JSplitPane();

	private DBTable dataTable = new DBTable();

	private JPanel tablePanel = new JPanel();

	private JToolBar toolBar = new JToolBar();

	private JProgressBar progressBar = new JProgressBar();

	private JScrollPane sqlScrollPane = new JScrollPane();

	private JEditorPane sqlEditor = new JEditorPane();

	private JTabbedPane browseTabs = new JTabbedPane();

	private JScrollPane mainTreeScrollPane = new JScrollPane();

	private JScrollPane objectTreeScrollPane = new JScrollPane();

	/**
	 * Hidden by setRootVisible(false), so the user sees its children, at path count 2, as the top
	 * level. Its label is the first name selectTreePath searches for, so the root text must match
	 * bundle[57].
	 */
	private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(bundle[57]);

	private JTree mainTree = new JTree(rootNode);

	private JSplitPane treeSplitPane = new JSplitPane();

	private JPopupMenu treePopupMenu = new JPopupMenu();

	private JMenuItem treeRefreshItem = new JMenuItem();

	private JMenuItem viewDetailsItem = new JMenuItem();

	private JPopupMenu tablePopupMenu = new JPopupMenu();

	private JMenuItem findItem = new JMenuItem();

	private JMenuItem reloadVersionsItem = new JMenuItem();

	private JMenuItem rowDetailsItem = new JMenuItem();

	private JMenuItem exportItem = new JMenuItem();

	/**
	 * Declared as JMenuItem but built as a JCheckBoxMenuItem; chooseFilter casts the event source
	 * to JCheckBoxMenuItem, so the instance has to stay a check box item.
	 */
	private JMenuItem filterItem = new JCheckBoxMenuItem();

	private JMenuItem compareItem = new JMenuItem();

	private JMenu bulkMenu = new JMenu();
	
	private JMenuItem compareLeftItem = new JMenuItem();

	private JMenuItem compareRightItem = new JMenuItem();

	private JMenuItem compareMarkedItem = new JMenuItem();
	
	/**
	 * Set from the current row by compareSelectedRowsLeft and cleared by resetCompare. It holds a
	 * TimedEntry rather than text, so the source is fetched only when compareMarkedSources runs.
	 */
	private TimedEntry leftCompareTarget;
	
	/**
	 * Right-hand counterpart, set by setCompareRight; compareMarkedItem is enabled only while this
	 * and leftCompareTarget are both non-null.
	 */
	private TimedEntry rightCompareTarget;

	private JSeparator menuSeparator = new JSeparator();

	private JMenuItem deleteItem = new JMenuItem();

	/**
	 * Gets its own root node with the same label as rootNode, so the two trees never share nodes
	 * and clearing one leaves the other intact.
	 */
	private JTree objectTree = new JTree(new DefaultMutableTreeNode(bundle[57]));

	private JPanel detailsPanel = new JPanel();

	private JLabel typeCaptionLabel = new JLabel();

	private JLabel ownerValueLabel = new JLabel();

	private JLabel nameValueLabel = new JLabel();

	private JLabel createdCaptionLabel = new JLabel();

	private JLabel commentValueLabel = new JLabel();

	private JLabel statusCaptionLabel = new JLabel();

	private JLabel statusValueLabel = new JLabel();

	private JLabel lastDdlCaptionLabel = new JLabel();

	private JLabel sizeCaptionLabel = new JLabel();

	private JLabel sizeValueLabel = new JLabel();

	private JLabel dateCaptionLabel = new JLabel();

	private JLabel dateValueLabel = new JLabel();

	private JLabel detailCaptionLabel = new JLabel();

	private JLabel idValueLabel = new JLabel();

	/**
	 * Added to the selected ConnectionInfo each time loadSelectedConnection runs with a non-null
	 * selection in the combo.
	 */
	private ModelChangeObserver connectionObserver = new ModelChangeObserver(this);

	public static boolean reloading;

	public static boolean debugMode;

	public static boolean switched;

	/**
	 * Setup errors are printed and swallowed, so construction never fails; the panel can come back
	 * partly built instead.
	 */
	public ObjectBrowserPanel() {
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		// Registers jsyntaxpane's editor kits with JEditorPane; this has to happen before
		// sqlEditor.setContentType further down so that the content type can resolve to one of
		// those kits.
		DefaultSyntaxKit.initKit();
		setLayout(new GridLayout(1, 1));
		setSize(new Dimension(572, 319));

		// JComboBox fires its action listeners when the selection changes, so choosing another
		// connection reaches the panel through this listener.
		connectionCombo.addActionListener(new BrowseRefreshListener(this));

		mainSplitPane.setOneTouchExpandable(true);
		mainSplitPane.setDividerLocation(170);

		detailSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		detailSplitPane.setDividerLocation(150);

		// The popup goes on the inner JTable returned by getTable, so right-clicks on rows open
		// it.
		dataTable.getTable().setComponentPopupMenu(tablePopupMenu);

		mainTree.setRootVisible(false);
		mainTree.setShowsRootHandles(true);
		mainTree.setComponentPopupMenu(treePopupMenu);
		// Single selection keeps getSelectionPath and getLastSelectedPathComponent pointing at the
		// same node, which the load, delete and detail methods rely on.
		mainTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		mainTree.addTreeWillExpandListener(new TreeExpansionGuard(this));
		mainTree.addTreeSelectionListener(new TreeSelectionHandler(this));

		treeSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// A weight of 1.0 gives all extra height to the tree scroll pane, so the details grid
		// below keeps its preferred height.
		treeSplitPane.setResizeWeight(1.0D);

		mainTreeScrollPane.getViewport().add(mainTree);
		// The order of these two adds fixes the tab indices: 0 for mainTree and 1 for the object
		// tree split. activeTree and every switch on getSelectedIndex depend on it.
		browseTabs.add(SqlDevUtils.getLocalized(bundle[23]), mainTreeScrollPane);
		browseTabs.add(SqlDevUtils.getLocalized(bundle[38]), treeSplitPane);

		mainSplitPane.add(detailSplitPane, bundle[35]);
		mainSplitPane.add(browseTabs, bundle[11]);

		add(mainSplitPane);
		tablePanel.setLayout(new BorderLayout());

		toolBar.add(connectionCombo);

		refreshButton.setIcon(SqlDevUtils.loadIcon(bundle[28]));
		refreshButton.setFocusable(false);
		refreshButton.setToolTipText(SqlDevUtils.getLocalized(bundle[19]));
		refreshButton.addActionListener(new ResetBrowseListener(this));
		toolBar.add(refreshButton, null);

		toolBar.add(progressBar);
		toolBar.setFloatable(false);
		progressBar.setFocusable(false);

		tablePanel.add(toolBar, bundle[37]);

		tablePanel.add(dataTable, bundle[42]);

		detailSplitPane.add(tablePanel, bundle[16]);

		sqlScrollPane.getViewport().add(sqlEditor);
		detailSplitPane.add(sqlScrollPane, bundle[31]);

		treePopupMenu.add(treeRefreshItem);
		treePopupMenu.add(viewDetailsItem);

		tablePopupMenu.add(findItem);
		tablePopupMenu.add(reloadVersionsItem);
		tablePopupMenu.add(rowDetailsItem);
		tablePopupMenu.add(exportItem);
		tablePopupMenu.add(filterItem);
		tablePopupMenu.add(compareItem);
		tablePopupMenu.add(bulkMenu);
		tablePopupMenu.add(menuSeparator);
		tablePopupMenu.add(deleteItem);

		objectTree.setRootVisible(false);
		objectTree.setShowsRootHandles(true);
		objectTree.setComponentPopupMenu(treePopupMenu);
		objectTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		objectTree.addTreeWillExpandListener(new BrowseTreeExpandListener(this));
		objectTree.addTreeSelectionListener(new TreeSelectionForwarder(this));
		objectTreeScrollPane.getViewport().add(objectTree);
		treeSplitPane.add(objectTreeScrollPane, bundle[18]);

		// GridLayout fills row by row in add order, so each pair of adds below forms one of the 7
		// rows; for example, row 1 is typeCaptionLabel beside nameValueLabel and row 7 is
		// detailCaptionLabel beside idValueLabel.
		detailsPanel.setLayout(new GridLayout(7, 2));

		((GridLayout)detailsPanel.getLayout()).setHgap(2);
		((GridLayout)detailsPanel.getLayout()).setVgap(2);
		detailsPanel.add(typeCaptionLabel);
		detailsPanel.add(nameValueLabel);
		detailsPanel.add(lastDdlCaptionLabel);
		detailsPanel.add(ownerValueLabel);
		detailsPanel.add(createdCaptionLabel);
		detailsPanel.add(commentValueLabel);
		detailsPanel.add(statusCaptionLabel);
		detailsPanel.add(statusValueLabel);
		detailsPanel.add(sizeCaptionLabel);
		detailsPanel.add(sizeValueLabel);
		detailsPanel.add(dateCaptionLabel);
		detailsPanel.add(dateValueLabel);
		detailsPanel.add(detailCaptionLabel);
		detailsPanel.add(idValueLabel);
		treeSplitPane.add(detailsPanel, bundle[33]);

		dataTable.setEditable(false);
		// Clears any columns before a query is set, so the table starts blank until a tree
		// selection loads one.
		SqlDevUtils.removeAllColumns(dataTable);

		dataTable.getTable().getSelectionModel().addListSelectionListener(new ListSelectionForwarder(this));

		createdCaptionLabel.setText(SqlDevUtils.getLocalized(bundle[24]));
		createdCaptionLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		statusCaptionLabel.setText(SqlDevUtils.getLocalized(bundle[20]));
		statusCaptionLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		lastDdlCaptionLabel.setText(SqlDevUtils.getLocalized(bundle[36]));
		lastDdlCaptionLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		sizeCaptionLabel.setText(SqlDevUtils.getLocalized(bundle[34]));
		sizeCaptionLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		dateCaptionLabel.setText(SqlDevUtils.getLocalized(bundle[17]));
		dateCaptionLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		detailCaptionLabel.setText(SqlDevUtils.getLocalized(bundle[25]));
		detailCaptionLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		typeCaptionLabel.setText(SqlDevUtils.getLocalized(bundle[14]));
		typeCaptionLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		deleteItem.setText(SqlDevUtils.getLocalized(bundle[26]));
		deleteItem.addActionListener(new RefreshHandler(this));
		compareItem.setText(SqlDevUtils.getLocalized(bundle[41]));
		// Stays disabled until previewSelectedRow sees exactly two selected rows.
		compareItem.setEnabled(false);
		compareItem.addActionListener(new PanelActionListener(this));
		// The format text comes from bundle[46] with bundle[44] as its argument; resetCompare
		// later sets this text again from other bundle entries.
		compareLeftItem.setText(String.format(SqlDevUtils.getLocalized(bundle[46]), SqlDevUtils.getLocalized(bundle[44])));
		compareLeftItem.addActionListener(new ActionHandler(this));
		compareRightItem.setText(String.format(SqlDevUtils.getLocalized(bundle[13]), SqlDevUtils.getLocalized(bundle[12])));
		compareRightItem.addActionListener(new RefreshActionHandler2(this));
		compareMarkedItem.setText(SqlDevUtils.getLocalized(bundle[10]));
		// Enabled only through updateCompareMarkedItem, once both compare targets are set.
		compareMarkedItem.setEnabled(false);
		compareMarkedItem.addActionListener(new BrowseRunListener(this));
		bulkMenu.setText(SqlDevUtils.getLocalized(bundle[45]));
		bulkMenu.add(compareLeftItem);
		bulkMenu.add(compareRightItem);
		bulkMenu.add(compareMarkedItem);
		filterItem.setText(SqlDevUtils.getLocalized(bundle[40]));
		filterItem.addActionListener(new ClickActionHandler(this));
		exportItem.setText(SqlDevUtils.getLocalized(bundle[27]));
		exportItem.addActionListener(new ConnectActionHandler(this));
		findItem.setText(SqlDevUtils.getLocalized(bundle[43]));
		findItem.addActionListener(new ToggleActionHandler(this));
		reloadVersionsItem.setText(SqlDevUtils.getLocalized(bundle[39]));
		reloadVersionsItem.addActionListener(new ReloadActionHandler(this));
		rowDetailsItem.setText(SqlDevUtils.getLocalized(bundle[29]));
		rowDetailsItem.addActionListener(new RefreshActionHandler(this));
		tablePopupMenu.setLabel(bundle[15]);
		sqlEditor.setContentType(bundle[30]);
		sqlEditor.setEditable(false);
		browseTabs.addChangeListener(new StateChangeHandler(this));
		treePopupMenu.setLabel(bundle[22]);
		treeRefreshItem.setText(SqlDevUtils.getLocalized(bundle[21]));
		treeRefreshItem.addActionListener(new PanelEditListener(this));
		viewDetailsItem.setText(SqlDevUtils.getLocalized(bundle[32]));
		// Enabled by updateMainItems or updateObjectItems only when the selected item has a
		// non-empty owner name.
		viewDetailsItem.setEnabled(false);
		viewDetailsItem.addActionListener(new ShowActionHandler(this));
	}

	/**
	 * Points the combo at the shared ConnectionListModel instance so it lists the current
	 * connections.
	 */
	public void refreshConnections() {
		connectionCombo.setModel(ConnectionListModel.getInstance());
	}

	/**
	 * Same as leftCompareTarget != null && rightCompareTarget != null.
	 */
	private void updateCompareMarkedItem() {
		compareMarkedItem.setEnabled((leftCompareTarget == null)
				? false : (rightCompareTarget != null));
	}

	/**
	 * Reloads both tabs for the selected connection, then drops both marks and restores the
	 * default menu texts. The marks are reset even when no connection is selected, because
	 * loadSelectedConnection just returns early in that case.
	 */
	private void resetCompare() {
		loadSelectedConnection(true);
		leftCompareTarget = null;
		rightCompareTarget = null;

		compareLeftItem.setText(String.format(SqlDevUtils.getLocalized(bundle[63]), SqlDevUtils.getLocalized(bundle[62])));
		compareRightItem.setText(String.format(SqlDevUtils.getLocalized(bundle[64]), SqlDevUtils.getLocalized(bundle[61])));
		updateCompareMarkedItem();
	}

	/**
	 * Empties the root in place and calls reload() so the view drops its cached rows; the root
	 * node and its label stay, so later path searches still start from the same text.
	 */
	private void clearTree(JTree tree) {
		DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
		((DefaultMutableTreeNode)model.getRoot()).removeAllChildren();
		model.reload();
	}

	/**
	 * With reset true, both trees and the details grid are cleared; otherwise only the visible
	 * tab's tree is cleared, plus the details grid on tab 1, the only tab that fills it. The table
	 * columns and the preview text are always cleared.
	 */
	private void resetBrowser(boolean reset) {
		if (reset) {
			clearTree(mainTree);
			clearTree(objectTree);
			setDetails(null);
		} else if (browseTabs.getSelectedIndex() == 0) {
			clearTree(mainTree);
		} else {
			clearTree(objectTree);
			setDetails(null);
		}
		SqlDevUtils.removeAllColumns(dataTable);
		sqlEditor.setText(null);
	}

	/**
	 * The observer is added and the view is reset before the Connection is checked, so a selected
	 * entry without a live Connection still leaves an emptied browser. With reset true both tab
	 * loaders start; otherwise only the one for the visible tab starts.
	 */
	private void loadSelectedConnection(boolean reset) {
		ConnectionInfo connection = (ConnectionInfo)connectionCombo.getSelectedItem();
		if (connection == null) {
			return;
		}
		connection.addObserver(connectionObserver);

		Connection c = connection.getConnection();
		resetBrowser(reset);
		if (c == null) {
			return;
		}

		// The helper is looked up by the connection's registered name rather than by the
		// Connection object; the table then runs its queries on the helper's connection.
		dbHelper = new OracleDatabaseAccess(Connections.getInstance().getConnectionName(c));
		dataTable.setConnection(dbHelper.getConnection());

		if (reset) {
			new TreeModelLoader(this).start();
			new ModelLoadThread(this).start();
		} else if (browseTabs.getSelectedIndex() == 0) {
			new TreeModelLoader(this).start();
		} else {
			new ModelLoadThread(this).start();
		}
	}

	/**
	 * Refreshes whatever the visible tab has selected. No selection, or a path of count 2 or 3,
	 * reloads the whole tab through loadSelectedConnection(false). A count of 4 reloads only that
	 * path, with the flag true. Count 1 or anything above 4 loads nothing. Example: a selection
	 * root→A→B→C has count 4, so on tab 0 a NodeExpansionThread starts for that path.
	 */
	private void loadSelectedChildren() {
		int index = browseTabs.getSelectedIndex();
		TreePath selectionPath = (index == 0) ? mainTree.getSelectionPath() : objectTree.getSelectionPath();
		if (selectionPath == null) {
			loadSelectedConnection(false);
			return;
		}

		if (selectionPath.getPathCount() == 2) {
			loadSelectedConnection(false);
			return;
		}

		if (selectionPath.getPathCount() == 3) {
			loadSelectedConnection(false);
			return;
		}

		if (selectionPath.getPathCount() != 4) {
			return;
		}

		// Tab 0 uses NodeExpansionThread and tab 1 uses TreeChildrenLoader, the same split the
		// expand handlers use.
		if (index == 0) {
			new NodeExpansionThread(this, selectionPath, true).start();
		} else {
			new TreeChildrenLoader(this, selectionPath, true).start();
		}
	}

	/**
	 * Builds a four-name path from the selected item: the root text, then getParentName,
	 * getComment and getOwnerName in that order. It searches the visible tree by node text and, on
	 * a match, selects that count-4 path and scrolls it into view. With no match, the selection is
	 * left as it was.
	 */
	private void selectTreePath() {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)activeTree().getLastSelectedPathComponent();

		if (node == null) {
			return;
		}

		ObjectItem item = (ObjectItem)node.getUserObject();
		String[] names = { activeTree().getModel().getRoot().toString(), item.getParentName(), item.getComment(), item.getOwnerName() };

		TreePath fullPath = findTreePath(activeTree(), names);

		if (fullPath == null) {
			return;
		}

		activeTree().setSelectionPath(fullPath);
		activeTree().scrollPathToVisible(fullPath);
	}

	/**
	 * Always compares by toString, starting at the root, so nodes[0] must equal the root's text or
	 * the result is null.
	 */
	public TreePath findTreePath(JTree tree, String[] nodes) {
		TreeNode root = (TreeNode)tree.getModel().getRoot();
		return findTreePathRecursive(tree, new TreePath(root), nodes, 0, true);
	}

	/**
	 * Depth-first search in which nodes[depth] is matched against the node at path count depth +
	 * 1, and a mismatch prunes that whole subtree. A node at path count 3 first has its children
	 * reloaded by loadTreeChildren, synchronously on the caller's thread, so the last level is
	 * searched fresh. Example with four names: the root matches at depth 0, a child at depth 1,
	 * then at depth 2 (count 3) the children are reloaded and compared against nodes[3], and a
	 * match returns the count-4 path.
	 */
	private TreePath findTreePathRecursive(JTree tree, TreePath parent, Object[] nodes, int depth, boolean useString) {
		TreeNode node = (TreeNode)parent.getLastPathComponent();

		Object item = useString ? node.toString() : node;

		if (!(item.equals(nodes[depth])))
			return null;
		if (depth == nodes.length - 1) {
			return parent;
		}

		if ((parent != null) && 
				(parent.getPathCount() == 3)) {
			loadTreeChildren(parent);
		}

		if (node.getChildCount() >= 0) {
			Enumeration<?> e = node.children();
			while (e.hasMoreElements()) {
				TreeNode n = (TreeNode)e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				TreePath result = findTreePathRecursive(tree, path, nodes, depth + 1, useString);

				if (result != null) {
					return result;
				}
			}
		}

		return null;
	}

	@SuppressWarnings({"rawtypes" })
	private void loadTreeChildren(TreePath parent) {
		int tabIndex = browseTabs.getSelectedIndex();
		DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)parent.getPathComponent(2);
		List items = null;
		switch (tabIndex) {
		case 0:
			items = dbHelper.listSchemaObjects(((DefaultMutableTreeNode)parent.getPathComponent(1)).toString(), ((DefaultMutableTreeNode)parent.getPathComponent(2)).toString());
			break;
		case 1:
			items = dbHelper.listObjects(((DefaultMutableTreeNode)parent.getPathComponent(1)).toString(), ((DefaultMutableTreeNode)parent.getPathComponent(2)).toString());
			break;
		}
		parentNode.removeAllChildren();
		// Each element is cast according to the tab, so on tab 1 the list must hold
		// DetailedObjectItem values or a ClassCastException ends the loop partway through.
		for (Iterator it = items.iterator(); it.hasNext(); ) {
			ObjectItem obj = null;
			switch (tabIndex) {
			case 0:
				obj = (ObjectItem)it.next();
				break;
			case 1:
				obj = (DetailedObjectItem)it.next();
				break;
			}
			parentNode.add(new DefaultMutableTreeNode(obj));
		}

		((DefaultTreeModel)activeTree().getModel()).reload(parentNode);
	}

	/**
	 * Delegates to DBTable's own find action on the table's current rows.
	 */
	private void findInTable() {
		dataTable.doFind();
	}

	/**
	 * Runs the table query again for the selected node: a DetailedObjectItem of type OBJECT goes
	 * by key, and a plain ObjectItem of type OBJECT goes by schema, name and type. Other types do
	 * nothing. A node has to be selected in the visible tree, because the node is used without a
	 * null check.
	 */
	private void reloadVersions() {
		Object obj = ((DefaultMutableTreeNode)activeTree().getLastSelectedPathComponent()).getUserObject();

		if ((obj instanceof DetailedObjectItem)) {
			if (((DetailedObjectItem)obj).getType() == ObjectType.OBJECT) {
				loadIdSql(((DetailedObjectItem)obj).getKey());

				return;
			}
		}

		if (!(obj instanceof ObjectItem)) {
			return;
		}

		if (((ObjectItem)obj).getType() == ObjectType.OBJECT) {
			loadObjectSql(((ObjectItem)obj).getSchemaName(), ((ObjectItem)obj).getObjectName(), ((ObjectItem)obj).getTypeName());

			return;
		}
	}

	/**
	 * Index 0 gives mainTree; any other index gives objectTree.
	 */
	private JTree activeTree() {
		return (browseTabs.getSelectedIndex() == 0) ? mainTree : objectTree;
	}

	/**
	 * Fetches the source text for one table row of the selected OBJECT node. Plain ObjectItem
	 * values go through getSource; DetailedObjectItem values go by key through getSourceText.
	 * allVersions chooses which of two bundle strings is passed. It returns null with no row, no
	 * node or a non-OBJECT type.
	 */
	private String getSelectedSource(boolean allVersions, int row) {
		// a row of 0 stands for the table's current selection
		if (row == 0) {
			row = dataTable.getSelectedRow();
		}
		if (row == -1) {
			return null;
		}

		DefaultMutableTreeNode node = (DefaultMutableTreeNode)activeTree().getLastSelectedPathComponent();
		if (node == null) {
			return null;
		}

		Object source = node.getUserObject();
		if ((source != null) && 
				((source instanceof ObjectItem))) {
			if ((!(source instanceof DetailedObjectItem)) && 
					(((ObjectItem)source).getType() == ObjectType.OBJECT)) {
				// The version key is read from the column that SqlDevUtils.viewIndexOf gives for 1
				// and parsed as a long, so that column must hold whole numbers; a value of "1234"
				// becomes 1234L.
				int col = SqlDevUtils.viewIndexOf(dataTable.getTable(), 1);
				return dbHelper.getSource((ObjectItem)source, allVersions ? bundle[53] : bundle[51], Long.parseLong(dataTable.getValueAt(row, col).toString()), filterText);
			}
		}

		if (source == null) {
			return null;
		}

		if (!(source instanceof DetailedObjectItem)) {
			return null;
		}

		if (((DetailedObjectItem)source).getType() == ObjectType.OBJECT) {
			int col = SqlDevUtils.viewIndexOf(dataTable.getTable(), 1);
			return dbHelper.getSourceText(((DetailedObjectItem)source).getKey(), allVersions ? bundle[50] : bundle[52], Long.parseLong(dataTable.getValueAt(row, col).toString()), filterText);
		}

		return null;
	}

	/**
	 * isRanged chooses between getSourceText, which receives getEnd() as its key, and getSource,
	 * which receives the item; both receive getStart(). filterText is read now, so a mark made
	 * earlier is shown with the filter in force when the comparison runs.
	 */
	private String getDdlForItem(TimedEntry timedEntry) {
		return timedEntry.isRanged() ? dbHelper.getSourceText(timedEntry.getEnd(), bundle[9], timedEntry.getStart(), filterText) :
				dbHelper.getSource(timedEntry.getItem(), bundle[8], timedEntry.getStart(), filterText);
	}
	
	/**
	 * Follows the same branches as getSelectedSource but only captures the item and the row's key
	 * in a TimedEntry, adding the DetailedObjectItem key as a third value. It returns null with no
	 * row, no node or a non-OBJECT type.
	 */
	private TimedEntry getSelectedRowItem() {
		TimedEntry timedEntry = null;

		int row = dataTable.getSelectedRow();
		if (row == -1) {
			return timedEntry;
		}

		DefaultMutableTreeNode node = (DefaultMutableTreeNode)activeTree().getLastSelectedPathComponent();
		if (node == null) {
			return timedEntry;
		}

		Object source = node.getUserObject();
		if ((source != null) && 
				((source instanceof ObjectItem))) {
			if (!(source instanceof DetailedObjectItem)) {
				if (((ObjectItem)source).getType() == ObjectType.OBJECT) {
					int col = SqlDevUtils.viewIndexOf(dataTable.getTable(), 1);
					timedEntry = new TimedEntry((ObjectItem)source, Long.parseLong(dataTable.getValueAt(row, col).toString()));
				}
				return timedEntry;
			}
		}

		if (source == null) {
			return timedEntry;
		}

		if (!(source instanceof DetailedObjectItem)) {
			return timedEntry;
		}

		if (((DetailedObjectItem)source).getType() == ObjectType.OBJECT) {
			int col = SqlDevUtils.viewIndexOf(dataTable.getTable(), 1);
			timedEntry = new TimedEntry((ObjectItem)source, Long.parseLong(dataTable.getValueAt(row, col).toString()), ((DetailedObjectItem)source).getKey());
		}
		return timedEntry;
	}
	
	/**
	 * Always reads mainTree, whatever tab is visible; deleteRows calls it only in its tab 0
	 * branches.
	 */
	private ObjectItem getSelectedObject() {
		Object obj = null;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)mainTree.getLastSelectedPathComponent();
		if (node == null) {
			return null;
		}
		obj = node.getUserObject();
		if (obj == null) {
			return null;
		}
		if (!(obj instanceof ObjectItem)) {
			return null;
		}
		return (ObjectItem)obj;
	}

	/**
	 * Always reads objectTree and returns null unless the selected value is a DetailedObjectItem.
	 */
	private DetailedObjectItem getSelectedChild() {
		Object obj = null;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)objectTree.getLastSelectedPathComponent();
		if (node == null) {
			return null;
		}
		obj = node.getUserObject();
		if (obj == null) {
			return null;
		}
		if (!(obj instanceof DetailedObjectItem)) {
			return null;
		}
		return (DetailedObjectItem)obj;
	}

	/**
	 * Opens the all-versions text of the current row in a worksheet on the helper's connection; an
	 * empty or null result opens nothing.
	 */
	private void showSelectedDdl() {
		String source = getSelectedSource(true, 0);

		if (SqlDevUtils.isEmptyString(source)) {
			return;
		}

		SqlDevUtils.openWorksheet(dbHelper.getConnectionName(), source);
	}

	/**
	 * A cancelled dialog returns null and keeps the old filter, while an empty entry replaces it.
	 * Clicking a JCheckBoxMenuItem toggles it by itself, so the mark is set again from filterText
	 * afterwards. Example: with filter "abc", cancelling keeps "abc" and leaves the item checked.
	 */
	private void chooseFilter(ActionEvent e) {
		String ft = (String) JOptionPane.showInputDialog(Ide.getMainWindow(), SqlDevUtils.getLocalized(bundle[54]), bundle[55] + dbHelper.getDisplayName(),
				JOptionPane.QUESTION_MESSAGE, null, null, filterText);
		if (ft != null) {
			filterText = ft;
		}
		((JCheckBoxMenuItem) e.getSource()).setSelected(!SqlDevUtils.isEmptyString(filterText));
	}

	/**
	 * Uses the first two selected row indices in the order getSelectedRows returns them, so at
	 * least two rows must be selected; compareItem is enabled only for exactly two.
	 */
	private void compareSelectedRows() {
		String source1 = getSelectedSource(true, dataTable.getSelectedRows()[0]);
		String source2 = getSelectedSource(true, dataTable.getSelectedRows()[1]);

		compareSources(source1, source2);
	}

	/**
	 * Writes each text to its own temporary file and opens CompareViewer on the two file URLs. If
	 * either text is empty, nothing is written or shown. The files stay until the JVM exits
	 * because they are only marked deleteOnExit.
	 */
	private void compareSources(String source1, String source2) {
		try {
			if (SqlDevUtils.isEmptyString(source1)) {
				return;
			}

			if (SqlDevUtils.isEmptyString(source2)) {
				return;
			}

			File f1 = File.createTempFile(bundle[3], bundle[1]);
			File f2 = File.createTempFile(bundle[0], bundle[2]);

			f1.deleteOnExit();
			f2.deleteOnExit();

			BufferedWriter out = new BufferedWriter(new FileWriter(f1));
			out.write(source1);
			out.close();

			out = new BufferedWriter(new FileWriter(f2));
			out.write(source2);
			out.close();

			CompareViewer.get().show(f1.toURI().toURL(), f2.toURI().toURL(), new Node());
		} catch (Exception e1) {
			// Logs under the connection's display name, using the cause's message when there is a
			// cause and the exception's own message otherwise.
			SqlDevUtils.logMessage(dbHelper.getDisplayName(), (e1.getCause() == null ? e1 : e1.getCause()).getLocalizedMessage());
		}
	}

	/**
	 * Collects the key of every selected row, joins them for the confirm message and deletes only
	 * when the user confirms. The row count is taken before anything is deleted so that deleteRows
	 * can tell whether all rows go. Example: 3 rows shown and all 3 selected gives keys.length ==
	 * rowCount == 3.
	 */
	private void deleteSelected() {
		String msg = "";

		int rowCount = dataTable.getRowCount();

		long[] keys = new long[dataTable.getSelectedRowCount()];
		for (int i = 0; i < dataTable.getSelectedRowCount(); i++) {
			int col = SqlDevUtils.viewIndexOf(dataTable.getTable(), 1);
			keys[i] = Long.parseLong(dataTable.getValueAt(dataTable.getSelectedRows()[i], col).toString());
			msg = msg + keys[i] + bundle[58];
		}
		msg = msg.substring(0, msg.length() - 5);

		if (!MessageDialog.confirm(Ide.getMainWindow(), String.format(SqlDevUtils.getLocalized(bundle[60]), msg), SqlDevUtils.getLocalized(bundle[59]), null)) {
			return;
		}
		deleteRows(keys, rowCount);
	}

	/**
	 * Issues one delete per key: tab 0 deletes by the mainTree object, and tab 1 deletes by the
	 * objectTree child's key. If every row was removed, the tree level above the selection is
	 * reloaded; otherwise only the table query runs again.
	 */
	private void deleteRows(long[] keys, int totalRowCount) {
		int selectedIndex = browseTabs.getSelectedIndex();

		for (long key : keys) {
			switch (selectedIndex) {
			case 0:
				dbHelper.deleteVersion(getSelectedObject(), key);
				break;
			case 1:
				dbHelper.deleteVersionByKey(getSelectedChild().getKey(), key);
			}
		}

		// when every row went, the tree level above has to be reloaded
		if (totalRowCount == keys.length) {
			// The parent path is passed with the flag true, the same form loadSelectedChildren
			// uses for a count-4 selection.
			TreePath path = activeTree().getSelectionPath().getParentPath();
			switch (selectedIndex) {
			case 0:
				new NodeExpansionThread(this, path, true).start();
				break;
			case 1:
				new TreeChildrenLoader(this, path, true).start();
			}
			return;
		}
		switch (selectedIndex) {
		case 0:
			loadObjectSql(getSelectedObject().getSchemaName(), getSelectedObject().getObjectName(), getSelectedObject().getTypeName());
			break;
		case 1:
			loadIdSql(getSelectedChild().getKey());
		}
	}

	/**
	 * Tab 1 refresh. With no selection, the details grid, table and preview are cleared. A value
	 * that is not a DetailedObjectItem only disables viewDetailsItem. An OBJECT item fills the
	 * grid and loads its versions by key, and any other type clears them.
	 */
	private void updateObjectItems() {
		Object obj = objectTree.getLastSelectedPathComponent();
		if (obj == null) {
			viewDetailsItem.setEnabled(false);
			setDetails(null);
			SqlDevUtils.removeAllColumns(dataTable);
			sqlEditor.setText(null);
			return;
		}
		obj = ((DefaultMutableTreeNode)obj).getUserObject();
		if (!(obj instanceof DetailedObjectItem)) {
			viewDetailsItem.setEnabled(false);
			return;
		}

		if (((DetailedObjectItem)obj).getType() == ObjectType.OBJECT) {
			setDetails((DetailedObjectItem)obj);
			loadIdSql(((DetailedObjectItem)obj).getKey());
		} else {
			setDetails(null);
			SqlDevUtils.removeAllColumns(dataTable);
			sqlEditor.setText(null);
		}
		if (SqlDevUtils.isEmptyString(((DetailedObjectItem)obj).getOwnerName())) {
			viewDetailsItem.setEnabled(false);
		} else
			viewDetailsItem.setEnabled(true);
	}

	/**
	 * A null item blanks every value label; otherwise each value label gets one getter's result,
	 * for example idValueLabel shows getKey as decimal text. The caption labels are never touched
	 * here.
	 */
	private void setDetails(DetailedObjectItem item) {
		if (item == null) {
			nameValueLabel.setText(null);
			ownerValueLabel.setText(null);
			commentValueLabel.setText(null);
			statusValueLabel.setText(null);
			sizeValueLabel.setText(null);
			dateValueLabel.setText(null);
			idValueLabel.setText(null);
		} else {
			nameValueLabel.setText(item.getTarget());
			ownerValueLabel.setText(item.getDetail());
			commentValueLabel.setText(item.getLabel());
			statusValueLabel.setText(item.getAlias());
			sizeValueLabel.setText(item.getSource());
			dateValueLabel.setText(item.getVersion());
			idValueLabel.setText(Long.toString(item.getKey()));
		}
	}

	/**
	 * rowDetailsItem is enabled only on tab 0. The data is then refreshed for the visible tab's
	 * selection, or the table and preview are cleared when that tab has nothing selected.
	 */
	private void updateSourceItems() {
		int index = browseTabs.getSelectedIndex();
		switch (index) {
		case 0:
			rowDetailsItem.setEnabled(true);
			break;
		default:
			rowDetailsItem.setEnabled(false);
		}

		if (index == 0 && mainTree.getLastSelectedPathComponent() != null) {
			updateMainItems();
			return;
		}
		if (index == 1 && objectTree.getLastSelectedPathComponent() != null) {
			updateObjectItems();
			return;
		}
		SqlDevUtils.removeAllColumns(dataTable);
		sqlEditor.setText(null);
	}
	
	/**
	 * A null result from getSelectedRowItem clears the mark, but the menu text changes only when
	 * an entry was found.
	 */
	private void compareSelectedRowsLeft() {
		leftCompareTarget = getSelectedRowItem();
		if (leftCompareTarget != null) {
			compareLeftItem.setText(String.format(SqlDevUtils.getLocalized(bundle[7]), leftCompareTarget.describe()));
		}
		updateCompareMarkedItem();
	}

	private void setCompareRight() {
		rightCompareTarget = getSelectedRowItem();
		if (rightCompareTarget != null) {
			compareRightItem.setText(String.format(SqlDevUtils.getLocalized(bundle[47]), rightCompareTarget.describe()));
		}
		updateCompareMarkedItem();
	}

	/**
	 * Both texts are fetched now from the marked entries; the menu item enables this only once
	 * both marks are set.
	 */
	private void compareMarkedSources() {
		compareSources(getDdlForItem(leftCompareTarget), getDdlForItem(rightCompareTarget));
	}

	/**
	 * Only expansions of a count-3 path load anything, on a NodeExpansionThread with the flag
	 * false. Nothing is thrown, so the expansion goes ahead while the load starts.
	 */
	private void loadOnExpand(TreeExpansionEvent event) throws ExpandVetoException {
		if (dbHelper == null) {
			return;
		}
		if (event.getPath().getPathCount() != 3) {
			return;
		}

		new NodeExpansionThread(this, event.getPath(), false).start();
	}

	/**
	 * The objectTree counterpart of loadOnExpand, starting a TreeChildrenLoader for count-3 paths.
	 */
	private void loadObjectsOnExpand(TreeExpansionEvent event) throws ExpandVetoException {
		if (dbHelper == null) {
			return;
		}
		if (event.getPath().getPathCount() != 3) {
			return;
		}

		new TreeChildrenLoader(this, event.getPath(), false).start();
	}

	/**
	 * Tab 0 counterpart of updateObjectItems. It loads OBJECT items by schema, name and type and
	 * never touches the details grid, which only tab 1 uses.
	 */
	private void updateMainItems() {
		Object obj = mainTree.getLastSelectedPathComponent();
		if (obj == null) {
			viewDetailsItem.setEnabled(false);
			SqlDevUtils.removeAllColumns(dataTable);
			sqlEditor.setText(null);
			return;
		}
		obj = ((DefaultMutableTreeNode)obj).getUserObject();
		if (!(obj instanceof ObjectItem)) {
			viewDetailsItem.setEnabled(false);
			return;
		}

		if (((ObjectItem)obj).getType() == ObjectType.OBJECT) {
			loadObjectSql(((ObjectItem)obj).getSchemaName(), ((ObjectItem)obj).getObjectName(), ((ObjectItem)obj).getTypeName());
		} else {
			SqlDevUtils.removeAllColumns(dataTable);
			sqlEditor.setText(null);
		}
		if (SqlDevUtils.isEmptyString(((ObjectItem)obj).getOwnerName())) {
			viewDetailsItem.setEnabled(false);
		} else
			viewDetailsItem.setEnabled(true);
	}

	/**
	 * Runs on the calling thread. The query is set first, then the sort on column 1 and two
	 * columns looked up by header text (one widened to 140, one typed as TIMESTAMP), and refresh()
	 * executes the query. An SQLException is only logged, and finally stops the progress bar in
	 * every case.
	 */
	private void loadTable(String query) {
		progressBar.setIndeterminate(true);

		dataTable.setSelectSql(query);
		try {
			dataTable.sortByColumn(1, false);
			dataTable.getColumnByHeaderName(bundle[48]).setPreferredWidth(140);
			dataTable.getColumnByHeaderName(bundle[49]).setType(Types.TIMESTAMP);

			dataTable.refresh();
		} catch (SQLException e) {
			SqlDevUtils.logMessage(dbHelper.getDisplayName(), e.getLocalizedMessage());
		} finally {
			progressBar.setIndeterminate(false);
		}
	}

	/**
	 * Fills the three placeholders of bundle[65] with owner, name and type in that order, and the
	 * result becomes the table's select text.
	 */
	private void loadObjectSql(String owner, String name, String type) {
		String sql = String.format(bundle[65], owner, name, type);
		loadTable(sql);
	}

	/**
	 * The id is boxed as a Long to fill the single placeholder of bundle[56].
	 */
	private void loadIdSql(long id) {
		String sql = String.format(bundle[56], Long.valueOf(id));
		loadTable(sql);
	}

	/**
	 * Shows the current row's single-version text. The caret moves to 0 so the view starts at the
	 * top, and an empty result leaves the previous text in place. compareItem is enabled only when
	 * exactly two rows are selected.
	 */
	private void previewSelectedRow() {
		String source = getSelectedSource(false, 0);

		boolean sourceIsNull = SqlDevUtils.isEmptyString(source);
		if (!(sourceIsNull)) {
			sqlEditor.setText(source);
			sqlEditor.setCaretPosition(0);
		}

		compareItem.setEnabled(dataTable.getSelectedRowCount() == 2);
	}

	/**
	 * Opens a TableDataDialog only for a plain ObjectItem of type OBJECT, passing the row's key
	 * parsed as a Long; DetailedObjectItem nodes and other types return without a dialog. The
	 * close listener is added before setVisible so that it is in place however the dialog is
	 * shown.
	 */
	private void openDetailsDialogRow() {
		int row = dataTable.getSelectedRow();
		if (row == -1) {
			return;
		}
		Object obj = activeTree().getLastSelectedPathComponent();
		if (obj == null) {
			return;
		}
		obj = ((DefaultMutableTreeNode)obj).getUserObject();
		if (obj == null) {
			return;
		}
		if (!(obj instanceof ObjectItem)) {
			return;
		}
		if (obj instanceof DetailedObjectItem) {
			return;
		}

		TableDataDialog dialog = null;

		if (((ObjectItem)obj).getType() == ObjectType.OBJECT) {
			int col = SqlDevUtils.viewIndexOf(dataTable.getTable(), 1);
			dialog = new TableDataDialog(Ide.getMainWindow(), bundle[5] + dbHelper.getDisplayName() + bundle[6] + SqlDevUtils.getLocalized(bundle[4]), true, dbHelper, (ObjectItem)obj, Long.valueOf(dataTable.getValueAt(row, col).toString()));
		}
		if (dialog == null) {
			return;
		}

		dialog.addWindowListener(new WindowCloseRefresher(this));
		dialog.setVisible(true);
	}

	// entry points for the listener and loader classes of this package

	static void callResetCompare(ObjectBrowserPanel panel) {
		panel.resetCompare();
	}

	/**
	 * Passes ExpandVetoException through so that a TreeWillExpandListener can forward the call
	 * within its declared throws.
	 */
	static void callLoadOnExpand(ObjectBrowserPanel panel, TreeExpansionEvent event) throws ExpandVetoException {
		panel.loadOnExpand(event);
	}

	static void callUpdateMainItems(ObjectBrowserPanel panel) {
		panel.updateMainItems();
	}

	static void callLoadSelectedChildren(ObjectBrowserPanel panel) {
		panel.loadSelectedChildren();
	}

	static void callLoadObjectsOnExpand(ObjectBrowserPanel panel, TreeExpansionEvent event) throws ExpandVetoException {
		panel.loadObjectsOnExpand(event);
	}

	static void callUpdateObjectItems(ObjectBrowserPanel panel) {
		panel.updateObjectItems();
	}

	static void callPreviewSelectedRow(ObjectBrowserPanel panel) {
		panel.previewSelectedRow();
	}

	static void callDeleteSelected(ObjectBrowserPanel panel) {
		panel.deleteSelected();
	}

	static void callCompareSelectedRows(ObjectBrowserPanel panel) {
		panel.compareSelectedRows();
	}

	static void callCompareSelectedRowsLeft(ObjectBrowserPanel panel) {
		panel.compareSelectedRowsLeft();
	}

	static void callSetCompareRight(ObjectBrowserPanel panel) {
		panel.setCompareRight();
	}

	static void callCompareMarkedSources(ObjectBrowserPanel panel) {
		panel.compareMarkedSources();
	}

	static void callChooseFilter(ObjectBrowserPanel panel, ActionEvent event) {
		panel.chooseFilter(event);
	}

	static void callShowSelectedDdl(ObjectBrowserPanel panel) {
		panel.showSelectedDdl();
	}

	static void callReloadVersions(ObjectBrowserPanel panel) {
		panel.reloadVersions();
	}

	static void callFindInTable(ObjectBrowserPanel panel) {
		panel.findInTable();
	}

	static void callOpenDetailsDialogRow(ObjectBrowserPanel panel) {
		panel.openDetailsDialogRow();
	}

	static void callUpdateSourceItems(ObjectBrowserPanel panel) {
		panel.updateSourceItems();
	}

	static void callSelectTreePath(ObjectBrowserPanel panel) {
		panel.selectTreePath();
	}

	/**
	 * Passes the flag through unchanged: true clears both tabs, false clears only the visible one.
	 */
	static void callResetBrowser(ObjectBrowserPanel panel, boolean reset) {
		panel.resetBrowser(reset);
	}

	static JProgressBar getProgressBar(ObjectBrowserPanel panel) {
		return panel.progressBar;
	}

	/**
	 * Returns the current helper, which is null until a connection with a live Connection has been
	 * loaded.
	 */
	static OracleDatabaseAccess getDbHelper(ObjectBrowserPanel panel) {
		return panel.dbHelper;
	}

	/**
	 * Returns the live tree, so changes to its model show directly in this panel.
	 */
	static JTree getMainTree(ObjectBrowserPanel panel) {
		return panel.mainTree;
	}

	static JTree getObjectTree(ObjectBrowserPanel panel) {
		return panel.objectTree;
	}

	static DBTable getDataTable(ObjectBrowserPanel panel) {
		return panel.dataTable;
	}

	/**
	 * Read by fixed index throughout the class. Instance initializers such as rootNode can use it
	 * because the static block completes during class initialization, before any constructor runs.
	 */
	private static final String[] bundle;

	static {
		// the texts are stored XOR-encoded with a rolling five-character key
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "" };
		// The array is filled one for one, so each index keeps the position it has in the encoded
		// list.
		bundle = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			bundle[n] = decode(encoded[n]);
		}
	}

	/**
	 * XORs each character with one of five values chosen by its position modulo 5; for example,
	 * index 7 gives 7 % 5 = 2 and uses the third value. XOR is its own inverse, so running the
	 * same routine on the output gives the input back.
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			int key;
			switch (n % 5) {
			case 0:
				key = 64;
				break;
			case 1:
				key = 72;
				break;
			case 2:
				key = 91;
				break;
			case 3:
				key = 47;
				break;
			default:
				key = 46;
				break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		// Interning makes equal decoded texts share one String instance.
		return new String(chars).intern();
	}
}
