/*
 * Dagger members injector that fills VehicleWorldFragment's ss field. injectMembers asks the
 * provider for an ApplicationSingleton and hands it to injectSs, which writes the field. create is
 * the only way to build one.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleWorldFragment_MembersInjector implements MembersInjector<VehicleWorldFragment> {
  // Asked for a value on every injectMembers call; how the instance is scoped depends on the
  // provider's binding.
  private final Provider<ApplicationSingleton> ssProvider;

  private VehicleWorldFragment_MembersInjector(
      Provider<ApplicationSingleton> ssProvider) {
    this.ssProvider = ssProvider;
  }

  @Override
  public void injectMembers(VehicleWorldFragment instance) {
    injectSs(instance, ssProvider.get());
  }

  public static MembersInjector<VehicleWorldFragment> create(
      Provider<ApplicationSingleton> ssProvider) {
    return new VehicleWorldFragment_MembersInjector(ssProvider);
  }

  // The annotation names the target field; the assignment works because ss is package-private and
  // this class shares its package.
  @InjectedFieldSignature("com.belrorex.miexpenses.application.screen.fragment.VehicleWorldFragment.ss")
  public static void injectSs(VehicleWorldFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }
}
