/*
 * Hooks the add-in into the IDE by registering a connection listener during initialization.
 */
package com.dorrilin.svco.sqldev;

import oracle.dbtools.raptor.utils.Connections;

public class Addin implements oracle.ide.Addin {
  public Addin() {
  }
  
  public void initialize() {
    // register ConnectionWatcher
    Connections.getInstance().addConnectionListener(new ConnectionWatcher());
  }
}
