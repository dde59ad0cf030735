/*
 * Builds ActivityRetainedComponent instances from the application component, ignoring the
 * saved-state holder Hilt offers.
 */
package com.belrorex.miexpenses.application.screen.common;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;


public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    public final ApplicationComponent singletonComponent;

    public ServiceComponentBuilder(ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponent(singletonComponent);
    }
}
