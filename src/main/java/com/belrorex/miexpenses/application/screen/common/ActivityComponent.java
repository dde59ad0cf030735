/*
 * Supplies the dependencies of activity-level objects in this Hilt setup. The inject methods fill
 * MainScreen and WelcomeScreen through their members injectors, taking each service from the
 * application-wide component. The builder methods create the child components for fragments, views
 * and view models, passing the stored parent components down. getViewModelKeys publishes the set
 * of view models that Hilt's factory may create. The only state is the references to the two
 * parent components, and every builder and key map is built anew on each call.
 */
package com.belrorex.miexpenses.application.screen.common;

import com.google.common.collect.ImmutableMap;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.MainScreen_MembersInjector;
import com.belrorex.miexpenses.application.screen.WelcomeScreen;
import com.belrorex.miexpenses.application.screen.WelcomeScreen_MembersInjector;
import com.belrorex.miexpenses.application.service.CountryService;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ExpenseChartViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ExpenseChartViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ExpenseListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ExpenseViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ExpenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.HomeExpenseListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.HomeExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.HomeViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.NotificationListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.NotificationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.PreferencesViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.PreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ReminderListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ReminderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ReminderViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ShareListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ShareListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.ShareViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.ShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.StatisticsExpenseListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.StatisticsExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.StatisticsPieChartViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.StatisticsPieChartViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.StatisticsViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.VehicleListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.VehicleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.VehicleViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.VehicleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel_HiltModules;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import java.util.Map;
import dagger.internal.LazyClassKeyMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;


/**
 * A component whose lifetime is the life of the activity.
 */
public final class ActivityComponent
        extends EnableMultiDexApplication_HiltComponents.ActivityC {

    /**
     * Source of every service injected here: the inject methods read its provider fields or call
     * its accessors, and each cast relies on those providers yielding the named types.
     */
    public final ApplicationComponent singletonComponent;

    /**
     * Never read directly in this class; it is only forwarded to the fragment and view-model
     * builders created below.
     */
    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Points back to this instance and is handed to each FragmentComponent as its activity-level
     * parent.
     */
    public final ActivityComponent activityComponent = this;

    /**
     * Both parents are stored without checks, so a null parent only fails later, when an inject or
     * builder method dereferences it.
     */
    public ActivityComponent(
            ApplicationComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Nine members are filled, seven from provider get() calls and two (the currency DAO and the
     * vehicle repository) from accessor methods on the application component. Whether repeated
     * calls return shared instances depends on how those providers and accessors are built, not on
     * this method.
     */
    @Override
    public void injectMainScreen(MainScreen mainScreen) {
        MainScreen_MembersInjector.injectSs(mainScreen, (ApplicationSingleton) singletonComponent.applicationSingletonProvider.get());
        MainScreen_MembersInjector.injectPrefService(mainScreen, (PreferenceService) singletonComponent.preferenceServiceProvider.get());
        MainScreen_MembersInjector.injectRemoteServiceInterface(mainScreen, (RemoteServiceInterface) singletonComponent.remoteServiceProvider.get());
        MainScreen_MembersInjector.injectDtoService(mainScreen, (DTOService) singletonComponent.dtoServiceProvider.get());
        MainScreen_MembersInjector.injectCurrencyService(mainScreen, (CurrencyService) singletonComponent.currencyServiceProvider.get());
        // Unlike the services around it, the DAO comes from a method call rather than a provider
        // field.
        MainScreen_MembersInjector.injectCurrencyDao(mainScreen, singletonComponent.currencyDao());
        MainScreen_MembersInjector.injectCountryService(mainScreen, (CountryService) singletonComponent.countryServiceProvider.get());
        MainScreen_MembersInjector.injectVehicleRepository(mainScreen, singletonComponent.vehicleRepository());
        MainScreen_MembersInjector.injectNotificationHelper(mainScreen, (NotificationHelper) singletonComponent.notificationHelperProvider.get());
    }

    /**
     * Returns a new builder on every call, carrying all three components; the fragment later
     * passed to it is ignored, so every fragment of this activity ends up with the same parents.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponent(singletonComponent, activityRetainedComponent,
                activityComponent);
    }

    /**
     * Fills only three members, all from provider get() calls, a subset of what MainScreen
     * receives.
     */
    @Override
    public void injectWelcomeScreen(WelcomeScreen welcomeScreen) {
        WelcomeScreen_MembersInjector.injectSs(welcomeScreen, (ApplicationSingleton) singletonComponent.applicationSingletonProvider.get());
        WelcomeScreen_MembersInjector.injectPrefService(welcomeScreen, (PreferenceService) singletonComponent.preferenceServiceProvider.get());
        WelcomeScreen_MembersInjector.injectCountryService(welcomeScreen, (CountryService) singletonComponent.countryServiceProvider.get());
    }

    /**
     * A new NoOpViewComponentBuilder is returned on each call, and none of this component's state
     * is passed to it.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        return new NoOpViewComponentBuilder();
    }

    /**
     * Combines the key map with a fresh view-model builder. Hilt's default view-model factory
     * consults these keys to decide whether a requested view model class is one it creates through
     * the view-model component. The cast holds because getViewModelKeys returns the result of
     * LazyClassKeyMap.of.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance((LazyClassKeyMap) getViewModelKeys(),
                new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    /**
     * @return The ViewModelComponentBuilder.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // The builder gets the application and retained components but not this activity
        // component, so view models cannot reach activity-level bindings through it.
        return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
    }

    /**
     * Maps the lazyClassKeyName constant of each view model's key holder to the Boolean from that
     * module's KeyModule.provide(). Wrapping it in LazyClassKeyMap lets lookups by class resolve
     * against these names. A new view model needs its own put here, or the factory will not treat
     * it as one it can create.
     */
    @Override
    public Map getViewModelKeys() {
        // 21 matches the number of puts that follow. The value is only a capacity hint, so adding
        // an entry without updating it still works.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(21);
        builder.put(ExpenseCategoryListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ExpenseCategoryListViewModel_HiltModules.KeyModule.provide()));
        builder.put(ExpenseCategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ExpenseCategoryViewModel_HiltModules.KeyModule.provide()));
        builder.put(ExpenseChartViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ExpenseChartViewModel_HiltModules.KeyModule.provide()));
        builder.put(ExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ExpenseListViewModel_HiltModules.KeyModule.provide()));
        builder.put(ExpenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ExpenseViewModel_HiltModules.KeyModule.provide()));
        builder.put(HomeExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(HomeExpenseListViewModel_HiltModules.KeyModule.provide()));
        builder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(HomeViewModel_HiltModules.KeyModule.provide()));
        builder.put(NotificationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(NotificationListViewModel_HiltModules.KeyModule.provide()));
        builder.put(PreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(PreferencesViewModel_HiltModules.KeyModule.provide()));
        builder.put(ReminderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ReminderListViewModel_HiltModules.KeyModule.provide()));
        builder.put(ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ReminderViewModel_HiltModules.KeyModule.provide()));
        builder.put(ShareListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ShareListViewModel_HiltModules.KeyModule.provide()));
        builder.put(ShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(ShareViewModel_HiltModules.KeyModule.provide()));
        builder.put(StatisticsExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(StatisticsExpenseListViewModel_HiltModules.KeyModule.provide()));
        builder.put(StatisticsPieChartViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(StatisticsPieChartViewModel_HiltModules.KeyModule.provide()));
        builder.put(StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(StatisticsViewModel_HiltModules.KeyModule.provide()));
        builder.put(VehicleListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(VehicleListViewModel_HiltModules.KeyModule.provide()));
        builder.put(VehicleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(VehicleViewModel_HiltModules.KeyModule.provide()));
        builder.put(VehicleWorldListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(VehicleWorldListViewModel_HiltModules.KeyModule.provide()));
        builder.put(VehicleWorldViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(VehicleWorldViewModel_HiltModules.KeyModule.provide()));
        builder.put(WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                Boolean.valueOf(WelcomeViewModel_HiltModules.KeyModule.provide()));
        // Guava's build() throws IllegalArgumentException if two puts used the same key name, so
        // each view model must appear once.
        ImmutableMap map = builder.build();
        return LazyClassKeyMap.of(map);
    }
}
