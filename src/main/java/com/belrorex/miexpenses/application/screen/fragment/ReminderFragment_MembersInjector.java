/*
 * Fills five package-private fields of ReminderFragment: ss, prefService, categoryRepository,
 * shareRepository and vehicleRepository. create keeps one untyped Provider per field in that
 * order. injectMembers gets one value from each Provider per call, casts it to the field's type
 * and assigns it through that field's static method, which can also be called on its own.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class ReminderFragment_MembersInjector implements MembersInjector<ReminderFragment> {
  private final Provider ssProvider;

  private final Provider prefServiceProvider;

  private final Provider categoryRepositoryProvider;

  private final Provider shareRepositoryProvider;

  private final Provider vehicleRepositoryProvider;

  /**
   * Private; create forwards its five arguments in the same order. Because all of them are
   * Provider, a swapped pair compiles and fails only at a cast in injectMembers.
   */
  private ReminderFragment_MembersInjector(Provider ssProvider,
      Provider prefServiceProvider,
      Provider categoryRepositoryProvider,
      Provider shareRepositoryProvider,
      Provider vehicleRepositoryProvider) {
    this.ssProvider = ssProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  public static MembersInjector<ReminderFragment> create(Provider ssProvider,
      Provider prefServiceProvider,
      Provider categoryRepositoryProvider,
      Provider shareRepositoryProvider,
      Provider vehicleRepositoryProvider) {
    return new ReminderFragment_MembersInjector(ssProvider, prefServiceProvider, categoryRepositoryProvider, shareRepositoryProvider, vehicleRepositoryProvider);
  }

  @Override
  public void injectMembers(ReminderFragment instance) {
    // Fields are set in this order, so if a cast fails, the fields before it stay set and the rest
    // remain unassigned.
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectPrefService(instance, (PreferenceService) prefServiceProvider.get());
    injectCategoryRepository(instance, (ExpenseCategoryRepository) categoryRepositoryProvider.get());
    injectShareRepository(instance, (ShareRepository) shareRepositoryProvider.get());
    injectVehicleRepository(instance, (VehicleRepository) vehicleRepositoryProvider.get());
  }

  public static void injectSs(ReminderFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectPrefService(ReminderFragment instance, PreferenceService prefService) {
    instance.prefService = prefService;
  }

  /**
   * Writes the field named categoryRepository, whose type is ExpenseCategoryRepository; renaming
   * that field or changing its type in ReminderFragment requires changing this method and the cast
   * in injectMembers.
   */
  public static void injectCategoryRepository(ReminderFragment instance,
      ExpenseCategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectShareRepository(ReminderFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  public static void injectVehicleRepository(ReminderFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }
}
