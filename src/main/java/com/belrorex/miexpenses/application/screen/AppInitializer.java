/*
 * Runs an activity's startup work: it updates the security provider, starts analytics and ads,
 * begins currency and country loading, and may show a rating prompt based on a stored install time
 * and launch count. Accepting the prompt calls initFeedbackFlow, which uses the in-app review flow
 * when Play services report success and otherwise opens the store page. A failed review request or
 * launch falls back to a feedback dialog. That dialog saves the rating to preferences and sends
 * the comment on a background thread. The executor and the in-progress flag are static, so they
 * are shared by every instance.
 */
package com.belrorex.miexpenses.application.screen;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belrorex.miexpenses.application.async.CurrencyLoader;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.service.CountryService;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.DialogHelper;
import com.belrorex.miexpenses.domain.Feedback;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.IntegerResources;
import unnamed.StringResources;
import unnamed.TextChecks;

public class AppInitializer {
    private static final String TAG = AppInitializer.class.getSimpleName();
    private static final String PLAY_URL = "https://play.google.com/store/apps/details?id=com.belrorex.miexpenses";
    /**
     * Feedback sends run on this one background thread, one after another, so the network call
     * stays off the caller's thread.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set by submitFeedbackWithComment and cleared in sendFeedback's finally block, so a comment
     * submitted while another is still in flight is dropped, not queued.
     */
    private static final AtomicBoolean feedbackSubmitInProgress = new AtomicBoolean(false);
    private final AppCompatActivity activity;
    private final ApplicationSingleton applicationSingleton;
    private final PreferenceService prefService;
    private final RemoteServiceInterface remoteServiceInterface;
    private final DTOService dtoService;
    private final CurrencyService currencyService;
    private final CurrencyDao currencyDao;
    private final CountryService countryService;
    /**
     * Assigned only in initFirebaseAnalytics, so getFirebaseAnalytics returns null until initAll
     * has run.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public AppInitializer(AppCompatActivity activity, ApplicationSingleton applicationSingleton,
                          PreferenceService prefService, RemoteServiceInterface remoteServiceInterface,
                          DTOService dtoService, CurrencyService currencyService, CurrencyDao currencyDao,
                          CountryService countryService) {
        this.activity = activity;
        this.applicationSingleton = applicationSingleton;
        this.prefService = prefService;
        this.remoteServiceInterface = remoteServiceInterface;
        this.dtoService = dtoService;
        this.currencyService = currencyService;
        this.currencyDao = currencyDao;
        this.countryService = countryService;
    }

    private void executeLoaders() {
        CurrencyLoader currencyLoader = new CurrencyLoader(remoteServiceInterface, dtoService, currencyService,
                currencyDao);
        // A full reload is requested only when both flags are true; for example, full remote load
        // true with reload false passes false.
        currencyLoader.execute(applicationSingleton.isFullRemoteLoad() && applicationSingleton.isReload());
        countryService.processLoadedCountryList(activity.getApplicationContext());
    }

    private void initFirebaseAnalytics() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    private void submitFeedbackWithComment(String comment) {
        // Reads the value stored by the rating callback in showSubmitFeedback, or 0 if no rating
        // was ever saved.
        Integer rating = prefService.load("RATING_LAST_VALUE", 0);
        // Checked before the flag is claimed, so a missing user returns without leaving the flag
        // set.
        if (applicationSingleton.getUser() == null || applicationSingleton.getUser().getId() == null) {
            Log.e(TAG, "Невозможно отправить отзыв: user или user.id = null");
            return;
        }

        // Atomically claims the flag; if it is already true, another submission is pending and
        // this one returns.
        if (!feedbackSubmitInProgress.compareAndSet(false, true)) {
            return;
        }

        final Feedback feedback = new Feedback();
        feedback.setComment(comment);
        feedback.setRating(rating);
        feedback.setUser_fk(applicationSingleton.getUser().getId());

        executor.execute(() -> sendFeedback(feedback));
    }

    private void sendFeedback(Feedback feedback) {
        try {
            String error = remoteServiceInterface.submitFeedback(feedback);
            // The reply is treated as a status text: the toast shows only for a non-empty reply
            // containing "OK", and any other reply ends silently.
            if (!TextChecks.isEmpty(error) && error.contains("OK")) {
                Common.showToastLong(activity.getString(StringResources.feedback_your_feedback_is_received), activity);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Ошибка отправки отзыва", e);
        } finally {
            // Resetting in finally lets later submissions proceed even after a caught exception.
            feedbackSubmitInProgress.set(false);
        }
    }

    private void showApplicationPlayStoreWebPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_URL));
        // resolveActivity returns null when no installed app can open the URL, and then nothing is
        // shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    private void showRateIt() {
        try {
            long installDate = prefService.load("RATE_INSTALL_DATE", 0L);
            // On the first run the method only records the install time and a zero count, so that
            // launch never counts toward the threshold.
            if (installDate == 0) {
                prefService.save("RATE_INSTALL_DATE", System.currentTimeMillis());
                prefService.save("RATE_LAUNCH_COUNT", 0);
                return;
            }

            // For example, a stored count of 2 becomes 3 and is saved before any threshold check.
            int launchCount = prefService.load("RATE_LAUNCH_COUNT", 0) + 1;
            prefService.save("RATE_LAUNCH_COUNT", launchCount);

            if (!prefService.load("RATE_NEVER", false)) {
                int installDays = activity.getResources().getInteger(IntegerResources.rate_threshold_days);
                int launchesUntilPrompt = activity.getResources().getInteger(IntegerResources.rate_threshold_launches);
                // whole days since the first launch
                long dayCount = (System.currentTimeMillis() - installDate) / 86400000L;

                // For example, with thresholds of 3 days and 5 launches, an install 4 days old
                // with launchCount 5 shows the dialog. Only the neutral button sets RATE_NEVER, so
                // after the yes or no button the dialog shows again on every later launch that
                // meets the thresholds.
                if (dayCount >= installDays && launchCount >= launchesUntilPrompt) {
                    new MaterialAlertDialogBuilder(activity)
                            .setTitle(StringResources.rate_us_dialog_title)
                            .setMessage(StringResources.rate_us_dialog_message)
                            .setCancelable(true)
                            .setPositiveButton(StringResources.rate_us_dialog_yes, (d, w) -> initFeedbackFlow())
                            .setNegativeButton(StringResources.rate_us_dialog_no, null)
                            .setNeutralButton(StringResources.rate_us_dialog_cancel, (d, w) -> prefService.save("RATE_NEVER", true)
                            ).show();
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "showRateIt error", e);
        }
    }

    private void startAppReviewFlow() {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // When the request fails, both listeners fire: this one only logs, and the complete
        // listener shows the feedback dialog.
        request.addOnFailureListener(this::onReviewRequestFailed);
        request.addOnCompleteListener(task -> onReviewRequestComplete(manager, task));
    }

    private void onReviewRequestFailed(Exception e) {
        // The complete listener shows the feedback dialog for a failed request.
        Log.e(TAG, "requestReviewFlow failed", e);
    }

    private void onReviewRequestComplete(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo info = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(activity, info);
            // Only a failed launch is handled. A successful launch needs no further action here.
            flow.addOnFailureListener(this::onReviewLaunchFailed);
        } else {
            showSubmitFeedback("else");
        }
    }

    private void onReviewLaunchFailed(Exception e) {
        showSubmitFeedback("launch");
    }

    private void upgradeSecurityProvider() {
        try {
            // The checked exceptions are only logged, so startup continues without an updated
            // provider.
            ProviderInstaller.installIfNeeded(EnableMultiDexApplication.getContext());
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public void initAll() {
        // The steps run in this order: provider update first, then analytics so the getter returns
        // a value, and the rating prompt last, once the loaders have started.
        upgradeSecurityProvider();
        initFirebaseAnalytics();
        MobileAds.initialize(activity);
        executeLoaders();
        showRateIt();
    }

    public void initFeedbackFlow() {
        final int googlePlayServicesAvailability = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(EnableMultiDexApplication.getContext());
        // Any result other than SUCCESS, such as services missing or out of date, goes to the
        // browser store page instead.
        if (googlePlayServicesAvailability == ConnectionResult.SUCCESS) {
            startAppReviewFlow();
        } else {
            showApplicationPlayStoreWebPage();
        }
    }

    public void showSubmitFeedback(String from) {
        // The rating callback stores the chosen rating, and submitFeedbackWithComment reads that
        // stored value, so the feedback carries the rating only if that callback fired before the
        // comment was submitted.
        DialogHelper.showFeedbackDialog(activity,
                4, PLAY_URL,
                (rating, b) -> prefService.save("RATING_LAST_VALUE", rating), this::submitFeedbackWithComment);
    }
}
