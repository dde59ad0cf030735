package com.belrorex.miexpenses.application.screen.common;

import android.view.View;


/**
 * Ignores the view it is given and builds an empty ViewWithFragmentC: no view injects anything.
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
