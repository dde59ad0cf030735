/*
 * Fills the fragment's ss field from a provider. create wraps the provider, and each injectMembers
 * call asks it for an ApplicationSingleton and hands that to injectSs, which sets the field
 * directly.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleWorldListFragment_MembersInjector implements MembersInjector<VehicleWorldListFragment> {
  private final Provider ssProvider;

  private VehicleWorldListFragment_MembersInjector(Provider ssProvider) {
    this.ssProvider = ssProvider;
  }

  @Override
  public void injectMembers(VehicleWorldListFragment instance) {
    // The raw Provider returns Object, so the cast is needed; any other type fails here with
    // ClassCastException.
    injectSs(instance, (ApplicationSingleton) ssProvider.get());
  }

  public static MembersInjector<VehicleWorldListFragment> create(
      Provider ssProvider) {
    return new VehicleWorldListFragment_MembersInjector(ssProvider);
  }

  // Static, so the field can be set without an injector instance; the given value is assigned as
  // is.
  public static void injectSs(VehicleWorldListFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }
}
