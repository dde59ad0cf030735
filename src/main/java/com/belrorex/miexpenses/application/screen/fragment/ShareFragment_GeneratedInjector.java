/*
 * Declares the single method that injects dependencies into a ShareFragment.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ShareFragment_GeneratedInjector {
  void injectShareFragment(ShareFragment shareFragment);
}
