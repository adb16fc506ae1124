/*
 * Refreshes the owning OptionsPanel through OptionsPanel.refresh whenever the observed object
 * notifies, whatever argument it passes.
 */
package com.dorrilin.svco.sqldev.ui;

import java.util.Observable;
import java.util.Observer;

class RefreshObserver implements Observer
{
    final OptionsPanel owner;

    RefreshObserver(OptionsPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void update(Observable o, Object arg)
    {
        OptionsPanel.refresh(owner);
	}
}
