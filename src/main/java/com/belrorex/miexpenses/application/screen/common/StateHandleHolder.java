package com.belrorex.miexpenses.application.screen.common;

import unnamed.StateHandle;

/**
 * A single final reference, set once; the constructor does not check for null.
 */
public final class StateHandleHolder {
  public final StateHandle stateHandle;

  public StateHandleHolder(StateHandle stateHandle) {
    this.stateHandle = stateHandle;
  }
}
