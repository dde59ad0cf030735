/*
 * Contract a welcome flow exposes for page navigation, going back to the start, checking currency
 * readiness and reaching Firebase authentication.
 */
package com.belrorex.miexpenses.application.callback;

import com.google.firebase.auth.FirebaseAuth;

public interface WelcomeScreenCallback {

    void navigateToPage(final int position);

    void getBackToWelcome();

    boolean areCurrenciesReady();

    FirebaseAuth getFirebaseAuth();

}
