/*
 * Runs the second welcome step, where the user picks a country, a currency, a length unit and a
 * volume unit. Each choice is written straight into the setup object held by the injected
 * ApplicationSingleton. Item clicks and view-model events redraw through populateGUI, which waits
 * until the country code and both currency maps exist, then fills any unset unit and the currency
 * with defaults based on the country. A WelcomeViewModel taken from the activity's store reports
 * loading state and currency-load errors, retries loading, and signals when to open MainScreen.
 * The finish button calls the view model only when Common.isOnline reports a connection.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.application.repository.CurrencyRepository;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;
import com.belrorex.miexpenses.domain.Country;
import com.belrorex.miexpenses.domain.Currency;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.BaseFragment;
import unnamed.WelcomeScreenTwoBinding;
import com.belrorex.miexpenses.R;

@AndroidEntryPoint
public class WelcomeTwoFragment extends BaseFragment implements MenuProvider {

    /**
     * Log tag; it is used by the EUR fallback and by getCountryByCode's error log.
     */
    private static final String TAG = WelcomeTwoFragment.class.getSimpleName();
    private WelcomeViewModel viewModel;
    /**
     * Set in onAttach and cleared in onDetach, so handlers that can run late check it for null
     * before touching the activity.
     */
    private FragmentActivity mActivity;
    private WelcomeScreenTwoBinding binding;

    /**
     * The four dropdowns are looked up by id in onCreateView and stay null before that, which
     * setupCurrencyDropdown and setupCountryDropdown check.
     */
    private AutoCompleteTextView currencyDropdown;

    // Country code whose default currency was last applied to the setup.
    private String currencyCountryCode;

    private AutoCompleteTextView mileageDropdown;

    private AutoCompleteTextView volumeDropdown;


    /**
     * Guards populateGUI, which dereferences the country code and both currency maps without
     * further null checks; all three must be present and the maps non-empty.
     */
    private boolean isDataReady() {
        if (singleton.getSetup() != null && singleton.getSetup().getCountryCode() != null) {


            if (!Equality.isEmptyOrNull(singleton.getCurrencyMapISO()) && !Equality.isEmptyOrNull(singleton.getCurrencyMapID())) {

                return true;
            } else {

                return false;
            }

        } else {

            return false;
        }
    }

    /**
     * Shared holder for the setup being edited, the country list and map, and the currency maps
     * keyed by ISO code and by id; Hilt injects it when the fragment attaches.
     */
    @Inject
    ApplicationSingleton singleton;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Assumes the host is a FragmentActivity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (FragmentActivity) context;


    }

    private AutoCompleteTextView countryDropdown;
    /**
     * getAvailable must return the list in the same order on each call, because click positions
     * from the currency adapter index straight into it.
     */
    @Inject
    CurrencyRepository currencyRepository;

    private void finishSetupClick(@Nullable View view) {
        // Without a connection the setup is not finished and only a long toast is shown.
        if (Common.isOnline(mActivity)) {
            viewModel.finishSetup();
        } else {
            Common.showToastLong(R.string.welcome_connection_warning, mActivity);
        }
    }

    private void backToLogin(@Nullable View view) {
        viewModel.backToLogin();
    }


    /**
     * The position indexes the singleton country list directly, so this relies on
     * setupCountryDropdown having built its adapter from that same list in the same order.
     */
    private void handleCountrySelected(AdapterView<?> parent, View view, int position, long id) {
        if (Equality.isEmptyOrNull(singleton.getCountryList())) {
            return;
        }

        Country country = singleton.getCountryList().get(position);

        // Passing false to setText stops the AutoCompleteTextView from filtering and reopening its
        // popup.
        countryDropdown.setText(country.getName(), false);

        singleton.getSetup().setCountryCode(country.getIso());


        String displayCountry = country.toString();


        // The new country code differs from currencyCountryCode, so this redraw also switches the
        // currency to the new country's default.
        populateGUI();
    }

    private void handleCurrencySelected(AdapterView<?> parent, View view, int position, long id) {
        List<Currency> currencyList = currencyRepository.getAvailable();

        // Skips the click if the repository list has shrunk since the adapter was built, avoiding
        // an IndexOutOfBoundsException.
        if (position < currencyList.size()) {
            Currency currency = currencyList.get(position);

            currencyDropdown.setText(currency.getName(), false);

            singleton.getSetup().setCurrency_fk(currency.getId());

            String isSet = "Currency set to local: " + singleton.getSetup().getCurrency_fk();

        }
    }

    /**
     * The position doubles as a LengthUnitSystem ordinal, so LengthTypeArray must list its labels
     * in enum order; position 1 selects values()[1] and shows lengthTypeArray[1].
     */
    private void handleMileageSelected(String[] lengthTypeArray, AdapterView<?> parent, View view, int position, long id) {
        mileageDropdown.setText(lengthTypeArray[position], false);

        singleton.getSetup().setLengthUnitSystem(LengthUnitSystem.values()[position]);

        String lengthSet = "Length unit set to: " + singleton.getSetup().getLengthUnitSystem();
    }

    /**
     * The same ordinal mapping applies here: VolumeTypeArray labels must follow VolumeUnitSystem's
     * declaration order.
     */
    private void handleVolumeSelected(String[] volumeTypeArray, AdapterView<?> parent, View view, int position, long id) {
        volumeDropdown.setText(volumeTypeArray[position], false);

        singleton.getSetup().setVolumeUnitSystem(VolumeUnitSystem.values()[position]);

        String volumeSet = "Volume unit set to: " + singleton.getSetup().getVolumeUnitSystem();
    }

    private void retryCurrencyLoad(@Nullable View view) {
        viewModel.retryCurrencyLoad();
    }

    private void setCountryText() {
        // Any failure is swallowed, so a missing setup or country leaves the field unchanged
        // instead of crashing.
        try {
            countryDropdown.setText(getCountryByCode(singleton.getSetup().getCountryCode()), false);

            setupCountryDropdown();
        } catch (Exception e) {

        }
    }

    private void handlePopulate(Void unused) {
        // A setup-changed event can arrive when no view is bound or after detach; both cases are
        // ignored.
        if (binding != null && mActivity != null) {
            populateGUI();
        }
    }

    private void handleCountryLoadingChanged(Boolean isLoading) {
        updateProgressIndicator();
    }

    private void handleCurrenciesLoadingChanged(Boolean isLoading) {
        updateProgressIndicator();
    }

    private void handleCurrenciesLoaded(Boolean isLoaded) {
        // Boolean.TRUE.equals treats a null value as not loaded.
        if (Boolean.TRUE.equals(isLoaded) && binding != null && mActivity != null) {
            populateGUI();
        }
    }

    private void navigateToMain(Void unused) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, MainScreen.class);
            mActivity.startActivity(intent);
            // Finishing the host activity keeps the back button from returning to the welcome
            // flow.
            mActivity.finish();
        }
    }

    private void showConnectionWarning(Void unused) {
        if (binding != null) {
            // The indefinite snackbar stays up until dismissed, and its action asks the view model
            // to reload currencies.
            Snackbar.make(binding.coordinatorLayout, R.string.welcome_connection_warning, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.welcome_retry, this::retryCurrencyLoad)
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on each resume so changes made to the shared setup while away are shown.
        populateGUI();
        updateProgressIndicator();
    }



    /**
     * Public and possibly called off the main thread, so it posts the view update to the UI
     * thread.
     */
    public void loadCountry() {
        if (mActivity != null) {
            mActivity.runOnUiThread(this::setCountryText);
        }
    }

    /*
    This STUFF will run when the screen shows to the user
     */
    public void onPageSelected() {
        // Does nothing until the view is created and the fragment is attached.
        if (binding != null && mActivity != null) {
            populateGUI();
            updateProgressIndicator();
        }
    }

    /**
     * CountryCodes and CountryCurrencyCode are parallel arrays. For keys [A, B] and code B, the
     * loop stops with index 1 and returns values[1]. If no key matches, or the array is empty,
     * index ends as -1 and the access throws ArrayIndexOutOfBoundsException, which populateGUI's
     * catch turns into the EUR default.
     */
    private String getCurrencyByCountryCode(String countryCode) {
        String[] countryKeys = getResources().getStringArray(R.array.CountryCodes);

        int index = -1;
        for (String k : countryKeys) {
            index++;

            if (k.equals(countryCode)) {
                break;
            }
        }
        if (index >= 0 && !countryKeys[index].equals(countryCode)) {
            index = -1;
        }

        String[] countryValues = getResources().getStringArray(R.array.CountryCurrencyCode);
        return countryValues[index];
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        WelcomeScreenTwoBinding binding = WelcomeScreenTwoBinding.inflate(inflater, container, false);
        // Stored in the field so observers and handlers can reach the layout and can test for a
        // live view.
        this.binding = binding;
        View view = binding.getRoot();

        countryDropdown = view.findViewById(R.id.countryEditText);
        currencyDropdown = view.findViewById(R.id.currencyEditText);
        mileageDropdown = view.findViewById(R.id.mileageEditText);
        volumeDropdown = view.findViewById(R.id.volumeEditText);

        // Keeps the soft keyboard hidden while this step is shown.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        Common.setActionBarSubtitle(mActivity, "");


        FragmentActivity owner = requireActivity();
        // Scoped to the activity's ViewModelStore, so other fragments of the same activity asking
        // for WelcomeViewModel get this same instance.
        ViewModelProvider provider = new ViewModelProvider(
                owner.getViewModelStore(),
                owner.getDefaultViewModelProviderFactory(),
                owner.getDefaultViewModelCreationExtras()
        );
        viewModel = provider.get(WelcomeViewModel.class);

        singleton.setScreenCode(ScreenCode.WelcomeTwo);

        // Must run after the dropdown lookups above, since it dereferences each dropdown.
        setAllListeners();

        observeViewModel();

        Common.hideKeyboard(mActivity);

        // The menu is active only while the view is RESUMED and is removed when the view lifecycle
        // ends.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);


        return view;
    }

    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are not stacked up again when the view is recreated.
        viewModel.getFinishToMainEvent().observe(getViewLifecycleOwner(), this::navigateToMain);
        viewModel.getSetupChangedEvent().observe(getViewLifecycleOwner(), this::handlePopulate);
        viewModel.getIsCurrenciesLoaded().observe(getViewLifecycleOwner(), this::handleCurrenciesLoaded);
        viewModel.getIsCurrenciesLoading().observe(getViewLifecycleOwner(), this::handleCurrenciesLoadingChanged);
        viewModel.getIsCountryLoading().observe(getViewLifecycleOwner(), this::handleCountryLoadingChanged);
        viewModel.getCurrencyLoadError().observe(getViewLifecycleOwner(), this::showConnectionWarning);
    }

    private void setAllListeners() {

        setupCountryDropdown();
        countryDropdown.setOnItemClickListener(this::handleCountrySelected);


        setupCurrencyDropdown();
        currencyDropdown.setOnItemClickListener(this::handleCurrencySelected);


        // Label order must match LengthUnitSystem ordinals; handleMileageSelected and populateGUI
        // both index this array by ordinal.
        String[] lengthTypeArray = getResources().getStringArray(R.array.LengthTypeArray);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, lengthTypeArray);

        mileageDropdown.setAdapter(adapter1);

        mileageDropdown.setOnItemClickListener((parent, view, position, id) -> handleMileageSelected(lengthTypeArray, parent, view, position, id));

        String[] volumeTypeArray = getResources().getStringArray(R.array.VolumeTypeArray);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, volumeTypeArray);

        volumeDropdown.setAdapter(adapter2);

        volumeDropdown.setOnItemClickListener((parent, view, position, id) -> handleVolumeSelected(volumeTypeArray, parent, view, position, id));

        binding.backButton.setOnClickListener(this::backToLogin);
        binding.finishButton.setOnClickListener(this::finishSetupClick);

    }


    /**
     * Defaults are applied only to units that are still null, so earlier user choices are kept.
     * For example, GB with nothing set gets Miles and UK_Gallons, PE gets US_Gallons and then
     * Kilometers, and FR falls through to Kilometers and Liters.
     */
    private void populateGUI() {

        // Returns early until both the country and the currency maps have loaded; the observers
        // call this again once they arrive.
        if (!isDataReady()) return;


        if (singleton.getSetup().getCountryCode().equals("US") || singleton.getSetup().getCountryCode().equals("LR") ||
                singleton.getSetup().getCountryCode().equals("MM") || singleton.getSetup().getCountryCode().equals("GB")) {
            if (singleton.getSetup().getLengthUnitSystem() == null) {
                mileageDropdown.setText(getResources().getStringArray(R.array.LengthTypeArray)[LengthUnitSystem.Miles.ordinal()], false);
                singleton.getSetup().setLengthUnitSystem(LengthUnitSystem.Miles);
            }

        }

        if (singleton.getSetup().getCountryCode().equals("US") || singleton.getSetup().getCountryCode().equals("LR") ||
                singleton.getSetup().getCountryCode().equals("BZ") || singleton.getSetup().getCountryCode().equals("CO") ||
                singleton.getSetup().getCountryCode().equals("DO") || singleton.getSetup().getCountryCode().equals("EC") ||
                singleton.getSetup().getCountryCode().equals("SV") || singleton.getSetup().getCountryCode().equals("GT") ||
                singleton.getSetup().getCountryCode().equals("HT") || singleton.getSetup().getCountryCode().equals("HN") ||
                singleton.getSetup().getCountryCode().equals("NI") || singleton.getSetup().getCountryCode().equals("PE")) {
            if (singleton.getSetup().getVolumeUnitSystem() == null) {
                volumeDropdown.setText(getResources().getStringArray(R.array.VolumeTypeArray)[VolumeUnitSystem.US_Gallons.ordinal()], false);
                singleton.getSetup().setVolumeUnitSystem(VolumeUnitSystem.US_Gallons);
            }

        }

        if (singleton.getSetup().getCountryCode().equals("GB") || singleton.getSetup().getCountryCode().equals("AI") ||
                singleton.getSetup().getCountryCode().equals("BS") || singleton.getSetup().getCountryCode().equals("VG") ||
                singleton.getSetup().getCountryCode().equals("KY") || singleton.getSetup().getCountryCode().equals("DM") ||
                singleton.getSetup().getCountryCode().equals("GD") || singleton.getSetup().getCountryCode().equals("MS") ||
                singleton.getSetup().getCountryCode().equals("MM") || singleton.getSetup().getCountryCode().equals("KN") ||
                singleton.getSetup().getCountryCode().equals("LC") || singleton.getSetup().getCountryCode().equals("VC")) {
            if (singleton.getSetup().getVolumeUnitSystem() == null) {
                volumeDropdown.setText(getResources().getStringArray(R.array.VolumeTypeArray)[VolumeUnitSystem.UK_Gallons.ordinal()], false);
                singleton.getSetup().setVolumeUnitSystem(VolumeUnitSystem.UK_Gallons);
            }

        }

//region Try to pick a Local Currency by matching a country
        if (!singleton.getSetup().getCountryCode().equals(currencyCountryCode)) {
        // Recorded before the lookup, so a failed lookup that falls back to EUR is not retried for
        // the same country on later redraws.
        currencyCountryCode = singleton.getSetup().getCountryCode();
        try {

            // The currency is re-derived only when the country changes. If the code has no ISO
            // entry in the currency map, requireNonNull throws and the EUR branch runs.
            String newCurrency = getCurrencyByCountryCode(singleton.getSetup().getCountryCode());
            currencyDropdown.setText(Objects.requireNonNull(singleton.getCurrencyMapISO().get(newCurrency)).getName(), false);
            singleton.getSetup().setCurrency_fk(Objects.requireNonNull(singleton.getCurrencyMapISO().get(newCurrency)).getId());

            String isSet = "Currency set to local: " + singleton.getSetup().getCountryCode();

        } catch (Exception e) {
            currencyDropdown.setText(Objects.requireNonNull(singleton.getCurrencyMapISO().get("EUR")).getName(), false);
            singleton.getSetup().setCurrency_fk(Objects.requireNonNull(singleton.getCurrencyMapISO().get("EUR")).getId());

            Log.e(TAG, "Using default EUR.");
        }
        }
//endregion

//region Carefully Filling in necessary settings
        if (singleton.getSetup().getLengthUnitSystem() == null) {
            // Fallbacks for countries not matched above, so the ordinal lookups below never see a
            // null unit.
            singleton.getSetup().setLengthUnitSystem(LengthUnitSystem.Kilometers);
        }

        if (singleton.getSetup().getVolumeUnitSystem() == null) {
            singleton.getSetup().setVolumeUnitSystem(VolumeUnitSystem.Liters);
        }
//endregion

        currencyDropdown.setText(Objects.requireNonNull(singleton.getCurrencyMapID().get(singleton.getSetup().getCurrency_fk())).getName(), false);

        // The enum ordinal is the index into the label array.
        mileageDropdown.setText(getResources().getStringArray(R.array.LengthTypeArray)[singleton.getSetup().getLengthUnitSystem().ordinal()], false);

        volumeDropdown.setText(getResources().getStringArray(R.array.VolumeTypeArray)[singleton.getSetup().getVolumeUnitSystem().ordinal()], false);

        if (Common.isOnline(mActivity)) {
            // The country label is refreshed only when Common.isOnline is true; otherwise the
            // field keeps its current text.
            countryDropdown.setText(getCountryByCode(singleton.getSetup().getCountryCode()), false);
        }

        // Adapters are rebuilt on each redraw so lists that finished loading after onCreateView
        // appear in the dropdowns.
        setupCountryDropdown();

        setupCurrencyDropdown();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The DEMO@DEMO user always gets the fixed name "Latvia". Other users get the name from the
     * country map. A missing map entry or a null user id throws, and that exception is logged and
     * turned into a null return.
     */
    private String getCountryByCode(String countryCode) {

        try {
            if (!singleton.getSetup().getUserId().equals("DEMO@DEMO")) {
                return Objects.requireNonNull(singleton.getCountryMap().get(countryCode)).getName();
            } else {
                return "Latvia";
            }

        } catch (Exception e) {
            Log.e(TAG, "getCountryByCode()", e);

            return null;
        }
    }

    private void updateProgressIndicator() {
        if (binding == null) {
            return;
        }

        // A null loading value counts as idle; the screen is busy if either the currency or the
        // country load is in progress.
        boolean isBusy = Boolean.TRUE.equals(viewModel.getIsCurrenciesLoading().getValue())
                || Boolean.TRUE.equals(viewModel.getIsCountryLoading().getValue());

        binding.progressIndicator.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        // Finishing is blocked while data is still loading.
        binding.finishButton.setEnabled(!isBusy);
    }

    private void setupCurrencyDropdown() {
        // Names go into the adapter in the repository's order, which handleCurrencySelected
        // depends on when mapping a position back to a Currency.
        List<Currency> currencyList = currencyRepository.getAvailable();

        if (!Equality.isEmptyOrNull(currencyList) && currencyDropdown != null) {
            List<String> currencyNames = new ArrayList<>();

            for (Currency currency : currencyList) {
                String item = currency.getName();

                currencyNames.add(item);

            }


            ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, currencyNames);

            currencyDropdown.setAdapter(adapter);
        }

    }

    private void setupCountryDropdown() {

        // Country names keep the singleton list's order, which handleCountrySelected depends on
        // when mapping a position back to a Country.
        if (!Equality.isEmptyOrNull(singleton.getCountryList()) && countryDropdown != null) {
            List<String> countryNames = new ArrayList<>();

            for (Country country : singleton.getCountryList()) {
                String countryItem = country.getName();

                countryNames.add(countryItem);

            }


            ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, countryNames);

            countryDropdown.setAdapter(adapter);
        }
    }

    //////////////////MENUFUNCTIONS////////////////////

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clearing first drops items added by other menu sources, so only menu_clean's items
        // remain.
        menu.clear();
        menuInflater.inflate(R.menu.menu_clean, menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves every menu item unconsumed, so other handlers can process it.
        return false;
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        // Handle for example visibility of menu items
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    //////////////END_MENUFUNCTIONS////////////////////

    /**
     * Called when the fragment is no longer attached to its activity.  This
     * is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the reference makes the null checks in late callbacks skip any work on the
        // activity.
        mActivity = null;
    }

}
