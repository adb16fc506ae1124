/*
 * Supplies and docks two IDE windows, a browse window and an options window, each built lazily and
 * cached in a field. The IDE calls getDockable with a view id and gets back the window matching
 * its name. install docks both windows. Windows are created only while OptionsPanel.state is 0.
 * Once the state changes, no window is built, and the cached field, possibly null, is returned.
 */
package com.dorrilin.svco.sqldev.ui;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.layout.ViewId;

public class SVCODockableFactory implements DockableFactory {

    private BrowseDockableWindow browseDockableWindow;
    private OptionsDockableWindow optionsDockableWindow;
    private static final String[] windowTitles;

    /**
     * Returns null when the view name matches no window.
     */
    public Dockable getDockable(ViewId viewId) {
        String name = viewId.getName();
        boolean matches = name.equals(BrowseDockableWindow.NAME);
        // When state is nonzero, the options-name comparison is skipped and the result rests on
        // the browse-name match alone.
        if (OptionsPanel.state == 0) {
            if (matches) {
                return  getBrowseDockableWindow();
            }
            matches = name.equals(OptionsDockableWindow.NAME);
        }
        if (matches) {
            return getOptionsDockableWindow();
        } else
            return null;
    }

    public void install() {
        DockingParam dockingParam = new DockingParam();
        // Calling the getters here creates the windows if they do not exist yet.
        dockingParam.setPosition(1);
        DockStation.getDockStation().dock(getBrowseDockableWindow(), dockingParam);
        DockStation.getDockStation().dock(getOptionsDockableWindow(), dockingParam);
    }

    private BrowseDockableWindow getBrowseDockableWindow() {
        if (OptionsPanel.state == 0) {
            // The window gets a null parent and a title made of windowTitles[1] joined to its
            // NAME.
            if (browseDockableWindow == null)
                browseDockableWindow = new BrowseDockableWindow(null, windowTitles[1]+BrowseDockableWindow.NAME);
        }
        return browseDockableWindow;
    }

    private OptionsDockableWindow getOptionsDockableWindow() {
        if (OptionsPanel.state == 0) {
            // Built the same way, but its title starts with windowTitles[0].
            if (optionsDockableWindow == null)
                optionsDockableWindow = new OptionsDockableWindow(null, windowTitles[0]+OptionsDockableWindow.NAME);
        }
        return optionsDockableWindow;
    }

    // XOR-decodes an obfuscated string literal with a five-character repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 104;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    static {
        // Fills the two title prefixes once, at class load.
        String[] titles = new String[2];
        titles[0] = decode("");
        titles[1] = decode("");
        windowTitles = titles;
    }
}
