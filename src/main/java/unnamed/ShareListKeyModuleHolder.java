/*
 * Keeps one ShareListViewModel key module factory, created when the class loads and read through
 * INSTANCE.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ShareListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ShareListKeyModuleHolder {
    public static final ShareListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareListViewModel_HiltModules_KeyModule_ProvideFactory();
}
