/*
 * Shows and edits the app's settings screen. It inflates the preferences from an XML resource,
 * fills them from the logged-in user held in the injected ApplicationSingleton and from
 * PreferenceService, and then wires handlers to them. Display options such as theme, consumption
 * type, the checkboxes and the statistics period are written straight to PreferenceService.
 * Country, currency and unit changes instead edit a UserSetup copy, hand it to the singleton and
 * raise its reload and user-data-changed flags. Currency refresh and a hidden server-info request
 * go through PreferencesViewModel, whose events come back to the observer methods, and logout or
 * full reload end by asking the host MainScreenCallback to switch screens.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.application.repository.CurrencyRepository;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.service.notifications.PushDiagnosticsTracker;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.UserSetup;
import com.belrorex.miexpenses.application.ui.dialog.ThemePickerDialog;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.PreferencesViewModel;
import com.belrorex.miexpenses.domain.Country;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.server.application.dto.InfoResponse;

import java.time.Instant;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.PreferencesFragmentBase;
import unnamed.StringResources;
import unnamed.XmlRes;
import unnamed.ThrowUtil;
import unnamed.ArrayRes;

public class PreferencesFragment extends PreferencesFragmentBase implements MenuProvider {
    private final String TAG = this.getClass().getSimpleName();

    private FragmentActivity mActivity;
    private PreferencesViewModel viewModel;
    private MainScreenCallback mMainScreenCallback;
    /**
     * Counts taps on the version entry; together with versionClicked it drives the hidden
     * server-info request in handleVersionClick.
     */
    private int versionClicks = 0;
    /**
     * Time of the first tap in the current tap series; the 3-second window is measured from it.
     */
    private Instant versionClicked;
    private ListPreference countryListPreference;
    private ListPreference currencyListPreference;
    private Preference refreshCurrenciesButton;
    private ListPreference lengthUnitSystemPreference;
    private ListPreference volumeUnitSystemPreference;
    private Preference themeListPreference;
    private Preference reloadButton;

    private Preference privacyPolicyButton;
    private Preference enableNotificationsButton;
    private Preference pushDiagnosticsEvents;
    private Preference pushDiagnosticsClear;
    private Preference logoutButton;
    private ListPreference prefConsumptionTypePreference;
    private CheckBoxPreference prefPartialFillUpCalculationEnabled;
    private CheckBoxPreference prefHideIconsFromEditFields;
    private CheckBoxPreference prefAnimationEnabled;
    private SeekBarPreference prefCustomStatisticsPeriodDays;
    private CheckBoxPreference prefStatisticsFullPeriod;
    private Preference versionIdPreference;
    @Inject
    PreferenceService prefService;
    @Inject
    CurrencyRepository currencyRepository;
    @Inject
    DTOService dtoService;

    @Inject
    ApplicationSingleton ss;

    /**
     * Editable copy of the user's country, currency and unit systems, built in init only when a
     * user exists; the change handlers mutate it and pass it to ss.setSetup.
     */
    private UserSetup userSetup;
    public PreferencesFragment() {
        // No-arg Constructor.
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept as a field so dialogs, toasts and the theme restart can use the host; onDetach
        // clears it, which is why the asynchronous callbacks check it for null.
        mActivity = (FragmentActivity) context;
        try {
            // The host must implement MainScreenCallback, which the logout and reload
            // confirmations call; any other host fails here with ClassCastException.
            mMainScreenCallback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        var viewModelType = PreferencesViewModel.class;
        var viewModelStoreOwner = this;
        var viewModelProvider =
                new ViewModelProvider(
                        viewModelStoreOwner.getViewModelStore(),
                        viewModelStoreOwner.getDefaultViewModelProviderFactory(),
                        viewModelStoreOwner.getDefaultViewModelCreationExtras());
        // Owned by this fragment's own ViewModelStore, so the view model lives as long as this
        // fragment instance, not the activity.
        viewModel = viewModelProvider.get(viewModelType);
        // Observers are registered before init so events raised by the view model are not missed;
        // they are bound to this fragment's lifecycle.
        observeViewModel();

        // With this as lifecycle owner and state RESUMED, the provider is only attached while the
        // fragment is resumed and is removed automatically afterwards.
        requireActivity().addMenuProvider(this, this, Lifecycle.State.RESUMED);

        // Must come before init, because initGUI looks every preference up by key in the hierarchy
        // inflated here.
        addPreferencesFromResource(XmlRes.screen_settings);

        ss.setScreenCode(ScreenCode.Preferences);
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            // Any exception from init, including a missing preference key dereferenced in
            // initListeners, is only logged, leaving the screen partly set up.
            init();
        } catch (Exception ignored) {
            Log.e(TAG, "Failed to load screen.");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the diagnostics summary each time the screen comes back, so events recorded
        // while it was hidden show up.
        updatePushDiagnosticsSummary();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clears every item the host has put in the menu, so this screen shows no options menu of
        // its own.
        menu.clear();
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves every menu selection to other handlers.
        return false;
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        MenuProvider.super.onPrepareMenu(menu);
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
        MenuProvider.super.onMenuClosed(menu);
    }

    /**
     * Order matters: initGUI sets the fields, the populate methods then fill values, and
     * initListeners attaches handlers last, so filling the controls does not run the change
     * handlers.
     */
    private void init() {
        mActivity.setTitle(getString(StringResources.preferences_screen_name));
        Common.setActionBarSubtitle(mActivity, "");

        initGUI();
        populateControls();
        populateCurrencyListPreference();
        populateCountryListPreference();
        initListeners();

        // The reload flag is cleared on entry; later changes here set it again to tell other
        // screens to reload.
        ss.setReload(false);

        // Without a user, userSetup stays null; the unit, country and currency handlers return
        // early in that case before touching it.
        if (ss.getUser() != null) {
            var userFromRepository = ss.getUser();
            userSetup = new UserSetup(
                    userFromRepository.getUserName(),
                    userFromRepository.getCountry(),
                    userFromRepository.getCurrency_fk(),
                    userFromRepository.getLengthUnitSystem(),
                    userFromRepository.getVolumeUnitSystem()
            );
        }
    }

    /**
     * Configures the seek bar limits; the stored value itself is set in populateControls.
     */
    private void initCustomStatisticsPeriodDays() {
        // 1 to 365 days in steps of 30, with the value shown
        prefCustomStatisticsPeriodDays.setMin(1);
        prefCustomStatisticsPeriodDays.setMax(365);
        prefCustomStatisticsPeriodDays.setAdjustable(true);
        prefCustomStatisticsPeriodDays.setSeekBarIncrement(30);
        prefCustomStatisticsPeriodDays.setShowSeekBarValue(true);
    }

    private void initGUI() {
        // Each key must exist in the settings XML: initListeners and the enable/disable methods
        // dereference these fields without null checks.
        countryListPreference = findPreference("prefCountryName");
        currencyListPreference = findPreference("prefCurrency");
        refreshCurrenciesButton = findPreference("prefCurrencyRefresh");
        themeListPreference = findPreference("prefAppTheme");
        lengthUnitSystemPreference = findPreference("prefLengthUnitSystem");
        volumeUnitSystemPreference = findPreference("prefVolumeUnitSystem");
        prefConsumptionTypePreference = findPreference("prefConsumptionType");
        reloadButton = findPreference("prefReloadButton");
        privacyPolicyButton = findPreference("prefPrivacyPolicy");
        prefCustomStatisticsPeriodDays = findPreference("prefCustomStatisticsPeriodDays");
        logoutButton = findPreference("prefLogoutButton");
        versionIdPreference = findPreference("prefVersionID");
        prefPartialFillUpCalculationEnabled = findPreference("prefPartialFillUpCalculationEnabled");
        prefAnimationEnabled = findPreference("prefAnimationEnabled");
        prefHideIconsFromEditFields = findPreference("prefHideIconsFromEditFields");
        prefStatisticsFullPeriod = findPreference("prefStatisticsFullPeriod");
        enableNotificationsButton = findPreference("enableNotificationsButton");
        pushDiagnosticsEvents = findPreference("pushDiagnosticsEvents");
        pushDiagnosticsClear = findPreference("pushDiagnosticsClear");

        // hide the push diagnostics entries
        if (pushDiagnosticsEvents != null && pushDiagnosticsEvents.isVisible()) {
            pushDiagnosticsEvents.setVisible(false);
        }
        if (pushDiagnosticsClear != null && pushDiagnosticsClear.isVisible()) {
            pushDiagnosticsClear.setVisible(false);
        }

        // Runs after prefCustomStatisticsPeriodDays is found, since it configures that field.
        initCustomStatisticsPeriodDays();
    }

    /**
     * Change listeners returning true let the library persist the new value; returning false
     * rejects it and the shown value stays as it was.
     */
    private void initListeners() {
        currencyListPreference.setOnPreferenceChangeListener(this::handleCurrencyChanged);
        countryListPreference.setOnPreferenceChangeListener(this::handleCountryChanged);
        lengthUnitSystemPreference.setOnPreferenceChangeListener(this::handleLengthUnitSystemChanged);
        volumeUnitSystemPreference.setOnPreferenceChangeListener(this::handleVolumeUnitSystemChanged);
        themeListPreference.setOnPreferenceClickListener(this::handleThemePickerClick);
        prefConsumptionTypePreference.setOnPreferenceChangeListener(this::handleConsumptionTypeChanged);
        refreshCurrenciesButton.setOnPreferenceClickListener(this::handleRefreshCurrencies);
        reloadButton.setOnPreferenceClickListener(this::showReloadConfirmation);
        logoutButton.setOnPreferenceClickListener(this::showLogoutConfirmation);
        prefPartialFillUpCalculationEnabled.setOnPreferenceChangeListener(this::handlePartialFillChanged);
        prefHideIconsFromEditFields.setOnPreferenceChangeListener(this::handleHideIconsChanged);
        prefAnimationEnabled.setOnPreferenceChangeListener(this::handleAnimationChanged);
        privacyPolicyButton.setOnPreferenceClickListener(this::handlePrivacyPolicyClick);
        versionIdPreference.setOnPreferenceClickListener(this::handleVersionClick);
        prefCustomStatisticsPeriodDays.setOnPreferenceChangeListener(this::handleCustomStatisticsPeriodChanged);
        prefStatisticsFullPeriod.setOnPreferenceChangeListener(this::handleStatisticsFullPeriodChanged);
        enableNotificationsButton.setOnPreferenceClickListener(this::handlePushNotificationsClick);
        pushDiagnosticsEvents.setOnPreferenceClickListener(this::handlePushDiagnosticsClick);
        pushDiagnosticsClear.setOnPreferenceClickListener(this::handlePushDiagnosticsClear);
    }

    private boolean handlePartialFillChanged(Preference preference, Object newValue) {
        // The stored key differs from the preference key, so readers must use the
        // PreferenceService key, not the XML key.
        prefService.save("partialFillCalculationEnabled", (Boolean) newValue);
        return true;
    }

    private boolean handleHideIconsChanged(Preference preference, Object newValue) {
        prefService.save("prefHideIconsFromEditFields", (Boolean) newValue);
        return true;
    }

    private boolean handleAnimationChanged(Preference preference, Object newValue) {
        prefService.save("animationEnabled", (Boolean) newValue);
        return true;
    }

    private boolean handlePrivacyPolicyClick(Preference preference) {
        showPolicyPrivacy();
        // Returns false, so the click is reported as not handled after the dialog opens.
        return false;
    }

    /**
     * Five taps within 3 seconds of the first tap trigger a server-info request; later taps keep
     * triggering it while the count stays at five or more inside the window.
     */
    private boolean handleVersionClick(Preference preference) {
        // Post-increment: currentVersionClicks holds the count before this tap, so it is 0 only
        // for the first tap of a series.
        var currentVersionClicks = versionClicks++;
        if (currentVersionClicks == 0) {
            versionClicked = Instant.now();
        } else if (versionClicks >= 5 && versionClicked.plusSeconds(3).isAfter(Instant.now())) {
            Common.showToastShort("...", mActivity);
            viewModel.loadServerInfo();
        } else if (versionClicked.plusSeconds(3).isBefore(Instant.now())) {
            versionClicks = 0;
        }

        return false;
    }

    private boolean handleCustomStatisticsPeriodChanged(Preference preference, Object newValue) {
        // The seek bar delivers its value as an Integer, so the cast matches this preference only.
        prefService.save("customStatisticsPeriodDays", (Integer) newValue);
        return true;
    }

    private boolean handleStatisticsFullPeriodChanged(Preference preference, Object newValue) {
        prefService.save("prefStatisticsFullPeriod", (Boolean) newValue);
        // Checking full period disables the custom day count, for example newValue true gives
        // setEnabled(false); the same rule is applied on load in populateControls.
        prefCustomStatisticsPeriodDays.setEnabled(!(Boolean) newValue);
        return true;
    }

    private boolean handlePushNotificationsClick(Preference preference) {
        // Below Android 13 the check reports granted, so clicks do nothing there.
        if (!isPushNotificationsGranted()) {
            requestPermissionLauncher();
        }

        // Reported as handled whether or not a permission request was made.
        return true;
    }

    private boolean handleLengthUnitSystemChanged(Preference preference, Object newValue) {
        var user = ss.getUser();

        if (user == null) {
            // Rejecting here keeps the list at its old value when no user is loaded.
            return false;
        }

        // Picking the current unit system is rejected, so no reload or data-changed flag is raised
        // for a no-op choice.
        if (newValue.equals(ss.getUser().getLengthUnitSystem().toString())) {
            return false;
        }

        userSetup.setLengthUnitSystem(LengthUnitSystem.valueOf((String) newValue));
        ss.setSetup(userSetup);
        ss.setReload(true);
        ss.setUserDataChanged(true);
        // The summary array is indexed by enum ordinal, so the order of LengthTypeArray must
        // follow the declaration order of LengthUnitSystem.
        lengthUnitSystemPreference.setSummary(getResources().getStringArray(ArrayRes.LengthTypeArray)[userSetup.getLengthUnitSystem().ordinal()]);

        return true;
    }

    private boolean handlePushDiagnosticsClick(Preference preference) {
        updatePushDiagnosticsSummary();
        return true;
    }

    private boolean handlePushDiagnosticsClear(Preference preference) {
        // Clears the stored events through PreferenceService, then re-reads the summary so the
        // entry shows the empty text.
        PushDiagnosticsTracker.clear(prefService);
        updatePushDiagnosticsSummary();
        Common.showToastShort(getString(StringResources.notifications_diagnostics_cleared), mActivity);
        return true;
    }

    private boolean handleVolumeUnitSystemChanged(Preference preference, Object newValue) {
        var user = ss.getUser();

        if (user == null) {
            return false;
        }

        // Same rule as the length handler: an unchanged choice is rejected and raises no flags.
        if (newValue.equals(ss.getUser().getVolumeUnitSystem().toString())) {
            return false;
        }

        userSetup.setVolumeUnitSystem(VolumeUnitSystem.valueOf((String) newValue));
        ss.setSetup(userSetup);
        ss.setReload(true);
        ss.setUserDataChanged(true);
        // VolumeTypeArray must list its labels in VolumeUnitSystem ordinal order.
        volumeUnitSystemPreference.setSummary(getResources().getStringArray(ArrayRes.VolumeTypeArray)[userSetup.getVolumeUnitSystem().ordinal()]);

        return true;
    }

    private boolean handleThemePickerClick(Preference preference) {
        // The dialog starts on the currently saved theme and reports the pick to
        // handleThemeChanged; returning true marks the click as handled.
        ThemePickerDialog.show(mActivity, prefService.getTheme(), this::handleThemeChanged);
        return true;
    }

    private void handleThemeChanged(String newThemeValue) {
        prefService.save("prefAppTheme", newThemeValue);
        themeListPreference.setSummary(getResources().getStringArray(ArrayRes.ThemeTypeArray)[getThemeIndex(newThemeValue)]);
        // The theme is applied by restarting the main activity, so this must come after the new
        // value is saved.
        loadTheme();
    }

    /**
     * Maps a saved theme name to its label position in ThemeTypeArray; for example "Accent" gives
     * 3, and any name not listed falls to 1.
     */
    private int getThemeIndex(String theme) {
        return switch (theme) {
            case "SystemDefault" -> 0;
            case "Light" -> 2;
            case "Accent" -> 3;
            case "DeepPurple" -> 4;
            case "Triad" -> 5;
            case "NeutralLight" -> 6;
            case "NeutralDark" -> 7;
            case "MaterialYou" -> 8;
            default -> 1;
        };
    }

    /**
     * Unlike the unit handlers, this needs no user and raises no reload flag; it only stores the
     * type and updates the summary.
     */
    private boolean handleConsumptionTypeChanged(Preference preference, Object newValue) {
        // valueOf throws for a string that is not an enum constant name, so the list entry values
        // must match ConsumptionType names.
        var newConsumptionType = ConsumptionType.valueOf(((String) newValue));

        prefService.save("consumptionType", newConsumptionType.toString());
        // ConsumptionTypeArray must follow ConsumptionType ordinal order.
        prefConsumptionTypePreference.setSummary(getResources().getStringArray(ArrayRes.ConsumptionTypeArray)[newConsumptionType.ordinal()]);

        return true;
    }

    private boolean handleRefreshCurrencies(Preference preference) {
        // Only starts the refresh; the summary date is updated later when the view model's refresh
        // event reaches handleCurrencyRefreshed.
        Common.showToastLong(getString(StringResources.preferences_refresh_currencies_update_in_progress), mActivity);
        viewModel.refreshCurrencies();
        return true;
    }

    private boolean showLogoutConfirmation(Preference preference) {
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.welcome_logout_q))
                .setMessage(getString(StringResources.welcome_logout_message))
                .setPositiveButton(getString(StringResources.general_button_yes), this::confirmLogout)
                .setNegativeButton(getString(StringResources.general_button_no), null)
                .show();
        return true;
    }

    private void confirmLogout(DialogInterface dialog, int whichButton) {
        // Saving an empty user name, then raising the full remote load and reload flags and
        // dropping the setup, makes the next screens load from the server instead of reusing this
        // session.
        prefService.save("userName", "");
        ss.setFullRemoteLoad(true);
        ss.setReload(true);
        ss.setNoneSelected();
        ss.setSetup(null);
        // Navigation goes through the host callback checked in onAttach.
        mMainScreenCallback.changeScreenAction(ScreenCode.WelcomeOne);
    }

    private boolean showReloadConfirmation(Preference preference) {
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.welcome_reload_all_data_q))
                .setMessage(getString(StringResources.welcome_reload_all_data_warning))
                .setPositiveButton(getString(StringResources.general_button_yes), this::confirmReload)
                .setNegativeButton(getString(StringResources.general_button_no), null)
                .show();
        return true;
    }

    private void confirmReload(DialogInterface dialog, int whichButton) {
        // When offline, no flag is changed and the user only gets a warning toast.
        if (Common.isOnline(mActivity)) {
            // Do remote loads for all screens
            ss.setFullRemoteLoad(true);
            ss.setReload(true);
            ss.setNoneSelected();
            mMainScreenCallback.changeScreenAction(ScreenCode.MainScreen);
        } else
            Common.showToastShort(StringResources.general_offline_availability_warning, mActivity);
    }

    /**
     * Fired by the view model after a currency refresh; the event carries no payload.
     */
    private void handleCurrencyRefreshed(Void unused) {
        updateRefreshCurrencySummary();
    }

    private void handleServerInfoReceived(InfoResponse infoResponse) {
        // Dropped when there is no response or the fragment has already detached, since the dialog
        // needs the activity.
        if (infoResponse == null || mActivity == null)
            return;

        // Not cancelable, so only the close button dismisses it.
        new AlertDialog
                .Builder(mActivity)
                .setCancelable(false)
                .setTitle("...")
                .setMessage(infoResponse.toString())
                .setPositiveButton(getString(StringResources.general_button_close), null)
                .show();

        // Re-enables the version entry and resets the tap count, so a new series of five taps is
        // needed for another request.
        versionIdPreference.setEnabled(true);
        versionClicks = 0;
    }

    private void showErrorToast(String message) {
        if (message != null && mActivity != null)
            Common.showToastShort(message, mActivity);
    }

    private void handleServerInfoLoading(Boolean isLoading) {
        if (versionIdPreference != null)
            versionIdPreference.setEnabled(!Boolean.TRUE.equals(isLoading));
    }

    private void populateControls() {
        if (ss.getUser() != null) {
            // With a user, every control is enabled and filled; without one, they are all disabled
            // and only the version entry below is set.
            enableAllControls();

            lengthUnitSystemPreference.setValue(ss.getUser().getLengthUnitSystem().toString());
            // LengthTypeArray is indexed by the enum's ordinal, matching
            // handleLengthUnitSystemChanged.
            lengthUnitSystemPreference.setSummary(getResources().getStringArray(ArrayRes.LengthTypeArray)[ss.getUser().getLengthUnitSystem().ordinal()]);

            volumeUnitSystemPreference.setValue(ss.getUser().getVolumeUnitSystem().toString());
            volumeUnitSystemPreference.setSummary(getResources().getStringArray(ArrayRes.VolumeTypeArray)[ss.getUser().getVolumeUnitSystem().ordinal()]);

            themeListPreference.setSummary(getResources().getStringArray(ArrayRes.ThemeTypeArray)[getThemeIndex(prefService.getTheme())]);

            // consumption type
            ConsumptionType consumptionType;
            // A null stored type falls back to LP100, both for the selected value and the summary.
            if (prefService.getConsumptionType() == null) {
                consumptionType = ConsumptionType.LP100;
            } else {
                consumptionType = prefService.getConsumptionType();
            }

            prefConsumptionTypePreference.setValue(consumptionType.toString());
            prefConsumptionTypePreference.setSummary(getResources().getStringArray(ArrayRes.ConsumptionTypeArray)[consumptionType.ordinal()]);
            prefPartialFillUpCalculationEnabled.setChecked(prefService.isPartialFillCalculationEnabled());
            prefAnimationEnabled.setChecked(prefService.isAnimationEnabled());
            prefHideIconsFromEditFields.setChecked(prefService.isHideIconsFromEditFields());
            prefCustomStatisticsPeriodDays.setValue(prefService.getPrefCustomStatisticsPeriodDays());
            prefStatisticsFullPeriod.setChecked(prefService.isStatisticsFullPeriod());
            // Derived from the checkbox just set, so the day count matches the full-period rule
            // from the first display.
            prefCustomStatisticsPeriodDays.setEnabled(!prefStatisticsFullPeriod.isChecked());

            // show the notifications button only while the permission is missing
            boolean showNotificationsButton = !isPushNotificationsGranted();
            // Visibility is only changed when it differs from what is shown.
            if (enableNotificationsButton.isVisible() != showNotificationsButton) {
                enableNotificationsButton.setVisible(showNotificationsButton);
            }
            updatePushDiagnosticsSummary();
        } else {
            disableAllControls();
        }

        // The version text replaces the %#% placeholder in the resource string; the title is only
        // reset when the text differs.
        var versionId = getString(StringResources.general_version_id).replace("%#%", "4.0.6.888");
        if (!TextUtils.equals(versionId, versionIdPreference.getTitle())) {
            versionIdPreference.setTitle(versionId);
        }

        long buildTime = 1777304153450L;
        // The fixed millisecond value is shown through Date.toString, which uses the device's
        // default time zone.
        versionIdPreference.setSummary(new Date(buildTime).toString());
    }

    /**
     * Covers the user-dependent controls only; the theme, privacy, logout and version entries stay
     * enabled for everyone.
     */
    private void disableAllControls() {
        countryListPreference.setEnabled(false);
        currencyListPreference.setEnabled(false);
        lengthUnitSystemPreference.setEnabled(false);
        volumeUnitSystemPreference.setEnabled(false);
        prefConsumptionTypePreference.setEnabled(false);
        refreshCurrenciesButton.setEnabled(false);
        reloadButton.setEnabled(false);
        prefPartialFillUpCalculationEnabled.setEnabled(false);
        prefAnimationEnabled.setEnabled(false);
        prefHideIconsFromEditFields.setEnabled(false);
        prefStatisticsFullPeriod.setEnabled(false);
        enableNotificationsButton.setEnabled(false);
        pushDiagnosticsEvents.setEnabled(false);
        pushDiagnosticsClear.setEnabled(false);
    }

    private void enableAllControls() {
        countryListPreference.setEnabled(true);
        currencyListPreference.setEnabled(true);
        lengthUnitSystemPreference.setEnabled(true);
        volumeUnitSystemPreference.setEnabled(true);
        prefConsumptionTypePreference.setEnabled(true);
        refreshCurrenciesButton.setEnabled(true);
        reloadButton.setEnabled(true);
        prefPartialFillUpCalculationEnabled.setEnabled(true);
        prefAnimationEnabled.setEnabled(true);
        prefHideIconsFromEditFields.setEnabled(true);
        prefStatisticsFullPeriod.setEnabled(true);
        enableNotificationsButton.setEnabled(true);
        pushDiagnosticsEvents.setEnabled(true);
        pushDiagnosticsClear.setEnabled(true);
    }

    private void populateCountryListPreference() {
        // Country entries are only filled when the user exists and has a country; otherwise the
        // list keeps whatever the XML gives it.
        if (ss.getUser() == null) {
            return;
        }

        if (ss.getUser().getCountry() == null) {
            return;
        }

        var availableCountries = ss.getCountryList();
        // Two parallel arrays: position i holds the display name in name and the ISO code in code,
        // so a pick returns the ISO code as the new value.
        CharSequence[] name = new CharSequence[availableCountries.size()];
        CharSequence[] code = new CharSequence[availableCountries.size()];

        List<Country> countries = ss.getCountryList();
        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            name[i] = country.getName();
            code[i] = country.getIso();
        }

        try {
            countryListPreference.setEntries(name);
            countryListPreference.setEntryValues(code);
            countryListPreference.setDefaultValue("LV");

            // A country of "?" leaves the list without a selected value or summary.
            if (!"?".equals(ss.getUser().getCountry())) {
                countryListPreference.setValue(ss.getUser().getCountry());
                countryListPreference.setSummary(getCountryByCode(ss.getUser().getCountry()));
            }
        } catch (Exception ignored) {
        }
    }

    private String getCountryByCode(String code) {
        // Looks the ISO code up in the singleton's country map and returns its name.
        return ss.getCountryMap().get(code).getName();
    }

    private void populateCurrencyListPreference() {
        // Needs a loaded currency map and a user; otherwise the list is left as is and the
        // last-updated summary is not refreshed either.
        if (ss.getCurrencyMapISO() == null || ss.getCurrencyMapISO().isEmpty() || ss.getUser() == null)
            return;

        var available = currencyRepository.getAvailable();
        // Sorted by Currency's natural ordering, which sets the order of entries in the list.
        var sorted = available.stream().sorted().toList();

        String[] name = new String[sorted.size()];
        String[] code = new String[sorted.size()];

        int counter = 0;
        for (Currency currency : sorted) {
            name[counter] = currency.getName();
            code[counter] = currency.getIso();
            counter++;
        }

        try {
            currencyListPreference.setEntries(name);
            currencyListPreference.setEntryValues(code);
            currencyListPreference.setDefaultValue("EUR");
            // The user stores a currency id; it is turned into an ISO code because the list entry
            // values are ISO codes.
            var iso = currencyRepository.getById(ss.getUser().getCurrency_fk()).getIso();
            currencyListPreference.setValue(iso);
            currencyListPreference.setSummary(currencyRepository.getByIso(iso).getName());
        } catch (Exception ignored) {
        }

        // Runs even when filling the list failed, since the catch above swallows the error.
        updateRefreshCurrencySummary();
    }

    private boolean handleCountryChanged(Preference preference, Object newValue) {
        var user = ss.getUser();

        if (user == null) {
            return false;
        }

        // Selecting the user's current country is rejected and raises no flags.
        if (newValue.equals(ss.getUser().getCountry())) {
            return false;
        }

        userSetup.setCountryCode((String) newValue);
        ss.setSetup(userSetup);
        ss.setReload(true);
        ss.setUserDataChanged(true);

        // The summary comes from the country map by the new ISO code.
        countryListPreference.setSummary(getCountryByCode(userSetup.getCountryCode()));
        newValue.toString();

        return true;
    }

    private boolean handleCurrencyChanged(Preference preference, Object newValue) {
        var user = ss.getUser();

        if (user == null) {
            return false;
        }

        // The pick is unchanged when its currency is the one whose id the user holds.
        if (currencyRepository.getByIso((String) newValue).getId().equals(ss.getUser().getCurrency_fk())) {
            return false;
        }

        // The new value is an ISO code; the currency found by it supplies the id stored in
        // userSetup and the name shown as summary.
        Currency currency = currencyRepository.getByIso((String) newValue);
        userSetup.setCurrency_fk(currency.getId());
        ss.setSetup(userSetup);
        ss.setReload(true);
        ss.setUserDataChanged(true);

        currencyListPreference.setSummary(currency.getName());
        return true;
    }

    private void updateRefreshCurrencySummary() {
        // Medium date style in the device's default locale.
        var dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        Date lastUpdatedDate;
        try {
            // Any failure, such as no stored update date, is logged and the previous summary
            // stays.
            lastUpdatedDate = Date.from(dtoService.getMaxCurrencyUpdatedDate().toInstant());
            // The formatted date replaces the %#% placeholder in the resource text.
            String summary = getResources().getString(StringResources.preferences_refresh_currencies_last_updated).replace("%#%", dateFormat.format(lastUpdatedDate));
            refreshCurrenciesButton.setSummary(summary);
        } catch (Exception e) {
            Log.e(TAG, "Currency refresh failed!", e);
        }
    }

    private void showPolicyPrivacy() {
        // Skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(StringResources.preferences_privacy_policy)
                    .setPositiveButton(StringResources.general_button_close, (dialog, whichButton) -> dialog.dismiss())
                    .setMessage(getString(StringResources.privacy_policy_text))
                    .setCancelable(true)
                    .show();
        }
    }

    private void loadTheme() {
        // The screen code is cleared before the restart, and finishing the current activity leaves
        // only the new main screen with the saved theme.
        ss.setScreenCode(null);
        var mainScreenIntent = new Intent(mActivity, MainScreen.class);
        mActivity.startActivity(mainScreenIntent);
        mActivity.finish();
    }

    private void observeViewModel() {
        viewModel.getCurrencyRefreshedEvent().observe(this, this::handleCurrencyRefreshed);
        viewModel.getServerInfoEvent().observe(this, this::handleServerInfoReceived);
        viewModel.getErrorEvent().observe(this, this::showErrorToast);
        viewModel.getIsLoadingServerInfo().observe(this, this::handleServerInfoLoading);
    }

    private boolean isPushNotificationsGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }

        // From Android 13 on, posting notifications needs the runtime permission, so the real
        // grant state is checked.
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionLauncher() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Records that the request was made before asking; the result, with request code 1, is
            // delivered to the activity, not to this fragment.
            prefService.save("notificationPermissionRequested", true);
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    1
            );
        }
    }

    private void updatePushDiagnosticsSummary() {
        // Skipped when the XML has no diagnostics entry.
        if (pushDiagnosticsEvents == null)
            return;

        // The tracker builds the text from stored events, falling back to the given empty-state
        // string.
        String summary = PushDiagnosticsTracker.getSummary(prefService, getString(StringResources.notifications_diagnostics_empty));
        pushDiagnosticsEvents.setSummary(summary);
    }
}
