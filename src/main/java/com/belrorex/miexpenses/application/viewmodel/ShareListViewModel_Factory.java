/*
 * Supplies ShareListViewModel objects through the Dagger Factory interface. create stores four raw
 * Providers, for ApplicationSingleton, ShareRepository, UserService and UserDao; get then pulls
 * one value from each and passes them in that order to newInstance, which calls the view model
 * constructor.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.dao.UserDao;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ShareListViewModel_Factory implements Factory {
    private final Provider ssProvider;

    private final Provider shareRepositoryProvider;

    private final Provider userServiceProvider;

    private final Provider userDaoProvider;

    // Private, so a factory can only be obtained through create, which forwards its four providers
    // unchanged.
    private ShareListViewModel_Factory(Provider ssProvider,
                                       Provider shareRepositoryProvider,
                                       Provider userServiceProvider,
                                       Provider userDaoProvider) {
        this.ssProvider = ssProvider;
        this.shareRepositoryProvider = shareRepositoryProvider;
        this.userServiceProvider = userServiceProvider;
        this.userDaoProvider = userDaoProvider;
    }

    @Override
    public ShareListViewModel get() {
        // The providers are queried again on every get call, so each call yields a new view model.
        // The raw Provider fields carry no type, so a provider returning the wrong type only fails
        // here, with a ClassCastException.
        return newInstance((ApplicationSingleton) ssProvider.get(), (ShareRepository) shareRepositoryProvider.get(),
                (UserService) userServiceProvider.get(), (UserDao) userDaoProvider.get());
    }

    public static ShareListViewModel_Factory create(Provider ssProvider,
                                                    Provider shareRepositoryProvider,
                                                    Provider userServiceProvider,
                                                    Provider userDaoProvider) {
        return new ShareListViewModel_Factory(ssProvider, shareRepositoryProvider, userServiceProvider, userDaoProvider);
    }

    // Lets callers build the view model from dependencies they already hold, without any
    // providers.
    public static ShareListViewModel newInstance(ApplicationSingleton ss, ShareRepository shareRepository, UserService userService, UserDao userDao) {
        return new ShareListViewModel(ss, shareRepository, userService, userDao);
    }
}
