package com.belrorex.miexpenses.application.screen.common;

import android.view.View;


/**
 * Ignores the view it is given and builds an empty ViewC: no view injects anything.
 */
public final class NoOpViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    @Override
    public NoOpViewComponentBuilder view(View view) {
        return this;
    }

    @Override
    public EnableMultiDexApplication_HiltComponents.ViewC build() {
        return new EnableMultiDexApplication_HiltComponents.ViewC() {
        };
    }
}
