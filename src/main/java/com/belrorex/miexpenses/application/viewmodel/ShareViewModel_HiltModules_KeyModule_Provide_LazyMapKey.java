/*
 * Holds the fully qualified ShareViewModel class name as a public static string, plus a static
 * field of that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class ShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.ShareViewModel";

    static ShareViewModel keepFieldType;
}
