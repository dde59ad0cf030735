package com.belrorex.miexpenses.application.repository;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.ShareDao;

import unnamed.jv0;

public final class ShareRepository_Factory implements jv0 {
  private final jv0 shareDaoProvider;

  private final jv0 ssProvider;

  private ShareRepository_Factory(
      jv0 shareDaoProvider, jv0 ssProvider) {
    this.shareDaoProvider = shareDaoProvider;
    this.ssProvider = ssProvider;
  }

  @Override
  public ShareRepository get() {
    return newInstance((ShareDao) shareDaoProvider.get(), (ApplicationSingleton) ssProvider.get());
  }

  /**
   * Both parameters have the same type, so passing them in swapped order still compiles. It fails
   * only as a ClassCastException inside get().
   */
  public static ShareRepository_Factory create(
      jv0 shareDaoProvider, jv0 ssProvider) {
    return new ShareRepository_Factory(shareDaoProvider, ssProvider);
  }

  public static ShareRepository newInstance(ShareDao shareDao, ApplicationSingleton ss) {
    return new ShareRepository(shareDao, ss);
  }
}
