/*
 * Drives the sign-in screen. It inflates the layout, requires every view in it, and wraps the
 * needed ones in a binding. Button clicks go either to the activity-scoped WelcomeViewModel
 * (email, demo and Google sign-in, password reset) or to a register fragment pushed onto the back
 * stack. Four LiveData flags from that view model control which buttons are enabled, how the
 * Google button looks while loading, and one shared linear progress bar. The injected ss singleton
 * holds the setup, country list and currency map that gate logging in. onAttach must run before
 * onCreateView, which must build binding and viewModel before any helper that reads them runs.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.WelcomeScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.SocialNetwork;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;

import javax.inject.Inject;

import unnamed.AnimResources;
import unnamed.BaseFragment;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.WelcomeScreenOneBinding;
import unnamed.ViewFinder;
import unnamed.TextChecks;

/**
 * Serves as its own MenuProvider so that it can replace the activity menu while this screen is
 * resumed.
 */
public class WelcomeOneFragment extends BaseFragment implements MenuProvider {

    private static final String TAG = WelcomeOneFragment.class.getSimpleName();
    /**
     * Username that selects the demo path: it skips the password and email-format checks, and
     * login goes through loginDemo instead of loginWithEmail.
     */
    public static final String DEMO = "DEMO@DEMO";

    /**
     * Host activity, cast in onAttach and cleared in onDetach; every helper that uses it assumes
     * the fragment is attached.
     */
    private FragmentActivity mActivity;
    /**
     * The host must implement WelcomeScreenCallback, otherwise the cast in onAttach throws
     * ClassCastException; it supplies the auth object passed to email login and password reset.
     */
    private WelcomeScreenCallback mWelcomeCallback;
    /**
     * Assigned by WelcomeOneFragment_MembersInjector.injectSs and used inside onCreateView, so it
     * must be set before the view is created.
     */
    @Inject
    ApplicationSingleton ss;
    /**
     * Stays null until onCreateView has found every required view.
     */
    private WelcomeScreenOneBinding binding;
    /**
     * Obtained with requireActivity() as owner, so its state is shared with any other fragment
     * that asks the same activity for it.
     */
    private WelcomeViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
        this.mWelcomeCallback = (WelcomeScreenCallback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        View view = inflater.inflate(LayoutResources.welcome_screen_one, container, false);
        // Every view of the layout is required; the first missing one is reported below
        int id;
        // Each step stores the ID in id before looking it up, so a null lookup breaks out of this
        // labeled block with id still naming the missing view; the block otherwise ends in a
        // return, so the code after it runs only on a break.
        missingId:
        {
            id = IdRes.applicationLogoImageView;
            // Views that are only checked for presence are not kept, because the binding has no
            // field for them.
            if ((ShapeableImageView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.bottomRegisterLayout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.constraintLayout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            // The inflated root itself must be a CoordinatorLayout; any other root type throws
            // ClassCastException here instead of reaching the missing-view report.
            CoordinatorLayout root = (CoordinatorLayout) view;
            id = IdRes.forgotPasswordTextView;
            MaterialTextView forgotPasswordTextView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
            if (forgotPasswordTextView == null) {
                break missingId;
            }
            id = IdRes.google_original_login_button;
            if ((SignInButton) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.googlePlusIconImageView;
            ImageView googlePlusIconImageView = (ImageView) ViewFinder.findChildViewById(id, view);
            if (googlePlusIconImageView == null) {
                break missingId;
            }
            id = IdRes.googlePlusImageButton;
            MaterialCardView googlePlusImageButton = (MaterialCardView) ViewFinder.findChildViewById(id, view);
            if (googlePlusImageButton == null) {
                break missingId;
            }
            id = IdRes.googleSignInProgressIndicator;
            CircularProgressIndicator googleSignInProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(id, view);
            if (googleSignInProgressIndicator == null) {
                break missingId;
            }
            id = IdRes.googleSignInStatusTextView;
            MaterialTextView googleSignInStatusTextView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
            if (googleSignInStatusTextView == null) {
                break missingId;
            }
            id = IdRes.leftDividerOrSignInWithMessengerAccountTextView;
            if (ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.loginButton;
            MaterialButton loginButton = (MaterialButton) ViewFinder.findChildViewById(id, view);
            if (loginButton == null) {
                break missingId;
            }
            id = IdRes.orSignInWithMessengerAccountTextView;
            if ((MaterialTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.passwordEditText;
            TextInputEditText passwordEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (passwordEditText == null) {
                break missingId;
            }
            id = IdRes.passwordEditTextLayout;
            TextInputLayout passwordEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (passwordEditTextLayout == null) {
                break missingId;
            }
            id = IdRes.progressIndicator;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(id, view);
            if (progressIndicator == null) {
                break missingId;
            }
            id = IdRes.registerButton;
            MaterialButton registerButton = (MaterialButton) ViewFinder.findChildViewById(id, view);
            if (registerButton == null) {
                break missingId;
            }
            id = IdRes.registerTextView;
            if ((MaterialTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.rightDividerOrSignInWithMessengerAccountTextView;
            if (ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.screenScrollView;
            if ((ScrollView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.testUserButton;
            MaterialButton testUserButton = (MaterialButton) ViewFinder.findChildViewById(id, view);
            if (testUserButton == null) {
                break missingId;
            }
            id = IdRes.usernameEditText;
            TextInputEditText usernameEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (usernameEditText == null) {
                break missingId;
            }
            id = IdRes.usernameEditTextLayout;
            TextInputLayout usernameEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (usernameEditTextLayout == null) {
                break missingId;
            }
            // Built only after all lookups above succeed, so every binding field is non-null.
            binding = new WelcomeScreenOneBinding(root, forgotPasswordTextView, googlePlusIconImageView,
                    googlePlusImageButton, googleSignInProgressIndicator, googleSignInStatusTextView, loginButton,
                    passwordEditText, passwordEditTextLayout, progressIndicator, registerButton, testUserButton,
                    usernameEditText, usernameEditTextLayout);
            // Keeps the soft keyboard hidden when this window gains focus.
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Common.setActionBarSubtitle(mActivity, "");
            viewModel = new ViewModelProvider(requireActivity()).get(WelcomeViewModel.class);
            // Records in the shared singleton that this screen is the current one.
            ss.setScreenCode(ScreenCode.WelcomeOne);
            // These helpers dereference binding and viewModel, so both must be assigned above
            // before they run.
            initGUI();
            populateGUI();
            setAllListeners();
            observeViewModel();
            Common.hideKeyboard(mActivity);
            // Tied to the view lifecycle: the menu is active only while the view is RESUMED and
            // the provider is removed when the view is destroyed.
            requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
            return root;
        }
        // getResourceName turns the numeric ID left by the break into its resource name for the
        // message.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clearing first drops items added by other menu providers, so only menu_clean remains.
        menu.clear();
        menuInflater.inflate(MenuRes.menu_clean, menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false reports the item as not handled here, so other handlers may still
        // consume it.
        return false;
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the setup when countries or currencies are still missing and not being loaded
        if ((Equality.isEmptyOrNull(ss.getCountryList()) || Equality.isEmptyOrNull(ss.getCurrencyMapISO()))
                && !Boolean.TRUE.equals(viewModel.getIsCurrenciesLoading().getValue())) {
            populateGUI();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the activity reference is dropped; mWelcomeCallback stays set after detaching.
        mActivity = null;
    }

    private void initGUI() {
        // Runs at creation and again from the progress observers, so the Google button is disabled
        // again whenever Play services are unavailable, even after an observer has re-enabled it.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int gooleAPIStatus = googleApiAvailability.isGooglePlayServicesAvailable(EnableMultiDexApplication.getContext());
        if (gooleAPIStatus!= ConnectionResult.SUCCESS) {
            disableGooglePlusButton();
        }
    }

    /**
     * Expects a non-null value: unboxing null into loginInProgress throws NullPointerException.
     */
    private void loginProgressChanged(Boolean progress) {
        boolean loginInProgress = progress;
        binding.loginButton.setEnabled(!loginInProgress);
        binding.googlePlusImageButton.setEnabled(!loginInProgress);
        // Runs after the buttons are re-enabled so that a missing Play services install disables
        // the Google button again.
        initGUI();
        updateProgressIndicator();
    }

    /**
     * Same null rule as loginProgressChanged applies to progress.
     */
    private void googleSignInProgressChanged(Boolean progress) {
        boolean googleSignInInProgress = progress;
        binding.googlePlusImageButton.setEnabled(!googleSignInInProgress);
        initGUI();
        binding.loginButton.setEnabled(!googleSignInInProgress);
        // Runs after initGUI so the alpha reflects the final enabled state; for example, with
        // loading false and Play services missing, the button ends disabled at alpha 0.38.
        updateGoogleSignInLoadingState(googleSignInInProgress);
        updateProgressIndicator();
    }

    /**
     * The argument is unused because updateProgressIndicator reads all four flags itself.
     */
    private void currenciesLoadingChanged(Boolean loading) {
        updateProgressIndicator();
    }

    private void countryLoadingChanged(Boolean loading) {
        updateProgressIndicator();
    }

    private void disableGooglePlusButton() {
        try {
            binding.googlePlusImageButton.setEnabled(false);
            // 0.38 is the same dimmed alpha that updateGoogleSignInLoadingState uses for a
            // disabled button that is not loading.
            binding.googlePlusImageButton.setAlpha(0.38f);
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * onclick event for the login button.
     * Login is only allowed if there is an Internet connection
     * and if the setup values (currencies and countries) is complete.
     * @param view the clicked login button
     */
    private void onLoginClick(View view) {
        // Validation sets the field error messages itself, so the method simply returns here.
        if (!validateUsernameAndPassword()) {
            return;
        }
        Common.hideKeyboard(mActivity);
        if (Common.isOnline(mActivity)) {
            // The demo path needs only a setup object, not the country list or currency map.
            if (DEMO.equals(binding.usernameEditText.getText().toString())) {
                if (ss.getSetup() == null) {
                    showRegistrationNotCompleteToast();
                }
                else {
                    this.viewModel.loginDemo();
                }
            }
            else {
                // Email login needs all four: countries, currencies, a setup and its country code.
                if (Equality.isEmptyOrNull(ss.getCountryList())
                        || Equality.isEmptyOrNull(ss.getCurrencyMapISO())
                        || ss.getSetup() == null
                        || ss.getSetup().getCountryCode() == null) {
                    showRegistrationNotCompleteToast();
                }
                else {
                    this.viewModel.loginWithEmail(binding.usernameEditText.getText().toString()
                            , binding.passwordEditText.getText().toString(), mWelcomeCallback.getFirebaseAuth());
                }
            }
        }
        else {
            showNoConnectionToast();
        }
    }

    /**
     * Starts the register fragment
     * @param view the clicked view
     */
    private void onRegisterClick(View view) {
        // The typed username is handed to the view model before the register screen opens.
        this.viewModel.prepareForRegister(binding.usernameEditText.getText().toString());
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first two animations play on push and the last two when the back stack is popped.
        transaction.setCustomAnimations(AnimResources.enter_from_right, AnimResources.exit_to_left, AnimResources.enter_from_left, AnimResources.exit_to_right);
        // add, not replace, keeps this fragment under the register screen, and popping the back
        // stack removes that screen and returns here.
        transaction.add(IdRes.content_frame, new WelcomeRegisterFragment(), WelcomeRegisterFragment.class.getSimpleName()).addToBackStack(WelcomeRegisterFragment.class.getSimpleName()).commit();
    }

    private void onGoogleSignInClick(View view) {
        // The loading look is shown at once, before the view model reports any progress.
        updateGoogleSignInLoadingState(true);
        this.viewModel.startGoogleSignIn(requireContext());
    }

    /**
     * On click of demo.
     * Sets the demo user and fills in the demo username.
     * @param view the clicked view
     */
    private void onDemoClick(View view) {
        // Only prepares the demo; the user still taps login, which then takes the DEMO path.
        this.viewModel.setDemoUser();
        binding.usernameEditText.setText(DEMO);
    }

    /**
     * Shows the pop-up to reset the password
     * @param view the clicked view
     */
    private void onForgotPasswordClick(View view) {
        String email = binding.usernameEditText.getText().toString();
        // For a blank or malformed address nothing happens and no error is shown.
        if (!TextChecks.isBlank(email) && Common.isValidEmail(email)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(StringResources.welcome_reset_pw_title)
                    .setMessage(StringResources.welcome_reset_pw_message)
                    .setPositiveButton(StringResources.general_button_ok, (dialog, which) -> onResetPasswordConfirmed(email, dialog, which))
                    .setNegativeButton(StringResources.general_button_cancel, WelcomeOneFragment::onDialogCancel)
                    .show();
        }
    }

    /**
     * The email was captured when the dialog opened and is not re-read; dialog and id are unused.
     */
    private void onResetPasswordConfirmed(String email, DialogInterface dialog, int id) {
        this.viewModel.resetPassword(email, mWelcomeCallback.getFirebaseAuth());
    }

    /**
     * The dialog closes itself on a button click, so there is nothing to do here.
     */
    private static void onDialogCancel(DialogInterface dialog, int id) {
        //Ignore
    }

    private void observeViewModel() {
        // Each observer is bound to the view lifecycle and receives the current value when the
        // view becomes active.
        this.viewModel.getIsLoginInProgress().observe(getViewLifecycleOwner(), this::loginProgressChanged);
        this.viewModel.getIsGoogleSignInProgress().observe(getViewLifecycleOwner(), this::googleSignInProgressChanged);
        this.viewModel.getIsCurrenciesLoading().observe(getViewLifecycleOwner(), this::currenciesLoadingChanged);
        this.viewModel.getIsCountryLoading().observe(getViewLifecycleOwner(), this::countryLoadingChanged);
    }

    private void populateGUI() {
        // ss.getSetup() is dereferenced right after this call without a null check, so setup must
        // be non-null by then.
        this.viewModel.initSetup();
        // Prefills the username with the stored user ID only when the saved social network is
        // EMAIL.
        if (SocialNetwork.EMAIL.equals(ss.getSetup().getSocialNetwork())) {
            binding.usernameEditText.setText(ss.getSetup().getUserId());
        }
    }

    private void setAllListeners() {
        binding.loginButton.setOnClickListener(this::onLoginClick);
        binding.registerButton.setOnClickListener(this::onRegisterClick);
        binding.googlePlusImageButton.setOnClickListener(this::onGoogleSignInClick);
        binding.testUserButton.setOnClickListener(this::onDemoClick);
        binding.forgotPasswordTextView.setOnClickListener(this::onForgotPasswordClick);
    }

    private void showNoConnectionToast() {
        Common.showToastLong(StringResources.welcome_connection_warning, mActivity);
    }

    private void showRegistrationNotCompleteToast() {
        Common.showToastLong(StringResources.welcome_setup_not_complete, mActivity);
    }

    private void updateGoogleSignInLoadingState(boolean loading) {
        // Loading gives 0.72; otherwise an enabled button gets 1 and a disabled one 0.38.
        float alpha = loading ? 0.72f : binding.googlePlusImageButton.isEnabled() ? 1f : 0.38f;
        binding.googlePlusImageButton.setAlpha(alpha);
        // INVISIBLE keeps the icon's layout space while the spinner shows; the spinner and status
        // text use GONE when idle.
        binding.googlePlusIconImageView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.googleSignInProgressIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.googleSignInStatusTextView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void updateProgressIndicator() {
        // The bar shows if any flag is true, and null counts as false; for example, login false
        // with currencies true makes it visible.
        boolean inProgress = Boolean.TRUE.equals(this.viewModel.getIsLoginInProgress().getValue())
                || Boolean.TRUE.equals(this.viewModel.getIsGoogleSignInProgress().getValue())
                || Boolean.TRUE.equals(this.viewModel.getIsCurrenciesLoading().getValue())
                || Boolean.TRUE.equals(this.viewModel.getIsCountryLoading().getValue());
        binding.progressIndicator.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    private boolean validateUsernameAndPassword() {
        boolean valid = true;
        // Old errors are cleared first, so messages from an earlier attempt do not remain.
        binding.usernameEditTextLayout.setError(null);
        binding.passwordEditTextLayout.setError(null);

        //Validate username
        if (TextChecks.isBlank(binding.usernameEditText.getText().toString())) {
            binding.usernameEditTextLayout.setError(getString(StringResources.general_field_mandatory));
            valid = false;
        }
        if (!DEMO.equals(binding.usernameEditText.getText().toString())) {
            //Validate password
            if (TextChecks.isBlank(binding.passwordEditText.getText().toString())) {
                binding.passwordEditTextLayout.setError(getString(StringResources.general_field_mandatory));
                valid = false;
            }
        }

        // The format check runs only when both fields are filled; for example, a blank username
        // and blank password both get the mandatory error and the method returns here.
        if (!valid) {
            return false;
        }

        //Validate email address
        if (!DEMO.equals(binding.usernameEditText.getText().toString())) {
            if (!Common.isValidEmail(binding.usernameEditText.getText().toString())) {
                binding.usernameEditTextLayout.setError(getString(StringResources.welcome_malformed_email_address));
                valid = false;
            }
        }

        return valid;
    }
}
