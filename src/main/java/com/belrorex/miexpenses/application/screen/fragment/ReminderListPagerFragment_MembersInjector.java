/*
 * Fills the two injected fields of ReminderListPagerFragment from Dagger providers: injectMembers
 * asks each provider for a value on every call and passes it to a static setter that writes the
 * package-private field.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ReminderListPagerFragment_MembersInjector implements MembersInjector {
  private final Provider ssProvider;

  private final Provider reminderRepositoryProvider;

  private ReminderListPagerFragment_MembersInjector(
      Provider ssProvider,
      Provider reminderRepositoryProvider) {
    this.ssProvider = ssProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  public static MembersInjector create(
      Provider ssProvider,
      Provider reminderRepositoryProvider) {
    return new ReminderListPagerFragment_MembersInjector(ssProvider, reminderRepositoryProvider);
  }

  /**
   * ss is assigned before reminderRepository; a provider of the wrong type fails its cast here
   * with ClassCastException.
   */
  public void injectMembers(ReminderListPagerFragment instance) {
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
    injectReminderRepository(instance, (ReminderRepository) reminderRepositoryProvider.get());
  }

  /**
   * The Object overload casts first, so passing anything other than a ReminderListPagerFragment
   * throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((ReminderListPagerFragment) instance);
  }

  public static void injectSs(ReminderListPagerFragment instance, ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectReminderRepository(ReminderListPagerFragment instance,
      ReminderRepository reminderRepository) {
    instance.reminderRepository = reminderRepository;
  }
}
