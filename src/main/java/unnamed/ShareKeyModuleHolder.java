/*
 * Keeps one ShareViewModel key module factory, created when the class loads and read through
 * INSTANCE.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ShareViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ShareKeyModuleHolder {
    public static final ShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareViewModel_HiltModules_KeyModule_ProvideFactory();
}
