/*
 * Declares the one method that injects a HomeFragment's fields.
 */
package com.belrorex.miexpenses.application.screen.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment fragment);
}
