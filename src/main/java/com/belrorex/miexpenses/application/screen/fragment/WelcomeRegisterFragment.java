/*
 * Lets a user sign up with an email address and password. The email is prefilled from the stored
 * setup, the password is checked against three rules on every edit, and all fields are validated
 * before the shared WelcomeViewModel is asked to register. The fragment watches the view model's
 * in-progress and completion LiveData. The sign-up button is enabled only while the terms checkbox
 * is checked and no registration is running. On completion it commits autofill data and goes back
 * to the welcome screen through the host's callback. onAttach must run before onCreateView,
 * because the host references used throughout are stored there.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.autofill.AutofillManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.WelcomeScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.SocialNetwork;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.BaseFragment;
import unnamed.FragmentWelcomeRegisterBinding;
import unnamed.TextChecks;
import com.belrorex.miexpenses.R;

@AndroidEntryPoint
public class WelcomeRegisterFragment extends BaseFragment implements MenuProvider {
    private static final String TAG = WelcomeRegisterFragment.class.getSimpleName();

    private FragmentWelcomeRegisterBinding binding;
    private FragmentActivity mActivity;
    private WelcomeViewModel viewModel;
    private WelcomeScreenCallback mWelcomeCallback;

    @Inject
    ApplicationSingleton ss;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts need the host to be a FragmentActivity that implements WelcomeScreenCallback;
        // any other host fails here with ClassCastException.
        mActivity = (FragmentActivity) context;
        mWelcomeCallback = (WelcomeScreenCallback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = FragmentWelcomeRegisterBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Common.setActionBarSubtitle(mActivity, "");
        // Records this screen as the current one in the shared singleton.
        ss.setScreenCode(ScreenCode.WelcomeRegister);

        // Scoped to the activity, so this is the same WelcomeViewModel instance other fragments of
        // that activity get, and it outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(WelcomeViewModel.class);
        // Views are set up and prefilled first, and only then are listeners and observers attached
        // to them.
        initGUI();
        populateGUI();
        setAllListeners();
        observeViewModel();
        Common.hideKeyboard(mActivity);
        // The menu contribution is bound to the view lifecycle and only shown while RESUMED, so it
        // is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later callbacks can detect a detached fragment through their null
        // checks, such as text changes, back clicks and registration completion.
        mActivity = null;
    }

    private void observeViewModel() {
        viewModel.getRegistrationCompleteEvent().observe(getViewLifecycleOwner(), this::handleRegistrationComplete);
        viewModel.getIsRegistrationInProgress().observe(getViewLifecycleOwner(), this::handleRegistrationInProgressChanged);
    }

    private void initGUI() {
        // If Play services are missing or out of date, asks the user to resolve it; a failure is
        // only logged so the screen still opens.
        int playStoreCheckResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(EnableMultiDexApplication.getContext());
        if (playStoreCheckResult != ConnectionResult.SUCCESS) {
            try {
                GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(mActivity);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        // Starts disabled; only the terms checkbox listener and the in-progress observer turn it
        // on.
        binding.signUpButton.setEnabled(false);

        String mystring = binding.tosTextView.getText().toString();
        SpannableString content = new SpannableString(mystring);
        // The span covers index 0 to the full length, underlining the whole terms text so it reads
        // as a link.
        content.setSpan(new UnderlineSpan(), 0, mystring.length(), 0);
        binding.tosTextView.setText(content);
    }

    private void setAllListeners() {
        binding.signUpButton.setOnClickListener(this::handleSignUpClick);
        binding.tosTextView.setOnClickListener(this::handleTermsClick);
        binding.tosCheckBox.setOnCheckedChangeListener(this::handleTosCheckedChanged);
        binding.password1EditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so the indicators always reflect the
                // current text.
                updatePasswordRequirements(s.toString());
            }
        });

        binding.backButton.setOnClickListener(this::handleBackButtonClick);
    }

    /**
     * A satisfied rule gets a green check icon and green text, and an unsatisfied one an outline
     * circle and grey text; the icon goes at the start edge.
     */
    private void setRequirementState(MaterialTextView textView, boolean satisfied) {
        int iconResId = satisfied ? R.drawable.ic_check_circle_green_24 : R.drawable.ic_outline_circle_24;
        int colorResId = satisfied ? android.R.color.holo_green_dark : android.R.color.darker_gray;

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), iconResId),
                null,
                null,
                null
        );
        textView.setTextColor(ContextCompat.getColor(requireContext(), colorResId));
    }

    private void updatePasswordRequirements(@NonNull String password) {
        // Ignores text events that arrive after onDetach has cleared the activity.
        if (mActivity == null) {
            return;
        }

        boolean hasLength = password.length() >= 8;
        // True only if lowercasing changes the string, so at least one uppercase letter exists:
        // "abc1!" stays the same and gives false, "Abc" gives true.
        boolean hasUppercase = !password.equals(password.toLowerCase());
        // Any character other than a letter, a digit or a space counts as special
        Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(password);
        // find stops at the first matching character: "abc 12" has none, while "abc_1" matches the
        // underscore; non-ASCII letters such as "é" also match because the class lists only a to
        // z.
        boolean hasSpecial = matcher.find();

        setRequirementState(binding.passwordReqLength, hasLength);
        setRequirementState(binding.passwordReqUppercase, hasUppercase);
        setRequirementState(binding.passwordReqSpecial, hasSpecial);

        updatePasswordStrength(hasLength, hasUppercase, hasSpecial);
    }

    private void updatePasswordStrength(boolean hasLength, boolean hasUppercase, boolean hasSpecial) {
        // Counts satisfied rules, from 0 to 3: "Password" has length 8 and an uppercase letter but
        // no special character, giving 2, which shows medium, orange and 66.
        int validatedRules = (hasLength ? 1 : 0) + (hasUppercase ? 1 : 0) + (hasSpecial ? 1 : 0);

        String strengthLabel;
        int strengthColor;
        int strengthProgress;

        // Zero and one satisfied rule both map to weak, so the bar never drops below 33.
        if (validatedRules <= 1) {
            strengthLabel = getString(R.string.welcome_password_strength_weak);
            strengthColor = android.graphics.Color.parseColor("#E53935");
            strengthProgress = 33;
        } else if (validatedRules == 2) {
            strengthLabel = getString(R.string.welcome_password_strength_medium);
            strengthColor = android.graphics.Color.parseColor("#FB8C00");
            strengthProgress = 66;
        } else {
            strengthLabel = getString(R.string.welcome_password_strength_strong);
            strengthColor = android.graphics.Color.parseColor("#4CAF50");
            strengthProgress = 100;
        }

        binding.passwordStrengthIndicator.setIndicatorColor(strengthColor);
        // The second argument animates the bar to the new value.
        binding.passwordStrengthIndicator.setProgress(strengthProgress, true);
        binding.passwordStrengthText.setText(strengthLabel);
        binding.passwordStrengthText.setTextColor(strengthColor);
    }

    private boolean validateFields() {
        // Clears earlier errors first so that only the current problems are shown.
        binding.emailEditTextLayout.setError(null);
        binding.password1EditTextLayout.setError(null);
        binding.password2EditTextLayout.setError(null);
        boolean checkOk = true;

        if (TextChecks.isEmpty(binding.emailEditText.getText().toString())) {
            binding.emailEditTextLayout.setError(getString(R.string.general_field_mandatory));
            checkOk = false;
        }

        if (TextChecks.isEmpty(binding.password1EditText.getText().toString())) {
            binding.password1EditTextLayout.setError(getString(R.string.general_field_mandatory));
            checkOk = false;
        }

        if (TextChecks.isEmpty(binding.password2EditText.getText().toString())) {
            binding.password2EditTextLayout.setError(getString(R.string.general_field_mandatory));
            checkOk = false;
        }

        // Stops before the format checks when any field is empty, so an empty field shows only the
        // mandatory message.
        if (!checkOk) {
            return false;
        }

        if (!Common.isValidEmail(binding.emailEditText.getText().toString())) {
            binding.emailEditTextLayout.setError(getString(R.string.welcome_malformed_email_address));
            checkOk = false;
        }

        // Repeats the three live rules: "Secret12" has length and an uppercase letter but no
        // special character, so it gets the rules error.
        Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(binding.password1EditText.getText().toString());
        if (binding.password1EditText.getText().length() < 8 ||
                binding.password1EditText.getText().toString().equals(binding.password1EditText.getText().toString().toLowerCase()) ||
                !matcher.find()) {
            binding.password1EditTextLayout.setError(getString(R.string.welcome_password_helper_password_rules));
            checkOk = false;
        }

        // The comparison is exact, including case and whitespace.
        if (!binding.password2EditText.getText().toString().equals(binding.password1EditText.getText().toString())) {
            binding.password2EditTextLayout.setError(getString(R.string.welcome_passwords_do_not_match));
            checkOk = false;
        }

        // Each failing field keeps its own error, so the user sees every problem at once rather
        // than only the first.
        return checkOk;
    }

    private void populateGUI() {
        // Prefills only when the stored setup's social network is EMAIL, and uses that setup's
        // user id as the address.
        if (ss.getSetup() != null && SocialNetwork.EMAIL.equals(ss.getSetup().getSocialNetwork())) {
            binding.emailEditText.setText(ss.getSetup().getUserId());
        }
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Drops items added by others before inflating, so only this menu's items remain.
        menu.clear();
        menuInflater.inflate(R.menu.menu_clean, menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves handling of every item to other providers or the activity.
        return false;
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    private void handleBackButtonClick(View view) {
        if (mActivity != null) {
            // Pops the top back stack entry, returning to the previous screen.
            mActivity.getSupportFragmentManager().popBackStack();
        }
    }

    private void handleRegistrationComplete(Void unused) {
        // AutofillManager exists from API 26; commit tells the autofill service the form was
        // submitted, so it can offer to save the credentials.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mActivity != null) {
            AutofillManager autofillManager = mActivity.getSystemService(AutofillManager.class);
            if (autofillManager != null) {
                autofillManager.commit();
            }
        }

        // The callback reference is cleared nowhere in this class; the null check keeps completion
        // harmless if it was never set.
        if (mWelcomeCallback != null) {
            mWelcomeCallback.getBackToWelcome();
        }
    }

    private void handleTermsClick(View view) {
        (new AlertDialog.Builder(mActivity))
                .setTitle(R.string.welcome_read_terms_of_service)
                .setPositiveButton(R.string.general_button_close, WelcomeRegisterFragment::handleTermsDialogClose)
                .setMessage(getString(R.string.tos_text))
                .setCancelable(true)
                .show();
    }

    /**
     * Static because it needs only the dialog it dismisses.
     */
    private static void handleTermsDialogClose(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void handleSignUpClick(View view) {
        if (!validateFields()) {
            return;
        }

        // The result is not returned here; it arrives later through the observed in-progress and
        // completion LiveData.
        viewModel.registerWithEmail(binding.emailEditText.getText().toString(),
                binding.password1EditText.getText().toString(), mWelcomeCallback.getFirebaseAuth());
    }

    private void handleRegistrationInProgressChanged(Boolean inProgress) {
        // Enables the button only when both conditions hold, so finishing a registration does not
        // re-enable it while the terms box is unchecked.
        binding.signUpButton.setEnabled(!inProgress && binding.tosCheckBox.isChecked());
        binding.progressIndicator.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    private void handleTosCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Boolean.TRUE.equals treats a value that has not been set yet (null) as not in progress.
        boolean inProgress = Boolean.TRUE.equals(viewModel.getIsRegistrationInProgress().getValue());
        binding.signUpButton.setEnabled(isChecked && !inProgress);
    }
}
