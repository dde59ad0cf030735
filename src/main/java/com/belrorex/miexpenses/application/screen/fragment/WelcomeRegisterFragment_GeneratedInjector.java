/*
 * Declares the hook that fills a WelcomeRegisterFragment's injected members.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface WelcomeRegisterFragment_GeneratedInjector {
  void injectWelcomeRegisterFragment(WelcomeRegisterFragment welcomeRegisterFragment);
}
