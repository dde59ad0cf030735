/*
 * Holds NotificationListViewModel's fully qualified class name as a string key, plus a field of
 * that type.
 */
package com.belrorex.miexpenses.application.viewmodel;

public final class NotificationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.belrorex.miexpenses.application.viewmodel.NotificationListViewModel";
}
