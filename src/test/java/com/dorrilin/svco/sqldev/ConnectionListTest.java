/*
 * Checks that ConnectionListModel follows the host's connections. After Host.load it lists the two
 * preloaded ones; of two added connections it lists only the one whose URL runs in Oracle mode,
 * and it keeps the list in name order through a rename. Removing the selected connection also
 * clears the selection. Finally, an observer on one connection hears of that connection's own
 * disconnect but not of another's.
 */
package com.dorrilin.svco.sqldev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import oracle.dbtools.raptor.utils.Connections;

import org.junit.Test;

import com.dorrilin.svco.sqldev.model.ConnectionInfo;
import com.dorrilin.svco.sqldev.model.ConnectionListModel;

import standin.Host;

/** The extension's list of Oracle connections, as the host loads it and tells it of changes. */
public class ConnectionListTest {

	/**
	 * Joins each element's toString into bracketed form, for example "[HR, SCOTT]", to compare
	 * with the expected text.
	 */
	private static String listed() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < ConnectionListModel.getInstance().getSize(); i++) {
			names.add(ConnectionListModel.getInstance().getElementAt(i).toString());
		}
		return names.toString();
	}

	@Test
	public void listFollowsTheOracleConnections() throws Exception {
		Host.load();
		assertEquals("[HR, SCOTT]", listed());

		Connections connections = Connections.getInstance();
		connections.addConnection("Alpha", "jdbc:h2:mem:alpha;MODE=Oracle");
		connections.addConnection("Plain", "jdbc:h2:mem:plain");
		assertEquals("[Alpha, HR, SCOTT]", listed());

		connections.renameConnection("Alpha", "Beta");
		assertEquals("[Beta, HR, SCOTT]", listed());
		assertEquals("Beta", ((ConnectionInfo) ConnectionListModel.getInstance().getElementAt(0)).getConnectionName());

		// Selecting the connection before removing it is what lets the null check below prove that
		// the selection is cleared.
		ConnectionListModel.getInstance().setSelectedItem(ConnectionListModel.getInstance().getElementAt(0));
		connections.removeConnection("Beta");
		assertEquals("[HR, SCOTT]", listed());
		assertNull(ConnectionListModel.getInstance().getSelectedItem());

		final List<Object> told = new ArrayList<Object>();
		ConnectionInfo scott = (ConnectionInfo) ConnectionListModel.getInstance().getElementAt(1);
		scott.addObserver(new Observer() {
			public void update(Observable o, Object arg) {
				told.add(o);
			}
		});
		ConnectionListModel.getInstance().setSelectedItem(scott);
		connections.getConnection("HR");
		connections.disconnect("HR");
		assertEquals(0, told.size());
		connections.getConnection("SCOTT");
		connections.disconnect("SCOTT");
		assertEquals(1, told.size());
	}
}
