package com.belrorex.miexpenses.application.screen.common;

import unnamed.ActivityBuilder;
import unnamed.ActivityRetainedLifecycle;
import unnamed.RetainedLifecycleProvider;
import unnamed.ScopedProviders;
import unnamed.ValueProvider;

/**
 * A component whose lifetime is the life of the activity retained.
 */
public final class ActivityRetainedComponent
        extends EnableMultiDexApplication_HiltComponents.ActivityRetainedC {

    public final ApplicationComponent singletonComponent;

    /**
     * Passed to every activity builder so all activities from this scope share one retained
     * component.
     */
    public final ActivityRetainedComponent selfComponent = this;

    public final ValueProvider activityRetainedLifecycleProvider;

    public ActivityRetainedComponent(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Built once in the constructor; every getActivityRetainedLifecycle call reads through
        // this same provider.
        this.activityRetainedLifecycleProvider =
                ScopedProviders.cached(new RetainedLifecycleProvider());
    }

    @Override
    public ActivityBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, selfComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
