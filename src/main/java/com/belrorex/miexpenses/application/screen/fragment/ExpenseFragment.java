/*
 * Drives the form for adding, changing or viewing one expense of the selected vehicle.
 * onCreateView resolves every layout view into a binding and then runs init once: init gets the
 * ExpenseViewModel, subscribes to its LiveData events, fills the fields and wires the listeners.
 * Category, fuel-type and date dialogs write their choices into the view model, and the fuel
 * volume, price and cost fields recompute each other through text watchers. The save menu item
 * runs validation, a mileage-chronology check, populateExpense and viewModel.saveExpense, with
 * results coming back as observed events. State is shared through the injected singleton, the view
 * model, the reader flag and the save click counter; onPause stores the half-edited expense
 * through prefService.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ChangedType;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.ExpenseViewModel;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;

import java.util.Date;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.ThrowUtil;
import unnamed.ArrayRes;
import unnamed.FragmentExpenseBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.Hilt_ExpenseFragment;
import unnamed.ViewFinder;
import unnamed.TextChecks;

/**
 * The Hilt base class provides the injected fields below. As a MenuProvider this fragment rebuilds
 * the action bar menu every time the activity invalidates it, which the save-progress and
 * remove-progress observers trigger.
 */
public class ExpenseFragment extends Hilt_ExpenseFragment implements MenuProvider {

    private final static String TAG = ExpenseFragment.class.getSimpleName();

    /**
     * Holds the app-wide selection state read throughout: action type, selected vehicle, expense
     * and reminder, the user with units and currency, the currency map and offline data. Its
     * health is checked before most UI work.
     */
    @Inject
    ApplicationSingleton singleton;

    /**
     * Persists the partly edited expense on pause and supplies the preference that hides start
     * icons in the input layouts.
     */
    @Inject
    PreferenceService prefService;

    /**
     * Converts mileage, volume and cost between stored values and the values shown in the fields,
     * in both directions.
     */
    @Inject
    ConverterService sysConverter;

    /**
     * Used only when creating a new expense, to prefill the mileage from the vehicle's expenses.
     */
    @Inject
    ExpenseRepository expenseRepository;

    /**
     * Supplies local categories for the type dialog, and shared or remote categories per base type
     * for the second dialog and for deciding whether that field is shown.
     */
    @Inject
    ExpenseCategoryRepository categoryRepository;

    /**
     * Looked up after a category is chosen to offer linking an alert reminder for the vehicle and
     * category.
     */
    @Inject
    ReminderService reminderService;

    /**
     * The host activity, cast in onAttach; used for screen changes, the drawer indicator and pager
     * refresh.
     */
    private MainScreenCallback mMainScreenCallback;

    /**
     * Created in onCreateView only after every view was found. Every method that touches it
     * assumes it is non-null, so none of them may run before onCreateView.
     */
    private FragmentExpenseBinding binding;

    /**
     * Set in onAttach and cleared in onDetach; getWeakActivity and saveExpenseInProgress treat
     * null as "no activity".
     */
    private FragmentActivity mActivity;

    /**
     * Acts as a gate for saving: the save runs only when getAndIncrement returns 0. Each path that
     * ends without starting a save decrements it again. After a started save it stays at 1 until
     * navigation resets it or the failure dialog is closed. With two quick taps, the first goes
     * 0→1 and saves, while the second sees 1, rises to 2 and drops back to 1.
     */
    private final AtomicInteger expenseSaveClickCounter = new AtomicInteger(0);

    /**
     * Created in init and null before then; saveExpenseInProgress checks for that.
     */
    private ExpenseViewModel viewModel;

    /**
     * Cleared while calculateAndPopulateVolumePriceCost writes computed values, so the three text
     * watchers do not fire again on those writes.
     */
    private boolean onTextChangedEnabled = true;

    /**
     * Only ever set to true, in disableControlsForReader. Once set, it removes the menu items and
     * blocks the date and type dialogs.
     */
    private boolean reader;

    /**
     * Lets init run its body only once per fragment instance, although it is called from both
     * onCreateView and onResume.
     */
    private boolean initialized = false;

    /**
     * The host must be a FragmentActivity that also implements MainScreenCallback. A host that
     * does not implement the callback is reported through ThrowUtil.throwClassCast with the
     * context in the message.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mActivity = (FragmentActivity) context;
        try {
            this.mMainScreenCallback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            ThrowUtil.throwClassCast(
                    context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both MenuProvider hooks are left empty, because the whole menu state is set in onCreateMenu.
     */
    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    /**
     * Runs on each menu invalidation and builds the menu from nothing. Readers get no action items
     * at all, and the save item's state always follows the view model's save-in-progress flag.
     */
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clearing first keeps repeated invalidations from stacking inflated items.
        menu.clear();

        // With no usable activity, or with an unhealthy singleton, the menu stays empty.
        var activity = getWeakActivity();
        if (activity == null) {
            return;
        }
        if (!this.reader) {
            // The modify menu appears either when modifying while online, or while offline if the
            // selected expense is one of the offline DTO's expenses. An offline expense missing
            // from that list therefore gets no remove or save item.
            if ((singleton.getSelectedActionType() != null
                    && singleton.getSelectedActionType().equals(ActionType.ModifyExpense)
                    && Common.isOnline(
                            activity))
                    || (singleton.getOfflineDTO() != null
                            && singleton.getOfflineDTO().getExpenses()
                                    != null
                            && singleton.getOfflineDTO().getExpenses().contains(singleton.getSelectedExpense())
                            && !Common.isOnline(activity))) {
                menuInflater.inflate(MenuRes.menu_modify_screen, menu);
            }

            if (singleton.getSelectedActionType() != null
                    && singleton.getSelectedActionType().equals(ActionType.AddExpense)) {
                menuInflater.inflate(MenuRes.menu_add_screen, menu);
            }
        }
        // Reads viewModel created by init, which runs in onCreateView before this provider is
        // registered.
        boolean isOngoing = Common.isOperationInProgress(viewModel.getSaveInProgress());
        Common.updateSaveMenuItemState(menu, isOngoing);
    }

    /**
     * Handles only the remove and save item ids and returns true for them. For any other id it
     * returns false, so other handlers can process the item.
     */
    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        var share = viewModel.getShare().getValue();
        var expense = viewModel.getExpense().getValue();

        // Removing is refused for a reader share. It is also refused for a writer share when the
        // share's user is not the expense's owner; each refusal shows a toast but still consumes
        // the click.
        if (itemId == IdRes.common_action_remove) {
            if (share != null && share.getShareLevel().equals(ShareLevel.READER)) {
                Common.showToastLong(StringResources.expense_share_level_too_low, mActivity);
                return true;
            }
            if (share != null
                    && expense != null
                    && !share.getUserId().equals(expense.getUserId())
                    && share.getShareLevel().equals(ShareLevel.WRITER)) {
                Common.showToastLong(StringResources.expense_remove_shared_not_allowed, mActivity);
                return true;
            }
            removeExpenseCompletely();
            return true;
        } else if (itemId == IdRes.common_action_save) {
            // A save already running in the view model makes further taps do nothing.
            if (Common.isOperationInProgress(viewModel.getSaveInProgress())) {
                return true;
            }
            // Only the tap that moves the counter from 0 starts a save. Any other tap undoes its
            // own increment, leaving the counter at the value the running save holds.
            if (expenseSaveClickCounter.getAndIncrement() == 0) {
                saveButtonClick();
            } else {
                expenseSaveClickCounter.getAndDecrement();
            }
            return true;
        }
        return false;
    }

    /**
     * Needs a selected expense in the singleton. It asks for confirmation; "yes" goes to
     * confirmRemoveExpense and "no" just closes the dialog. The outcome arrives through the view
     * model's remove-progress and navigation events.
     */
    private void removeExpenseCompletely() {
        var activity = getWeakActivity();
        if (activity == null) {
            return;
        }
        if (singleton.getSelectedExpense() == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(getString(StringResources.expense_remove_dialogue_title))
                .setMessage(getString(StringResources.expense_remove_dialogue_message))
                .setPositiveButton(getString(StringResources.general_button_yes), this::confirmRemoveExpense)
                .setNegativeButton(getString(StringResources.general_button_no), null)
                .show();
    }

    /**
     * The dialog and button id are not used; the view model removes its current expense.
     */
    private void confirmRemoveExpense(DialogInterface dialog, int id) {
        viewModel.removeExpense();
    }

    /**
     * Looks up every view by id in layout order inside a labelled block. The first missing view
     * breaks out with its id still in id, so the error names that view. On success it builds the
     * binding, hides the soft keyboard, sets the subtitle, initialises the screen, registers the
     * menu provider and returns the root layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var activity = Common.getWeakActivityReference(mActivity);
        View root = inflater.inflate(LayoutResources.fragment_expense, container, false);
        // every view of the layout must be present, the first missing one is reported below
        int id;
        // A break from anywhere inside skips the binding and return and lands on the missing-view
        // report.
        missingView:
        {
            id = IdRes.commentCardView;
            MaterialCardView commentCardView = (MaterialCardView) ViewFinder.findChildViewById(id, root);
            if (commentCardView == null) {
                break missingView;
            }
            id = IdRes.commentEditText;
            AutoCompleteTextView commentEditText = (AutoCompleteTextView) ViewFinder.findChildViewById(id, root);
            if (commentEditText == null) {
                break missingView;
            }
            id = IdRes.commentEditTextTextLayout;
            TextInputLayout commentEditTextTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (commentEditTextTextLayout == null) {
                break missingView;
            }
            // The inflated root itself must be a CoordinatorLayout; any other root type fails this
            // cast with a ClassCastException before the remaining lookups.
            CoordinatorLayout rootLayout = (CoordinatorLayout) root;
            id = IdRes.costEditText;
            TextInputEditText costEditText = (TextInputEditText) ViewFinder.findChildViewById(id, root);
            if (costEditText == null) {
                break missingView;
            }
            id = IdRes.costEditTextLayout;
            TextInputLayout costEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (costEditTextLayout == null) {
                break missingView;
            }
            id = IdRes.dateEditText;
            TextInputEditText dateEditText = (TextInputEditText) ViewFinder.findChildViewById(id, root);
            if (dateEditText == null) {
                break missingView;
            }
            id = IdRes.dateEditTextLayout;
            TextInputLayout dateEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (dateEditTextLayout == null) {
                break missingView;
            }
            // Views checked only for presence: expenseCardView, fuelSeparatorView,
            // relativeLayout2, scrollView2 and topSeparatorView are required but not passed into
            // the binding.
            id = IdRes.expenseCardView;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, root) == null) {
                break missingView;
            }
            id = IdRes.expenseCategoryEditText;
            TextInputEditText expenseCategoryEditText = (TextInputEditText) ViewFinder.findChildViewById(id, root);
            if (expenseCategoryEditText == null) {
                break missingView;
            }
            id = IdRes.expenseCategoryEditTextLayout;
            TextInputLayout expenseCategoryEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (expenseCategoryEditTextLayout == null) {
                break missingView;
            }
            id = IdRes.expenseTypeEditText;
            TextInputEditText expenseTypeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, root);
            if (expenseTypeEditText == null) {
                break missingView;
            }
            id = IdRes.expenseTypeEditTextLayout;
            TextInputLayout expenseTypeEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (expenseTypeEditTextLayout == null) {
                break missingView;
            }
            id = IdRes.expenseTypeSeparatorView;
            View expenseTypeSeparatorView = ViewFinder.findChildViewById(id, root);
            if (expenseTypeSeparatorView == null) {
                break missingView;
            }
            id = IdRes.fuelCardView;
            MaterialCardView fuelCardView = (MaterialCardView) ViewFinder.findChildViewById(id, root);
            if (fuelCardView == null) {
                break missingView;
            }
            id = IdRes.fuelSeparatorView;
            if (ViewFinder.findChildViewById(id, root) == null) {
                break missingView;
            }
            id = IdRes.fuelTypeEditText;
            TextInputEditText fuelTypeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, root);
            if (fuelTypeEditText == null) {
                break missingView;
            }
            id = IdRes.fuelTypeEditTextLayout;
            TextInputLayout fuelTypeEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (fuelTypeEditTextLayout == null) {
                break missingView;
            }
            id = IdRes.fullCheckBox;
            MaterialCheckBox fullCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, root);
            if (fullCheckBox == null) {
                break missingView;
            }
            id = IdRes.mileageEditText;
            TextInputEditText mileageEditText = (TextInputEditText) ViewFinder.findChildViewById(id, root);
            if (mileageEditText == null) {
                break missingView;
            }
            id = IdRes.mileageEditTextLayout;
            TextInputLayout mileageEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (mileageEditTextLayout == null) {
                break missingView;
            }
            id = IdRes.priceEditText;
            TextInputEditText priceEditText = (TextInputEditText) ViewFinder.findChildViewById(id, root);
            if (priceEditText == null) {
                break missingView;
            }
            id = IdRes.priceEditTextLayout;
            TextInputLayout priceEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (priceEditTextLayout == null) {
                break missingView;
            }
            id = IdRes.relativeLayout2;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, root) == null) {
                break missingView;
            }
            id = IdRes.scrollView2;
            if ((ScrollView) ViewFinder.findChildViewById(id, root) == null) {
                break missingView;
            }
            id = IdRes.secretCheckBox;
            MaterialCheckBox secretCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, root);
            if (secretCheckBox == null) {
                break missingView;
            }
            id = IdRes.secretImageButton;
            AppCompatImageButton secretImageButton = (AppCompatImageButton) ViewFinder.findChildViewById(id, root);
            if (secretImageButton == null) {
                break missingView;
            }
            id = IdRes.topSeparatorView;
            if (ViewFinder.findChildViewById(id, root) == null) {
                break missingView;
            }
            id = IdRes.volumeEditText;
            TextInputEditText volumeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, root);
            if (volumeEditText == null) {
                break missingView;
            }
            id = IdRes.volumeEditTextLayout;
            TextInputLayout volumeEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, root);
            if (volumeEditTextLayout == null) {
                break missingView;
            }
            // Arguments are positional, so their order must match FragmentExpenseBinding's
            // constructor parameters.
            this.binding = new FragmentExpenseBinding(rootLayout, commentCardView, commentEditText,
                    commentEditTextTextLayout, costEditText, costEditTextLayout, dateEditText, dateEditTextLayout,
                    expenseCategoryEditText, expenseCategoryEditTextLayout, expenseTypeEditText,
                    expenseTypeEditTextLayout, expenseTypeSeparatorView, fuelCardView, fuelTypeEditText,
                    fuelTypeEditTextLayout, fullCheckBox, mileageEditText, mileageEditTextLayout, priceEditText,
                    priceEditTextLayout, secretCheckBox, secretImageButton, volumeEditText, volumeEditTextLayout);
            if (activity != null) {
                // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed when the window gains
                // focus on entering the screen.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Common.setActionBarSubtitle(activity, getString(StringResources.expense_screen_name));
            }

            // Must follow the binding assignment, because init and everything it calls read
            // binding.
            initOrFallback();

            // Tied to the view lifecycle and the RESUMED state: the menu is added while the view
            // is resumed and removed when it drops below that state or is destroyed.
            requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

            return rootLayout;
        }
        // getResourceName turns the numeric id into its resource name for a readable message.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Returns null when the activity is gone or finishing, or when the singleton is missing or
     * unhealthy. Callers treat null as the signal to skip UI work.
     */
    private FragmentActivity getWeakActivity() {
        FragmentActivity activity =
                new WeakReference<>(this.mActivity).get();
        if (activity == null || activity.isFinishing() || this.singleton == null
                || !this.singleton.isHealthy()) {
            return null;
        }
        return activity;
    }

    /**
     * Any exception from init is logged and the main screen is reloaded. Because init sets
     * initialized before doing anything, a failed run is not retried by onResume.
     */
    private void initOrFallback() {
        try {
            init();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            Common.reloadMainScreen(getActivity(), singleton);
        }
    }

    /**
     * The order matters. Observers are registered before the fields are filled, so events raised
     * by loadInitialData reach their handlers. initGUI sets defaults before populateGUI writes
     * values. The text watchers are attached last, so the setText calls during populating do not
     * trigger recomputation. showVolumeEditText then recomputes once with ChangedType.None.
     */
    private void init() {
        if (initialized) {
            return;
        }
        // Set before any work, so an early return or an exception still counts as the single run.
        this.initialized = true;
        var activity =
                Common.getWeakActivityReference(
                        mActivity);
        // Without an activity nothing is set up, and the flag already set keeps onResume from
        // trying again.
        if (activity == null) {
            return;
        }
        // The screen is built only if the singleton is healthy after this check; otherwise
        // viewModel stays null.
        this.singleton.checkForHealthySingleton(activity);
        if (this.singleton.isHealthy()) {
            this.singleton.setScreenCode(ScreenCode.Expense);
            this.singleton.setReload(false);

            // Scoped to this fragment's own ViewModelStore, so the view model belongs to this
            // fragment and not to the activity.
            this.viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                    getDefaultViewModelCreationExtras()).get(ExpenseViewModel.class);
            viewModel.init();

            observeViewModel();

            initGUI();
            populateGUI();
            initAllListeners();
            showVolumeEditText();

            Common.hideKeyboard(activity);
        }
    }

    /**
     * Every observer is bound to the view lifecycle owner, so callbacks stop when the view is
     * destroyed. Save and remove progress refresh the menu, navigation changes the screen, toasts
     * and the failure dialog report outcomes, and initial data and the expense list fill fields.
     */
    private void observeViewModel() {
        viewModel.getSaveInProgress().observe(getViewLifecycleOwner(), this::onOptionsMenuRefresh);
        viewModel.getRemoveInProgress().observe(getViewLifecycleOwner(), this::onRemoveOptionsMenuRefresh);
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::onScreenCodeChanged);
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::showToastFromResId);
        viewModel.getToastStringEvent().observe(getViewLifecycleOwner(), this::showToastFromMessage);
        viewModel.getPagerDataChangedEvent().observe(getViewLifecycleOwner(), this::notifyPagerDataChanged);
        viewModel.getSaveFailedEvent().observe(getViewLifecycleOwner(), this::showNotSavedDialog);
        viewModel.getInitialDataEvent().observe(getViewLifecycleOwner(), this::applyInitialData);
        viewModel.getExpenses().observe(getViewLifecycleOwner(), this::refreshRecentComments);
    }

    /**
     * Resets the save gate to 0 before the host switches screens, so a later visit can save again.
     */
    private void onScreenCodeChanged(ScreenCode code) {
        expenseSaveClickCounter.set(0);
        mMainScreenCallback.changeScreenAction(code);
    }

    /**
     * Receives the result of loadInitialData. It writes the type and category names, then
     * re-evaluates which fields are shown and the fuel section.
     */
    private void applyInitialData(ExpenseViewModel.InitialData data) {
        populateExpenseTypeFields(data);
        enableControls();
        showVolumeEditText();
    }

    /**
     * Each picker-style field gets a touch listener that forwards to
     * Common.callNativeHandlerOnTouchView and a click listener that opens its dialog. Numeric and
     * comment fields get editor-action handlers. The activity is captured once here and reused by
     * every listener; without an activity no listener is attached.
     */
    private void initAllListeners() {
        var activity = getWeakActivity();
        if (activity == null) {
            return;
        }

        // The type field opens the dialog of local categories, while the category field opens the
        // dialog of shared or remote categories for the chosen type.
        binding.expenseTypeEditText.setOnTouchListener(this::handleExpenseTypeTouch);
        binding.expenseTypeEditText.setOnClickListener(
                v -> showCategoryDialog(activity, v));

        binding.expenseCategoryEditText.setOnTouchListener(this::handleCategoryTouch);
        binding.expenseCategoryEditText.setOnClickListener(
                v -> showSharedCategoryDialog(activity, v));

        binding.mileageEditText.setOnEditorActionListener(
                (v, actionId, event) -> onMileageDone(activity, v, actionId, event));

        binding.dateEditText.setOnTouchListener(this::handleDateTouch);
        binding.dateEditText.setOnClickListener(
                v -> showDatePicker(activity, v));

        binding.fuelTypeEditText.setOnTouchListener(this::handleFuelTypeTouch);
        binding.fuelTypeEditText.setOnClickListener(
                v -> showFuelTypeDialog(activity, v));

        binding.priceEditText.setOnEditorActionListener(
                (v, actionId, event) -> onPriceDone(activity, v, actionId, event));

        binding.costEditText.setOnEditorActionListener(
                (v, actionId, event) -> onCostDone(activity, v, actionId, event));

        binding.volumeEditText.setOnEditorActionListener(
                (v, actionId, event) -> onVolumeDone(activity, v, actionId, event));

        binding.commentEditText.setOnEditorActionListener(
                (v, actionId, event) -> onCommentDone(activity, v, actionId, event));

        binding.secretImageButton.setOnClickListener(v -> showHelpDialog(activity, v));

        // The watchers are added last, after populateGUI has already written the initial values.
        initOnTextChangedListeners();
    }

    /**
     * Each watcher reports which field the user changed. That ChangedType decides which of the
     * other fuel fields gets recomputed.
     */
    private void initOnTextChangedListeners() {
        binding.volumeEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (onTextChangedEnabled) {
                            calculateAndPopulateVolumePriceCost(ChangedType.Volume);
                        }
                    }
                });

        binding.priceEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (onTextChangedEnabled) {
                            calculateAndPopulateVolumePriceCost(ChangedType.Price);
                        }
                    }
                });

        binding.costEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (onTextChangedEnabled) {
                            calculateAndPopulateVolumePriceCost(ChangedType.Cost);
                        }
                    }
                });
    }

    /**
     * The Boolean payload is ignored; any event makes the host refresh its pager adapter.
     */
    private void notifyPagerDataChanged(Boolean unused) {
        this.mMainScreenCallback.onPagerAdapterDataSetChanged();
    }

    /**
     * A null list is ignored. A non-null list only triggers a rebuild, which re-reads the list
     * from the view model.
     */
    private void refreshRecentComments(List<Expense> expenses) {
        if (expenses != null) {
            populateRecentComments();
        }
    }

    /**
     * Builds autocomplete suggestions from comments on expenses whose type maps to the same base
     * ExpenseType as the current type value. For example, a current value of 2 selects
     * ExpenseType.values()[2], and each expense contributes a comment if mapIdToBaseType gives
     * that base type for its type id. Without a chosen type (negative value) there are no
     * suggestions.
     */
    private void populateRecentComments() {
        var activity = getWeakActivity();
        if (activity == null) {
            return;
        }

        var expenses = viewModel.getExpenses().getValue();
        if (expenses == null) {
            return;
        }
        var expenseType = viewModel.getExpenseTypeOrdinal();
        Map<Long, ExpenseType> mapIdToBaseType = viewModel.getCategoryBaseTypeMap();

        // A set removes duplicate comments; the suggestion order follows HashSet iteration, not
        // the list order.
        Set<String> comments = Sets.newHashSet();
        expenses.stream()
                .filter(exp -> expenseType >= 0
                        && ExpenseType.values()[(int) expenseType].equals(mapIdToBaseType.get(exp.getExpenseType())))
                .map(Expense::getComment)
                .filter(comment -> !TextChecks.isBlank(comment) && !"?".equals(comment))
                .forEach(comments::add);
        // An empty result sets a null adapter, which clears suggestions left over from a
        // previously chosen type.
        if (!Equality.isEmptyOrNull(comments)) {
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(
                            activity,
                            LayoutResources.adapter_common_list_item,
                            Lists.newArrayList(comments));
            binding.commentEditText.setAdapter(adapter);
        } else {
            binding.commentEditText.setAdapter(null);
        }
    }

    /**
     * Shown when the view model reports a failed save. It cannot be cancelled, so Close is the
     * only way out, and Close releases the save gate through cancelSaveRetry.
     */
    private void showNotSavedDialog(Boolean unused) {
        AlertDialog.Builder ad =
                new AlertDialog.Builder(mActivity)
                        .setCancelable(false)
                        .setTitle(getString(StringResources.general_button_save))
                        .setMessage(getString(StringResources.expense_not_saved))
                        .setNegativeButton(getString(StringResources.general_button_close), this::cancelSaveRetry);
        ad.show();
    }

    /**
     * Undoes the increment of the failed save attempt so the next tap can save.
     */
    private void cancelSaveRetry(DialogInterface dialog, int id) {
        expenseSaveClickCounter.getAndDecrement();
    }

    /**
     * Hides the fuel-only fields and the secret controls until enableControls and
     * showVolumeEditText decide what to show. It also sets hints, placeholders and suffixes: the
     * user's currency ISO code on cost and price, the user's distance unit on mileage and the
     * volume unit on volume.
     */
    private void initGUI() {
        mMainScreenCallback.enableDrawerIndicator(false);

        binding.fuelTypeEditText.setVisibility(View.GONE);
        binding.fuelTypeEditTextLayout.setVisibility(View.GONE);
        binding.volumeEditText.setVisibility(View.GONE);
        binding.volumeEditTextLayout.setVisibility(View.GONE);
        binding.priceEditText.setVisibility(View.GONE);
        binding.priceEditTextLayout.setVisibility(View.GONE);
        binding.fullCheckBox.setVisibility(View.GONE);
        binding.secretCheckBox.setVisibility(View.GONE);
        binding.secretImageButton.setVisibility(View.GONE);

        showHideInputFieldIcons();

        binding.costEditTextLayout.setHint(getString(StringResources.expense_cost_label));
        // The currency is looked up by the user's currency key; the same lookup is repeated for
        // the price field.
        binding.costEditTextLayout.setSuffixText(
                singleton.getCurrencyMapID().get(singleton.getUser().getCurrency_fk()).getIso());
        binding.costEditTextLayout.setPlaceholderText(getString(StringResources.general_zero_label_money));
        binding.priceEditTextLayout.setHint(getString(StringResources.expense_price_label));
        binding.priceEditTextLayout.setSuffixText(
                singleton.getCurrencyMapID().get(singleton.getUser().getCurrency_fk()).getIso());
        binding.priceEditTextLayout.setPlaceholderText(getString(StringResources.general_zero_label_money));

        // The string array is indexed by the enum ordinal, so its entries must follow the order in
        // which the length unit enum is declared.
        String dist =
                getResources()
                        .getStringArray(ArrayRes.LengthTypeShortArray)[
                        singleton
                                .getUser()
                                .getLengthUnitSystem().ordinal()];
        binding.mileageEditTextLayout.setSuffixText(dist);

        binding.volumeEditTextLayout.setHint(getString(StringResources.general_quantity));
        String suffix;
        // Uses whatever fuel type ordinal the view model holds now. populateGUI and
        // showVolumeEditText set this suffix again once the fuel type is known.
        if (FuelType.Electric.ordinal() == viewModel.getFuelTypeOrdinal()) {
            suffix = getString(StringResources.general_volume_type_electric_kwh);
        } else {
            suffix =
                    getResources()
                            .getStringArray(ArrayRes.VolumeTypeShortArray)[
                            singleton
                                    .getUser()
                                    .getVolumeUnitSystem().ordinal()];
        }
        binding.volumeEditTextLayout.setSuffixText(suffix);
        binding.volumeEditTextLayout.setPlaceholderText(getString(StringResources.general_zero_label));

        // Fills suggestions from any list already loaded; the expenses observer refreshes them
        // when a new list arrives.
        populateRecentComments();
    }

    /**
     * Shows the category field and its separator only if the current type has categories: the
     * shared ones for the vehicle when a share exists, otherwise the remote ones. It then shows
     * the main fields. With a linked reminder, type and category become clickable but not
     * editable. The category field is hidden when a base type is set but no category is chosen
     * (-1).
     */
    private void enableControls() {
        var currentShare = viewModel.getShare().getValue();
        var baseTypeId = viewModel.getExpenseTypeOrdinal();

        int categoryCount =
                currentShare != null
                        ? categoryRepository
                                .getSharedByBaseType(baseTypeId, this.singleton.getSelectedVehicle())
                                .size()
                        : categoryRepository.getRemoteByBaseType(baseTypeId).size();

        if (categoryCount > 0) {
            binding.expenseCategoryEditText.setVisibility(View.VISIBLE);
            binding.expenseCategoryEditTextLayout.setVisibility(View.VISIBLE);
            binding.expenseTypeSeparatorView.setVisibility(View.VISIBLE);
        } else {
            binding.expenseCategoryEditText.setVisibility(View.GONE);
            binding.expenseCategoryEditTextLayout.setVisibility(View.GONE);
            binding.expenseTypeSeparatorView.setVisibility(View.GONE);
        }

        binding.mileageEditText.setVisibility(View.VISIBLE);
        binding.mileageEditTextLayout.setVisibility(View.VISIBLE);
        binding.dateEditText.setVisibility(View.VISIBLE);
        binding.dateEditTextLayout.setVisibility(View.VISIBLE);
        binding.costEditText.setVisibility(View.VISIBLE);
        binding.costEditTextLayout.setVisibility(View.VISIBLE);
        binding.commentEditText.setVisibility(View.VISIBLE);
        binding.commentEditTextTextLayout.setVisibility(View.VISIBLE);
        binding.secretCheckBox.setVisibility(View.VISIBLE);
        binding.secretImageButton.setVisibility(View.VISIBLE);
        binding.fuelCardView.setVisibility(View.VISIBLE);
        binding.commentCardView.setVisibility(View.VISIBLE);

        if (viewModel.getSelectedReminder() != null) {
            Common.setClickableButNotEditable(binding.expenseTypeEditText);
            Common.setClickableButNotEditable(binding.expenseCategoryEditText);
            if (viewModel.getCurrentBaseType() != null && viewModel.getExpenseCategoryOrdinal() == -1) {
                binding.expenseCategoryEditText.setVisibility(View.GONE);
                binding.expenseCategoryEditTextLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used for a new expense before a type is chosen. It hides every input except the type field,
     * so the user must pick a type first.
     */
    private void disableControls() {
        binding.expenseCategoryEditText.setVisibility(View.GONE);
        binding.expenseCategoryEditTextLayout.setVisibility(View.GONE);
        binding.mileageEditText.setVisibility(View.GONE);
        binding.mileageEditTextLayout.setVisibility(View.GONE);
        binding.dateEditText.setVisibility(View.GONE);
        binding.dateEditTextLayout.setVisibility(View.GONE);
        binding.costEditText.setVisibility(View.GONE);
        binding.costEditTextLayout.setVisibility(View.GONE);
        binding.commentEditText.setVisibility(View.GONE);
        binding.commentEditTextTextLayout.setVisibility(View.GONE);
        binding.secretCheckBox.setVisibility(View.GONE);
        binding.secretImageButton.setVisibility(View.GONE);
        binding.fuelCardView.setVisibility(View.GONE);
        binding.commentCardView.setVisibility(View.GONE);
    }

    /**
     * Does nothing without a share. With a reader share, or when the current user does not own the
     * expense, every input becomes clickable but not editable, both checkboxes are disabled and
     * the title switches to the share view. It also sets reader, which removes the menu items and
     * blocks the dialogs.
     */
    private void disableControlsForReader() {
        var activity = getWeakActivity();
        if (activity == null) {
            return;
        }

        Expense expense = viewModel.getExpense().getValue();
        Share share = viewModel.getShare().getValue();
        long localCategoryOrdinal = viewModel.getExpenseCategoryOrdinal();

        if (share == null) {
            return;
        }

        if (share.getShareLevel().equals(ShareLevel.READER)
                || (this.singleton.getUser() != null
                && expense != null
                && !expense.getUserId().equals(this.singleton.getUser().getId()))) {
            Common.setClickableButNotEditable(binding.expenseTypeEditText);
            Common.setClickableButNotEditable(binding.mileageEditText);
            Common.setClickableButNotEditable(binding.dateEditText);
            Common.setClickableButNotEditable(binding.costEditText);
            Common.setClickableButNotEditable(binding.commentEditText);
            Common.setClickableButNotEditable(binding.volumeEditText);
            Common.setClickableButNotEditable(binding.priceEditText);
            binding.fullCheckBox.setEnabled(false);
            binding.secretCheckBox.setEnabled(false);
            Common.setClickableButNotEditable(binding.fuelTypeEditText);

            Common.setClickableButNotEditable(binding.expenseCategoryEditText);

            // -1 means no category is chosen; that field is hidden while the separator under the
            // type stays visible.
            if (localCategoryOrdinal == -1) {
                binding.expenseCategoryEditText.setVisibility(View.GONE);
                binding.expenseCategoryEditTextLayout.setVisibility(View.GONE);
                binding.expenseTypeSeparatorView.setVisibility(View.VISIBLE);
            }
            activity.setTitle(getString(StringResources.share_view));
            this.reader = true;
        }
    }

    /**
     * Takes one of two paths. An existing expense is loaded into every field, then enableControls
     * runs and the reader restrictions are applied. Without an expense a new Expense is seeded and
     * published to the view model, with the inputs hidden until a type is chosen, unless a
     * reminder supplies the type.
     */
    private void populateGUI() {
        var activity = getWeakActivity();
        if (activity == null) {
            return;
        }

        Expense expense = viewModel.getExpense().getValue();
        Share share = viewModel.getShare().getValue();

        // Modifying an expense shared by another user gets the share-view title instead of the
        // modify title.
        switch (singleton.getSelectedActionType()) {
            case AddExpense:
                activity.setTitle(getString(StringResources.expense_screen_new));
                break;
            case ModifyExpense:
                if (share == null || share.getUserId().equals(this.singleton.getUser().getId())) {
                    activity.setTitle(getString(StringResources.expense_screen_modify));
                } else {
                    activity.setTitle(getString(StringResources.share_view));
                }
                break;
            default:
                break;
        }

        if (expense != null) {
            // Triggers the initial-data event, which applyInitialData turns into the type and
            // category names.
            viewModel.loadInitialData(expense.getExpenseType());

            // The stored mileage is converted using the vehicle type and the length unit saved
            // with the expense, and shown with at most five decimals.
            binding.mileageEditText.setText(
                    ConverterService.displaySmartDouble(
                            this.sysConverter.getMileageForDisplay(
                                    expense.getMileage(),
                                    singleton.getSelectedVehicle().getVehicleType(),
                                    expense.getLengthUnitSystem()),
                            "#.#####"));
            // Sets the cost field's sign handling for the current type before the cost is written.
            enableNegativeCostIfTypeOthersSelected();
            populateCostEditText(expense.getCost(), true);
            // A stored comment of "?" is what populateExpense writes for an empty comment, so it
            // is shown as an empty field.
            binding.commentEditText.setText(("?".equals(expense.getComment())) ? "" : expense.getComment());

            DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            String reportDate = df.format(expense.getDate());
            binding.dateEditText.setText(reportDate);
            // The view model keeps the date as a ZonedDateTime in the system zone; the date picker
            // and populateExpense read it from there.
            viewModel.setExpenseDate(expense.getDate().toInstant().atZone(ZoneId.systemDefault()));

            // A volume of exactly 0.0 is left empty, so the placeholder shows instead of a zero.
            if (expense.getVolume() == 0.0) {
                binding.volumeEditText.setText(null);
            } else {
                binding.volumeEditText.setText(
                        ConverterService.displaySmartDouble(
                                this.sysConverter.getVolumeForDisplay(
                                        expense.getVolume(), expense.getVolumeUnitSystem()),
                                "#.#####"));
            }
            binding.fullCheckBox.setChecked(expense.isVolumeFull());
            // Electric fuel makes the full-tank checkbox INVISIBLE, which keeps its space in the
            // layout.
            if (FuelType.Electric.ordinal() == viewModel.getFuelTypeOrdinal()) {
                binding.fullCheckBox.setVisibility(View.INVISIBLE);
            }
            int fuelPosition;
            // Uses the expense's own fuel type if it has one, otherwise the vehicle's primary fuel
            // type. The ordinal indexes FuelTypeArray and is also stored in the view model.
            if (expense.getFuelType() != null) {
                binding.fuelTypeEditText.setText(getResources().getStringArray(ArrayRes.FuelTypeArray)[expense.getFuelType().ordinal()]);
                fuelPosition = expense.getFuelType().ordinal();
            } else {
                binding.fuelTypeEditText.setText(getResources().getStringArray(ArrayRes.FuelTypeArray)[singleton.getSelectedVehicle().getFuelType().ordinal()]);
                fuelPosition = singleton.getSelectedVehicle().getFuelType().ordinal();
            }
            viewModel.setFuelTypeOrdinal(fuelPosition);
            String suffix;
            if (FuelType.Electric.ordinal() == fuelPosition) {
                suffix = getString(StringResources.general_volume_type_electric_kwh);
            } else {
                suffix =
                        getResources()
                                .getStringArray(ArrayRes.VolumeTypeShortArray)[
                                singleton
                                        .getUser()
                                        .getVolumeUnitSystem().ordinal()];
            }
            binding.volumeEditTextLayout.setSuffixText(suffix);
            binding.secretCheckBox.setChecked(expense.isSecret());

            // Order matters: disableControlsForReader must run after enableControls, or
            // enableControls would show the category field again.
            enableControls();
            disableControlsForReader();

            // Offline, an expense that is not in the offline DTO is titled as a share view. This
            // is the same case in which onCreateMenu offers no modify menu.
            if (!Common.isOnline(activity)
                    && (singleton.getOfflineDTO() == null
                            || singleton.getOfflineDTO().getExpenses() == null
                            || !singleton.getOfflineDTO().getExpenses().contains(expense))) {
                activity.setTitle(getString(StringResources.share_view));
            }

        } else {

            disableControls();

            // The new expense takes the user's units, currency and id and the selected vehicle's
            // id. populateExpense relies on these when it converts values.
            Expense emptyExpense = new Expense();
            emptyExpense.setLengthUnitSystem(singleton.getUser().getLengthUnitSystem());
            emptyExpense.setVolumeUnitSystem(singleton.getUser().getVolumeUnitSystem());
            emptyExpense.setCurrency_fk(singleton.getUser().getCurrency_fk());
            emptyExpense.setVehicle_fk(singleton.getSelectedVehicle().getId());
            emptyExpense.setUser_fk(singleton.getUser().getId());
            // With at most one fuel type, or two identical ones, the fuel type is preset.
            // Otherwise it stays empty, and isExpenseComplete then requires the user to pick one.
            if (singleton.getSelectedVehicle().getFuelTypeCount() <= 1
                    || singleton.getSelectedVehicle().getFuelType().equals(singleton.getSelectedVehicle().getFuelType2())) {
                binding.fuelTypeEditText.setText(getResources().getStringArray(ArrayRes.FuelTypeArray)[singleton.getSelectedVehicle().getFuelType().ordinal()]);
                viewModel.setFuelTypeOrdinal(singleton.getSelectedVehicle().getFuelType().ordinal());
            }
            // Sorted by Expense's natural ordering, the first element supplies the prefilled
            // mileage. With no expenses for the vehicle, the vehicle's own mileage is used.
            var lastExpenses = this.expenseRepository.getExpensesByVehicle(singleton.getSelectedVehicle());
            Collections.sort(lastExpenses);
            if (!lastExpenses.isEmpty()) {
                var lastExpense = lastExpenses.get(0);
                double converted =
                        this.sysConverter.getMileageForDisplay(
                                lastExpense.getMileage(),
                                singleton.getSelectedVehicle().getVehicleType(),
                                lastExpense.getLengthUnitSystem());
                emptyExpense.setMileage(converted);
            } else {
                emptyExpense.setMileage(singleton.getSelectedVehicle().getMileage());
            }
            binding.mileageEditText.setText(
                    ConverterService.displaySmartDouble(
                            this.sysConverter.getMileageForDisplay(
                                    emptyExpense.getMileage(),
                                    singleton.getSelectedVehicle().getVehicleType(),
                                    emptyExpense.getLengthUnitSystem()),
                            "#.#####"));
            ZonedDateTime currentDate = ZonedDateTime.now();
            viewModel.setExpenseDate(currentDate);

            // Stored as 12:00 of the current local day; populateExpense uses the same noon
            // normalisation when saving.
            emptyExpense.setDate(
                    new Timestamp(
                            currentDate.toLocalDate().atStartOfDay(ZoneId.systemDefault()).withHour(12).toInstant().toEpochMilli()));
            DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            String reportDate = df.format(Date.from(currentDate.toInstant()));
            binding.dateEditText.setText(reportDate);
            // From here on the form reads and fills this object through
            // viewModel.getExpense().getValue().
            viewModel.setExpenseValue(emptyExpense);

            // A reminder chosen before opening the screen supplies the type, the default cost and
            // the comment, and reveals the inputs.
            Reminder reminder = viewModel.getSelectedReminder();
            if (reminder != null) {
                viewModel.loadInitialData(reminder.getExpenseType());
                populateReminderRelated(reminder);
                enableControls();
                showVolumeEditText();
            }
        }
    }

    /**
     * The pattern has two decimals when the expense currency is the user's currency and five
     * otherwise. With convert true the value first goes through getCostForDisplay for the
     * expense's currency; with false it is shown unchanged, for values computed from field
     * contents. Any exception leaves the field empty. For a foreign currency a helper text names
     * the original currency.
     */
    private void populateCostEditText(double value, boolean convert) {
        var expense = viewModel.getExpense().getValue();
        if (expense != null) {
            String pattern;
            if (expense.getCurrency_fk().equals(this.singleton.getUser().getCurrency_fk())) {
                pattern = "0.00";
            } else {
                pattern = "0.00000";
            }

            try {
                if (convert) {
                    binding.costEditText.setText(
                            ConverterService.displaySmartDouble(
                                    this.sysConverter.getCostForDisplay(value, expense.getCurrency_fk()), pattern));
                } else {
                    binding.costEditText.setText(ConverterService.displaySmartDouble(value, pattern));
                }
            } catch (Exception e) {
                binding.costEditText.setText(null);
            }

            if (!expense.getCurrency_fk().equals(this.singleton.getUser().getCurrency_fk())) {
                // The first placeholder becomes the converted-cost label and the second becomes
                // the expense currency's ISO code, separated by a space.
                binding.costEditTextLayout.setHelperText(
                        "%###% %####%"
                                .replace(
                                        "%###%",
                                        getString(StringResources.expense_hint_converted_cost))
                                .replace(
                                        "%####%",
                                        singleton.getCurrencyMapID().get(expense.getCurrency_fk()).getIso()));
            }
        }
    }

    /**
     * Shows the computed price unchanged, with three decimals in the user's currency or five in a
     * foreign one; any formatting exception empties the field.
     */
    private void populatePriceEditText(double value) {
        var expense = viewModel.getExpense().getValue();
        if (expense == null) {
            return;
        }
        String pattern;
        if (expense.getCurrency_fk().equals(this.singleton.getUser().getCurrency_fk())) {
            pattern = "0.000";
        } else {
            pattern = "0.00000";
        }

        try {
            binding.priceEditText.setText(ConverterService.displaySmartDouble(value, pattern));
        } catch (Exception e) {
            binding.priceEditText.setText(null);
        }
    }

    /**
     * Local data fills only the type name. Otherwise both the type and category names are written.
     */
    private void populateExpenseTypeFields(ExpenseViewModel.InitialData data) {
        if (data.isLocal()) {
            binding.expenseTypeEditText.setText(data.expenseTypeName());
        } else {
            binding.expenseTypeEditText.setText(data.expenseTypeName());
            binding.expenseCategoryEditText.setText(data.categoryName());
        }
    }

    /**
     * Uses "0.###" when the expense's volume unit matches the user's, and "0.#####" when it does
     * not; on an exception the field is left empty.
     */
    private void populateVolumeEditText(double value) {
        var expense = viewModel.getExpense().getValue();
        if (expense == null) {
            return;
        }
        String pattern;
        if (expense.getVolumeUnitSystem().equals(this.singleton.getUser().getVolumeUnitSystem())) {
            pattern = "0.###";
        } else {
            pattern = "0.#####";
        }

        try {
            binding.volumeEditText.setText(ConverterService.displaySmartDouble(value, pattern));
        } catch (Exception e) {
            binding.volumeEditText.setText(null);
        }
    }

    /**
     * Prefills the cost from the reminder only when its default-cost indicator is set. The
     * reminder's name becomes the comment on both the expense and the field, unless it is null,
     * empty or "?".
     */
    private void populateReminderRelated(Reminder reminder) {
        var expense = viewModel.getExpense().getValue();

        if (reminder.isDefaultCostIndicator()) {
            enableNegativeCostIfTypeOthersSelected();
            if (expense != null) {
                populateCostEditText(reminder.getDefaultCost(), true);
            }
        }

        if (reminder.getName() != null
                && !reminder.getName().isEmpty()
                && !"?".equals(reminder.getName())) {
            if (expense != null) {
                expense.setComment(reminder.getName());
            }
            binding.commentEditText.setText(reminder.getName());
        }
    }

    /**
     * Explains the secret checkbox; the help button next to it opens this.
     */
    private void showHelpDialog(FragmentActivity activity, View v) {
        new AlertDialog.Builder(activity)
                .setTitle(getString(StringResources.general_help))
                .setMessage(getString(StringResources.expense_secret_description))
                .setPositiveButton(getString(StringResources.general_button_close), null)
                .create()
                .show();
    }

    /**
     * Readers cannot change the date. The picker starts at the view model's date; java.time months
     * are 1-based and DatePicker months 0-based, so month 3 is passed as 2.
     */
    private void showDatePicker(FragmentActivity activity, View v) {
        if (reader) {
            return;
        }

        final DatePicker datePicker = new DatePicker(activity);
        datePicker.setSpinnersShown(false);
        ZonedDateTime date = viewModel.getExpenseDate();
        datePicker.init(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), null);

        new AlertDialog.Builder(activity)
                .setTitle(getString(StringResources.vehicle_date_popup))
                .setView(datePicker)
                .setPositiveButton(
                        getString(StringResources.general_button_ok),
                        (dialog, which) -> onDateSet(datePicker, activity, dialog, which))
                .setNegativeButton(
                        getString(StringResources.general_button_cancel),
                        (dialog, which) -> Common.hideKeyboard(activity))
                .show();
    }

    /**
     * Starts from the current moment and replaces year, month and day, so time of day and zone
     * come from now. The day is set last: with today being the 31st and month 2 picked, withMonth
     * first clamps to that month's last day, then withDayOfMonth applies the picked day.
     */
    private void onDateSet(DatePicker datePicker, FragmentActivity activity, DialogInterface dialog, int which) {
        ZonedDateTime dateRep = ZonedDateTime.now();
        dateRep =
                dateRep.withYear(datePicker.getYear()).withMonth(datePicker.getMonth() + 1)
                        .withDayOfMonth(datePicker.getDayOfMonth());

        viewModel.setExpenseDate(dateRep);
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        String reportDate = df.format(Date.from(dateRep.toInstant()));
        binding.dateEditText.setText(reportDate);
        Common.hideKeyboard(activity);
    }

    /**
     * The touch handlers forward to Common.callNativeHandlerOnTouchView for their own field; the
     * click listeners set in initAllListeners open the dialogs.
     */
    private boolean handleDateTouch(View v, MotionEvent event) {
        return Common.callNativeHandlerOnTouchView(event, binding.dateEditText);
    }

    /**
     * Blocked for readers and while a reminder is linked in the singleton, because the reminder
     * fixes the type. It lists the local categories by name.
     */
    private void showCategoryDialog(FragmentActivity activity, View view) {
        if (reader) {
            return;
        }
        if (singleton.getSelectedReminder() == null) {
            ExpenseCategory[] categoryArray =
                    categoryRepository.getLocal().toArray(new ExpenseCategory[0]);
            var mapExpenseCategories = new HashMap<Long, ExpenseCategory>();
            List<CharSequence> items = new ArrayList<>();
            // Map keys are list positions as long values, matching the position the dialog passes
            // back.
            long i = 0;
            for (ExpenseCategory category : categoryArray) {
                mapExpenseCategories.put(i, category);
                items.add(category.getName());
                i++;
            }
            CharSequence[] itemArray = items.toArray(new CharSequence[0]);

            new AlertDialog.Builder(activity)
                    .setTitle(getString(StringResources.expense_category_dialogue_title))
                    .setItems(
                            itemArray,
                            (dialog, pos) -> onCategoryChosen(itemArray, mapExpenseCategories, dialog, pos))
                    .setNegativeButton(getString(StringResources.general_button_cancel), null)
                    .show();
        }
    }

    /**
     * Stores the category's id as the type and its base type, and resets the category to -1. It
     * clears the category, volume and price texts and the field errors. It then offers a matching
     * reminder and refreshes visibility, the fuel section, cost sign handling and comment
     * suggestions.
     */
    private void onCategoryChosen(
            CharSequence[] itemArray,
            Map<Long, ExpenseCategory> mapExpenseCategories,
            DialogInterface dialog,
            int pos) {
        binding.expenseTypeEditText.setText(itemArray[pos]);
        ExpenseCategory category = mapExpenseCategories.get((long) pos);
        viewModel.setExpenseTypeOrdinal(category.getId());
        viewModel.setCurrentBaseType(category.getBaseType());
        viewModel.setExpenseCategoryOrdinal(-1L);

        binding.expenseCategoryEditText.setText("");
        binding.volumeEditText.setText("");
        binding.priceEditText.setText("");
        binding.expenseTypeEditTextLayout.setError(null);
        binding.mileageEditTextLayout.setError(null);
        binding.priceEditTextLayout.setError(null);
        binding.volumeEditTextLayout.setError(null);
        binding.costEditTextLayout.setError(null);

        findAlertReminderByVehicleAndExpenseCategory(mapExpenseCategories.get((long) pos));
        enableControls();
        showVolumeEditText();
        enableNegativeCostIfTypeOthersSelected();
        populateRecentComments();
    }

    private boolean handleCategoryTouch(View v, MotionEvent event) {
        return Common.callNativeHandlerOnTouchView(event, binding.expenseCategoryEditText);
    }

    /**
     * Blocked while a reminder is linked. It lists the categories of the current type, taken from
     * the shared repository for the vehicle when a share exists and from the remote one otherwise.
     */
    private void showSharedCategoryDialog(FragmentActivity activity, View view) {
        if (singleton.getSelectedReminder() != null) {
            return;
        }

        Share share = viewModel.getShare().getValue();
        var expenseType = viewModel.getExpenseTypeOrdinal();

        ExpenseCategory[] categoryArray =
                (share != null
                                ? categoryRepository.getSharedByBaseType(
                                        expenseType, singleton.getSelectedVehicle())
                                : categoryRepository.getRemoteByBaseType(expenseType))
                        .toArray(new ExpenseCategory[0]);
        var mapExpenseCategories = new HashMap<Long, ExpenseCategory>();
        List<CharSequence> items = new ArrayList<>();
        long i = 0;
        for (var category : categoryArray) {
            mapExpenseCategories.put(i, category);
            items.add(category.getName());
            i++;
        }

        CharSequence[] itemArray = items.toArray(new CharSequence[0]);

        new AlertDialog.Builder(activity)
                .setTitle(getString(StringResources.expense_category_dialogue_title))
                .setItems(
                        itemArray,
                        (dialog, pos) -> onSharedCategoryChosen(itemArray, mapExpenseCategories, dialog, pos))
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    /**
     * Stores the chosen category id, which populateExpense prefers over the type id. It then
     * offers a matching reminder and updates field visibility.
     */
    private void onSharedCategoryChosen(
            CharSequence[] itemArray,
            Map<Long, ExpenseCategory> mapExpenseCategories,
            DialogInterface dialog,
            int pos) {
        binding.expenseCategoryEditText.setText(itemArray[pos]);
        viewModel.setExpenseCategoryOrdinal(mapExpenseCategories.get((long) pos).getId());
        findAlertReminderByVehicleAndExpenseCategory(mapExpenseCategories.get((long) pos));
        enableControls();
    }

    /**
     * Asks about linking only if the reminder service finds an alert for the selected vehicle and
     * this category; "no" leaves everything unchanged.
     */
    private void findAlertReminderByVehicleAndExpenseCategory(ExpenseCategory category) {
        var activity = getWeakActivity();
        if (activity == null) {
            return;
        }

        Reminder maybeReminder =
                this.reminderService.getAlertByVehicleAndCategory(singleton.getSelectedVehicle(), category);

        if (maybeReminder != null) {
            Reminder finalMaybeReminder = maybeReminder;
            new AlertDialog.Builder(activity)
                    .setTitle(getString(StringResources.expense_reminder_link_dialogue_title))
                    .setMessage(getString(StringResources.expense_reminder_link_dialogue_message))
                    .setPositiveButton(
                            getString(StringResources.general_button_yes),
                            (dialog, which) -> linkReminder(finalMaybeReminder, dialog, which))
                    .setNegativeButton(getString(StringResources.general_button_no), null)
                    .show();
        }
    }

    /**
     * Storing the reminder in the singleton blocks both category dialogs from then on.
     * enableControls then makes type and category non-editable, and the reminder's cost and name
     * are prefilled.
     */
    private void linkReminder(Reminder reminder, DialogInterface dialog, int which) {
        singleton.setSelectedReminder(reminder);
        viewModel.setSelectedReminder(reminder);

        populateReminderRelated(reminder);
        enableControls();
        Common.showToastLong(StringResources.expense_reminder_link_toast, mActivity);
    }

    private boolean handleExpenseTypeTouch(View v, MotionEvent event) {
        return Common.callNativeHandlerOnTouchView(event, binding.expenseTypeEditText);
    }

    /**
     * Does nothing when the vehicle has no fuel types. With one type the dialog lists only the
     * primary fuel type; with more it lists primary and secondary, in that order.
     */
    private void showFuelTypeDialog(FragmentActivity activity, View view) {
        if (singleton.getSelectedVehicle().getFuelTypeCount() == 0) {
            return;
        }

        CharSequence[] itemArray = new CharSequence[singleton.getSelectedVehicle().getFuelTypeCount()];
        if (singleton.getSelectedVehicle().getFuelTypeCount() == 1) {
            itemArray[0] =
                    getResources()
                            .getStringArray(ArrayRes.FuelTypeArray)[
                            singleton
                                    .getSelectedVehicle()
                                    .getFuelType()
                                    .ordinal()];
        } else {
            itemArray[0] =
                    getResources()
                            .getStringArray(ArrayRes.FuelTypeArray)[
                            singleton
                                    .getSelectedVehicle()
                                    .getFuelType()
                                    .ordinal()];
            itemArray[1] =
                    getResources()
                            .getStringArray(ArrayRes.FuelTypeArray)[
                            singleton
                                    .getSelectedVehicle()
                                    .getFuelType2()
                                    .ordinal()];
        }
        new AlertDialog.Builder(activity)
                .setTitle(getString(StringResources.vehicle_fuel_type_popup))
                .setItems(
                        itemArray,
                        (dialog, item) -> onFuelTypeChosen(itemArray, dialog, item))
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    /**
     * Position 0 maps to the primary fuel type and any other position to the secondary.
     * showVolumeEditText then updates the unit suffix and recomputes the fuel values.
     */
    private void onFuelTypeChosen(CharSequence[] itemArray, DialogInterface dialog, int item) {
        if (item == 0) {
            binding.fuelTypeEditText.setText(itemArray[item]);
            viewModel.setFuelTypeOrdinal(singleton.getSelectedVehicle().getFuelType().ordinal());
        } else {
            binding.fuelTypeEditText.setText(itemArray[item]);
            viewModel.setFuelTypeOrdinal(singleton.getSelectedVehicle().getFuelType2().ordinal());
        }
        showVolumeEditText();
    }

    private boolean handleFuelTypeTouch(View v, MotionEvent event) {
        return Common.callNativeHandlerOnTouchView(event, binding.fuelTypeEditText);
    }

    /**
     * Each editor-action handler treats only the Done action: it hides the keyboard and consumes
     * the event. Returning false for other actions lets the default handling continue.
     */
    private static boolean onCommentDone(FragmentActivity activity, TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            Common.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    private static boolean onCostDone(FragmentActivity activity, TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            Common.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    private static boolean onPriceDone(FragmentActivity activity, TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            Common.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    private static boolean onVolumeDone(FragmentActivity activity, TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            Common.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    private static boolean onMileageDone(FragmentActivity activity, TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            Common.hideKeyboard(activity);
            return true;
        }
        return false;
    }

    /**
     * Shows a toast for the string resource id sent by the view model.
     */
    private void showToastFromResId(Integer messageId) {
        Common.showToastLong(messageId.intValue(), mActivity);
    }

    private void showToastFromMessage(String message) {
        Common.showToastLong(message, mActivity);
    }

    /**
     * After this, getWeakActivity returns null and saveExpenseInProgress skips its work.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * A change in either progress flag invalidates the menu, so onCreateMenu reads the save state
     * again.
     */
    private void onOptionsMenuRefresh(Boolean unused) {
        requireActivity().invalidateOptionsMenu();
    }

    private void onRemoveOptionsMenuRefresh(Boolean unused) {
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Entered only when the save gate moved from 0 to 1, and every exit that does not start a save
     * decrements the gate. The checks run in this order: share permission, a chosen type, numeric
     * validity, completeness, date-and-mileage consistency. Only then is the form copied into the
     * expense and handed to the view model.
     */
    private void saveButtonClick() {
        var activity = getWeakActivity();
        if (activity == null) {
            expenseSaveClickCounter.getAndDecrement();
            return;
        }

        Expense expense = viewModel.getExpense().getValue();
        Share share = viewModel.getShare().getValue();
        long expenseType = viewModel.getExpenseTypeOrdinal();

        // Saving is refused when the current user does not own the expense, or the share is reader
        // level.
        if (share != null
                && expense != null
                && (!expense.getUserId().equals(this.singleton.getUser().getId())
                        || share.getShareLevel().equals(ShareLevel.READER))) {
            new MaterialAlertDialogBuilder(mActivity)
                    .setMessage(StringResources.expense_share_level_too_low)
                    .create()
                    .show();
            expenseSaveClickCounter.getAndDecrement();
            return;
        }

        // -1 means no type has been chosen yet.
        if (expenseType == -1) {
            binding.expenseTypeEditTextLayout.setError(getString(StringResources.general_field_mandatory));
            expenseSaveClickCounter.getAndDecrement();
            return;
        }

        boolean validation;
        // Fuel needs valid volume, price and cost, each setting or clearing its own error; other
        // types need only a valid cost.
        if (expenseType == ExpenseType.Fuel.ordinal()) {
            boolean volume = Common.validNumber(binding.volumeEditText);
            boolean price = Common.validNumber(binding.priceEditText);
            boolean cost = Common.validNumber(binding.costEditText);

            if (volume) {
                binding.volumeEditTextLayout.setError(null);
            } else {
                binding.volumeEditTextLayout.setError(getString(StringResources.general_field_invalid_value));
            }
            if (price) {
                binding.priceEditTextLayout.setError(null);
            } else {
                binding.priceEditTextLayout.setError(getString(StringResources.general_field_invalid_value));
            }
            if (cost) {
                binding.costEditTextLayout.setError(null);
            } else {
                binding.costEditTextLayout.setError(getString(StringResources.general_field_invalid_value));
            }

            validation = volume && price && cost;
        } else {
            boolean cost = Common.validNumber(binding.costEditText);
            if (cost) {
                binding.costEditTextLayout.setError(null);
            } else {
                binding.costEditTextLayout.setError(getString(StringResources.general_field_invalid_value));
            }

            validation = cost;
        }

        // For the Other type, validCostNumber replaces the earlier cost result, and its result
        // alone decides validation. Its field also accepts signed input (see
        // enableNegativeCostIfTypeOthersSelected).
        if (expenseType == ExpenseType.Other.ordinal()) {
            boolean cost = Common.validCostNumber(binding.costEditText);
            if (cost) {
                binding.costEditTextLayout.setError(null);
            } else {
                binding.costEditTextLayout.setError(getString(StringResources.general_field_invalid_value));
            }
            validation = cost;
        }

        if (!validation) {
            expenseSaveClickCounter.getAndDecrement();
            return;
        }

        try {

            // A complete form still has to pass the chronology check. An incomplete one marks each
            // empty mandatory field and clears the errors of the filled ones.
            if (isExpenseComplete()) {
                if (!validateDateAndMileage()) {
                    expenseSaveClickCounter.getAndDecrement();
                    return;
                }
                populateExpense();
                saveExpense();
            } else {
                if (Equality.isEmptyOrNull(binding.expenseTypeEditText)) {
                    binding.expenseTypeEditTextLayout.setError(getString(StringResources.general_field_mandatory));
                } else {
                    binding.expenseTypeEditTextLayout.setError(null);
                }

                if (Equality.isEmptyOrNull(binding.mileageEditText)) {
                    binding.mileageEditTextLayout.setError(getString(StringResources.general_field_mandatory));
                } else {
                    binding.mileageEditTextLayout.setError(null);
                }

                if (Equality.isEmptyOrNull(binding.dateEditText)) {
                    binding.dateEditTextLayout.setError(getString(StringResources.general_field_mandatory));
                } else {
                    binding.dateEditTextLayout.setError(null);
                }

                // Fuel type is mandatory only for vehicles with two fuel types.
                if (Equality.isEmptyOrNull(binding.fuelTypeEditText) && singleton.getSelectedVehicle().getFuelTypeCount() == 2) {
                    binding.fuelTypeEditTextLayout.setError(getString(StringResources.general_field_mandatory));
                } else {
                    binding.fuelTypeEditTextLayout.setError(null);
                }

                expenseSaveClickCounter.getAndDecrement();
            }
        } catch (Exception e) {
            Log.e(TAG, "saveButtonClick() error", e);
            expenseSaveClickCounter.getAndDecrement();
        }
    }

    /**
     * Returns true when there is no activity or no expenses, or when the entered mileage fits the
     * date order of the view model's expense list. The checks read that list as newest and highest
     * first. Otherwise it shows a dialog with an expected mileage and returns false. With entries
     * 5000, 3000 and 1000 (newest first), 4000 dated between the first two passes through the pair
     * check. 2000 dated after the newest fails, and the dialog proposes 5000.
     */
    private boolean validateDateAndMileage() {
        var activity = getWeakActivity();
        if (activity == null) {
            return true;
        }

        var expenseTimestamps = viewModel.getExpenses().getValue();
        if (Equality.isEmptyOrNull(expenseTimestamps)) {
            return true;
        }

        var currentVehicle = singleton.getSelectedVehicle();
        VehicleType type = currentVehicle.getVehicleType();
        // mileage the entered one is expected to match, shown in the warning
        double maybeMileage = 0;
        double mileage = 0;
        try {
            mileage = Double.parseDouble(binding.mileageEditText.getText().toString());
        } catch (Exception ignore) {
            // unparsable input is checked as 0
        }

        // Both sides are compared as start of day in the system zone, so the time of day plays no
        // part.
        ChronoZonedDateTime<LocalDate> currentExpenseDate =
                viewModel.getExpenseDate().toLocalDate().atStartOfDay(ZoneId.systemDefault());

        // compare with the first entry of the list
        if (!expenseTimestamps.isEmpty()) {
            var analyzedExpense = expenseTimestamps.get(0);
            var maybeConverted =
                    this.sysConverter.getMileageForDisplay(
                            analyzedExpense.getMileage(), type, analyzedExpense.getLengthUnitSystem());
            ChronoZonedDateTime<LocalDate> analyzedDate =
                    analyzedExpense.getDate().toInstant().atZone(ZoneId.systemDefault())
                            .toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault());
            // The newest entry: a date on or after it with a mileage at least as high is accepted.
            // A later date with a lower mileage makes that entry's mileage the expected value.
            if (mileage >= maybeConverted
                    && (currentExpenseDate.isAfter(analyzedDate) || currentExpenseDate.isEqual(analyzedDate))) {
                return true;
            }
            if (currentExpenseDate.isAfter(analyzedDate) || currentExpenseDate.isEqual(analyzedDate)) {
                maybeMileage = maybeConverted;
            }
        }

        // compare with the last entry of the list
        if (!expenseTimestamps.isEmpty()) {
            var analyzedExpense = expenseTimestamps.get(expenseTimestamps.size() - 1);
            var maybeConverted =
                    this.sysConverter.getMileageForDisplay(
                            analyzedExpense.getMileage(), type, analyzedExpense.getLengthUnitSystem());
            ChronoZonedDateTime<LocalDate> analyzedDate =
                    analyzedExpense.getDate().toInstant().atZone(ZoneId.systemDefault())
                            .toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault());
            // The oldest entry: a date on or before it with a mileage no higher is accepted. A
            // matching date with a higher mileage makes that entry's mileage the expected value.
            if (mileage <= maybeConverted
                    && (currentExpenseDate.isBefore(analyzedDate) || currentExpenseDate.isEqual(analyzedDate))) {
                return true;
            }
            if (currentExpenseDate.isBefore(analyzedDate) || currentExpenseDate.isEqual(analyzedDate)) {
                maybeMileage = maybeConverted;
            }
        }

        // compare with every pair of neighbouring entries
        if (expenseTimestamps.size() >= 2) {
            // i runs from 0 to size-2, so each neighbouring pair (i, i+1) is tested once.
            for (int i = 0; i + 1 <= expenseTimestamps.size() - 1; i++) {
                Expense nextTimestamp = expenseTimestamps.get(i + 1);
                ChronoZonedDateTime<LocalDate> nextDate =
                        nextTimestamp.getDate().toInstant()
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .atStartOfDay(ZoneId.systemDefault());
                Expense prevTimestamp = expenseTimestamps.get(i);
                ChronoZonedDateTime<LocalDate> prevDate =
                        prevTimestamp.getDate().toInstant()
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .atStartOfDay(ZoneId.systemDefault());

                var maybeConvertedNext =
                        this.sysConverter.getMileageForDisplay(
                                nextTimestamp.getMileage(), type, nextTimestamp.getLengthUnitSystem());
                var maybeConvertedPrev =
                        this.sysConverter.getMileageForDisplay(
                                prevTimestamp.getMileage(), type, prevTimestamp.getLengthUnitSystem());

                // Accepted when both the mileage and the date lie between the newer entry i and
                // the older entry i+1.
                if (maybeConvertedPrev >= mileage
                        && mileage >= maybeConvertedNext
                        && (nextDate.isBefore(currentExpenseDate) || nextDate.isEqual(currentExpenseDate))
                        && (prevDate.isAfter(currentExpenseDate) || prevDate.isEqual(currentExpenseDate))) {
                    return true;
                }

                // A later pair whose dates match overwrites the expected value, so the last
                // fitting pair's newer mileage is proposed.
                if ((nextDate.isBefore(currentExpenseDate) || nextDate.isEqual(currentExpenseDate))
                        && (prevDate.isAfter(currentExpenseDate) || prevDate.isEqual(currentExpenseDate))) {
                    maybeMileage = maybeConvertedPrev;
                }
            }
        }

        // The message placeholders take the date, the entered mileage and the expected mileage,
        // both mileages truncated to int; an entered 4321.7 appears as 4321.
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        String reportDate = df.format(Date.from(currentExpenseDate.toInstant()));
        final int expectedMileage = (int) maybeMileage;
        String message =
                getString(StringResources.expense_mileage_validation_failed_message)
                        .replace("%#%", reportDate)
                        .replace("%##%", Integer.toString((int) mileage))
                        .replace("%###%", Integer.toString(expectedMileage));
        // "Yes" writes the expected mileage into the field, and the user must tap save again. The
        // method returns false immediately, whatever the user answers.
        new AlertDialog.Builder(activity)
                .setTitle(getString(StringResources.expense_mileage_validation_failed))
                .setMessage(message)
                .setPositiveButton(
                        getString(StringResources.general_button_yes),
                        (dialog, which) -> {
                            Common.hideKeyboard(activity);
                            binding.mileageEditText.setText(String.format(Locale.getDefault(), "%d", expectedMileage));
                        })
                .setNegativeButton(getString(StringResources.general_button_no), null)
                .show();
        return false;
    }

    /**
     * Copies the form and view model state into the view model's expense object in place; it does
     * nothing without a type or an expense. Mileage, cost and volume are converted to stored units
     * with Double.parseDouble, so unparsable text throws NumberFormatException to the caller.
     * Empty cost and volume become 0, fuel type -1 becomes Other and an empty comment becomes "?".
     */
    private void populateExpense() {
        var expenseCategoryType = viewModel.getExpenseTypeOrdinal();
        var selectedExpenseCategory = viewModel.getExpenseCategoryOrdinal();
        var fuelType = viewModel.getFuelTypeOrdinal();
        var date = viewModel.getExpenseDate();
        Expense expense = viewModel.getExpense().getValue();

        if (expenseCategoryType == -1 || expense == null) {
            return;
        }

        // An expense without a vehicle id gets the selected vehicle, the user's currency and
        // units, and the flag marking it as not deleted.
        if (expense.getVehicleId() == null) {
            expense.setDeleted(false);
            expense.setVehicle_fk(singleton.getSelectedVehicle().getId());
            expense.setCurrency_fk(singleton.getUser().getCurrency_fk());
            expense.setLengthUnitSystem(singleton.getUser().getLengthUnitSystem());
            expense.setVolumeUnitSystem(singleton.getUser().getVolumeUnitSystem());
        }
        // A chosen category id takes priority over the type id as the stored expense type.
        if (selectedExpenseCategory != -1) {
            expense.setExpenseType(selectedExpenseCategory);
        } else {
            expense.setExpenseType(expenseCategoryType);
        }
        expense.setMileage(
                this.sysConverter.getMileageForSave(
                        Double.parseDouble(binding.mileageEditText.getText().toString()),
                        singleton.getSelectedVehicle().getVehicleType(),
                        expense.getLengthUnitSystem()));

        // Normalised to 12:00 of the chosen local day, as for a new expense in populateGUI.
        expense.setDate(
                new Timestamp(
                        date.toLocalDate().atStartOfDay(ZoneId.systemDefault()).withHour(12).toInstant().toEpochMilli()));

        if (Equality.isEmptyOrNull(binding.costEditText)) {
            expense.setCost(0);
        } else {
            expense.setCost(
                    this.sysConverter.getCostForSave(
                            Double.parseDouble(binding.costEditText.getText().toString()), expense.getCurrency_fk()));
        }

        if (Equality.isEmptyOrNull(binding.volumeEditText)) {
            expense.setVolume(0);
        } else {
            expense.setVolume(
                    this.sysConverter.getVolumeForSave(
                            Double.parseDouble(binding.volumeEditText.getText().toString()), expense.getVolumeUnitSystem()));
        }

        if (fuelType == -1) {
            expense.setFuelType(FuelType.Other);
        } else {
            // The ordinal indexes FuelType.values(), so it must be a valid ordinal whenever it is
            // not -1.
            expense.setFuelType(FuelType.values()[fuelType]);
        }
        expense.setVolumeFull(binding.fullCheckBox.isChecked());
        expense.setSecret(binding.secretCheckBox.isChecked());

        expense.setComment(
                (Equality.isEmptyOrNull(binding.commentEditText))
                        ? "?"
                        : binding.commentEditText.getText().toString().trim());
    }

    /**
     * The Fuel type also needs a valid volume. For every type, type, mileage and date text must
     * not be empty, and the fuel type text is required when the vehicle has two fuel types.
     */
    private boolean isExpenseComplete() {
        boolean isScalarDefined = true;
        if (viewModel.getExpenseTypeOrdinal() == ExpenseType.Fuel.ordinal()) {
            isScalarDefined = Common.validVolume(this.binding.volumeEditText);
        }

        if (Equality.isEmptyOrNull(binding.expenseTypeEditText)
                || Equality.isEmptyOrNull(binding.mileageEditText)
                || (viewModel.getExpenseTypeOrdinal() == ExpenseType.Fuel.ordinal()
                        && Equality.isEmptyOrNull(binding.fuelTypeEditText)
                        && singleton.getSelectedVehicle().getFuelTypeCount() == 2)
                || Equality.isEmptyOrNull(binding.dateEditText)) {
            return false;
        }

        return isScalarDefined;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing after the first run because of the initialized flag.
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the current form contents as an in-progress expense whenever the fragment pauses.
        saveExpenseInProgress();
    }

    /**
     * Hands the current expense to the view model. Progress, success and failure come back through
     * the observed LiveData.
     */
    private void saveExpense() {
        Expense expense = viewModel.getExpense().getValue();
        if (expense == null) {
            return;
        }

        viewModel.saveExpense(expense);
    }

    /**
     * Only acts for the Fuel base type with a type chosen. Fields that fail to parse keep -1,
     * which fails the >= 0 checks. Volume or Price sets cost = volume × price: 40 and 1.5 give 60.
     * Cost sets volume = cost ÷ price: 90 and 1.5 give 60. None sets price = cost ÷ volume, then
     * cost = volume × price: volume 40 and cost 62 give price 1.55 and cost 62 again.
     */
    private void calculateAndPopulateVolumePriceCost(ChangedType type) {
        if (viewModel.getExpenseTypeOrdinal() == -1) {
            return;
        }

        if (!ExpenseType.Fuel.equals(viewModel.getCurrentBaseType())) {
            return;
        }

        var volumeLiters = -1D;
        var pricePerLiter = -1D;
        var cost = -1D;

        var volumeChanged = false;
        var priceChanged = false;
        var costChanged = false;

        // parse updated volume
        try {
            volumeLiters = Double.parseDouble(binding.volumeEditText.getText().toString());
        } catch (Exception e) {
            Log.e(TAG, "VolumeConversion: " + e.getLocalizedMessage());
        }
        // parse updated price
        try {
            pricePerLiter = Double.parseDouble(binding.priceEditText.getText().toString());
        } catch (Exception e) {
            Log.e(TAG, "PriceConversion: " + e.getLocalizedMessage());
        }
        // parse updated cost
        try {
            cost = Double.parseDouble(binding.costEditText.getText().toString());
        } catch (Exception e) {
            Log.e(TAG, "CostConversion: " + e.getLocalizedMessage());
        }

        // calculate price
        try {
            if (volumeLiters >= 0 && cost >= 0 && type.equals(ChangedType.None)) {
                // A zero volume gives a zero price instead of dividing by zero.
                if (volumeLiters > 0) {
                    pricePerLiter = cost / volumeLiters;
                } else {
                    pricePerLiter = 0;
                }
                priceChanged = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "PriceCalculation: " + e.getLocalizedMessage());
        }

        // calculate cost
        try {
            if (volumeLiters >= 0 && pricePerLiter >= 0 && !type.equals(ChangedType.Cost)) {
                cost = volumeLiters * pricePerLiter;
                costChanged = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "CostCalculation: " + e.getLocalizedMessage());
        }

        // calculate volume
        try {
            if (pricePerLiter >= 0 && cost >= 0 && type.equals(ChangedType.Cost)) {
                // A zero price gives a zero volume instead of dividing by zero.
                if (pricePerLiter > 0) {
                    volumeLiters = cost / pricePerLiter;
                } else {
                    volumeLiters = 0;
                }
                volumeChanged = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "VolumeCalculation: " + e.getLocalizedMessage());
        }

        // display
        if (volumeChanged || priceChanged || costChanged) {
            // keep the text watchers from reacting to the updates below
            onTextChangedEnabled = false;
            // Only the computed fields are written, never the one the user is typing in. None
            // writes all three, using the raw-value formatters.
            switch (type) {
                case Volume:
                    populateCostEditText(cost, false);
                    break;
                case Cost:
                    populateVolumeEditText(volumeLiters);
                    break;
                case Price:
                    populateCostEditText(cost, false);
                    break;
                case None:
                    populateVolumeEditText(volumeLiters);
                    populateCostEditText(cost, false);
                    populatePriceEditText(pricePerLiter);
                    break;
            }
            // revert check
            onTextChangedEnabled = true;
        }
    }

    /**
     * The Other type gets signed decimal input, so negative costs can be typed; every other type
     * accepts only unsigned decimals.
     */
    private void enableNegativeCostIfTypeOthersSelected() {
        long expenseType = viewModel.getExpenseTypeOrdinal();
        if (expenseType == ExpenseType.Other.ordinal()) {
            binding.costEditText.setInputType(
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            binding.costEditText.setInputType(
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * Runs only while the activity is alive and the view model exists. The form is copied into the
     * same expense object that getValue returns, and a parse failure aborts without storing
     * anything. If prefService reports that storing failed, the stored in-progress expense is
     * removed.
     */
    private void saveExpenseInProgress() {
        if (mActivity != null && !mActivity.isFinishing() && viewModel != null) {
            singleton.checkForHealthySingleton(mActivity);

            Expense expense = viewModel.getExpense().getValue();
            if (expense == null) {
                return;
            }
            try {
                populateExpense();
            } catch (Exception e) {
                Log.e(TAG, "saveExpenseInProgress() error", e);
                return;
            }
            if (!prefService.saveExpenseInProgress(expense)) {
                prefService.removeExpenseInProgress();
            }
        }
    }

    /**
     * Without type text, or for a base type other than Fuel, the whole fuel section is hidden. For
     * Fuel, the fuel type picker appears only when the vehicle has two different fuel types.
     * Volume and price appear when the vehicle has at least one fuel type, and are recomputed with
     * ChangedType.None. The full-tank checkbox is invisible for electric fuel.
     */
    private void showVolumeEditText() {
        var currentExpenseType = viewModel.getExpenseTypeOrdinal();
        int fuelTypePosition = viewModel.getFuelTypeOrdinal();
        if (this.binding.expenseTypeEditText.getText().toString().isEmpty()
                || !ExpenseType.Fuel.equals(viewModel.getCurrentBaseType())) {
            binding.volumeEditTextLayout.setVisibility(View.GONE);
            binding.volumeEditText.setVisibility(View.GONE);
            binding.priceEditTextLayout.setVisibility(View.GONE);
            binding.priceEditText.setVisibility(View.GONE);
            binding.fullCheckBox.setVisibility(View.GONE);
            binding.fuelTypeEditTextLayout.setVisibility(View.GONE);
            binding.fuelTypeEditText.setVisibility(View.GONE);
        } else {
            if (singleton.getSelectedVehicle().getFuelTypeCount() == 2
                    && !singleton.getSelectedVehicle().getFuelType().equals(singleton.getSelectedVehicle().getFuelType2())) {
                binding.fuelTypeEditTextLayout.setVisibility(View.VISIBLE);
                binding.fuelTypeEditText.setVisibility(View.VISIBLE);
            }
            if (singleton.getSelectedVehicle().getFuelTypeCount() > 0) {
                String suffix;
                if (FuelType.Electric.ordinal() == fuelTypePosition) {
                    suffix = getString(StringResources.general_volume_type_electric_kwh);
                } else {
                    suffix =
                            getResources()
                                    .getStringArray(ArrayRes.VolumeTypeShortArray)[
                                    singleton
                                            .getUser()
                                            .getVolumeUnitSystem().ordinal()];
                }
                binding.volumeEditTextLayout.setSuffixText(suffix);
                binding.volumeEditTextLayout.setVisibility(View.VISIBLE);
                binding.volumeEditText.setVisibility(View.VISIBLE);
                binding.priceEditTextLayout.setVisibility(View.VISIBLE);
                binding.priceEditText.setVisibility(View.VISIBLE);

                calculateAndPopulateVolumePriceCost(ChangedType.None);

                if (FuelType.Electric.ordinal() == fuelTypePosition) {
                    binding.fullCheckBox.setVisibility(View.INVISIBLE);
                } else {
                    binding.fullCheckBox.setVisibility(View.VISIBLE);
                }
            } else {
                binding.volumeEditTextLayout.setVisibility(View.GONE);
                binding.volumeEditText.setVisibility(View.GONE);
                binding.priceEditTextLayout.setVisibility(View.GONE);
                binding.priceEditText.setVisibility(View.GONE);
                binding.fullCheckBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the start icon of the date, mileage, price, volume and cost layouts,
     * following the user's preference.
     */
    private void showHideInputFieldIcons() {
        boolean show = !prefService.isHideIconsFromEditFields();
        binding.dateEditTextLayout.setStartIconVisible(show);
        binding.mileageEditTextLayout.setStartIconVisible(show);
        binding.priceEditTextLayout.setStartIconVisible(show);
        binding.volumeEditTextLayout.setStartIconVisible(show);
        binding.costEditTextLayout.setStartIconVisible(show);
    }
}
