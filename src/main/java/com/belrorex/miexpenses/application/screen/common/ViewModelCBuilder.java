/*
 * Builds a view-model component from the application and activity-retained components it is given
 * at construction. The saved-state and lifecycle setters keep the builder chain going but store
 * nothing. Each build call makes a new ViewModelComponent from the same two parent components.
 */
package com.belrorex.miexpenses.application.screen.common;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the view-model component; no view model takes the saved state or the lifecycle.
 */
public final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final ApplicationComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public ViewModelCBuilder(ApplicationComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    // The handle is dropped; returning this lets a builder chain go on to build.
    return this;
  }

  @Override
  public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Each call makes a fresh component, so two builds from one builder share only the parent
    // components.
    return new ViewModelComponent(singletonComponent, activityRetainedComponent);
  }
}
