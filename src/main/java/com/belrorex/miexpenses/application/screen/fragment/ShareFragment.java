/*
 * Drives the screen for adding, viewing or changing a share. It builds the view binding by hand,
 * gets a ShareViewModel, fills the fields from the share held in the injected singleton, and
 * checks the input before asking the view model to validate the user name and save. Results come
 * back through LiveData observers, which show progress dialogs, tint a validation icon, show
 * toasts and ask the host through MainScreenCallback to switch screens. A counter blocks repeated
 * save taps until a result, a navigation or a failed check resets it. The host must be a
 * FragmentActivity that implements MainScreenCallback, and the injected fields must be set before
 * onCreateView runs.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import androidx.lifecycle.Lifecycle;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.viewmodel.ShareViewModel;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.ArrayRes;
import unnamed.BaseFragment;
import unnamed.ColorResources;
import unnamed.FragmentShareBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public class ShareFragment extends BaseFragment implements MenuProvider {

    private static final String TAG = ShareFragment.class.getSimpleName();

    /**
     * Host callback, set in onAttach and used to toggle the drawer indicator and switch screens.
     */
    private MainScreenCallback mMainScreenCallback;
    private ShareViewModel viewModel;
    private FragmentShareBinding binding;
    /**
     * Shared by the save and remove progress states; each new dialog replaces the reference, and
     * dismissProgress closes whichever is current.
     */
    private ProgressDialog progressDialog;
    /**
     * Host activity, cleared in onDetach, so callbacks that can arrive late check it for null.
     */
    private FragmentActivity mActivity;
    /**
     * True when the signed-in user is the share's recipient rather than its owner; set in
     * populateGUI and used to block the share level picker.
     */
    private boolean reader;
    /**
     * Guards against repeated saves: 0 means no save is pending and 1 means one is under way. It
     * goes back to 0 on a failed completeness check, at the end of save progress, on a failed
     * validation, on a return to the vehicle list or on any navigation event.
     */
    private final AtomicInteger shareSaveClickCounter = new AtomicInteger(0);
    @Inject
    ApplicationSingleton ss;
    @Inject
    UserDao userDao;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a FragmentActivity fails on this cast with ClassCastException.
        mActivity = (FragmentActivity) context;
        try {
            mMainScreenCallback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            // Later calls go through it, so a host without it fails here with
            // ClassCastException.
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Cleared first because the menu is rebuilt each time options are invalidated, for example
        // when the save state changes, and inflating again would otherwise add duplicate items.
        menu.clear();
        if (ss.getSelectedActionType().equals(ActionType.AddShare))
            menuInflater.inflate(MenuRes.menu_add_screen, menu);
        // On a modify, the read menu is added when the current user is the share's recipient, and
        // the modify menu when they own it; if both ids match the current user, both menus are
        // inflated.
        if (ss.getSelectedActionType().equals(ActionType.ModifyShare))
            if (ss.getSelectedShare().getUserId().equals(ss.getUser().getId()))
                menuInflater.inflate(MenuRes.menu_share_screen_read, menu);
        if (ss.getSelectedActionType().equals(ActionType.ModifyShare))
            if (ss.getSelectedShare().getOwnerId().equals(ss.getUser().getId()))
                menuInflater.inflate(MenuRes.menu_modify_screen, menu);

        // The current save state is passed to Common so that the save item reflects whether a save
        // is running.
        boolean isOperationInProgress = Common.isOperationInProgress(viewModel.getSaveInProgress());

        Common.updateSaveMenuItemState(menu, isOperationInProgress);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == IdRes.common_action_save) {
            // A tap while a save is running is consumed and does nothing.
            if (Common.isOperationInProgress(viewModel.getSaveInProgress()))
                return true;
            boolean buttonClick = false;
            // Only the tap that moves the counter from 0 to 1 goes on; any other tap undoes its
            // own increment. Example: the first tap goes 0 to 1 and saves; a second tap before a
            // reset sees 1, goes to 2 and back to 1, and is ignored.
            if (shareSaveClickCounter.getAndIncrement() == 0)
                buttonClick = true;
            else
                shareSaveClickCounter.getAndDecrement();
            if (buttonClick)
                saveButtonClick();
            return true;
        }
        if (itemId == IdRes.common_action_remove) {
            // Asks for confirmation first; the share is removed only on the positive button.
            removeShareCompletely();
            return true;
        }
        // Other items are left to other handlers.
        return false;
    }

    @Override
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public void onMenuClosed(Menu menu) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutResources.fragment_share, container, false);
        CoordinatorLayout rootView = (CoordinatorLayout) view;
        int id;
        // Leaving this block means a required view is missing from the layout
        missingId:
        {
            // Each lookup stores its id first, so after a break, id names the view that is missing
            // for the message below.
            id = IdRes.emailEditText;
            AutoCompleteTextView emailEditText = (AutoCompleteTextView) ViewFinder.findChildViewById(id, view);
            if (emailEditText == null)
                break missingId;
            id = IdRes.emailEditTextLayout;
            TextInputLayout emailEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (emailEditTextLayout == null)
                break missingId;
            id = IdRes.inputArea;
            MaterialCardView inputArea = (MaterialCardView) ViewFinder.findChildViewById(id, view);
            if (inputArea == null)
                break missingId;
            id = IdRes.pinCodeEditText;
            TextInputEditText pinCodeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (pinCodeEditText == null)
                break missingId;
            id = IdRes.pinCodeEditTextLayout;
            TextInputLayout pinCodeEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (pinCodeEditTextLayout == null)
                break missingId;
            id = IdRes.shareLevelEditText;
            TextInputEditText shareLevelEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (shareLevelEditText == null)
                break missingId;
            id = IdRes.shareLevelEditTextLayout;
            TextInputLayout shareLevelEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (shareLevelEditTextLayout == null)
                break missingId;
            id = IdRes.validationArea;
            MaterialCardView validationArea = (MaterialCardView) ViewFinder.findChildViewById(id, view);
            if (validationArea == null)
                break missingId;
            id = IdRes.validationImageView;
            AppCompatImageView validationImageView = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
            if (validationImageView == null)
                break missingId;
            id = IdRes.validationTextView;
            MaterialTextView validationTextView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
            if (validationTextView == null)
                break missingId;
            id = IdRes.warningTextView;
            MaterialTextView warningTextView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
            if (warningTextView == null)
                break missingId;
            // Reached only when every view was found; the binding then serves the rest of the
            // fragment.
            binding = new FragmentShareBinding(rootView, emailEditText, emailEditTextLayout, pinCodeEditText,
                    pinCodeEditTextLayout, shareLevelEditText, shareLevelEditTextLayout, validationArea,
                    validationImageView, validationTextView, warningTextView);
            Window window = mActivity.getWindow();
            // Keeps the soft keyboard hidden when the screen opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Common.setActionBarSubtitle(mActivity, getString(StringResources.vehicle_share));
            // Marks Share as the current screen in the singleton and clears its reload flag before
            // the view model is set up.
            ss.setScreenCode(ScreenCode.Share);
            ss.setReload(false);
            ViewModelStore viewModelStore = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            CreationExtras extras = getDefaultViewModelCreationExtras();
            // The provider is built on this fragment's own ViewModelStore, so the same
            // ShareViewModel instance is returned for as long as that store lives.
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(ShareViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Kotlin reflection gives no qualified name for local or anonymous classes, and such a
            // class cannot be used as a key.
            if (qualifiedName == null) {
                ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The view model is stored under the provider's default key for its class
            viewModel = (ShareViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    modelClass);
            // Any exception while the screen is being wired reloads the main screen instead of
            // leaving it half built.
            try {
                this.init();
            } catch (Exception ignored) {
                Common.reloadMainScreen(getActivity(), ss);
            }
            // The menu provider is tied to the view lifecycle at RESUMED, so its items appear only
            // while the view is resumed and are removed when the view is destroyed.
            requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
            return binding.getRoot();
        }
        // Reached only after a break; the message carries the resource name of the missing id.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Initialize all GUI and GUI listeners.
     */
    private void init() {
        // Nothing is set up unless the singleton reports healthy after the check; otherwise the
        // screen stays as it was inflated.
        ss.checkForHealthySingleton(mActivity);
        if (ss.isHealthy()) {
            // initGUI hides the optional areas and starts loading users, populateGUI fills the
            // fields, and then the observers and listeners are attached. Because the listeners
            // come last, text set in populateGUI does not reach the text watcher.
            initGUI();
            populateGUI();
            observeViewModel();
            initAllListeners();
            Common.hideKeyboard(mActivity);
        }
    }

    private void initAllListeners() {
        binding.emailEditText.setOnEditorActionListener((tv, actionId, event) -> {
            // Any IME action other than UNSPECIFIED closes the keyboard and is consumed;
            // UNSPECIFIED falls through to the default handling.
            if (actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
                Common.hideKeyboard(mActivity);
                return true;
            }
            return false;
        });
        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes an earlier error as soon as the name is edited.
                binding.emailEditTextLayout.setError(null);
            }
        });
        binding.shareLevelEditText.setOnTouchListener((v, event) -> Common.callNativeHandlerOnTouchView(event, binding.shareLevelEditText));
        binding.shareLevelEditText.setOnClickListener(v -> {
            // A share's recipient sees the level but cannot change it.
            if (!reader) {
                String[] shareLevelArray = getResources().getStringArray(ArrayRes.ShareLevelArray);
                new AlertDialog.Builder(mActivity)
                        .setTitle(getString(StringResources.share_level_popup))
                        .setItems(shareLevelArray, (dialog1, which) -> {
                            final CharSequence[] items = shareLevelArray;
                            // The picked index serves both as the display text and as the
                            // ShareLevel ordinal, so ShareLevelArray must list the levels in enum
                            // order.
                            binding.shareLevelEditText.setText(items[which]);
                            viewModel.setShareLevel(which);
                            binding.shareLevelEditTextLayout.setError(null);
                            Objects.toString(ShareLevel.values()[which]);
                            Common.hideKeyboard(mActivity);
                            // Re-applies the pin visibility for the new level; picking OWNER
                            // clears any pin already typed.
                            enableControls();
                        })
                        .setNegativeButton(getString(StringResources.general_button_cancel), null)
                        .show();
            }
        });
    }

    private void initGUI() {
        // Validation feedback and the pin area start hidden; enableControls and a save reveal
        // them.
        binding.validationTextView.setVisibility(View.INVISIBLE);
        binding.validationImageView.setVisibility(View.INVISIBLE);
        binding.pinCodeEditTextLayout.setVisibility(View.GONE);
        binding.pinCodeEditText.setVisibility(View.GONE);
        binding.warningTextView.setVisibility(View.GONE);
        binding.validationArea.setVisibility(View.GONE);
        // The user names arrive later through the getUserList observer and feed the autocomplete.
        viewModel.loadUsers();
    }

    private void populateGUI() {
        viewModel.initShare();
        Share selectedShare = ss.getSelectedShare();
        final String title;
        // The title follows the action type; a recipient then gets the view title instead.
        if (ss.getSelectedActionType().equals(ActionType.AddShare))
            title = getString(StringResources.share_screen_title_new);
        else
            title = getString(StringResources.share_screen_title_modify);
        mActivity.setTitle(title);
        if (selectedShare != null) {
            String userName;
            reader = selectedShare.getUserId().equals(ss.getUser().getId());
            if (reader)
                mActivity.setTitle(getString(StringResources.share_view));
            // The recipient is looked up through DbExecutor and the result is cast to User; when
            // no user matches, "@" is shown.
            User user = (User) DbExecutor.execute(() -> findUserForShare(selectedShare));
            userName = user == null ? "@" : user.getUserName();
            binding.emailEditText.setText(userName);
            // The recipient of an existing share cannot be changed here.
            Common.setClickableButNotEditable(binding.emailEditText);
            // The level text comes from the same array as the picker, indexed by the share level's
            // ordinal.
            binding.shareLevelEditText.setText(getResources().getStringArray(ArrayRes.ShareLevelArray)[selectedShare.getShareLevel().ordinal()]);
            enableControls();
            // The pin is set after enableControls because the OWNER branch there clears the pin
            // field.
            binding.pinCodeEditText.setText(selectedShare.getPin());
        }
        mMainScreenCallback.enableDrawerIndicator(false);
    }

    private User findUserForShare(Share selectedShare) {
        return userDao.getById(selectedShare.getUserId());
    }

    private void enableControls() {
        Integer shareLevelOrdinal = viewModel.getShareLevelOrdinal().getValue();
        // When no level has been chosen, READER is used, so the pin area stays hidden by default.
        ShareLevel level = ShareLevel.values()[shareLevelOrdinal != null ? shareLevelOrdinal : ShareLevel.READER.ordinal()];
        switch (level) {
            case READER:
            case WRITER:
                binding.pinCodeEditTextLayout.setVisibility(View.GONE);
                binding.pinCodeEditText.setVisibility(View.GONE);
                binding.warningTextView.setVisibility(View.GONE);
                break;
            case OWNER:
                // Choosing OWNER asks for a fresh pin: the field is cleared, any error removed,
                // and the pin area and warning shown.
                binding.pinCodeEditText.setText(null);
                binding.pinCodeEditTextLayout.setError(null);
                binding.pinCodeEditTextLayout.setVisibility(View.VISIBLE);
                binding.pinCodeEditText.setVisibility(View.VISIBLE);
                binding.warningTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Marks each empty mandatory field with an error and returns whether all checks passed; the
     * email and level checks both run, so both errors can show at once.
     */
    private boolean isShareComplete() {
        Integer shareLevelOrdinal = viewModel.getShareLevelOrdinal().getValue();
        ShareLevel level = ShareLevel.values()[shareLevelOrdinal != null ? shareLevelOrdinal : ShareLevel.READER.ordinal()];
        boolean ok = true;
        if (binding.emailEditText.getText().toString().trim().length() == 0) {
            ok = false;
            binding.emailEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        } else
            binding.emailEditTextLayout.setError(null);
        if (binding.shareLevelEditText.getText() == null || binding.shareLevelEditText.getText().toString().trim().length() == 0) {
            ok = false;
            binding.shareLevelEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        } else
            binding.shareLevelEditTextLayout.setError(null);
        // For OWNER the pin is also required and must be at least 4 characters after trimming; for
        // example " 12 " becomes "12" and fails. A pin failure returns false at once.
        if (ShareLevel.OWNER.ordinal() == level.ordinal()) {
            if (binding.pinCodeEditText.getText() == null || binding.pinCodeEditText.getText().toString().trim().length() == 0) {
                binding.pinCodeEditTextLayout.setError(getString(StringResources.general_field_mandatory));
                return false;
            } else if (binding.pinCodeEditText.getText().toString().trim().length() < 4) {
                binding.pinCodeEditTextLayout.setError(getString(StringResources.share_pin_code_error_4_digits));
                return false;
            } else
                binding.pinCodeEditTextLayout.setError(null);
        }
        return ok;
    }

    /**
     * Shows the validating message, then hands the name and pin to the view model; the outcome
     * comes back through the validation result and save progress observers.
     */
    public void sendRequestButtonClick() {
        Common.hideKeyboard(mActivity);
        String userName = binding.emailEditText.getText().toString();
        // A pin field with no text is passed on as null.
        String pin = binding.pinCodeEditText.getText() != null ? binding.pinCodeEditText.getText().toString() : null;
        binding.validationArea.setVisibility(View.VISIBLE);
        binding.validationTextView.setVisibility(View.VISIBLE);
        binding.validationTextView.setText(getString(StringResources.share_validating_user));
        viewModel.validateAndSave(userName, pin);
    }

    public void errorOnUsernameValidation() {
        binding.emailEditTextLayout.setError(getString(StringResources.general_field_invalid_value));
    }

    private void removeShareCompletely() {
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.share_removal_dialogue_title))
                .setMessage(getString(StringResources.share_removal_dialogue_message))
                .setPositiveButton(getString(StringResources.general_button_yes), (dialog, whichButton) -> viewModel.removeShare())
                .setNegativeButton(getString(StringResources.general_button_no), null).show();
    }

    /**
     * When the form is incomplete, the counter is undone so the next tap can try again; otherwise
     * the request is sent and the counter stays at 1 until a result resets it.
     */
    private void saveButtonClick() {
        if (isShareComplete()) {
            this.validateUser();
        } else {
            shareSaveClickCounter.getAndDecrement();
            return;
        }
    }

    private void validateUser() {
        sendRequestButtonClick();
    }

    /**
     * True shows a modal dialog that cannot be cancelled; false or null closes it and re-arms the
     * save counter. Either way the menu is invalidated, so onCreateMenu reads the save state
     * again.
     */
    private void updateSaveProgress(Boolean inProgress) {
        if (inProgress != null && inProgress) {
            progressDialog = ProgressDialog.show(mActivity, getString(StringResources.share_sending_progress), getString(StringResources.general_please_wait), false);
            progressDialog.setCancelable(false);
        } else {
            dismissProgress();
            shareSaveClickCounter.set(0);
        }
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Same dialog handling for removal, without touching the save counter or the menu.
     */
    private void updateRemoveProgress(Boolean inProgress) {
        if (inProgress != null && inProgress) {
            progressDialog = ProgressDialog.show(mActivity, getString(StringResources.share_being_removed), getString(StringResources.general_please_wait), false);
            progressDialog.setCancelable(false);
        } else {
            dismissProgress();
        }
    }

    private void updateUserAdapter(java.util.List<String> userNames) {
        // Skipped when the list is null or the fragment has been detached.
        if (userNames != null && mActivity != null) {
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, LayoutResources.adapter_common_list_item, userNames);
            binding.emailEditText.setAdapter(adapter);
        }
    }

    private void handleValidationResult(RequestResult requestResult) {
        // Ignored when there is no result, or the host is gone or finishing.
        if (requestResult == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        binding.validationImageView.setVisibility(View.VISIBLE);
        Resources resources = EnableMultiDexApplication.getContext().getResources();
        // Light grey is the fallback tint when the result matches none of the cases.
        ColorStateList colorStateList = ColorStateList.valueOf(resources.getColor(ColorResources.light_grey));
        switch (requestResult) {
            // Each failure shows a message, tints the icon (red, orange when the user entered
            // their own name, grey for an existing share), marks the name invalid and resets the
            // counter so the user can correct it and save again.
            case NOK:
                binding.validationTextView.setVisibility(View.VISIBLE);
                binding.validationTextView.setText(getString(StringResources.general_no_internet_connection_warning));
                colorStateList = ColorStateList.valueOf(resources.getColor(ColorResources.red));
                errorOnUsernameValidation();
                shareSaveClickCounter.set(0);
                break;
            case NOK_USER:
                binding.validationTextView.setVisibility(View.VISIBLE);
                binding.validationTextView.setText(getString(StringResources.share_not_registered));
                colorStateList = ColorStateList.valueOf(resources.getColor(ColorResources.red));
                errorOnUsernameValidation();
                shareSaveClickCounter.set(0);
                break;
            case NOK_REG:
                binding.validationTextView.setVisibility(View.VISIBLE);
                binding.validationTextView.setText(getString(StringResources.share_email_not_validated));
                colorStateList = ColorStateList.valueOf(resources.getColor(ColorResources.red));
                errorOnUsernameValidation();
                shareSaveClickCounter.set(0);
                break;
            case NOK_EQUAL:
                binding.validationTextView.setVisibility(View.VISIBLE);
                binding.validationTextView.setText(getString(StringResources.share_email_entered_own));
                colorStateList = ColorStateList.valueOf(resources.getColor(ColorResources.orange));
                errorOnUsernameValidation();
                shareSaveClickCounter.set(0);
                break;
            case NOK_SHARED:
                binding.validationTextView.setVisibility(View.VISIBLE);
                // The %#% and %##% placeholders are filled with the selected vehicle's name and
                // the entered user name.
                binding.validationTextView.setText(getString(StringResources.share_already_exists)
                        .replace("%#%", ss.getSelectedVehicle().getName())
                        .replace("%##%", binding.emailEditText.getText()));
                colorStateList = ColorStateList.valueOf(resources.getColor(ColorResources.grey));
                errorOnUsernameValidation();
                shareSaveClickCounter.set(0);
                break;
            // On success the counter stays at 1; it is reset when save progress ends or the screen
            // changes.
            case OK:
                binding.validationTextView.setVisibility(View.VISIBLE);
                binding.validationTextView.setText(getString(StringResources.share_email_validated));
                colorStateList = ColorStateList.valueOf(resources.getColor(ColorResources.green));
                break;
        }
        binding.validationImageView.setSupportBackgroundTintList(colorStateList);
    }

    private void handlePagerDataChanged(Boolean doIt) {
        // A null value is treated as false.
        if (doIt != null && doIt) {
            mMainScreenCallback.onPagerAdapterDataSetChanged();
        }
    }

    private void handleReturnToVehicleList(Boolean done) {
        // On true, the save is re-armed and the screen returns to the vehicle list.
        if (done != null && done) {
            shareSaveClickCounter.set(0);
            mMainScreenCallback.changeScreenAction(ScreenCode.VehicleList);
        }
    }

    /**
     * Every navigation event re-arms the save counter before the screen is switched.
     */
    private void handleChangeScreen(ScreenCode screenCode) {
        shareSaveClickCounter.set(0);
        mMainScreenCallback.changeScreenAction(screenCode);
    }

    private void dismissProgress() {
        // Does nothing when there is no dialog or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showToast(Integer messageId) {
        // Message ids are shown as long toasts only while the host is attached and not finishing.
        if (messageId != null && mActivity != null && !mActivity.isFinishing())
            Common.showToastLong(messageId, mActivity);
    }

    /**
     * All observers use the view lifecycle owner, so they stop with the view and are added again
     * when init runs in the next onCreateView.
     */
    private void observeViewModel() {
        viewModel.getUserList().observe(getViewLifecycleOwner(), this::updateUserAdapter);
        viewModel.getSaveInProgress().observe(getViewLifecycleOwner(), this::updateSaveProgress);
        viewModel.getRemoveInProgress().observe(getViewLifecycleOwner(), this::updateRemoveProgress);
        viewModel.getValidationResult().observe(getViewLifecycleOwner(), this::handleValidationResult);
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::handleChangeScreen);
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::showToast);
        viewModel.getPagerDataChangedEvent().observe(getViewLifecycleOwner(), this::handlePagerDataChanged);
        viewModel.getDeleteVehicleEvent().observe(getViewLifecycleOwner(), this::handleReturnToVehicleList);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the guards checking mActivity stop reaching a detached host.
        this.mActivity = null;
    }

}
