/*
 * Drives the welcome screen: it loads the currency tables and tracks the country needed before
 * setup can finish, signs the user in by email/password, registration, password reset or Google
 * credentials, and exposes progress flags and one-shot events for the UI to observe. Each sign-in
 * path takes its own AtomicBoolean to block re-entry and sets a progress LiveData. The email paths
 * also arm a 30-second timeout on a single scheduler thread, cancelled when the Firebase listener
 * runs. Results go into the object from ss.getSetup() (social network and user id) and out through
 * toastEvent and navigateToPageEvent. ss.getSetup() must be non-null before the methods that use
 * it without a check; initSetup creates it when missing. finishSetup saves the user id and posts
 * finishToMainEvent only once the setup reports it is complete.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.content.Context;
import android.util.Log;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.belrorex.miexpenses.application.enumeration.SocialNetwork;
import com.belrorex.miexpenses.application.service.CurrencyFallbackLoader;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.singleton.UserSetup;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;
import com.belrorex.miexpenses.server.application.dto.DateRequest;

import dagger.hilt.android.lifecycle.HiltViewModel;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import unnamed.ClearCredentialCallback;
import unnamed.GetCredentialCallback;
import unnamed.StringResources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import kotlin.collections.CollectionsKt;

@HiltViewModel
public class WelcomeViewModel extends BaseViewModel {
    private static final String TAG = "WelcomeViewModel";
    /**
     * Used by login, registration and password reset: each waits this many seconds for Firebase
     * before its timeout task clears the in-flight flag and posts a connection-timeout toast.
     */
    private static final long FIREBASE_TIMEOUT_S = 30;

    private final RemoteServiceInterface remoteService;
    private final PreferenceService prefService;
    private final DTOService dtoService;
    private final CurrencyService currencyService;
    private final CurrencyDao currencyDao;
    private final Context appContext;

    private CredentialManager credentialManager;
    /**
     * One thread runs every timeout task, so those tasks run off the thread that delivers Firebase
     * results; it is shut down in onCleared.
     */
    private final ScheduledExecutorService timeoutScheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Only the most recently scheduled timeout is kept. Starting a login or registration flow
     * cancels the pending timeout of the previous one; a password reset keeps its own timeout.
     */
    private ScheduledFuture<?> currentTimeout;
    /**
     * Cancelled by the reset completion listener and in onCleared.
     */
    private ScheduledFuture<?> resetTimeout;

    /**
     * Each flag admits one request at a time: compareAndSet(false, true) lets only the first
     * caller through. The flag is cleared either by a completion listener or by a timeout task on
     * the scheduler thread, which is why an atomic type is used.
     */
    private final AtomicBoolean loginInFlight = new AtomicBoolean(false);
    private final AtomicBoolean registrationInFlight = new AtomicBoolean(false);
    private final AtomicBoolean googleSignInInFlight = new AtomicBoolean(false);
    private final AtomicBoolean resetPasswordInFlight = new AtomicBoolean(false);

    /**
     * Raw MutableLiveData read through the LiveData<Boolean> getters below; each starts false.
     */
    private final MutableLiveData isLoginInProgress = new MutableLiveData(false);
    private final MutableLiveData isRegistrationInProgress = new MutableLiveData(false);
    private final MutableLiveData isGoogleSignInProgress = new MutableLiveData(false);
    /**
     * True only when checkDataReady finds a setup with a country code and both currency maps
     * non-empty, so it also depends on the country, not just on currencies.
     */
    private final MutableLiveData isCurrenciesLoaded = new MutableLiveData(false);
    private final MutableLiveData isCurrenciesLoading = new MutableLiveData(false);
    /**
     * Kept apart from isCurrenciesLoading so the decision to start a load is atomic; the LiveData
     * only reports the state to the UI.
     */
    private final AtomicBoolean currencyLoadingGuard = new AtomicBoolean(false);
    private final MutableLiveData isCountryLoading = new MutableLiveData(false);
    /**
     * Carries StringResources ids rather than text.
     */
    private final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    /**
     * Carries the page index to show: 1 after a successful email login, Google sign-in or
     * loginDemo, 0 from backToLogin.
     */
    private final SingleLiveEvent<Integer> navigateToPageEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> registrationCompleteEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> finishToMainEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> setupChangedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> currencyLoadError = new SingleLiveEvent<>();

    /**
     * singleton is handed to BaseViewModel; the other dependencies are kept for the currency load
     * and the sign-in flows.
     */
    @Inject
    public WelcomeViewModel(ApplicationSingleton singleton, RemoteServiceInterface remoteService,
            PreferenceService prefService, DTOService dtoService, CurrencyService currencyService,
            CurrencyDao currencyDao, Context appContext) {
        super(singleton);
        this.remoteService = remoteService;
        this.prefService = prefService;
        this.dtoService = dtoService;
        this.currencyService = currencyService;
        this.currencyDao = currencyDao;
        this.appContext = appContext;
    }

    public LiveData<Boolean> getIsCountryLoading() {
        return isCountryLoading;
    }

    public void setCountryLoading(boolean loading) {
        postValue(isCountryLoading, loading);
    }

    public LiveData<Boolean> getIsCurrenciesLoaded() {
        return isCurrenciesLoaded;
    }

    public LiveData<Boolean> getIsCurrenciesLoading() {
        return isCurrenciesLoading;
    }

    public LiveData<Boolean> getIsLoginInProgress() {
        return isLoginInProgress;
    }

    public LiveData<Boolean> getIsRegistrationInProgress() {
        return isRegistrationInProgress;
    }

    public LiveData<Boolean> getIsGoogleSignInProgress() {
        return isGoogleSignInProgress;
    }

    public SingleLiveEvent<Integer> getToastEvent() {
        return toastEvent;
    }

    public SingleLiveEvent<Integer> getNavigateToPageEvent() {
        return navigateToPageEvent;
    }

    public SingleLiveEvent<Void> getRegistrationCompleteEvent() {
        return registrationCompleteEvent;
    }

    public SingleLiveEvent<Void> getFinishToMainEvent() {
        return finishToMainEvent;
    }

    public SingleLiveEvent<Void> getSetupChangedEvent() {
        return setupChangedEvent;
    }

    /**
     * Stores the code only when a setup exists, but re-evaluates readiness and signals
     * setupChangedEvent either way, so observers refresh even when nothing was stored.
     */
    public void onCountryDetected(String countryCode) {
        if (ss.getSetup() != null) {
            ss.getSetup().setCountryCode(countryCode);
        }
        checkDataReady();
        setupChangedEvent.postValue(null);
    }

    /**
     * Creates the setup when missing, then starts the currency load.
     */
    public void initSetup() {
        if (ss.getSetup() == null) {
            ss.setSetup(new UserSetup());
        }
        loadCurrenciesIfNeeded();
    }

    /**
     * When currencies are already in memory, this only re-checks readiness, so a country that
     * arrived meanwhile is reflected.
     */
    public void loadCurrenciesIfNeeded() {
        if (!Equality.isEmptyOrNull(ss.getCurrencyMapISO())) {
            checkDataReady();
            return;
        }
        // Concurrent callers (initSetup, retryCurrencyLoad) start at most one background load; the
        // guard is released in the finally block of loadCurrenciesInBackground.
        if (!currencyLoadingGuard.compareAndSet(false, true)) {
            return;
        }
        postValue(isCurrenciesLoading, true);
        runInBackground(this::loadCurrenciesInBackground);
    }

    /**
     * Same path as the first load: nothing happens if currencies are in memory or a load is
     * already running.
     */
    public void retryCurrencyLoad() {
        loadCurrenciesIfNeeded();
    }

    public SingleLiveEvent<Void> getCurrencyLoadError() {
        return currencyLoadError;
    }

    /**
     * Picks the source by row count: an empty table is downloaded and stored, otherwise only the
     * rows from currencyDao.getActive() are processed. If the in-memory ISO map is still empty
     * afterwards, currencies are loaded from bundled assets. On an exception, the asset fallback
     * is tried only while the ISO map is empty, and currencyLoadError is posted unless that
     * fallback returns a positive count.
     */
    private void loadCurrenciesInBackground() {
        try {
            long start = System.currentTimeMillis();
            if (currencyDao.getCount() == 0) {
                currencyDao.deleteAll();
                downloadCurrencies();
            } else {
                currencyService.processCurrencies(currencyDao.getActive(), appContext);
            }
            String.format("Loaded Currencies: items: %d, took %d ms",
                    currencyDao.getCount(), System.currentTimeMillis() - start);
            // Covers an offline first run, where downloadCurrencies processes an empty list and
            // the map can stay empty, leaving the asset copy as the only source.
            if (Equality.isEmptyOrNull(ss.getCurrencyMapISO())) {
                boolean fallbackOk = CurrencyFallbackLoader.loadFromAssets(
                        appContext, currencyService, currencyDao) > 0;
                if (fallbackOk) {
                    checkDataReady();
                    return;
                }
            }
            checkDataReady();
        } catch (Exception exception) {
            Log.e(TAG, "Ошибка загрузки валют", exception);
            boolean fallbackOk = Equality.isEmptyOrNull(ss.getCurrencyMapISO())
                    && CurrencyFallbackLoader.loadFromAssets(
                            appContext, currencyService, currencyDao) > 0;
            if (fallbackOk) {
                checkDataReady();
            } else {
                currencyLoadError.postValue(null);
            }
        } finally {
            // Runs on every outcome, so a failed load still releases the guard and a later
            // retryCurrencyLoad can start a new one.
            currencyLoadingGuard.set(false);
            postValue(isCurrenciesLoading, false);
        }
    }

    /**
     * cancel(false) lets a timeout task that has already started run to the end; it only stops one
     * that is still waiting.
     */
    private void cancelCurrentTimeout() {
        if (currentTimeout != null && !currentTimeout.isDone()) {
            currentTimeout.cancel(false);
        }
    }

    /**
     * Ignores a null or empty address; otherwise presets the setup as an EMAIL user with that
     * address.
     */
    public void prepareForRegister(String email) {
        if (email == null || email.isEmpty()) {
            return;
        }
        ss.getSetup().setSocialNetwork(SocialNetwork.EMAIL);
        ss.getSetup().setUserId(email);
    }

    /**
     * Sets the same fields as loginDemo but does not navigate to page 1.
     */
    public void setDemoUser() {
        ss.getSetup().setUserId("DEMO@DEMO");
        ss.getSetup().setSocialNetwork(SocialNetwork.EMAIL);
    }

    /**
     * Order matters: the flag is taken first so a second tap returns at once, and the previous
     * timeout is cancelled before the new one is stored. The listener cancels it again before
     * reporting. For example, if Firebase has not answered after 30 s, the timeout task clears the
     * flag, so the button works again.
     */
    public void loginWithEmail(String emailAddress, String password, FirebaseAuth auth) {
        if (!loginInFlight.compareAndSet(false, true)) {
            return;
        }
        postValue(isLoginInProgress, true);
        cancelCurrentTimeout();
        currentTimeout = timeoutScheduler.schedule(() -> {
            loginInFlight.set(false);
            postValue(isLoginInProgress, false);
            toastEvent.postValue(StringResources.welcome_connection_timeout);
        }, FIREBASE_TIMEOUT_S, TimeUnit.SECONDS);
        auth.signInWithEmailAndPassword(emailAddress, password)
                .addOnCompleteListener(task -> {
                    cancelCurrentTimeout();
                    // A successful sign-in with an unverified address is still not treated as
                    // logged in; finishFirebaseLogin handles that case.
                    if (task.isSuccessful()) {
                        finishFirebaseLogin(auth.getCurrentUser(), null);
                    } else {
                        finishFirebaseLogin(null, task.getException());
                    }
                    loginInFlight.set(false);
                    postValue(isLoginInProgress, false);
                });
    }

    /**
     * Mirrors loginWithEmail with its own flag and progress LiveData. A successful create only
     * leads to a verification email. The user is not written into the setup here, so they must
     * verify the address and then log in.
     */
    public void registerWithEmail(String emailAddress, String password, FirebaseAuth auth) {
        if (!registrationInFlight.compareAndSet(false, true)) {
            return;
        }
        postValue(isRegistrationInProgress, true);
        cancelCurrentTimeout();
        currentTimeout = timeoutScheduler.schedule(() -> {
            registrationInFlight.set(false);
            postValue(isRegistrationInProgress, false);
            toastEvent.postValue(StringResources.welcome_connection_timeout);
        }, FIREBASE_TIMEOUT_S, TimeUnit.SECONDS);
        auth.createUserWithEmailAndPassword(emailAddress, password)
                .addOnCompleteListener(task -> {
                    cancelCurrentTimeout();
                    if (task.isSuccessful()) {
                        finishFirebaseRegistration(auth.getCurrentUser());
                    } else {
                        task.getException();
                        // Only a collision gets a specific toast. Other failures get the generic
                        // failure toast from finishFirebaseRegistration(null).
                        if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                            toastEvent.postValue(StringResources.welcome_email_adress_already_in_use_by_another_account);
                        } else {
                            finishFirebaseRegistration(null);
                        }
                    }
                    // Cleared as soon as account creation returns, before the verification email
                    // callback fires.
                    registrationInFlight.set(false);
                    postValue(isRegistrationInProgress, false);
                });
    }

    /**
     * Three outcomes: a verified user gives an EMAIL setup with their address and page 1, and an
     * unverified user gets a toast with the setup untouched. With no user, a bad password or
     * unknown user gets a specific toast (other exceptions get none), the exception is logged, and
     * the setup's network and id are cleared.
     */
    private void finishFirebaseLogin(FirebaseUser user, Exception exception) {
        if (user != null && user.isEmailVerified()) {
            toastEvent.postValue(StringResources.welcome_success_email_login);
            ss.getSetup().setSocialNetwork(SocialNetwork.EMAIL);
            ss.getSetup().setUserId(user.getEmail());
            navigateToPageEvent.postValue(1);
        } else if (user != null && !user.isEmailVerified()) {
            toastEvent.postValue(StringResources.welcome_email_not_verified);
        } else {
            if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                toastEvent.postValue(StringResources.welcome_exception_invalid_password);
            } else if (exception instanceof FirebaseAuthInvalidUserException) {
                toastEvent.postValue(StringResources.welcome_exception_username_not_exists);
            }
            if (exception != null) {
                Log.e(TAG, exception.getMessage(), exception);
            }
            invalidateUserSetup();
        }
    }

    /**
     * Registration counts as complete only once the verification email is sent; a failed send
     * posts a toast but no registrationCompleteEvent.
     */
    private void finishFirebaseRegistration(FirebaseUser user) {
        if (user != null) {
            user.sendEmailVerification()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            toastEvent.postValue(StringResources.welcome_registered_username_verification_email_sent);
                            registrationCompleteEvent.postValue(null);
                        } else {
                            toastEvent.postValue(StringResources.welcome_failed_to_send_verification_email);
                        }
                    });
        } else {
            toastEvent.postValue(StringResources.welcome_failed_to_register);
        }
    }

    /**
     * Unlike login it sets no progress LiveData and keeps its own timeout in resetTimeout. Any
     * result, success or failure, clears resetPasswordInFlight so another request can be made.
     */
    public void resetPassword(String email, FirebaseAuth auth) {
        if (!resetPasswordInFlight.compareAndSet(false, true)) {
            return;
        }
        resetTimeout = timeoutScheduler.schedule(() -> {
            resetPasswordInFlight.set(false);
            toastEvent.postValue(StringResources.welcome_connection_timeout);
        }, FIREBASE_TIMEOUT_S, TimeUnit.SECONDS);

        auth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            resetTimeout.cancel(false);
            if (task.isSuccessful()) {
                toastEvent.postValue(StringResources.welcome_reset_pw_success);
            } else {
                toastEvent.postValue(StringResources.welcome_reset_pw_failed);
            }
            resetPasswordInFlight.set(false);
        });
    }

    /**
     * No timeout guards this flow. googleSignInInFlight and isGoogleSignInProgress are reset in
     * handleGoogleCredentialResult, and the callbacks can reach them through the static accessors
     * below.
     */
    public void startGoogleSignIn(Context context) {
        if (!googleSignInInFlight.compareAndSet(false, true)) {
            return;
        }
        postValue(isGoogleSignInProgress, true);
        // Created from the first context passed and reused on later sign-ins by this view model.
        if (credentialManager == null) {
            credentialManager = CredentialManager.create(context);
        }
        ClearCredentialStateRequest clearRequest = new ClearCredentialStateRequest();
        // Runs the callback directly on whichever thread completes the request, with no switch to
        // the main thread.
        Executor executor = Runnable::run;
        ClearCredentialCallback callback = new ClearCredentialCallback(this, context);
        // Clears the stored credential state first; the callback then requests a new Google credential.
        credentialManager.clearCredentialStateAsync(clearRequest, null, executor, callback);
    }

    /**
     * Asks for a Google ID token from any account on the device, not only previously authorized
     * ones, with the server client id from resources as the token's audience. The response goes to
     * GetCredentialCallback.
     */
    private void requestGoogleCredential(Context context) {
        GetGoogleIdOption option = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(context.getString(StringResources.google_web_client_id))
                .build();
        ArrayList options = new ArrayList<>();
        options.add(option);
        // GetCredentialRequest takes a Kotlin List, so the raw ArrayList is converted with
        // CollectionsKt.toList.
        GetCredentialRequest request = new GetCredentialRequest(CollectionsKt.toList(options));
        Executor executor = Runnable::run;
        GetCredentialCallback callback = new GetCredentialCallback(this);
        CredentialManager.create(context).getCredentialAsync(context, request, null, executor, callback);
    }

    /**
     * Accepts only a CustomCredential of the Google ID token type. Its id is the account email,
     * which must pass Common.isValidEmail. Every branch clears the flag and progress LiveData, but
     * only the valid-email branch writes the setup as GOOGLE and navigates to page 1.
     */
    private void handleGoogleCredentialResult(GetCredentialResponse result) {
        Credential credential = result.getCredential();
        if (credential instanceof CustomCredential
                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
            GoogleIdTokenCredential googleIdTokenCredential =
                    GoogleIdTokenCredential.createFrom(credential.getData());
            String emailAddress = googleIdTokenCredential.getId();
            if (!Common.isValidEmail(emailAddress)) {
                toastEvent.postValue(StringResources.welcome_google_profile_email_not_valid);
                invalidateUserSetup();
                googleSignInInFlight.set(false);
                postValue(isGoogleSignInProgress, false);
            } else {
                ss.getSetup().setSocialNetwork(SocialNetwork.GOOGLE);
                ss.getSetup().setUserId(emailAddress);
                toastEvent.postValue(StringResources.welcome_success_authorize_google);
                googleSignInInFlight.set(false);
                postValue(isGoogleSignInProgress, false);
                navigateToPageEvent.postValue(1);
            }
        } else {
            credential.getType();
            toastEvent.postValue(StringResources.welcome_failed_authorize_google);
            invalidateUserSetup();
            googleSignInInFlight.set(false);
            postValue(isGoogleSignInProgress, false);
        }
    }

    // Accessors used by the credential callbacks.
    public static AtomicBoolean accessGoogleSignInInFlight(WelcomeViewModel model) {
        return model.googleSignInInFlight;
    }

    public static MutableLiveData accessIsGoogleSignInProgress(WelcomeViewModel model) {
        return model.isGoogleSignInProgress;
    }

    public static SingleLiveEvent accessToastEvent(WelcomeViewModel model) {
        return model.toastEvent;
    }

    public static void accessHandleGoogleCredentialResult(WelcomeViewModel model, GetCredentialResponse result) {
        model.handleGoogleCredentialResult(result);
    }

    public static void accessInvalidateUserSetup(WelcomeViewModel model) {
        model.invalidateUserSetup();
    }

    public static void accessRequestGoogleCredential(WelcomeViewModel model, Context context) {
        model.requestGoogleCredential(context);
    }

    /**
     * Checks for a null setup and leaves other setup fields, such as the country code, untouched.
     */
    private void invalidateUserSetup() {
        if (ss.getSetup() != null) {
            ss.getSetup().setSocialNetwork(null);
            ss.getSetup().setUserId(null);
        }
    }

    /**
     * Clears only the social network; the user id stays until a later sign-in overwrites it.
     */
    public void backToLogin() {
        ss.getSetup().setSocialNetwork(null);
        navigateToPageEvent.postValue(0);
    }

    public void loginDemo() {
        ss.getSetup().setUserId("DEMO@DEMO");
        ss.getSetup().setSocialNetwork(SocialNetwork.EMAIL);
        navigateToPageEvent.postValue(1);
    }

    /**
     * While ss.getSetup().isNotComplete() it only posts a toast. Otherwise it saves the user id
     * under the key "userName" and sets the user-data-changed, reload and full-remote-load flags.
     * It also clears forceToSettings and the screen code before posting finishToMainEvent.
     */
    public void finishSetup() {
        if (ss.getSetup().isNotComplete()) {
            toastEvent.postValue(StringResources.welcome_setup_not_complete);
            return;
        }
        prefService.save("userName", ss.getSetup().getUserId());
        ss.setUserDataChanged(true);
        ss.setReload(true);
        ss.setFullRemoteLoad(true);
        ss.setForceToSettings(false);
        ss.setScreenCode(null);
        finishToMainEvent.postValue(null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The timeouts are cancelled before shutdown so they cannot post after the view model is
        // cleared. Without shutdown, the scheduler thread would outlive the view model.
        cancelCurrentTimeout();
        if (resetTimeout != null) {
            resetTimeout.cancel(false);
        }
        timeoutScheduler.shutdown();
    }

    /**
     * Readiness needs all four: a setup, its country code and both currency maps. Example:
     * currencies loaded but no country yet posts false; onCountryDetected later re-runs this and
     * posts true.
     */
    private void checkDataReady() {
        boolean ready = ss.getSetup() != null &&
                ss.getSetup().getCountryCode() != null &&
                !Equality.isEmptyOrNull(ss.getCurrencyMapISO()) &&
                !Equality.isEmptyOrNull(ss.getCurrencyMapID());
        postValue(isCurrenciesLoaded, ready);
    }

    /**
     * Offline, nothing is fetched, and an empty list is processed and inserted. Online, the
     * request is built from the latest currency update date that dtoService reports, converted to
     * java.util.Date through its Instant.
     */
    private void downloadCurrencies() {
        List<Currency> list = new ArrayList<>();
        if (Common.isOnline()) {
            Date javaMaxDate = Date.from(dtoService.getMaxCurrencyUpdatedDate().toInstant());
            DateRequest dr = new DateRequest(javaMaxDate);
            list = remoteService.getAllCurrencies(dr).getCurrencyList();
        }
        currencyService.processCurrencies(list, appContext);
        currencyDao.insert(list);
    }
}
