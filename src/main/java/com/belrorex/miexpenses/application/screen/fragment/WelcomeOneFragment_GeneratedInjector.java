/*
 * Declares the entry point that injects fields into a WelcomeOneFragment.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface WelcomeOneFragment_GeneratedInjector {
    void injectWelcomeOneFragment(WelcomeOneFragment fragment);
}
