/*
 * Stand-in for Firebase Authentication (firebase-auth, not served here and its service can't be
 * had): e-mail accounts kept in memory for the process. Registering creates an unverified
 * account, the verification mail marks it verified, log-in checks the password.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> accounts = new ConcurrentHashMap<>();
    /**
     * Memory only; Firebase restores the signed-in user after an app restart.
     */
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Empty in this stub; Firebase sets its auth mails' language to the app's locale.
     */
    public void useAppLanguage() {
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // No weak-password check; Firebase rejects passwords under six characters.
        FirebaseUser user = new FirebaseUser(email, password);
        if (accounts.putIfAbsent(email.toLowerCase(), user) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email.toLowerCase());
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record for this address."));
        }
        if (!user.hasPassword(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email.toLowerCase())) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record for this address."));
        }
        return Tasks.forResult(null);
    }
}
