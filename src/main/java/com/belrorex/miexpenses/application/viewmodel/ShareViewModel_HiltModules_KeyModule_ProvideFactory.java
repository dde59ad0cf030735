/*
 * A Factory whose get boxes KeyModule.provide, which always yields true, into a Boolean. create
 * returns the INSTANCE kept in ShareKeyModuleHolder instead of a new factory.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ShareKeyModuleHolder;
import dagger.internal.Factory;

public final class ShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ShareKeyModuleHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShareViewModel_HiltModules.KeyModule.provide();
    }
}
