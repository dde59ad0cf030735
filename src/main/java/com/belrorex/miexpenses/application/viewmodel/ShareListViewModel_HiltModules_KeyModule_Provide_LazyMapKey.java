/*
 * Holds the fully qualified ShareListViewModel class name as a public static string, plus a static
 * field of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class ShareListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.ShareListViewModel";

    static ShareListViewModel keepFieldType;
}
