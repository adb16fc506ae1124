/*
 * Checks that loading the host docks the browser and options panels as two tabs, in that order,
 * and that clicking the first item of the first menu brings the browser tab forward without
 * writing anything to the log pane.
 */
package com.dorrilin.svco.sqldev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenu;
import javax.swing.JTabbedPane;

import oracle.ide.Ide;

import org.junit.Test;

import com.dorrilin.svco.sqldev.ui.ObjectBrowserPanel;
import com.dorrilin.svco.sqldev.ui.OptionsPanel;

import standin.Host;

/** The extension's windows, docked as the host installs them and shown by its commands. */
public class DockingTest {

	@Test
	public void browseCommandShowsTheDockedBrowser() throws Exception {
		Host.load();
		JTabbedPane dockArea = Ide.getDockArea();
		assertEquals(2, dockArea.getTabCount());
		assertTrue(dockArea.getComponentAt(0) instanceof ObjectBrowserPanel);
		assertTrue(dockArea.getComponentAt(1) instanceof OptionsPanel);

		// Selecting the options tab first makes the assertSame below prove that the click moved
		// the selection.
		dockArea.setSelectedIndex(1);
		JMenu tools = Ide.getMainWindow().getJMenuBar().getMenu(0);
		assertEquals("Browse Versions", tools.getItem(0).getText());
		tools.getItem(0).doClick();
		assertSame(dockArea.getComponentAt(0), dockArea.getSelectedComponent());
		assertEquals("", Ide.getLogPane().getText());
	}
}
