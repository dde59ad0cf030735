/*
 * Groups two nested holders for ShareListViewModel: KeyModule, whose provide always returns true,
 * and BindsModule, which declares binds returning the view model as a ViewModel.
 */
package com.belrorex.miexpenses.application.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ShareListViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShareListViewModel vm);
    }

    private ShareListViewModel_HiltModules() {
    }
}
