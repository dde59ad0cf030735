/*
 * Declares one method that takes a MainScreen for field injection.
 */
package com.belrorex.miexpenses.application.screen;

public interface MainScreen_GeneratedInjector {
  void injectMainScreen(MainScreen mainScreen);
}
