/*
 * Serves as the builder Hilt requests when injecting a fragment. It holds the three parent
 * components and, on build, passes them to a new FragmentComponentImpl.
 */
package com.belrorex.miexpenses.application.screen.common;

import androidx.fragment.app.Fragment;


/**
 * A component whose lifetime is the life of the fragment.
 */
public final class FragmentComponent implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    public final ApplicationComponent singletonComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityComponent activityComponent;

    public FragmentComponent(
            ApplicationComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent,
            ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponent fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        // Every call yields a separate FragmentComponentImpl sharing the same three parents.
        return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
