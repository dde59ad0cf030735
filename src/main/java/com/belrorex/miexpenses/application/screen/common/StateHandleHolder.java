/*
 * Holds one SavedStateHandle, fixed at construction in a public final field.
 */
package com.belrorex.miexpenses.application.screen.common;
import androidx.lifecycle.SavedStateHandle;


public final class StateHandleHolder {
  public final SavedStateHandle stateHandle;

  public StateHandleHolder(SavedStateHandle stateHandle) {
    this.stateHandle = stateHandle;
  }
}
