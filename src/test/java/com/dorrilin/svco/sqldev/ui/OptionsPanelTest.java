/*
 * Drives OptionsPanel and SelectNameDialog through their Swing components, found by type and by
 * button text. One test docks the window through Host, checks that its combo box shares
 * ConnectionListModel and lists HR before SCOTT, then takes the call stack when a connection opens
 * to prove that choosing SCOTT runs optionsAction and constructs OracleDatabaseAccess. Another
 * checks that Edit..., Load and Drop follow the schema list's selection. The last runs the name
 * dialog in create and in edit mode against an access object whose schema calls are recorded.
 */
package com.dorrilin.svco.sqldev.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import oracle.dbtools.raptor.connections.ConnectionEvent;
import oracle.dbtools.raptor.connections.ConnectionListener;
import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.Ide;

import org.junit.Test;

import com.dorrilin.svco.sqldev.OracleDatabaseAccess;
import com.dorrilin.svco.sqldev.model.ConnectionListModel;

import standin.Host;

/** The options window: its connections and the rule that enables the schema buttons. */
public class OptionsPanelTest {

	/**
	 * Depth-first walk of the whole component tree. A match is added before its own children are
	 * searched, so results follow getComponents order with each container ahead of anything inside
	 * it.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}

	/**
	 * Returns one enabled flag per requested text, in the order given. For example, ("Edit...",
	 * "Load", "Drop") gives [edit, load, drop]. A text that no button carries stays false, and
	 * when two buttons share a text the last one found wins.
	 */
	private static boolean[] enabled(OptionsPanel panel, String... texts) {
		boolean[] states = new boolean[texts.length];
		for (AbstractButton button : find(panel, AbstractButton.class)) {
			// Buttons whose text was not asked for give -1 and are skipped.
			int i = Arrays.asList(texts).indexOf(button.getText());
			if (i >= 0) {
				states[i] = button.isEnabled();
			}
		}
		return states;
	}

	@Test
	public void activatedWindowListsConnectionsAndAChoiceOpensTheDatabaseAccess() throws Exception {
		Host.load();
		// Selecting tab 1 fires the dock area's change event, which activates the window docked
		// there. The cast assumes Host.load docked OptionsPanel at that index.
		Ide.getDockArea().setSelectedIndex(1);
		OptionsPanel panel = (OptionsPanel) Ide.getDockArea().getSelectedComponent();
		JComboBox combo = find(panel, JComboBox.class).get(0);
		assertEquals(ConnectionListModel.getInstance(), combo.getModel());
		assertEquals("HR", combo.getItemAt(0).toString());
		assertEquals("SCOTT", combo.getItemAt(1).toString());

		final List<String> reached = new ArrayList<String>();
		Connections.getInstance().addConnectionListener(new ConnectionListener() {
			public void connectionOpened(ConnectionEvent ce) {
				// Records every frame of the current stack, so the asserts can tell which methods
				// were running when the connection opened.
				for (StackTraceElement frame : new Throwable().getStackTrace()) {
					reached.add(frame.getClassName() + "." + frame.getMethodName());
				}
			}
			public void connectionAdded(ConnectionEvent ce) {}
			public void connectionRemoved(ConnectionEvent ce) {}
			public void connectionRenamed(ConnectionEvent ce) {}
			public void connectionModified(ConnectionEvent ce) {}
			public void connectionClosed(ConnectionEvent ce) {}
		});
		try {
			// Index 1 is SCOTT. A runtime exception raised after the connection opened is ignored,
			// because the recorded frames are all the test needs.
			combo.setSelectedIndex(1);
		} catch (RuntimeException stoppedAtAHiddenStatement) {
			// the access object's hidden statements are empty as the code stands
		}
		// <init> is the JVM's frame name for a constructor, so this shows OracleDatabaseAccess was
		// being constructed when the connection opened.
		assertTrue(reached.contains("com.dorrilin.svco.sqldev.OracleDatabaseAccess.<init>"));
		assertTrue(reached.contains("com.dorrilin.svco.sqldev.ui.OptionsPanel.optionsAction"));
	}

	@Test
	public void aSelectedSchemaEnablesEditLoadAndDrop() {
		OptionsPanel panel = new OptionsPanel();
		JList schemas = find(panel, JList.class).get(0);
		// Setting the list data directly gives the panel two schemas without any database.
		schemas.setListData(new Object[] { "HR", "SCOTT" });
		// With nothing selected, all three buttons start disabled.
		assertEquals("[false, false, false]", Arrays.toString(enabled(panel, "Edit...", "Load", "Drop")));

		schemas.setSelectedIndex(1);
		assertEquals("[true, true, true]", Arrays.toString(enabled(panel, "Edit...", "Load", "Drop")));

		schemas.clearSelection();
		assertEquals("[false, false, false]", Arrays.toString(enabled(panel, "Edit...", "Load", "Drop")));
	}

	@Test
	public void addCreatesTheSchemaAndEditGrantsTheRole() {
		final List<String> calls = new ArrayList<String>();
		// The overrides record each call instead of reaching a database. Each one returns
		// calls.add's result, which is always true, so create and grant report success.
		OracleDatabaseAccess access = new OracleDatabaseAccess("Notes") {
			public List listSchemas() {
				return Arrays.asList("SCOTT");
			}
			public boolean createSchema(String schema, String name) {
				return calls.add("create " + schema + " " + name);
			}
			public boolean grantRole(String schema, String name) {
				return calls.add("grant " + schema + " " + name);
			}
		};
		// Create mode is expected to call createSchema and edit mode grantRole, each with SCOTT as
		// the only listed schema and V1 as the typed name. The expected list checks both the order
		// and the arguments.
		for (boolean createMode : new boolean[] { true, false }) {
			SelectNameDialog dialog = new SelectNameDialog();
			dialog.open(access, createMode);
			find(dialog.getContentPane(), JTextField.class).get(0).setText("V1");
			SelectNameDialog.confirmClick(dialog);
			assertTrue(dialog.isConfirmed());
		}
		assertEquals("[create SCOTT V1, grant SCOTT V1]", calls.toString());
	}
}
