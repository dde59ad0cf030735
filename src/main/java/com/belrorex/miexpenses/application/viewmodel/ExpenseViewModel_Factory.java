/*
 * Builds ExpenseViewModel instances from thirteen javax.inject Provider objects passed in through
 * create. The providers are stored once. Each call to get pulls one value from every provider,
 * casts it to the matching newInstance parameter type and passes all thirteen to the
 * ExpenseViewModel constructor. Because the fields are raw Provider, a wrongly wired provider
 * surfaces only when get runs. newInstance can also be called directly with ready objects,
 * skipping the providers.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.ReminderDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExpenseViewModel_Factory implements Factory {
  /**
   * Supplies the ApplicationSingleton that becomes the first constructor argument; get casts its
   * value to that type.
   */
  private final Provider ssProvider;

  /**
   * get casts this value to the RemoteServiceInterface interface, so any implementation of it
   * fits.
   */
  private final Provider remoteServiceProvider;

  private final Provider shareRepositoryProvider;

  private final Provider expenseRepositoryProvider;

  private final Provider reminderRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  private final Provider expenseServiceProvider;

  private final Provider prefServiceProvider;

  /**
   * The four DAO providers follow the repository and service providers, so the ViewModel receives
   * both layers; get casts each value to its DAO type.
   */
  private final Provider expenseCategoryDaoProvider;

  private final Provider expenseDaoProvider;

  private final Provider vehicleDaoProvider;

  private final Provider reminderDaoProvider;

  /**
   * Last in every argument list here; get casts its value to UpdateService and passes it as the
   * final argument.
   */
  private final Provider updateServiceProvider;

  /**
   * Private, so instances come only through create. Every parameter has the type Provider, so a swapped
   * argument still compiles. Keep this list, create and the fields in the same order.
   */
  private ExpenseViewModel_Factory(Provider ssProvider,
      Provider remoteServiceProvider,
      Provider shareRepositoryProvider,
      Provider expenseRepositoryProvider,
      Provider reminderRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider expenseServiceProvider,
      Provider prefServiceProvider,
      Provider expenseCategoryDaoProvider,
      Provider expenseDaoProvider, Provider vehicleDaoProvider,
      Provider reminderDaoProvider, Provider updateServiceProvider) {
    this.ssProvider = ssProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.expenseServiceProvider = expenseServiceProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.expenseCategoryDaoProvider = expenseCategoryDaoProvider;
    this.expenseDaoProvider = expenseDaoProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.updateServiceProvider = updateServiceProvider;
  }

  /**
   * Calls every provider's get anew on each invocation and caches nothing, so whether two
   * ViewModels share a dependency depends on how that provider is scoped. The casts follow the
   * field order; for example, the tenth value becomes the ExpenseDao argument. A provider that
   * yields another type throws ClassCastException here, not when create was called.
   */
  @Override
  public ExpenseViewModel get() {
    return newInstance((ApplicationSingleton) ssProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(), (ShareRepository) shareRepositoryProvider.get(), (ExpenseRepository) expenseRepositoryProvider.get(), (ReminderRepository) reminderRepositoryProvider.get(), (ExpenseCategoryRepository) categoryRepositoryProvider.get(), (ExpenseService) expenseServiceProvider.get(), (PreferenceService) prefServiceProvider.get(), (ExpenseCategoryDao) expenseCategoryDaoProvider.get(), (ExpenseDao) expenseDaoProvider.get(), (VehicleDao) vehicleDaoProvider.get(), (ReminderDao) reminderDaoProvider.get(), (UpdateService) updateServiceProvider.get());
  }

  /**
   * Only way to obtain an instance, since the constructor is private. It forwards the thirteen
   * providers in the same order without checking them, so a null provider fails later in get.
   */
  public static ExpenseViewModel_Factory create(Provider ssProvider,
      Provider remoteServiceProvider,
      Provider shareRepositoryProvider,
      Provider expenseRepositoryProvider,
      Provider reminderRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider expenseServiceProvider,
      Provider prefServiceProvider,
      Provider expenseCategoryDaoProvider,
      Provider expenseDaoProvider, Provider vehicleDaoProvider,
      Provider reminderDaoProvider, Provider updateServiceProvider) {
    return new ExpenseViewModel_Factory(ssProvider, remoteServiceProvider, shareRepositoryProvider, expenseRepositoryProvider, reminderRepositoryProvider, categoryRepositoryProvider, expenseServiceProvider, prefServiceProvider, expenseCategoryDaoProvider, expenseDaoProvider, vehicleDaoProvider, reminderDaoProvider, updateServiceProvider);
  }

  /**
   * Takes already-built dependencies in the ExpenseViewModel constructor's order and calls that
   * constructor; get delegates here after casting.
   */
  public static ExpenseViewModel newInstance(ApplicationSingleton ss,
      RemoteServiceInterface remoteService, ShareRepository shareRepository,
      ExpenseRepository expenseRepository, ReminderRepository reminderRepository,
      ExpenseCategoryRepository categoryRepository, ExpenseService expenseService,
      PreferenceService prefService, ExpenseCategoryDao expenseCategoryDao, ExpenseDao expenseDao,
      VehicleDao vehicleDao, ReminderDao reminderDao, UpdateService updateService) {
    return new ExpenseViewModel(ss, remoteService, shareRepository, expenseRepository, reminderRepository, categoryRepository, expenseService, prefService, expenseCategoryDao, expenseDao, vehicleDao, reminderDao, updateService);
  }
}
