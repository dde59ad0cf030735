/*
 * Holds the activity-retained scope. It keeps the application component, creates a single memoized
 * lifecycle provider when constructed, and builds activity-component builders that carry both
 * itself and the application component.
 */
package com.belrorex.miexpenses.application.screen.common;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;

/**
 * A component whose lifetime is the life of the activity retained.
 */
public final class ActivityRetainedComponent
        extends EnableMultiDexApplication_HiltComponents.ActivityRetainedC {

    public final ApplicationComponent singletonComponent;

    public final ActivityRetainedComponent selfComponent = this;

    /**
     * DoubleCheck.provider memoizes the factory, so every get() on this component returns the same
     * ActivityRetainedLifecycle instance.
     */
    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponent(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedLifecycleProvider =
                DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made per call, but all of them share this retained component and
        // therefore its lifecycle.
        return new ActivityComponentBuilder(singletonComponent, selfComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
