package com.belrorex.miexpenses.application.screen.common;

/**
 * A Hilt generated entry point into the generated Hilt component for Android.
 */
public interface EnableMultiDexApplication_GeneratedInjector {
  /**
   * Injects dependencies into the given Android application.
   */
  void injectEnableMultiDexApplication(EnableMultiDexApplication enableMultiDexApplication);
}
