package com.belrorex.miexpenses.application.screen.common;

import unnamed.ActivityComponentFactory;

/**
 * Keeps both parents so the activity level can reach singleton and retained bindings.
 */
public final class ActivityComponentBuilder implements ActivityComponentFactory {
  public final ApplicationComponent singletonComponent;

  public final ActivityRetainedComponent parentBuilder;

  public ActivityComponentBuilder(ApplicationComponent singletonComponent,
      ActivityRetainedComponent parentBuilder) {
    this.singletonComponent = singletonComponent;
    this.parentBuilder = parentBuilder;
  }
}
