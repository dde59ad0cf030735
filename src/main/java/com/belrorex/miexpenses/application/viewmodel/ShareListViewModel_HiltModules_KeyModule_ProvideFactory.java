/*
 * A Factory whose get boxes KeyModule.provide, which always yields true, into a Boolean. create
 * returns the INSTANCE kept in ShareListKeyModuleHolder rather than building a new factory.
 */
package com.belrorex.miexpenses.application.viewmodel;

import unnamed.ShareListKeyModuleHolder;
import dagger.internal.Factory;

public final class ShareListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ShareListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ShareListKeyModuleHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShareListViewModel_HiltModules.KeyModule.provide();
    }
}
