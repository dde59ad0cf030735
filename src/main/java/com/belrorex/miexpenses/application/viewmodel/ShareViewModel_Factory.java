/*
 * Supplies ShareViewModel objects through the Dagger Factory interface. create keeps six raw
 * Providers, for ApplicationSingleton, RemoteServiceInterface, UserDao, ShareDao, VehicleDao and
 * UpdateService. get draws one value from each, casts it to the expected type and passes all six,
 * in constructor order, to newInstance, which builds the view model.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.domain.dao.VehicleDao;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ShareViewModel_Factory implements Factory {
    private final Provider ssProvider;

    private final Provider remoteServiceProvider;

    private final Provider userDaoProvider;

    private final Provider shareDaoProvider;

    private final Provider vehicleDaoProvider;

    private final Provider updateServiceProvider;

    // Private constructor, so the only route to an instance is create, which forwards its
    // arguments unchanged and in the same order.
    private ShareViewModel_Factory(Provider ssProvider,
                                   Provider remoteServiceProvider,
                                   Provider userDaoProvider,
                                   Provider shareDaoProvider,
                                   Provider vehicleDaoProvider,
                                   Provider updateServiceProvider) {
        this.ssProvider = ssProvider;
        this.remoteServiceProvider = remoteServiceProvider;
        this.userDaoProvider = userDaoProvider;
        this.shareDaoProvider = shareDaoProvider;
        this.vehicleDaoProvider = vehicleDaoProvider;
        this.updateServiceProvider = updateServiceProvider;
    }

    @Override
    public ShareViewModel get() {
        // The argument order must match the ShareViewModel constructor exactly. The raw Provider
        // fields carry no type, so two swapped providers only show up here, as a
        // ClassCastException. Every call queries the providers again and builds a new view model.
        return newInstance((ApplicationSingleton) ssProvider.get(), (RemoteServiceInterface) remoteServiceProvider.get(),
                (UserDao) userDaoProvider.get(), (ShareDao) shareDaoProvider.get(), (VehicleDao) vehicleDaoProvider.get(),
                (UpdateService) updateServiceProvider.get());
    }

    public static ShareViewModel_Factory create(Provider ssProvider,
                                                Provider remoteServiceProvider,
                                                Provider userDaoProvider,
                                                Provider shareDaoProvider,
                                                Provider vehicleDaoProvider,
                                                Provider updateServiceProvider) {
        return new ShareViewModel_Factory(ssProvider, remoteServiceProvider, userDaoProvider, shareDaoProvider, vehicleDaoProvider, updateServiceProvider);
    }

    // Lets callers build the view model from dependencies they have already resolved, without
    // going through the providers.
    public static ShareViewModel newInstance(ApplicationSingleton ss, RemoteServiceInterface remoteService, UserDao userDao, ShareDao shareDao, VehicleDao vehicleDao, UpdateService updateService) {
        return new ShareViewModel(ss, remoteService, userDao, shareDao, vehicleDao, updateService);
    }
}
