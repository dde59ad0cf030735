/*
 * Hosts the app's single content frame and swaps fragments into it according to a ScreenCode kept
 * in the shared ApplicationSingleton. onCreate applies the theme, starts a background country
 * lookup, runs AppInitializer and builds the DrawerManager. onResume then either shows a first
 * screen (welcome activity, notification list or home) or redraws the saved screen, and asks once
 * for notification permission. Drawer clicks, notification intents and most back or up presses end
 * in changeScreenTo or commitTransaction, and each commit refreshes the drawer's notification
 * badge. One single-thread executor runs the country lookup and the badge loading off the main
 * thread and posts the results back through a main-looper Handler.
 */
package com.belrorex.miexpenses.application.screen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.screen.common.NotificationsRecord;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseChartPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.HomeExpenseListFragment;
import com.belrorex.miexpenses.application.screen.fragment.HomeFragment;
import com.belrorex.miexpenses.application.screen.fragment.NotificationListFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderFragment;
import com.belrorex.miexpenses.application.screen.fragment.ReminderListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleListFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldFragment;
import com.belrorex.miexpenses.application.screen.fragment.VehicleWorldListFragment;
import com.belrorex.miexpenses.application.service.CountryService;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.dao.CurrencyDao;

import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import unnamed.AnimResources;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.TextChecks;

/**
 * Serves as the MainScreenCallback and DrawerCallback that fragments and the drawer use to
 * navigate, so the drawer selections, back handling and fragment tags all meet here.
 */
public class MainScreen extends BaseActivity implements MainScreenCallback, DrawerManager.DrawerCallback {

    private static final String TAG = MainScreen.class.getSimpleName();

    /**
     * The injected fields have no access modifier so that MainScreen_MembersInjector, in the same
     * package, can assign them directly; making them private breaks those assignments.
     */
    @Inject
    PreferenceService prefService;
    @Inject
    ApplicationSingleton ss;
    @Inject
    RemoteServiceInterface remoteServiceInterface;
    @Inject
    DTOService dtoService;
    @Inject
    CurrencyService currencyService;
    @Inject
    CurrencyDao currencyDao;
    @Inject
    CountryService countryService;
    @Inject
    VehicleRepository vehicleRepository;
    @Inject
    NotificationHelper notificationHelper;

    /**
     * Shared by loadCountryInBackground and refreshDrawerNotificationBadge, so their tasks run one
     * at a time in the order submitted. It is shut down in onDestroy, and any execute call after
     * that is rejected with RejectedExecutionException.
     */
    private final ExecutorService badgeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set when the permission dialog is posted and cleared in onPause, so a single resume cannot
     * post a second request while the first is pending.
     */
    private boolean notificationPermissionRequestInFlight;
    /**
     * True for 2000 ms after the first back press on Home; a second press inside that window
     * finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce;
    private boolean backPressed;
    /**
     * Stays true from creation until updateJustLoggedIn runs.
     */
    private boolean isJustLoggedIn = true;
    private DrawerManager drawerManager;
    private AppInitializer appInitializer;

    /**
     * Delegates to the DrawerManager created in onCreate, so it must not be called before onCreate
     * has run.
     */
    public void enableDrawerIndicator(boolean b) {
        drawerManager.enableDrawerIndicator(b);
    }

    /**
     * The lookup runs only when Common.isOnlineSocket() reports a connection, and the result is
     * applied on the main thread. The user is read again at that moment, so a user that has become
     * null is skipped. Only a country of null, "Unknown" or "?" is replaced: with "?" stored and a
     * lookup of "DE", the user ends with "DE"; with "FR" stored, "FR" is kept.
     */
    private void loadCountryInBackground() {
        badgeExecutor.execute(() -> {
            if (Common.isOnlineSocket()) {
                // no main thread
                String countryByIP = countryService.getCountryByIP();
                // main thread
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (ss.getUser() != null) {
                        if (ss.getUser().getCountry() == null
                                || "Unknown".equals(ss.getUser().getCountry())
                                || "?".equals(ss.getUser().getCountry())) {
                            ss.getUser().setCountry(countryByIP);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle inState) {
        // The order matters: the theme is applied before setContentView so the layout inflates
        // with it, and drawerManager is assigned before anything can post a badge update that
        // dereferences it.
        super.onCreate(inState);

        // Keeps the soft keyboard hidden when the activity opens, even if a focused field is
        // inflated.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        applyTheme();
        setContentView(LayoutResources.drawer_list_view);

        loadCountryInBackground();

        appInitializer = new AppInitializer(this, ss, prefService,
                remoteServiceInterface, dtoService, currencyService, currencyDao, countryService);
        appInitializer.initAll();

        drawerManager = new DrawerManager(this, ss, prefService, vehicleRepository, this);
        drawerManager.init();

        initOnBackPressedDispatcher();
    }

    public void initOnBackPressedDispatcher() {
        // Registering with this activity as LifecycleOwner ties the callback to its lifecycle, so
        // the dispatcher removes it when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running lookup and drops queued ones. A result already posted
        // to the main looper can still run, which is why the badge post checks isFinishing.
        badgeExecutor.shutdownNow();
    }

    @Override
    public void onDrawerItemSelected(ScreenCode code) {
        changeScreenTo(code);
    }

    @Override
    public void onFeedbackClicked() {
        // Closes the drawer first so the feedback flow opens over the content instead of the open
        // drawer.
        drawerManager.closeDrawer();
        appInitializer.showSubmitFeedback("click");
    }

    // Static access to private members for BackPressedCallback
    public static DrawerManager accessDrawerManager(MainScreen screen) {
        return screen.drawerManager;
    }

    public void onBackArrowPressed() {
        this.changeFragmentOnBackPressed();
    }

    public void changeScreenAction(ScreenCode screenCode) {
        this.changeScreenTo(screenCode);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            handleNotificationIntent(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        applyTheme();
    }

    @Override
    public void drawStatisticsFragment() {
        StatisticsPagerFragment fragment = (StatisticsPagerFragment) getSupportFragmentManager().findFragmentByTag("StatisticsPagerFragment");
        if(fragment != null) {
            fragment.createViewPager();
        }
    }

    @Override
    public void applyTheme() {
        Common.loadTheme(this, this.prefService.getTheme());
    }

    @Override
    public void setTitle(CharSequence title) {
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up button uses the same per-screen back mapping as the back arrow.
        if (item.getItemId() == android.R.id.home) {
            this.changeFragmentOnBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        ss.setIsOnForeground(true);

        this.applyTheme();
        if (ss.getScreenCode() == null
                || ss.isReload()
                || ss.isFullRemoteLoad()
                || ScreenCode.Home.equals(ss.getScreenCode())
                || !ss.isHealthy()
        ) {

            startInitialFragment();

        } else if (ss.getScreenCode() != null && ss.isHealthy()) {

            changeScreenTo(ss.getScreenCode());
        }
        maybeRequestNotificationPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the in-flight flag lets the next resume check again; the saved
        // "notificationPermissionRequested" preference still stops a repeat prompt.
        ss.setIsOnForeground(false);
        notificationPermissionRequestInFlight = false;
    }

    /**
     * A "Y" value in the "NotificationService" extra opens the notification list. The extra is
     * removed first so later resumes with the same intent open home instead, and the screen code
     * is stored so back navigation from the list leads to Home.
     */
    private boolean isNotificationPushed() {
        Intent i = getIntent();
        String message = i != null ? i.getStringExtra("NotificationService") : null;
        if ("Y".equals(message)) {
            consumeNotificationIntent(getIntent());
            ss.setScreenCode(ScreenCode.NotificationList);
            changeScreenTo(ScreenCode.NotificationList);
            return true;
        }
        return false;
    }

    /**
     * The welcome activity takes over when settings are forced or no "userName" is saved;
     * otherwise a pushed notification wins over the home fragment.
     */
    private void startInitialFragment() {

        if (ss.isForceToSettings()
                || isNullOrEmpty(prefService.load("userName"))) {
            goToWelcomeScreen();
        } else {
            if (!this.isNotificationPushed()) {
                commitTransaction(new HomeFragment());
            }
        }
    }

    private static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    // COMMIT FRAGMENT
    private void commitTransaction(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (prefService.isAnimationEnabled()) {
            // Only the enter and exit animations are set; the pop animations are 0 because no
            // back-stack pops occur.
            transaction.setCustomAnimations(AnimResources.fade_in,
                    AnimResources.fade_out, 0, 0);
        }

        // The tag is the fragment's simple class name. It must equal the string literals passed to
        // getSupportFragmentManager().findFragmentByTag in this class, so renaming a fragment class makes those
        // literals stop matching.
        transaction.replace(IdRes.content_frame, fragment, fragment.getClass().getSimpleName());

        // A commit after the activity's state has been saved throws IllegalStateException; it is
        // logged and the fragment is not shown, but the badge refresh below still runs.
        try {
            transaction.commit();
        } catch (IllegalStateException ise) {
            Log.e(TAG, "Can't commit transaction!", ise);
        }
        refreshDrawerNotificationBadge();
    }

    public void onFragmentChangeRequested(Fragment fragment) {
        this.commitTransaction(fragment);
    }

    /**
     * Asks the pager shown for the stored screen code to refresh its adapter; other codes do
     * nothing. The code must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public void onPagerAdapterDataSetChanged() {
        switch (ss.getScreenCode()) {
            case ExpenseList -> {
                ExpenseListPagerFragment f = (ExpenseListPagerFragment) getSupportFragmentManager().findFragmentByTag("ExpenseListPagerFragment");
                if (f != null) {
                    f.refreshAdapter();
                }
            }
            case ShareList -> {
                ShareListPagerFragment f = (ShareListPagerFragment) getSupportFragmentManager().findFragmentByTag("ShareListPagerFragment");
                if (f != null) {
                    f.refreshAdapter();
                }
            }
            case ExpenseCategoryList -> {
                ExpenseCategoryListPagerFragment f = (ExpenseCategoryListPagerFragment) getSupportFragmentManager().findFragmentByTag("ExpenseCategoryListPagerFragment");
                if (f != null) {
                    f.refreshAdapter();
                }
            }
            case ReminderList -> {
                ReminderListPagerFragment f = (ReminderListPagerFragment) getSupportFragmentManager().findFragmentByTag("ReminderListPagerFragment");
                if (f != null) {
                    f.refreshAdapter();
                }
            }
            case StatisticsExpenseList -> {
                StatisticsPagerFragment f = (StatisticsPagerFragment) getSupportFragmentManager().findFragmentByTag("StatisticsPagerFragment");
                if (f != null) {
                    f.refreshAdapter();
                }
            }
        }
    }

    public void drawHomeFragment() {
    }

    /**
     * Each call builds a new fragment instead of reusing one. Expense first clears any expense in
     * progress and Statistics clears the saved date range, so both start empty. WelcomeOne and
     * MainScreen leave this activity; codes without a case, such as Preferences, do nothing, and a
     * null code throws NullPointerException.
     */
    private void changeScreenTo(ScreenCode code) {
        switch (code) {
            case Vehicle -> commitTransaction(new VehicleFragment());
            case VehicleList -> commitTransaction(new VehicleListFragment());
            case Expense -> {
                prefService.removeExpenseInProgress();
                commitTransaction(new ExpenseFragment());
            }
            case HomeExpenseList -> commitTransaction(new HomeExpenseListFragment());
            case ExpenseList -> commitTransaction(new ExpenseListPagerFragment());
            case ExpenseChart -> commitTransaction(new ExpenseChartPagerFragment());
            case Share -> commitTransaction(new ShareFragment());
            case ShareList -> commitTransaction(new ShareListPagerFragment());
            case Reminder -> commitTransaction(new ReminderFragment());
            case ReminderList -> commitTransaction(new ReminderListPagerFragment());
            case Statistics -> {
                ss.setStatisticsFromDate(null);
                ss.setStatisticsToDate(null);
                commitTransaction(new StatisticsPagerFragment());
            }
            case Home -> commitTransaction(new HomeFragment());
            case ExpenseCategory -> commitTransaction(new ExpenseCategoryFragment());
            case ExpenseCategoryList -> commitTransaction(new ExpenseCategoryListPagerFragment());
            case WelcomeOne -> goToWelcomeScreen();
            case MainScreen -> goToMainScreen();
            case VehicleWorld -> commitTransaction(new VehicleWorldFragment());
            case VehicleWorldList -> commitTransaction(new VehicleWorldListFragment());
            case NotificationList -> commitTransaction(new NotificationListFragment());
        }
    }

    /**
     * finish removes this activity so back from the welcome screen does not return here.
     */
    private void goToWelcomeScreen() {
        Intent welcomeIntent = new Intent(this, WelcomeScreen.class);
        startActivity(welcomeIntent);
        finish();
    }

    /**
     * Clearing the screen code makes the new instance's onResume take the startInitialFragment
     * path instead of restoring the old screen.
     */
    private void goToMainScreen() {
        ss.setScreenCode(null);
        Intent mainScreenIntent = new Intent(this, MainScreen.class);
        startActivity(mainScreenIntent);
        finish();
    }

    /**
     * The record is read on the executor and applied on the main thread, and only while the
     * activity is not finishing, so a record that arrives during teardown is dropped.
     */
    public void refreshDrawerNotificationBadge() {
        badgeExecutor.execute(() -> {
            final NotificationsRecord record = notificationHelper.getRecord();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isFinishing()) {
                    drawerManager.updateNotificationBadge(record);
                }
            });
        });
    }

    /**
     * The analytics user id is set only when a user exists, but the flag is cleared in either
     * case.
     */
    public void updateJustLoggedIn() {
        Optional.ofNullable(ss.getUser()).ifPresent(u -> {
            appInitializer.getFirebaseAnalytics().setUserId(u.getUserName());
        });
        isJustLoggedIn = false;
    }

    public boolean isJustLoggedIn() {
        return isJustLoggedIn;
    }

    /**
     * Maps the current screen to its parent. On Home the first press shows a toast and a second
     * press within 2000 ms finishes; list screens return to Home and move the drawer selection to
     * item 0; detail screens return to their list. Codes without a case do nothing, and a null
     * code throws NullPointerException.
     */
    private void changeFragmentOnBackPressed() {
        Common.hideKeyboard(this);
        switch (ss.getScreenCode()) {
            case Home -> {
                if (backPressed) {
                    backPressed = false;
                } else {
                    // Example: a press at 0 s sets the flag and shows the toast, a press at 1.5 s
                    // finishes the activity, and a press at 2.5 s only shows the toast again.
                    if (doubleBackToExitPressedOnce) {
                        finish();
                    } else {
                        doubleBackToExitPressedOnce = true;
                        Common.showToastShort(getString(StringResources.general_double_back_click_to_exit), this);
                        // This will reset the flag after a short delay
                        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
                    }
                }
            }
            case Vehicle -> commitTransaction(new VehicleListFragment());
            // Both screens go back to the expense list, and the expense in progress is cleared so
            // a later Expense screen does not reload it.
            case Expense, ExpenseChart -> {
                prefService.removeExpenseInProgress();
                commitTransaction(new ExpenseListPagerFragment());
            }
            case VehicleList, ExpenseList, Statistics, ReminderList, VehicleWorld, NotificationList -> {
                changeScreenTo(ScreenCode.Home);
                drawerManager.setSelectionAtPosition(0, false);
            }
            case HomeExpenseList -> commitTransaction(new HomeFragment());
            case ExpenseCategory -> commitTransaction(new ExpenseCategoryListPagerFragment());
            case ExpenseCategoryList -> commitTransaction(new HomeFragment());
            case Reminder -> commitTransaction(new ReminderListPagerFragment());
            case Preferences  -> commitTransaction(new HomeFragment());
            // These branches use changeScreenTo instead of committing directly and set the drawer
            // selection to the item for the target screen.
            case VehicleWorldList -> {
                changeScreenTo(ScreenCode.VehicleWorld);
                drawerManager.setSelectionAtPosition(8,  false);
            }
            case ShareList -> {
                changeScreenTo(ScreenCode.VehicleList);
                drawerManager.setSelectionAtPosition(1, false);
            }
            case Share -> {
                changeScreenTo(ScreenCode.ShareList);
                drawerManager.setSelectionAtPosition(10, false);
            }
            case StatisticsExpenseList, StatisticsPieChart -> commitTransaction(new StatisticsPagerFragment());
        }
    }

    /**
     * Marks every bar chart filter item as selected by filling, in place, the array held by
     * ApplicationSingleton.
     */
    public void prepopulateExpenseBarChartSelectedFilterItems() {
        Arrays.fill(ss.getSelectedExpenseBarChartFilterItems(), true);
    }

    /**
     * Removing the extra stops the same intent from opening the notification list again on a later
     * resume or new intent.
     */
    private void consumeNotificationIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.removeExtra("NotificationService");
    }

    /**
     * Same "Y" check as isNotificationPushed, used for intents that arrive while the activity
     * already exists.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String message = intent.getStringExtra("NotificationService");
        if (message != null && message.equals("Y")) {
            consumeNotificationIntent(intent);
            ss.setScreenCode(ScreenCode.NotificationList);
            changeScreenTo(ScreenCode.NotificationList);
        }
    }

    /**
     * Runs only on Android 13 (API 33) and later, where notifications need a runtime permission.
     * It also stops when the permission is granted, no user is saved, settings are forced, or the
     * prompt has been shown before. The preference is saved before the dialog is posted, so the
     * user is asked at most once even if the dialog is dismissed. Posting to the decor view defers
     * the request until the window is ready, and the lifecycle is checked again at that point.
     */
    private void maybeRequestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (isFinishing() || isDestroyed() || notificationPermissionRequestInFlight) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (TextChecks.isEmpty(prefService.load("userName"))) {
            return;
        }
        if (ss.isForceToSettings()) {
            return;
        }
        if (prefService.load("notificationPermissionRequested", Boolean.FALSE)) {
            return;
        }
        notificationPermissionRequestInFlight = true;
        prefService.save("notificationPermissionRequested", Boolean.TRUE);
        getWindow().getDecorView().post(() -> {
            if (!isFinishing() && !isDestroyed()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
            }
        });
    }

    /**
     * Only request code 1001, the one used in maybeRequestNotificationPermission, is examined, and
     * an empty result array, as returned for an interrupted request, is skipped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // permission denied
            }
        }
    }

}
