/*
 * Checks two behaviours of ObjectBrowserPanel through its static test hooks. A browser reset with
 * false leaves a node added to the object tree in place, and two compare resets after a connection
 * refresh leave exactly one observer on the chosen connection.
 */
package com.dorrilin.svco.sqldev.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import com.dorrilin.svco.sqldev.model.ConnectionInfo;
import com.dorrilin.svco.sqldev.model.ConnectionListModel;

/** The browser's trees and its watch on the chosen connection. */
public class ObjectBrowserPanelTest {

	@Test
	public void clearingOneTabKeepsTheOtherTabsTree() {
		ObjectBrowserPanel panel = new ObjectBrowserPanel();
		JTree objectTree = ObjectBrowserPanel.getObjectTree(panel);
		((DefaultMutableTreeNode) objectTree.getModel().getRoot()).add(new DefaultMutableTreeNode("HR"));

		// The false argument must leave the object tree alone, so the one child added above is
		// still counted.
		ObjectBrowserPanel.callResetBrowser(panel, false);
		assertEquals(1, objectTree.getModel().getChildCount(objectTree.getModel().getRoot()));
	}

	@Test
	public void refreshingTheBrowserWatchesTheConnectionOnce() {
		ConnectionInfo scott = new ConnectionInfo("SCOTT");
		ConnectionListModel.getInstance().addSorted(scott);
		ObjectBrowserPanel panel = new ObjectBrowserPanel();
		panel.refreshConnections();
		// Two resets, so an observer that is added again on each reset would show as 2 below.
		for (int i = 0; i < 2; i++) {
			// Exceptions from a reset are ignored, so that only the observer count decides the
			// test.
			try {
				ObjectBrowserPanel.callResetCompare(panel);
			} catch (RuntimeException stoppedAtAHiddenStatement) {
				// the access object's hidden statements are empty as the code stands
			}
		}
		assertEquals(1, scott.countObservers());
	}
}
