package com.belrorex.miexpenses.application.screen.common;

import android.view.View;


/**
 * Declares no members, so ViewComponentFactory has nothing abstract to implement.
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
