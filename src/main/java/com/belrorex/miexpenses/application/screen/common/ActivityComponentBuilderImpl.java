/*
 * Builds an activity-level ActivityComponent from the application-wide component and the
 * activity-retained component passed in at construction. The caller calls activity() and then
 * build(); each build() call creates a new component.
 */
package com.belrorex.miexpenses.application.screen.common;


public final class ActivityComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

	public final ApplicationComponent singletonComponentImpl;
	public final ActivityRetainedComponent activityRetainedComponentImpl;

	public ActivityComponentBuilderImpl(ApplicationComponent singletonComponentImpl, ActivityRetainedComponent activityRetainedComponentImpl) {
		this.singletonComponentImpl = singletonComponentImpl;
		this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	}

	@Override
	public ActivityComponentBuilderImpl activity(android.app.Activity activity) {
		// The activity argument is not stored, so build() depends only on the two components held
		// in the fields.
		return this;
	}

	@Override
	public ActivityComponent build() {
		return new ActivityComponent(singletonComponentImpl, activityRetainedComponentImpl);
	}
}
