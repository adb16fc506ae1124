/*
 * A Swing panel for picking a connection, listing the schemas it reaches, acting on the selected
 * schema, creating labels and setting the change comment. Listener objects built in initComponents
 * call back into the package-private and static handlers at the end. Those handlers reach the
 * repository through dbHelper, which is null until a connection is chosen. updateButtons enables
 * the controls from dbHelper and the list selection, and clear, listSchemas and the selection
 * handler each call it.
 */
package com.dorrilin.svco.sqldev.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;

import com.dorrilin.svco.sqldev.OracleDatabaseAccess;
import com.dorrilin.svco.sqldev.SqlDevUtils;
import com.dorrilin.svco.sqldev.model.ConnectionInfo;
import com.dorrilin.svco.sqldev.model.ConnectionListModel;

/**
 * The options panel: the schemas of a connection's version repository, the labels and the change comment.
 */
public class OptionsPanel extends JPanel {

	public static int guard;

	public static int state;

	public static int mode;

	/**
	 * Null means no connection is chosen; updateButtons and the handlers rely on this.
	 */
	private OracleDatabaseAccess dbHelper = null;

	/**
	 * Registered on each chosen connection; java.util.Observable ignores a repeated add of the
	 * same observer.
	 */
	private RefreshObserver connectionObserver = new RefreshObserver(this);

	private JToolBar toolBar = new JToolBar();

	private JComboBox connectionCombo = new JComboBox();

	private JButton refreshButton = new JButton();

	private JScrollPane schemaScrollPane = new JScrollPane();

	private JList schemaList = new JList();

	private JPanel buttonPanel = new JPanel();

	private JPanel buttonGrid = new JPanel();

	private JButton addButton = new JButton();

	private JButton editButton = new JButton();

	private JButton loadButton = new JButton();

	private JButton dropButton = new JButton();

	private JButton labelButton = new JButton();

	private JPanel commentPanel = new JPanel();

	private JLabel commentLabel = new JLabel();

	private JTextField commentField = new JTextField();

	private JButton applyButton = new JButton();

	/**
	 * A failure while building the components is printed, not thrown, and leaves the panel partly
	 * built.
	 */
	public OptionsPanel() {
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		setLayout(new BorderLayout());

		connectionCombo.addActionListener(new OptionsActionHandler(this));
		toolBar.add(connectionCombo);
		refreshButton.setText(SqlDevUtils.getLocalized("Refresh"));
		refreshButton.addActionListener(new ActionDelegate(this));
		toolBar.add(refreshButton);
		toolBar.setFloatable(false);
		add(toolBar, BorderLayout.NORTH);

		schemaList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		schemaList.addListSelectionListener(new SelectionHandler(this));
		schemaScrollPane.getViewport().add(schemaList);
		add(schemaScrollPane, BorderLayout.CENTER);

		addButton.setText(SqlDevUtils.getLocalized("Add..."));
		addButton.addActionListener(new ButtonActionListener(this));
		editButton.setText(SqlDevUtils.getLocalized("Edit..."));
		editButton.addActionListener(new EditActionHandler(this));
		loadButton.setText(SqlDevUtils.getLocalized("Load"));
		loadButton.addActionListener(new BrowseActionHandler(this));
		dropButton.setText(SqlDevUtils.getLocalized("Drop"));
		dropButton.addActionListener(new DeleteActionHandler(this));
		labelButton.setText(SqlDevUtils.getLocalized("New label..."));
		labelButton.addActionListener(new OptionsCommandListener(this));
		// Five rows for the five buttons; placing the grid at NORTH of buttonPanel keeps them at
		// their preferred height.
		buttonGrid.setLayout(new GridLayout(5, 1, 2, 2));
		buttonGrid.add(addButton);
		buttonGrid.add(editButton);
		buttonGrid.add(loadButton);
		buttonGrid.add(dropButton);
		buttonGrid.add(labelButton);
		buttonPanel.setLayout(new BorderLayout());
		buttonPanel.add(buttonGrid, BorderLayout.NORTH);
		add(buttonPanel, BorderLayout.EAST);

		commentLabel.setText(SqlDevUtils.getLocalized("Change comment"));
		applyButton.setText(SqlDevUtils.getLocalized("Apply"));
		applyButton.addActionListener(new OptionsApplyListener(this));
		commentPanel.setLayout(new BorderLayout(4, 0));
		commentPanel.add(commentLabel, BorderLayout.WEST);
		commentPanel.add(commentField, BorderLayout.CENTER);
		commentPanel.add(applyButton, BorderLayout.EAST);
		add(commentPanel, BorderLayout.SOUTH);

		// Starts without a connection and with every button disabled.
		clear();
	}

	/**
	 * Installs the shared ConnectionListModel instance as the combo's model.
	 */
	public void refresh() {
		connectionCombo.setModel(ConnectionListModel.getInstance());
	}

	private void clear() {
		dbHelper = null;
		schemaList.setListData(new Object[0]);
		updateButtons();
	}

	/**
	 * Refresh, add, label and apply need a connection; edit, load and drop need a selected schema,
	 * which only exists after listSchemas has run on a connection.
	 */
	private void updateButtons() {
		boolean connected = dbHelper != null;
		boolean selected = schemaList.getSelectedValue() != null;
		refreshButton.setEnabled(connected);
		addButton.setEnabled(connected);
		labelButton.setEnabled(connected);
		applyButton.setEnabled(connected);
		editButton.setEnabled(selected);
		loadButton.setEnabled(selected);
		dropButton.setEnabled(selected);
	}

	private void listSchemas() {
		Object[] names = dbHelper.getSchemaNames();
		// A null name array shows an empty list rather than failing.
		schemaList.setListData((names == null) ? new Object[0] : names);
		schemaList.setSelectedValue(dbHelper.getDefaultSchema(), true);
		updateButtons();
	}

	/**
	 * createMode picks both the Add or Edit title and the mode passed to the dialog; the list is
	 * reloaded only when the dialog reports that it was confirmed.
	 */
	private void openNameDialog(boolean createMode) {
		SelectNameDialog dialog = new SelectNameDialog(Ide.getMainWindow(), SqlDevUtils.getLocalized(createMode ? "Add" : "Edit"), true);
		dialog.open(dbHelper, createMode);
		dialog.setVisible(true);
		if (dialog.isConfirmed()) {
			listSchemas();
		}
	}

	// handlers of the listener classes of this package

	void optionsAction(ActionEvent e) {
		// Clearing first means a null selection leaves the panel disconnected, with its buttons
		// disabled.
		clear();
		ConnectionInfo connection = (ConnectionInfo)connectionCombo.getSelectedItem();
		if (connection == null) {
			return;
		}
		dbHelper = new OracleDatabaseAccess(connection.getConnectionName());
		// Lets the chosen connection report its changes back to this panel.
		connection.addObserver(connectionObserver);
		listSchemas();
	}

	/**
	 * Drops the connection and empties the list.
	 */
	static void refresh(OptionsPanel panel) {
		panel.clear();
	}

	void listSelectionChanged(ListSelectionEvent e) {
		updateButtons();
	}

	/**
	 * Reached from the refresh button, which is enabled only while dbHelper is set.
	 */
	static void onAction(OptionsPanel panel, ActionEvent e) {
		panel.dbHelper.refresh();
		panel.listSchemas();
	}

	static void onButtonAction(OptionsPanel panel, ActionEvent e) {
		panel.openNameDialog(true);
	}

	void editAction(ActionEvent e) {
		openNameDialog(false);
	}

	void browseAction(ActionEvent e) {
		dbHelper.loadSchema((String)schemaList.getSelectedValue());
	}

	void deleteAction(ActionEvent e) {
		String schema = (String)schemaList.getSelectedValue();
		// The schema name fills the %s of the localized question, and declining leaves the
		// repository unchanged.
		if (!MessageDialog.confirm(Ide.getMainWindow(), String.format(SqlDevUtils.getLocalized("Drop the versions of %s?"), schema), SqlDevUtils.getLocalized("Drop"), null)) {
			return;
		}
		dbHelper.dropSchema(schema);
		listSchemas();
	}

	void handleCommand(ActionEvent e) {
		NameDescriptionDialog dialog = new NameDescriptionDialog(Ide.getMainWindow(), SqlDevUtils.getLocalized("New label"), true);
		dialog.setConnection(dbHelper);
		dialog.setVisible(true);
	}

	void handleApply(ActionEvent e) {
		// The field text is passed as typed, including an empty string.
		dbHelper.updateComment(commentField.getText());
	}
}
