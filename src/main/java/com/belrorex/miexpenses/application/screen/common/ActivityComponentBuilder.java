/*
 * Builds ActivityComponent objects from the application component and retained component it was
 * created with; the activity passed in is not kept, so each build depends only on those two.
 */
package com.belrorex.miexpenses.application.screen.common;

import android.app.Activity;


public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final ApplicationComponent singletonComponent;

  public final ActivityRetainedComponent parentBuilder;

  public ActivityComponentBuilder(ApplicationComponent singletonComponent,
      ActivityRetainedComponent parentBuilder) {
    this.singletonComponent = singletonComponent;
    this.parentBuilder = parentBuilder;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    return this;
  }

  @Override
  public ActivityComponent build() {
    // Each call returns a new component that shares the same two parents.
    return new ActivityComponent(singletonComponent, parentBuilder);
  }
}
