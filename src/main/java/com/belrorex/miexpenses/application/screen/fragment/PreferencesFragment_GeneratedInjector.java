/*
 * Declares the one method used to inject PreferencesFragment's fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface PreferencesFragment_GeneratedInjector {
  void injectPreferencesFragment(PreferencesFragment preferencesFragment);
}
