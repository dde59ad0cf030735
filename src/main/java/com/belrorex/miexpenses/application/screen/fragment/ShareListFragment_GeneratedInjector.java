/*
 * Declares the single injection entry point for ShareListFragment instances.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ShareListFragment_GeneratedInjector {
    void injectShareListFragment(ShareListFragment shareListFragment);
}
