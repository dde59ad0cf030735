/*
 * Stand-in for firebase-auth's FirebaseUser: an e-mail account of the FirebaseAuth stand-in.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUser {
    private final String email;
    private final String password;
    private volatile boolean emailVerified;

    FirebaseUser(String email, String password) {
        this.email = email;
        this.password = password;
    }

    boolean hasPassword(String candidate) {
        return password.equals(candidate);
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** The mail's link counts as followed: the account is verified. */
    public Task<Void> sendEmailVerification() {
        emailVerified = true;
        return Tasks.forResult(null);
    }
}
