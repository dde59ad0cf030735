package com.belrorex.miexpenses.application.screen.common;

import android.view.View;


/**
 * Declares no members, so FragmentComponentFactory has nothing abstract to implement.
 */
public final class NoOpFragmentComponentBuilder implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    @Override
    public NoOpFragmentComponentBuilder view(View view) {
        return this;
    }

    @Override
    public EnableMultiDexApplication_HiltComponents.ViewWithFragmentC build() {
        return new EnableMultiDexApplication_HiltComponents.ViewWithFragmentC() {
        };
    }
}
