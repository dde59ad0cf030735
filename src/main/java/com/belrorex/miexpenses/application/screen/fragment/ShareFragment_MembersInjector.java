/*
 * Sets the two injected fields of a ShareFragment, the ApplicationSingleton and the UserDao, from
 * providers that are held from construction onward. injectMembers draws one instance from each
 * provider on every call. The static injectSs and injectUserDao each assign one field directly, so
 * they can be used without an instance of this class.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.UserDao;
import dagger.MembersInjector;
import javax.inject.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareFragment_MembersInjector implements MembersInjector<ShareFragment> {
  private final Provider<ApplicationSingleton> ssProvider;

  private final Provider<UserDao> userDaoProvider;

  // Private, so instances are created only through create.
  private ShareFragment_MembersInjector(Provider<ApplicationSingleton> ssProvider,
      Provider<UserDao> userDaoProvider) {
    this.ssProvider = ssProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<ShareFragment> create(
      Provider<ApplicationSingleton> ssProvider, Provider<UserDao> userDaoProvider) {
    return new ShareFragment_MembersInjector(ssProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(ShareFragment instance) {
    injectSs(instance, ssProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectSs(ShareFragment instance, ApplicationSingleton ss) {
    instance.ss = ss;
  }

  public static void injectUserDao(ShareFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
