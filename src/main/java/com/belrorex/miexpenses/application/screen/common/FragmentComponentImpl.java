/*
 * Fills the injectable fields of each screen fragment from the application-wide component. Each
 * inject method takes an existing fragment and calls the matching _MembersInjector helper once per
 * field. It pulls every value from singletonImpl, either through a provider's get() or through one
 * of its factory methods. Both fields are final and set once in the constructor, so repeated calls
 * with different fragments draw on the same two components. The activity component is used only
 * for the view-model factory. ExpenseCategoryRepository and CurrencyRepository are the only
 * repositories this class builds itself, a new one per injection.
 */
package com.belrorex.miexpenses.application.screen.common;

import com.belrorex.miexpenses.application.repository.CurrencyRepository;
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryListFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryListPagerFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseChartFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseChartFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseChartPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseChartPagerFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseListFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseListPagerFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.HomeExpenseListFragment;
import com.belrorex.miexpenses.application.screen.fragment.HomeExpenseListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.HomeFragment;
import com.belrorex.miexpenses.application.screen.fragment.HomeFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.NotificationListFragment;
import com.belrorex.miexpenses.application.screen.fragment.NotificationListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.PreferencesFragment;
import com.belrorex.miexpenses.application.screen.fragment.PreferencesFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ReminderListFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ReminderListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderListPagerFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ShareFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ShareListFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.ShareListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareListPagerFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsExpenseListFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsExpenseListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsPagerFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsPieChartFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsPieChartFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.VehicleFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.VehicleListFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldListDialog;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldListDialog_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldListFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldListFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeOneFragment;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeOneFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeRegisterFragment;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeRegisterFragment_MembersInjector;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeTwoFragment;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeTwoFragment_MembersInjector;


public final class FragmentComponentImpl extends EnableMultiDexApplication_HiltComponents.FragmentC {
  /**
   * Source of every injected value: each inject method reads its providers and factory methods
   * here. It must be non-null before the first inject call, or the field access throws
   * NullPointerException.
   */
  public final ApplicationComponent singletonImpl;

  /**
   * Enclosing activity-level component, kept so the view-model factory lookup can be answered at
   * activity level rather than here.
   */
  public final ActivityComponent parent;

  /**
   * Stores the application component as the value source and the activity component as parent.
   * Neither is checked for null, so a null argument only shows up later, when a method
   * dereferences it.
   */
  public FragmentComponentImpl(ApplicationComponent singletonImpl,
      ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
    this.singletonImpl = singletonImpl;
    this.parent = activityComponent;
  }

  /**
   * Delegates to the activity component, so fragments served by this component get whatever
   * factory the activity component returns; nothing fragment-specific is added here.
   */
  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return parent.getHiltInternalFactoryFactory();
  }

  /**
   * Creates a fresh NoOpFragmentComponentBuilder on each call instead of caching one, and builds
   * it without either component, so it receives nothing from singletonImpl or parent.
   */
  @Override
  public final dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new NoOpFragmentComponentBuilder();
  }

  /**
   * Sets only the Ss field from the application singleton provider. Every inject method in this
   * class begins with this same call before adding its own fields.
   */
  @Override
  public final void injectExpenseCategoryFragment(ExpenseCategoryFragment instance) {
    ExpenseCategoryFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
  }

  /**
   * Same single-field injection as the category editor: the list fragment is given only the
   * application singleton.
   */
  @Override
  public final void injectExpenseCategoryListFragment(ExpenseCategoryListFragment instance) {
    ExpenseCategoryListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
  }

  /**
   * Adds a category repository to the singleton. That repository is not the one held by an
   * ExpenseFragment or ReminderFragment, because categoryRepository() builds a new one per call.
   */
  @Override
  public final void injectExpenseCategoryListPagerFragment(ExpenseCategoryListPagerFragment instance) {
    ExpenseCategoryListPagerFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ExpenseCategoryListPagerFragment_MembersInjector.injectCategoryRepository(instance, categoryRepository());
  }

  /**
   * Gives the chart the application singleton and the preference service, each fetched through its
   * provider's get() at the moment of injection.
   */
  @Override
  public final void injectExpenseChartFragment(ExpenseChartFragment instance) {
    ExpenseChartFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ExpenseChartFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
  }

  /**
   * Injects the singleton only; the chart pager receives no preference service, unlike
   * ExpenseChartFragment.
   */
  @Override
  public final void injectExpenseChartPagerFragment(ExpenseChartPagerFragment instance) {
    ExpenseChartPagerFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
  }

  /**
   * Injects six values, the most of any Expense-prefixed fragment here: singleton, preferences,
   * converter, a freshly built category repository, reminder service and expense repository.
   */
  @Override
  public final void injectExpenseFragment(ExpenseFragment instance) {
    ExpenseFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ExpenseFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    ExpenseFragment_MembersInjector.injectSysConverter(instance, singletonImpl.converterServiceProvider.get());
    // Evaluated on every injection, so each ExpenseFragment gets its own
    // ExpenseCategoryRepository, built from singletonImpl.expenseCategoryDao() and the application
    // singleton.
    ExpenseFragment_MembersInjector.injectCategoryRepository(instance, categoryRepository());
    ExpenseFragment_MembersInjector.injectReminderService(instance, singletonImpl.reminderServiceProvider.get());
    // Unlike the provider-based lines above, the expense repository comes from a method on
    // singletonImpl; whether that method reuses an instance is decided there, not here.
    ExpenseFragment_MembersInjector.injectExpenseRepository(instance, singletonImpl.expenseRepository());
  }

  /**
   * Supplies five values. Instead of a category repository, the list receives the category DAO
   * directly, along with the share repository.
   */
  @Override
  public final void injectExpenseListFragment(ExpenseListFragment instance) {
    ExpenseListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ExpenseListFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    ExpenseListFragment_MembersInjector.injectSysConverter(instance, singletonImpl.converterServiceProvider.get());
    ExpenseListFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
    ExpenseListFragment_MembersInjector.injectExpenseCategoryDao(instance, singletonImpl.expenseCategoryDao());
  }

  /**
   * The pager gets only the singleton and the expense repository, with no converter or preference
   * service.
   */
  @Override
  public final void injectExpenseListPagerFragment(ExpenseListPagerFragment instance) {
    ExpenseListPagerFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ExpenseListPagerFragment_MembersInjector.injectExpenseRepository(instance, singletonImpl.expenseRepository());
  }

  /**
   * Receives the same five kinds of value as ExpenseListFragment in a different order. The order
   * carries no dependency, since no argument reads the fragment being filled.
   */
  @Override
  public final void injectHomeExpenseListFragment(HomeExpenseListFragment instance) {
    HomeExpenseListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    HomeExpenseListFragment_MembersInjector.injectSysConverter(instance, singletonImpl.converterServiceProvider.get());
    HomeExpenseListFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
    HomeExpenseListFragment_MembersInjector.injectExpenseCategoryDao(instance, singletonImpl.expenseCategoryDao());
    HomeExpenseListFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
  }

  /**
   * Injects nine values, covering users and vehicles as well as expenses, so HomeFragment draws on
   * more sources than any other home or statistics screen here.
   */
  @Override
  public final void injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    HomeFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    HomeFragment_MembersInjector.injectVehicleRepository(instance, singletonImpl.vehicleRepository());
    HomeFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
    HomeFragment_MembersInjector.injectUserService(instance, singletonImpl.userServiceProvider.get());
    // The provider yields the calculate-service factory object itself, not something produced by
    // it.
    HomeFragment_MembersInjector.injectCalculateServiceFactory(instance, singletonImpl.calculateServiceFactoryProvider.get());
    HomeFragment_MembersInjector.injectUserDao(instance, singletonImpl.userDao());
    HomeFragment_MembersInjector.injectSysConverter(instance, singletonImpl.converterServiceProvider.get());
    HomeFragment_MembersInjector.injectExpenseCategoryDao(instance, singletonImpl.expenseCategoryDao());
  }

  /**
   * Tied with VehicleListFragment for the largest injection here, twelve values each. This is the
   * only fragment that receives the notification helper and the share DAO.
   */
  @Override
  public final void injectNotificationListFragment(NotificationListFragment instance) {
    NotificationListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    NotificationListFragment_MembersInjector.injectVehicleRepository(instance, singletonImpl.vehicleRepository());
    NotificationListFragment_MembersInjector.injectReminderService(instance, singletonImpl.reminderServiceProvider.get());
    NotificationListFragment_MembersInjector.injectConverterService(instance, singletonImpl.converterServiceProvider.get());
    NotificationListFragment_MembersInjector.injectNotificationHelper(instance, singletonImpl.notificationHelperProvider.get());
    NotificationListFragment_MembersInjector.injectRemoteService(instance, singletonImpl.remoteServiceProvider.get());
    NotificationListFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
    NotificationListFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    NotificationListFragment_MembersInjector.injectExpenseCategoryDao(instance, singletonImpl.expenseCategoryDao());
    NotificationListFragment_MembersInjector.injectUserDao(instance, singletonImpl.userDao());
    NotificationListFragment_MembersInjector.injectShareDao(instance, singletonImpl.shareDao());
    // The update service goes to this fragment and to VehicleListFragment, and to no other
    // fragment in this class.
    NotificationListFragment_MembersInjector.injectUpdateService(instance, singletonImpl.updateServiceProvider.get());
  }

  /**
   * Besides the singleton and preferences, receives the DTO service, which no other fragment here
   * is given.
   */
  @Override
  public final void injectPreferencesFragment(PreferencesFragment instance) {
    PreferencesFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    PreferencesFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    PreferencesFragment_MembersInjector.injectDtoService(instance, singletonImpl.dtoServiceProvider.get());
    // A new CurrencyRepository is built from the application singleton on each injection, so this
    // fragment and WelcomeTwoFragment never share one through this class.
    PreferencesFragment_MembersInjector.injectCurrencyRepository(instance, new CurrencyRepository(singletonImpl.applicationSingletonProvider.get()));
  }

  /**
   * The reminder editor gets the freshly built category repository plus the share and vehicle
   * repositories; the reminder service itself is not injected into it.
   */
  @Override
  public final void injectReminderFragment(ReminderFragment instance) {
    ReminderFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ReminderFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    ReminderFragment_MembersInjector.injectCategoryRepository(instance, categoryRepository());
    ReminderFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
    ReminderFragment_MembersInjector.injectVehicleRepository(instance, singletonImpl.vehicleRepository());
  }

  /**
   * The reminder list takes the reminder service and the converter, and gets categories as the DAO
   * rather than as a repository.
   */
  @Override
  public final void injectReminderListFragment(ReminderListFragment instance) {
    ReminderListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ReminderListFragment_MembersInjector.injectVehicleRepository(instance, singletonImpl.vehicleRepository());
    ReminderListFragment_MembersInjector.injectConverterService(instance, singletonImpl.converterServiceProvider.get());
    ReminderListFragment_MembersInjector.injectReminderService(instance, singletonImpl.reminderServiceProvider.get());
    ReminderListFragment_MembersInjector.injectExpenseCategoryDao(instance, singletonImpl.expenseCategoryDao());
  }

  /**
   * The only fragment given singletonImpl.reminderRepository(). The other reminder fragments here
   * receive either the reminder service or nothing reminder-specific.
   */
  @Override
  public final void injectReminderListPagerFragment(ReminderListPagerFragment instance) {
    ReminderListPagerFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ReminderListPagerFragment_MembersInjector.injectReminderRepository(instance, singletonImpl.reminderRepository());
  }

  /**
   * Gives only the singleton and the user DAO; the single-share screen receives no share
   * repository.
   */
  @Override
  public final void injectShareFragment(ShareFragment instance) {
    ShareFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ShareFragment_MembersInjector.injectUserDao(instance, singletonImpl.userDao());
  }

  /**
   * Combines the share repository with both the user service and the user DAO, so the list is
   * given both forms of user access.
   */
  @Override
  public final void injectShareListFragment(ShareListFragment instance) {
    ShareListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ShareListFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
    ShareListFragment_MembersInjector.injectUserService(instance, singletonImpl.userServiceProvider.get());
    ShareListFragment_MembersInjector.injectUserDao(instance, singletonImpl.userDao());
  }

  /**
   * Follows the pattern of the expense, reminder and category pagers: the singleton plus one
   * repository for its entity, here shares.
   */
  @Override
  public final void injectShareListPagerFragment(ShareListPagerFragment instance) {
    ShareListPagerFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    ShareListPagerFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
  }

  /**
   * Matches HomeExpenseListFragment exactly: the same five values in the same order.
   */
  @Override
  public final void injectStatisticsExpenseListFragment(StatisticsExpenseListFragment instance) {
    StatisticsExpenseListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    StatisticsExpenseListFragment_MembersInjector.injectSysConverter(instance, singletonImpl.converterServiceProvider.get());
    StatisticsExpenseListFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
    StatisticsExpenseListFragment_MembersInjector.injectExpenseCategoryDao(instance, singletonImpl.expenseCategoryDao());
    StatisticsExpenseListFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
  }

  /**
   * Injects four values and no repository; only the category DAO goes in alongside preferences and
   * the converter.
   */
  @Override
  public final void injectStatisticsFragment(StatisticsFragment instance) {
    StatisticsFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    StatisticsFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    StatisticsFragment_MembersInjector.injectSysConverter(instance, singletonImpl.converterServiceProvider.get());
    StatisticsFragment_MembersInjector.injectExpenseCategoryDao(instance, singletonImpl.expenseCategoryDao());
  }

  /**
   * The statistics pager receives the expense repository, the same source ExpenseListPagerFragment
   * uses.
   */
  @Override
  public final void injectStatisticsPagerFragment(StatisticsPagerFragment instance) {
    StatisticsPagerFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    StatisticsPagerFragment_MembersInjector.injectExpenseRepository(instance, singletonImpl.expenseRepository());
  }

  /**
   * The pie chart gets the singleton and preferences, the same pair as ExpenseChartFragment.
   */
  @Override
  public final void injectStatisticsPieChartFragment(StatisticsPieChartFragment instance) {
    StatisticsPieChartFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    StatisticsPieChartFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
  }

  /**
   * The vehicle editor receives the converter as converterService, while several other fragments
   * take the same provider under the name sysConverter.
   */
  @Override
  public final void injectVehicleFragment(VehicleFragment instance) {
    VehicleFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    VehicleFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    VehicleFragment_MembersInjector.injectConverterService(instance, singletonImpl.converterServiceProvider.get());
  }

  /**
   * Injects twelve values, linking vehicles to users, expenses, remote calls and calculation. A
   * new dependency of VehicleListFragment has to be added here as another injector call, since
   * nothing else in this class fills its fields.
   */
  @Override
  public final void injectVehicleListFragment(VehicleListFragment instance) {
    VehicleListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    VehicleListFragment_MembersInjector.injectShareRepository(instance, singletonImpl.shareRepository());
    VehicleListFragment_MembersInjector.injectVehicleRepository(instance, singletonImpl.vehicleRepository());
    VehicleListFragment_MembersInjector.injectUserService(instance, singletonImpl.userServiceProvider.get());
    VehicleListFragment_MembersInjector.injectRemoteService(instance, singletonImpl.remoteServiceProvider.get());
    VehicleListFragment_MembersInjector.injectCalculateServiceFactory(instance, singletonImpl.calculateServiceFactoryProvider.get());
    VehicleListFragment_MembersInjector.injectPrefService(instance, singletonImpl.preferenceServiceProvider.get());
    VehicleListFragment_MembersInjector.injectUserDao(instance, singletonImpl.userDao());
    VehicleListFragment_MembersInjector.injectConverterService(instance, singletonImpl.converterServiceProvider.get());
    VehicleListFragment_MembersInjector.injectExpenseRepository(instance, singletonImpl.expenseRepository());
    VehicleListFragment_MembersInjector.injectExpenseCategoryDao(instance, singletonImpl.expenseCategoryDao());
    VehicleListFragment_MembersInjector.injectUpdateService(instance, singletonImpl.updateServiceProvider.get());
  }

  /**
   * Injects the singleton only, as do the two vehicle-world screens below.
   */
  @Override
  public final void injectVehicleWorldFragment(VehicleWorldFragment instance) {
    VehicleWorldFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
  }

  /**
   * The dialog goes through the same fragment injection path and receives only the singleton.
   */
  @Override
  public final void injectVehicleWorldListDialog(VehicleWorldListDialog instance) {
    VehicleWorldListDialog_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
  }

  /**
   * Injects the singleton only, matching the other vehicle-world screens.
   */
  @Override
  public final void injectVehicleWorldListFragment(VehicleWorldListFragment instance) {
    VehicleWorldListFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
  }

  /**
   * The welcome screens start with the singleton alone; only the second screen adds a further
   * value.
   */
  @Override
  public final void injectWelcomeOneFragment(WelcomeOneFragment instance) {
    WelcomeOneFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
  }

  /**
   * The registration step also receives just the singleton.
   */
  @Override
  public final void injectWelcomeRegisterFragment(WelcomeRegisterFragment instance) {
    WelcomeRegisterFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
  }

  /**
   * Builds another CurrencyRepository here, separate from the one PreferencesFragment receives.
   */
  @Override
  public final void injectWelcomeTwoFragment(WelcomeTwoFragment instance) {
    WelcomeTwoFragment_MembersInjector.injectSs(instance, singletonImpl.applicationSingletonProvider.get());
    WelcomeTwoFragment_MembersInjector.injectCurrencyRepository(instance, new CurrencyRepository(singletonImpl.applicationSingletonProvider.get()));
  }

  /**
   * Creates a new ExpenseCategoryRepository on every call from the category DAO and the
   * application singleton. Three inject methods use it because they need a repository rather than
   * the bare DAO, but they never share the resulting object.
   */
  public final ExpenseCategoryRepository categoryRepository() {
    return new ExpenseCategoryRepository(singletonImpl.expenseCategoryDao(), singletonImpl.applicationSingletonProvider.get());
  }
}
