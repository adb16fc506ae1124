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
    public void update(Observable arg0, Object arg1)
    {
        OptionsPanel.refresh(owner);
	}
}
