/*
 * Holds the ViewModel-level part of the graph: twenty-one ViewModelSwitchingProvider objects
 * numbered 0 to 20, each given the application component and this component, published in a map
 * keyed by each ViewModel's lazy class key name. Lookups go through getHiltViewModelMap, and the
 * assisted map is always empty. Dependencies shared with the rest of the app come from the
 * application component: expenseCategoryRepository builds a new repository on each call from a DAO
 * and the shared ApplicationSingleton obtained there.
 */
package com.belrorex.miexpenses.application.screen.common;

import com.google.common.collect.ImmutableMap;
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ExpenseChartViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ExpenseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.HomeExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.NotificationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.PreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ReminderListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ShareListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.StatisticsExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.StatisticsPieChartViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.StatisticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.VehicleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.VehicleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import java.util.Map;

import unnamed.ViewModelSwitchingProvider;
import dagger.internal.LazyClassKeyMap;

public final class ViewModelComponent extends EnableMultiDexApplication_HiltComponents.ViewModelC {
  /**
   * Source of DAOs and of the memoized ApplicationSingleton for this component; the same instance
   * is also passed to every provider.
   */
  public final ApplicationComponent singletonComponent;

  /**
   * These providers are plain fields, not wrapped in DoubleCheck as the application-level ones
   * are; each one differs from the others only by the id it receives in the constructor.
   */
  public final ViewModelSwitchingProvider expenseCategoryListViewModelProvider;

  public final ViewModelSwitchingProvider expenseCategoryViewModelProvider;

  public final ViewModelSwitchingProvider expenseChartViewModelProvider;

  public final ViewModelSwitchingProvider expenseListViewModelProvider;

  public final ViewModelSwitchingProvider expenseViewModelProvider;

  public final ViewModelSwitchingProvider homeExpenseListViewModelProvider;

  public final ViewModelSwitchingProvider homeViewModelProvider;

  public final ViewModelSwitchingProvider notificationListViewModelProvider;

  public final ViewModelSwitchingProvider preferencesViewModelProvider;

  public final ViewModelSwitchingProvider reminderListViewModelProvider;

  public final ViewModelSwitchingProvider reminderViewModelProvider;

  public final ViewModelSwitchingProvider shareListViewModelProvider;

  public final ViewModelSwitchingProvider shareViewModelProvider;

  public final ViewModelSwitchingProvider statisticsExpenseListViewModelProvider;

  public final ViewModelSwitchingProvider statisticsPieChartViewModelProvider;

  public final ViewModelSwitchingProvider statisticsViewModelProvider;

  public final ViewModelSwitchingProvider vehicleListViewModelProvider;

  public final ViewModelSwitchingProvider vehicleViewModelProvider;

  public final ViewModelSwitchingProvider vehicleWorldListViewModelProvider;

  public final ViewModelSwitchingProvider vehicleWorldViewModelProvider;

  public final ViewModelSwitchingProvider welcomeViewModelProvider;

  public ViewModelComponent(ApplicationComponent singletonComponentParam,
      ActivityRetainedComponent activityRetainedComponentParam) {
    this.singletonComponent = singletonComponentParam;
    // Each id is paired with one field here, and getHiltViewModelMap pairs that field with a class
    // key, so a ViewModel is reached through its own provider only while both pairings stay in
    // step.
    this.expenseCategoryListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 0);
    this.expenseCategoryViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 1);
    this.expenseChartViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 2);
    this.expenseListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 3);
    this.expenseViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 4);
    this.homeExpenseListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 5);
    this.homeViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 6);
    this.notificationListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 7);
    this.preferencesViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 8);
    this.reminderListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 9);
    this.reminderViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 10);
    this.shareListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 11);
    this.shareViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 12);
    this.statisticsExpenseListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 13);
    this.statisticsPieChartViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 14);
    this.statisticsViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 15);
    this.vehicleListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 16);
    this.vehicleViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 17);
    this.vehicleWorldListViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 18);
    this.vehicleWorldViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 19);
    // That makes twenty-one providers in all, the same number as the expected size given to the
    // map builder.
    this.welcomeViewModelProvider = new ViewModelSwitchingProvider(singletonComponentParam, this, 20);
  }

  @Override
  public final Map getHiltViewModelMap() {
    // Keys are the lazyClassKeyName constants; Guava's build() throws IllegalArgumentException if
    // two entries share a key, and the expected size of 21 only sizes the builder. For example,
    // the HomeViewModel key maps to homeViewModelProvider, created with id 6.
    ImmutableMap map = ImmutableMap.builderWithExpectedSize(21).put(ExpenseCategoryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, expenseCategoryListViewModelProvider).put(ExpenseCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, expenseCategoryViewModelProvider).put(ExpenseChartViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, expenseChartViewModelProvider).put(ExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, expenseListViewModelProvider).put(ExpenseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, expenseViewModelProvider).put(HomeExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeExpenseListViewModelProvider).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider).put(NotificationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, notificationListViewModelProvider).put(PreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, preferencesViewModelProvider).put(ReminderListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reminderListViewModelProvider).put(ReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reminderViewModelProvider).put(ShareListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, shareListViewModelProvider).put(ShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, shareViewModelProvider).put(StatisticsExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, statisticsExpenseListViewModelProvider).put(StatisticsPieChartViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, statisticsPieChartViewModelProvider).put(StatisticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, statisticsViewModelProvider).put(VehicleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vehicleListViewModelProvider).put(VehicleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vehicleViewModelProvider).put(VehicleWorldListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vehicleWorldListViewModelProvider).put(VehicleWorldViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vehicleWorldViewModelProvider).put(WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, welcomeViewModelProvider).build();
    // The immutable map is wrapped before it is returned, so callers receive a LazyClassKeyMap
    // rather than the raw ImmutableMap.
    return LazyClassKeyMap.of(map);
  }

  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Returns an empty immutable map, so no ViewModel class is registered for assisted creation in
    // this component.
    return ImmutableMap.<Class<?>, Object>of();
  }

  /**
   * Unscoped: each call builds a new ExpenseCategoryRepository from a DAO that the application
   * component requests from its module again, together with the shared ApplicationSingleton, which
   * is created on first use.
   */
  public final ExpenseCategoryRepository expenseCategoryRepository() {
    return new ExpenseCategoryRepository(singletonComponent.expenseCategoryDao(), (ApplicationSingleton) singletonComponent.applicationSingletonProvider.get());
  }
}
