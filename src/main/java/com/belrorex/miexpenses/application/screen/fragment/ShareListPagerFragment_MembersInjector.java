/*
 * Fills the two @Inject fields of a ShareListPagerFragment, ss first and then shareRepository,
 * using whatever its providers return. create is the only way to build an injector. injectMembers
 * calls get once per field and assigns the results through static setters that write the
 * package-visible fields directly.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ShareListPagerFragment_MembersInjector implements MembersInjector<ShareListPagerFragment> {
  private final Provider<ApplicationSingleton> applicationSingletonProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private ShareListPagerFragment_MembersInjector(
      Provider<ApplicationSingleton> applicationSingletonProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    this.applicationSingletonProvider = applicationSingletonProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
  }

  @Override
  public void injectMembers(ShareListPagerFragment instance) {
    injectSs(instance, applicationSingletonProvider.get());
    injectShareRepository(instance, shareRepositoryProvider.get());
  }

  public static MembersInjector<ShareListPagerFragment> create(
      Provider<ApplicationSingleton> applicationSingletonProvider,
      Provider<ShareRepository> shareRepositoryProvider) {
    return new ShareListPagerFragment_MembersInjector(applicationSingletonProvider, shareRepositoryProvider);
  }

  public static void injectShareRepository(ShareListPagerFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  public static void injectSs(ShareListPagerFragment instance,
      ApplicationSingleton ss) {
    instance.ss = ss;
  }
}
