/*
 * Builds ShareRepository instances through Dagger's Factory interface. create stores a provider
 * for the ShareDao and one for the ApplicationSingleton. Each get casts one value from each
 * provider and passes both to newInstance, which calls the constructor.
 */
package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ShareDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareRepository_Factory implements Factory {
  private final Provider shareDaoProvider;

  private final Provider ssProvider;

  private ShareRepository_Factory(
      Provider shareDaoProvider, Provider ssProvider) {
    this.shareDaoProvider = shareDaoProvider;
    this.ssProvider = ssProvider;
  }

  @Override
  public ShareRepository get() {
    // Both providers are queried per call, and a wrongly typed value fails on its cast.
    return newInstance((ShareDao) shareDaoProvider.get(), (ApplicationSingleton) ssProvider.get());
  }

  public static ShareRepository_Factory create(
      Provider shareDaoProvider, Provider ssProvider) {
    return new ShareRepository_Factory(shareDaoProvider, ssProvider);
  }

  public static ShareRepository newInstance(ShareDao shareDao, ApplicationSingleton ss) {
    return new ShareRepository(shareDao, ss);
  }
}
