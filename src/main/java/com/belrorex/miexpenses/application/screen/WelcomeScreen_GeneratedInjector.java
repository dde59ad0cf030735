package com.belrorex.miexpenses.application.screen;

/**
 * Interface for injecting the {@code WelcomeScreen} from the component owner.
 */
public interface WelcomeScreen_GeneratedInjector {
  void injectWelcomeScreen(WelcomeScreen welcomeScreen);
}
