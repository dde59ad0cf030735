/*
 * Derives a short display form of a user name and performs remote login. On login it pushes any
 * pending setup values held in the application singleton onto the logged-in user and sends them to
 * the remote service.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.domain.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserService {

    private final String TAG = "HomeFragment";
    private final RemoteServiceInterface remoteService;
    private final ApplicationSingleton ss;

    @Inject
    public UserService(RemoteServiceInterface remoteService, ApplicationSingleton ss) {
        this.remoteService = remoteService;
        this.ss = ss;
    }

    /**
     * Needs a non-null user whose name is non-null, since the string overload calls contains on
     * it.
     */
    public String getFirstPartOfUserName(User user) {
        return getFirstPartOfUserName(user.getUserName());
    }

    public String getFirstPartOfUserName(String userName) {
        if (userName.contains("@")) {
            return userName.split("@")[0];
        }
        return userName;
    }

    public User loginUser(String userName) {
        User user = remoteService.loginUser(new User(userName)).getUser();
        // A stored setup is used only once. Its values are copied, the setup is cleared and the
        // changed flag is raised before the remote update, so if updateUser throws, the setup is
        // already gone and the flag stays true.
        if (ss.getSetup() != null) {
            user.setCountry(ss.getSetup().getCountryCode());
            user.setCurrency_fk(ss.getSetup().getCurrency_fk());
            user.setLengthUnitSystem(ss.getSetup().getLengthUnitSystem());
            user.setVolumeUnitSystem(ss.getSetup().getVolumeUnitSystem());
            ss.setSetup(null);
            ss.setUserDataChanged(true);
            // When the returned user has no name, no update is sent and the changed flag is left
            // true.
            if (user.getUserName() != null) {
                user = remoteService.updateUser(user).getUser();
                ss.setUserDataChanged(false);
            }
        }
        return user;
    }
}
