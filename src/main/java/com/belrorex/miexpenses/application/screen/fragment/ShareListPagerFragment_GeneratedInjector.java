/*
 * Declares the single injection entry point for ShareListPagerFragment instances.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface ShareListPagerFragment_GeneratedInjector {
    void injectShareListPagerFragment(ShareListPagerFragment shareListPagerFragment);
}
