/*
 * Hilt interface that injects the fields of WelcomeTwoFragment.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface WelcomeTwoFragment_GeneratedInjector {
  void injectWelcomeTwoFragment(WelcomeTwoFragment welcomeTwoFragment);
}
