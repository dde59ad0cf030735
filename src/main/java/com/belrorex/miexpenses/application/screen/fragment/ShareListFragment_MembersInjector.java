/*
 * Fills the four @Inject fields of a ShareListFragment from four providers. create is the only way
 * to build an injector and keeps the providers. injectMembers calls get on each provider once per
 * fragment and hands the result to a static setter, which writes the package-visible field
 * directly. The order is ss, shareRepository, userService, then userDao.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.UserDao;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class ShareListFragment_MembersInjector implements MembersInjector<ShareListFragment> {
  private final Provider<ApplicationSingleton> applicationSingletonProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ShareListFragment_MembersInjector(
      Provider<ApplicationSingleton> applicationSingletonProvider,
      Provider<ShareRepository> shareRepositoryProvider, Provider<UserService> userServiceProvider,
      Provider<UserDao> userDaoProvider) {
    this.applicationSingletonProvider = applicationSingletonProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public void injectMembers(ShareListFragment instance) {
    // ShareListFragment reads ss from onCreateView onward and passes the other three fields into
    // its adapters, so this must run before the fragment's view is created.
    injectSs(instance, applicationSingletonProvider.get());
    injectShareRepository(instance, shareRepositoryProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static MembersInjector<ShareListFragment> create(
      Provider<ApplicationSingleton> applicationSingletonProvider,
      Provider<ShareRepository> shareRepositoryProvider, Provider<UserService> userServiceProvider,
      Provider<UserDao> userDaoProvider) {
    return new ShareListFragment_MembersInjector(applicationSingletonProvider, shareRepositoryProvider, userServiceProvider, userDaoProvider);
  }

  /**
   * The static setters can also fill a single field without a full injector instance.
   */
  public static void injectShareRepository(ShareListFragment instance,
      ShareRepository shareRepository) {
    instance.shareRepository = shareRepository;
  }

  public static void injectSs(ShareListFragment instance, ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectUserService(ShareListFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectUserDao(ShareListFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
