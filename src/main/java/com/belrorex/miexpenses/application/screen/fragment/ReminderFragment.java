/*
 * Drives the form for creating, viewing or editing a reminder tied to a vehicle, an expense type
 * with an optional category, a periodicity with its values, and an optional default cost.
 * onCreateView looks up every view into a binding, then init() creates a ReminderViewModel,
 * subscribes to its LiveData events and either lays out the form for a new or add-mode reminder or
 * hides the inputs and asks the view model to load an existing one, whose result comes back
 * through onInitialDataLoaded. Field touches choose between native handling and numeric typing,
 * while clicks open dialogs whose callbacks write both the field text and the matching view-model
 * value. The save menu item runs validation, builds the Reminder from view-model values and field
 * texts, and hands it to the view model; the remove item asks for confirmation first. Most click
 * handlers return early unless Common.isVehicleEditorByShare accepts the share stored in the view
 * model for the current user.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.PeriodicityType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.ReminderViewModel;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.LayoutResources;
import unnamed.ReminderBaseFragment;
import unnamed.ReminderFragmentBinding;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import unnamed.IdRes;
import unnamed.ArrayRes;
import unnamed.MenuRes;

/**
 * Registered as its own MenuProvider in onCreateView, so the save and remove items it inflates are
 * handled by onCreateMenu and onMenuItemSelected below rather than by the activity's own menu
 * callbacks.
 */
public class ReminderFragment extends ReminderBaseFragment implements MenuProvider {
    /**
     * Fallback values used when no reminder is loaded (the populate* methods), when
     * setDefaultValues resets a periodicity, and in populateDefaultReminder; the days threshold
     * and month count feed date-based periodicities, the two mileage values feed mileage-based
     * ones.
     */
    private static final int DEFAULT_DAYS_THRESHOLD = 7;
    private static final int DEFAULT_MONTHS = 1;
    private static final int DEFAULT_MILEAGE_THRESHOLD = 500;
    private static final int DEFAULT_EACH_MILEAGE = 1000;

    /**
     * Log tag; only populateReminder logs, when parsing the entered values throws.
     */
    private static final String TAG = ReminderFragment.class.getSimpleName();

    /**
     * Field-injected; onCreateView reaches init(), the category count and the pickers through
     * these repositories, so injection has to be complete before the view is created.
     */
    @Inject
    ExpenseCategoryRepository categoryRepository;
    @Inject
    ShareRepository shareRepository;
    @Inject
    VehicleRepository vehicleRepository;
    @Inject
    ApplicationSingleton ss;
    /**
     * Read only by showHideInputFieldIcons to decide whether the input layouts show their start
     * icons.
     */
    @Inject
    PreferenceService prefService;

    /**
     * The host activity itself, cast in onAttach; used to toggle the drawer indicator, switch
     * screens on navigation events and refresh the pager after data changes.
     */
    private MainScreenCallback mMainScreenCallback;
    /**
     * Set in onAttach and cleared in onDetach; dialogs, keyboard hiding, toasts and title changes
     * all go through it, so they rely on running while the fragment is attached.
     */
    private FragmentActivity mActivity;

    /**
     * Filled by hand in onCreateView from the looked-up views; every other method reaches the form
     * widgets through it, so none of them may run before onCreateView has built it.
     */
    private ReminderFragmentBinding binding;
    /**
     * Gate that lets only one save run at a time. The first click finds 0, bumps it to 1 and
     * saves; a second click meanwhile finds 1, bumps it to 2 and drops straight back to 1. Each
     * failed validation in saveButtonClick brings it back to 0, and a navigation event or a
     * not-saved toast resets it to 0.
     */
    private final AtomicInteger reminderSaveClickCounter = new AtomicInteger(0);
    /**
     * Created in init() only after the health check passes; until then it is null.
     */
    private ReminderViewModel viewModel;

    /**
     * Keeps the context as the activity used for dialogs and requires it to implement
     * MainScreenCallback; the FragmentActivity cast itself throws ClassCastException for any other
     * host before the guarded cast is reached.
     */
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        mActivity = (FragmentActivity) context;

        try {
            // If the host does not implement MainScreenCallback, attaching fails with
            // ClassCastException.
            mMainScreenCallback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    /**
     * Only delegates; view-model creation and observation happen in init(), called from
     * onCreateView, where getViewLifecycleOwner() is available.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilt on every invalidateOptionsMenu. Modify mode inflates the modify menu only when
     * online and the user may edit the vehicle's share; add mode inflates the add menu when
     * online; offline, nothing is inflated and the menu stays empty. Reads viewModel, which is
     * assigned inside init(), and the provider is registered only after init() has run.
     */
    @Override public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clears the items of the previous pass so repeated invalidations do not stack duplicate
        // save or remove entries.
        menu.clear();
        if (ss.getSelectedActionType() != null && ss.getSelectedActionType().equals(ActionType.ModifyReminder)) {
            if (Common.isOnline(mActivity)) {
                if (Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
                    menuInflater.inflate(MenuRes.menu_modify_screen, menu);
                }
            }
        }

        if (ss.getSelectedActionType() != null && ss.getSelectedActionType().equals(ActionType.AddReminder)) {
            if (Common.isOnline(mActivity)) {
                menuInflater.inflate(MenuRes.menu_add_screen, menu);
            }
        }

        // Sets the save item from the saveInProgress LiveData; onSaveInProgressChanged triggers
        // this rebuild whenever that value changes.
        Common.updateSaveMenuItemState(menu, Common.isOperationInProgress(viewModel.getSaveInProgress()));
    }

    /**
     * Inflates the layout without attaching it, verifies and binds all required views, hides the
     * soft keyboard, runs init() and registers the menu provider, returning the CoordinatorLayout
     * root; any missing view ends in the error after the labelled block instead.
     */
    @Override public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.fragment_reminder, container, false);

        //Looking up all required views of the layout, the first missing one is reported
        int id;
        // Each lookup first stores its resource id in id, so a break leaves id pointing at the
        // view that was not found; only a run through every lookup reaches the return inside the
        // block.
        missingId:
        {
            // The layout's root must be a CoordinatorLayout, otherwise this cast throws before any
            // lookup happens.
            CoordinatorLayout rootView = (CoordinatorLayout) view;

            id = IdRes.defaultCostEditText;
            TextInputEditText defaultCostEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (defaultCostEditText == null) { break missingId; }

            id = IdRes.defaultCostEditTextLayout;
            TextInputLayout defaultCostEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (defaultCostEditTextLayout == null) { break missingId; }

            id = IdRes.defaultCostHelpImageButton;
            ImageButton defaultCostHelpImageButton = (ImageButton) ViewFinder.findChildViewById(id, view);
            if (defaultCostHelpImageButton == null) { break missingId; }

            id = IdRes.defaultCostIndicatorCheckBox;
            MaterialCheckBox defaultCostIndicatorCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, view);
            if (defaultCostIndicatorCheckBox == null) { break missingId; }

            id = IdRes.reminderExpenseCategoryEditText;
            TextInputEditText reminderExpenseCategoryEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (reminderExpenseCategoryEditText == null) { break missingId; }

            id = IdRes.reminderExpenseCategoryEditTextLayout;
            TextInputLayout reminderExpenseCategoryEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (reminderExpenseCategoryEditTextLayout == null) { break missingId; }

            id = IdRes.reminderExpenseTypeEditText;
            TextInputEditText reminderExpenseTypeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (reminderExpenseTypeEditText == null) { break missingId; }

            id = IdRes.reminderExpenseTypeEditTextLayout;
            TextInputLayout reminderExpenseTypeEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (reminderExpenseTypeEditTextLayout == null) { break missingId; }

            id = IdRes.reminderFirstEditText;
            TextInputEditText reminderFirstEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (reminderFirstEditText == null) { break missingId; }

            id = IdRes.reminderFirstEditTextLayout;
            TextInputLayout reminderFirstEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (reminderFirstEditTextLayout == null) { break missingId; }

            // Separator views and the scroll view are only checked for presence; they are not
            // passed to the binding.
            id = IdRes.reminderFirstSeparatorView;
            if (ViewFinder.findChildViewById(id, view) == null) { break missingId; }

            id = IdRes.reminderPanelSwitch;
            SwitchMaterial reminderPanelSwitch = (SwitchMaterial) ViewFinder.findChildViewById(id, view);
            if (reminderPanelSwitch == null) { break missingId; }

            id = IdRes.reminderPeriodicityEditText;
            TextInputEditText reminderPeriodicityEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (reminderPeriodicityEditText == null) { break missingId; }

            id = IdRes.reminderPeriodicityEditTextLayout;
            TextInputLayout reminderPeriodicityEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (reminderPeriodicityEditTextLayout == null) { break missingId; }

            id = IdRes.reminderPeriodicitySeparatorView;
            if (ViewFinder.findChildViewById(id, view) == null) { break missingId; }

            id = IdRes.reminderSecondEditText;
            TextInputEditText reminderSecondEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (reminderSecondEditText == null) { break missingId; }

            id = IdRes.reminderSecondEditTextLayout;
            TextInputLayout reminderSecondEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (reminderSecondEditTextLayout == null) { break missingId; }

            id = IdRes.reminderThresholdEditText;
            TextInputEditText reminderThresholdEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (reminderThresholdEditText == null) { break missingId; }

            id = IdRes.reminderThresholdEditTextLayout;
            TextInputLayout reminderThresholdEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (reminderThresholdEditTextLayout == null) { break missingId; }

            id = IdRes.reminderTitleEditText;
            TextInputEditText reminderTitleEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (reminderTitleEditText == null) { break missingId; }

            id = IdRes.reminderTitleEditTextLayout;
            TextInputLayout reminderTitleEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (reminderTitleEditTextLayout == null) { break missingId; }

            id = IdRes.reminderVehicleEditText;
            TextInputEditText reminderVehicleEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (reminderVehicleEditText == null) { break missingId; }

            id = IdRes.reminderVehicleEditTextLayout;
            TextInputLayout reminderVehicleEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (reminderVehicleEditTextLayout == null) { break missingId; }

            id = IdRes.scrollView;
            if ((ScrollView) ViewFinder.findChildViewById(id, view) == null) { break missingId; }

            id = IdRes.separatorGroup;
            Group separatorGroup = (Group) ViewFinder.findChildViewById(id, view);
            if (separatorGroup == null) { break missingId; }

            id = IdRes.topSeparatorView;
            if (ViewFinder.findChildViewById(id, view) == null) { break missingId; }

            id = IdRes.vehicleSeparatorView;
            if (ViewFinder.findChildViewById(id, view) == null) { break missingId; }

            // Argument order must match the binding constructor; the separator and scroll views
            // checked above are not part of it.
            binding = new ReminderFragmentBinding(rootView, defaultCostEditText, defaultCostEditTextLayout,
                    defaultCostHelpImageButton, defaultCostIndicatorCheckBox, reminderExpenseCategoryEditText,
                    reminderExpenseCategoryEditTextLayout, reminderExpenseTypeEditText,
                    reminderExpenseTypeEditTextLayout, reminderFirstEditText, reminderFirstEditTextLayout,
                    reminderPanelSwitch, reminderPeriodicityEditText, reminderPeriodicityEditTextLayout,
                    reminderSecondEditText, reminderSecondEditTextLayout, reminderThresholdEditText,
                    reminderThresholdEditTextLayout, reminderTitleEditText, reminderTitleEditTextLayout,
                    reminderVehicleEditText, reminderVehicleEditTextLayout, separatorGroup);

            // Keeps the keyboard hidden when the screen opens and pans the window, rather than
            // resizing it, when the keyboard does appear.
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            ss.setReload(false);
            ss.setScreenCode(ScreenCode.Reminder);

            // Any exception from init() sends the user back through Common.reloadMainScreen; the
            // bound root is still returned afterwards.
            try {
                init();
            } catch (Exception e) {
                Common.reloadMainScreen(getActivity(), ss);
            }

            // Tied to the view lifecycle at RESUMED, so the menu items exist only while the view
            // is resumed and the provider is removed automatically when the view is destroyed.
            requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
            return binding.rootView;
        }
        // Reached only through a break from the block; the message carries the resource name of
        // the id that failed lookup, resolved through the inflated view's resources.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Drops the activity reference so nothing in this fragment holds the host after detaching.
     */
    @Override public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * No-op override of a MenuProvider hook; nothing happens when the menu closes.
     */
    @Override public void onMenuClosed(@NonNull Menu menu) {
    }

    /**
     * Returns true for the save and remove items it handles and false for anything else, so other
     * providers and the activity can handle those.
     */
    @Override public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == IdRes.common_action_save) {
            // A save already running in the view model swallows the click without touching the
            // counter.
            if (Common.isOperationInProgress(viewModel.getSaveInProgress())) { return true; }

            // Only the click that moves the counter from 0 to 1 starts a save; later clicks undo
            // their own increment, so the counter stays at 1 until saveButtonClick or an event
            // resets it.
            if (reminderSaveClickCounter.getAndIncrement() == 0) {
                saveButtonClick();
            } else {
                reminderSaveClickCounter.getAndDecrement();
            }
            return true;
        }

        // Does not remove right away; removeReminder shows a confirmation dialog first.
        if (id == IdRes.common_action_remove) {
            removeReminder();
            return true;
        }

        return false;
    }

    @Override public void onPrepareMenu(@NonNull Menu menu) {
    }

    /**
     * Clears the helper texts of the three value layouts so texts left by one periodicity do not
     * show under another; the populate* method that runs next sets the ones it needs.
     */
    private void defaultHelperText() {
        binding.reminderFirstEditTextLayout.setHelperText(null);
        binding.reminderSecondEditTextLayout.setHelperText(null);
        binding.reminderThresholdEditTextLayout.setHelperText(null);
    }

    /**
     * Hides every input except the vehicle field, which stays visible so a vehicle can be chosen
     * first; enableControls later reveals the rest.
     */
    private void disableControls() {
        binding.separatorGroup.setVisibility(View.GONE);
        binding.reminderTitleEditTextLayout.setVisibility(View.GONE);
        binding.reminderTitleEditText.setVisibility(View.GONE);
        binding.reminderExpenseTypeEditTextLayout.setVisibility(View.GONE);
        binding.reminderExpenseTypeEditText.setVisibility(View.GONE);
        binding.reminderExpenseCategoryEditTextLayout.setVisibility(View.GONE);
        binding.reminderExpenseCategoryEditText.setVisibility(View.GONE);
        binding.reminderPeriodicityEditTextLayout.setVisibility(View.GONE);
        binding.reminderPeriodicityEditText.setVisibility(View.GONE);

        binding.reminderFirstEditTextLayout.setVisibility(View.GONE);
        binding.reminderFirstEditText.setVisibility(View.GONE);
        binding.reminderSecondEditTextLayout.setVisibility(View.GONE);
        binding.reminderSecondEditText.setVisibility(View.GONE);
        binding.reminderSecondEditTextLayout.setVisibility(View.GONE);
        binding.reminderThresholdEditTextLayout.setVisibility(View.GONE);
        binding.reminderThresholdEditText.setVisibility(View.GONE);
        binding.reminderPanelSwitch.setVisibility(View.GONE);

        binding.defaultCostEditText.setVisibility(View.GONE);
        binding.defaultCostEditTextLayout.setVisibility(View.GONE);
        binding.defaultCostIndicatorCheckBox.setVisibility(View.GONE);
        binding.defaultCostHelpImageButton.setVisibility(View.GONE);
    }

    /**
     * Looks up the share of the chosen vehicle (none when the id is -1) and stores it in the view
     * model for the editor checks, then counts the categories under the chosen expense type: the
     * vehicle's shared list when a share exists, otherwise the remote list. The category field is
     * shown only when that count is above zero; the default cost views are always shown.
     */
    private void enableCategoryControls() {
        long vehicleId = viewModel.getVehicleId();

        Share share = vehicleId == -1 ? null : shareRepository.getByVehicle(vehicleRepository.getById(vehicleId), true);
        viewModel.setShareValue(share);

        long expenseTypeId = viewModel.getExpenseTypeOrdinal();
        // For example, an expense type with zero matching categories hides the category field; if
        // it was chosen through onExpenseTypeSelected, the category value is -1 and saving falls
        // back to the expense type id.
        int optionsCategoryCount = share != null ?
                categoryRepository.getSharedByBaseType(expenseTypeId, vehicleRepository.getById(vehicleId)).size() :
                categoryRepository.getRemoteByBaseType(expenseTypeId).size();

        if (optionsCategoryCount > 0) {
            binding.reminderExpenseCategoryEditTextLayout.setVisibility(View.VISIBLE);
            binding.reminderExpenseCategoryEditText.setVisibility(View.VISIBLE);
        } else {
            binding.reminderExpenseCategoryEditTextLayout.setVisibility(View.GONE);
            binding.reminderExpenseCategoryEditText.setVisibility(View.GONE);
        }

        binding.defaultCostHelpImageButton.setVisibility(View.VISIBLE);
        binding.defaultCostEditTextLayout.setVisibility(View.VISIBLE);
        binding.defaultCostIndicatorCheckBox.setVisibility(View.VISIBLE);
        binding.defaultCostEditText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the fields that make sense once a vehicle is set. enableCategoryControls runs before
     * the editor check below because it refreshes the share stored in the view model, and that
     * check reads the refreshed value.
     */
    private void enableControls() {
        binding.separatorGroup.setVisibility(View.VISIBLE);
        binding.reminderTitleEditTextLayout.setVisibility(View.VISIBLE);
        binding.reminderTitleEditText.setVisibility(View.VISIBLE);
        binding.reminderExpenseTypeEditTextLayout.setVisibility(View.VISIBLE);
        binding.reminderExpenseTypeEditText.setVisibility(View.VISIBLE);
        enableCategoryControls();

        binding.reminderPeriodicityEditTextLayout.setVisibility(View.VISIBLE);
        binding.reminderPeriodicityEditText.setVisibility(View.VISIBLE);

        // Value fields appear only after a periodicity is chosen; the mode switch appears only for
        // the combined mileage-or-months type and is reset to its unchecked mileage mode on every
        // call, which runs onEachMileageOrMonthsChecked only when the listener is attached and the
        // state actually changes.
        PeriodicityType type = viewModel.getPeriodicityType();
        if (type != null) {
            binding.reminderFirstEditTextLayout.setVisibility(View.VISIBLE);
            binding.reminderFirstEditText.setVisibility(View.VISIBLE);
            binding.reminderSecondEditTextLayout.setVisibility(View.VISIBLE);
            binding.reminderSecondEditText.setVisibility(View.VISIBLE);
            binding.reminderThresholdEditTextLayout.setVisibility(View.VISIBLE);
            binding.reminderThresholdEditText.setVisibility(View.VISIBLE);
            binding.reminderPanelSwitch.setVisibility(type.equals(PeriodicityType.EachMileageOrMonths) ? View.VISIBLE : View.GONE);

            binding.reminderPanelSwitch.setChecked(false);
        }

        //If user is not an editor of the vehicle, then editing is prohibited.
        if (!Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            // Non-editors can still tap these fields, but every click handler repeats the editor
            // check and returns before opening a dialog.
            Common.setClickableButNotEditable(binding.reminderTitleEditText);
            Common.setClickableButNotEditable(binding.reminderExpenseTypeEditText);
            Common.setClickableButNotEditable(binding.reminderExpenseCategoryEditText);
            Common.setClickableButNotEditable(binding.reminderPeriodicityEditText);
            Common.setClickableButNotEditable(binding.reminderFirstEditText);
            Common.setClickableButNotEditable(binding.reminderSecondEditText);
            Common.setClickableButNotEditable(binding.reminderThresholdEditText);
        }
    }

    /**
     * Order matters: the health check must pass, and the view model must exist and be observed
     * before initGUI and the populate methods read it; listeners are attached last, so setChecked
     * calls made while populating run no handlers.
     */
    private void init() {
        ss.checkForHealthySingleton(mActivity);
        // When unhealthy, nothing is observed, populated or wired up, and viewModel stays null.
        if (!ss.isHealthy()) { return; }

        ////////////////////////////////
        ////BEGIN initialize ViewModel//
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()).get(ReminderViewModel.class);
        viewModel.init();
        observeViewModel();
        ////END initialize ViewModel //
        ////////////////////////////////

        initGUI();

        //If reminder is null, then it means that, that is a new reminder so no
        //existing data should be populated. Else, it is populated in GUI.
        Reminder reminder = viewModel.getReminder().getValue();
        ActionType actionType = viewModel.getActionType().getValue();
        // A missing reminder or add mode goes through populateGUI, which for a missing reminder
        // only hides the inputs. An existing reminder is hidden too and loaded by the view model;
        // its result arrives through the initial-data event, which LiveData delivers only once the
        // view lifecycle is started, so after the listeners below are attached.
        if (reminder == null || ActionType.AddReminder.equals(actionType)) {
            populateGUI();
        } else {
            //Disable all controls and input fields while we load foreign keys.
            disableControls();
            viewModel.loadInitialData();
        }

        //Initializing onClickListeners, onFocusListeners and onItemSelectedListeners
        initAllListeners();

        //Closing virtual keyboard
        Common.hideKeyboard(mActivity);
    }

    /**
     * Each picker-backed field gets a touch listener, which chooses between native handling and
     * numeric typing, and a click listener, which opens the matching dialog; only the title field
     * gets an editor-action listener.
     */
    private void initAllListeners() {
        //##################
        //#BEGIN VehicleId #
        binding.reminderVehicleEditText.setOnTouchListener((view, event) -> onVehicleFieldTouch(view, event));
        binding.reminderVehicleEditText.setOnClickListener(this::onVehicleFieldClick);
        //##################
        //#END VehicleId   #
        //##################

        //#######################
        //#BEGIN Name of reminder #
        binding.reminderTitleEditText.setOnEditorActionListener((view, actionId, event) -> onEditorActionDone(view, actionId, event));
        //#######################
        //#END Name of reminder   #
        //#######################

        //#############################
        //#BEGIN Type of expense main #
        binding.reminderExpenseTypeEditText.setOnTouchListener((view, event) -> onExpenseTypeTouch(view, event));
        binding.reminderExpenseTypeEditText.setOnClickListener(this::showCategoryPicker);
        //#############################
        //#END Type of expense main   #
        //#############################

        binding.reminderExpenseCategoryEditText.setOnTouchListener((view, event) -> onCategoryTouch(view, event));
        binding.reminderExpenseCategoryEditText.setOnClickListener(this::showSharedCategoryPicker);

        //######################################
        //#BEGIN Periodicity                   #
        binding.reminderPeriodicityEditText.setOnTouchListener((view, event) -> onPeriodicityFieldTouch(view, event));
        binding.reminderPeriodicityEditText.setOnClickListener(this::openPeriodicityDialog);
        //######################################
        //#END Periodicity                     #
        //######################################

        //#############################
        //#BEGIN Each mileage / month #
        binding.reminderFirstEditText.setOnTouchListener((view, event) -> onValueFieldTouch(view, event));
        binding.reminderFirstEditText.setOnClickListener(this::showPeriodicityValuePicker);
        //#############################
        //#END Each mileage / month   #
        //#############################

        //#############################
        //#BEGIN Start from           #
        binding.reminderSecondEditText.setOnTouchListener((view, event) -> onStartDateFieldTouch(view, event));
        binding.reminderSecondEditText.setOnClickListener(this::showStartDatePicker);
        //#############################
        //#END Start from             #
        //#############################

        //##################################################
        //#BEGIN Threshold in days / kilometers           #
        binding.reminderThresholdEditText.setOnTouchListener((view, event) -> onThresholdFieldTouch(view, event));
        binding.reminderThresholdEditText.setOnClickListener(this::showThresholdPicker);
        //##################################################
        //#END Threshold in days / kilometers             #
        //##################################################

        //#########################
        //#BEGIN each mileage+month
        binding.reminderPanelSwitch.setOnCheckedChangeListener(this::onEachMileageOrMonthsChecked);
        //#########################
        //#END each mileage+month  #
        //#########################

        //#########################
        //#BEGIN default cost      #
        binding.defaultCostIndicatorCheckBox.setOnCheckedChangeListener(this::onDefaultCostIndicatorChanged);
        //#########################
        //#END default cost        #
        //#########################

        //Help for the default expense price
        binding.defaultCostHelpImageButton.setOnClickListener(this::onHelpClick);
    }

    /**
     * Hides the drawer indicator, applies the icon preference and puts the user's currency ISO
     * code as suffix of the default cost field; if the user's currency id is not in the map, the
     * suffix is left unchanged.
     */
    private void initGUI() {
        mMainScreenCallback.enableDrawerIndicator(false);
        showHideInputFieldIcons();

        //Assigning currency from currency list by id
        Optional.ofNullable(ss.getCurrencyMapID().get(ss.getUser().getCurrency_fk()))
                .ifPresent(this::onCurrencyLoaded);
    }

    /**
     * This is helper method for saveButtonClick()
     *
     * @return boolean
     */
    private boolean isReminderComplete() {
        // Returns true only when vehicle, expense type, periodicity, first value and threshold are
        // set, and for EachMileage or EachMonths the start field too. For example, OnceDate with
        // an empty start field is complete because startFilled defaults to true, while EachMonths
        // with the same empty field is not.
        PeriodicityType type = viewModel.getPeriodicityType();

        //Start field is required only for Each mileage and Each months periodicity
        boolean startFilled = type != null && (type.equals(PeriodicityType.EachMileage)
                || type.equals(PeriodicityType.EachMonths)) ? !Equality.isEmptyOrNull(binding.reminderSecondEditText) : true;

        //Vehicle, Type of Expense, Periodicity, value and threshold are always required.
        return viewModel.getVehicleId() != -1
                && viewModel.getExpenseTypeOrdinal() != -1
                && type != null
                && !Equality.isEmptyOrNull(binding.reminderFirstEditText)
                && startFilled
                && !Equality.isEmptyOrNull(binding.reminderThresholdEditText);
    }

    /**
     * Hands the touch to Common.callNativeHandlerOnTouchView for the vehicle field and returns its
     * result; the lint suppression covers a touch listener that does not call performClick itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onVehicleFieldTouch(View v, MotionEvent e) {
        return Common.callNativeHandlerOnTouchView(e, binding.reminderVehicleEditText);
    }

    /**
     * Lets an editor pick the vehicle of a new reminder; an existing reminder with an id keeps its
     * vehicle. Several own or writable vehicles open a list, exactly one is assigned directly, and
     * none shows a toast. Both assignment paths call enableControls afterwards, which loads the
     * share and reveals the other fields.
     */
    private void onVehicleFieldClick(View v) {
        //If user is not an editor of the vehicle, then editing is prohibited.
        if (!Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            return;
        }

        //Do not let user to change vehicleId of existing reminder.
        if (null != viewModel.getReminder().getValue() && viewModel.getReminder().getValue().getId() != null) {
            return;
        }

        //Getting list of my vehicles
        List<Vehicle> myVehicles = vehicleRepository.getOwnAndWriter();

        if (!Equality.isEmptyOrNull(myVehicles)) {
            if (myVehicles.size() > 1) {
                // Dialog positions follow insertion order, so map keys 0, 1, 2 match the clicked
                // index which; onVehicleSelected casts which to long to look the vehicle up.
                Vehicle[] vehiclesArray = myVehicles.toArray(new Vehicle[0]);
                Map<Long, Vehicle> vehicleHashMap = new HashMap<>();
                List<String> vehicleArray = new ArrayList<>();

                long counter = 0;
                for (Vehicle vehicle : vehiclesArray) {
                    vehicleHashMap.put(counter++, vehicle);
                    vehicleArray.add(vehicle.getName());
                }
                CharSequence[] items = vehicleArray.toArray(new CharSequence[0]);
                new AlertDialog.Builder(mActivity).setTitle(getString(StringResources.reminder_vehicle_popup))
                        .setItems(items, (dialog, which) -> onVehicleSelected(items, vehicleHashMap, dialog, which))
                        .setNegativeButton(getString(StringResources.general_button_cancel), null)
                        .show();
            } else { //If there is only one vehicle exist
                //Assigning only vehicle to editText
                binding.reminderVehicleEditText.setText((myVehicles.get(0)).getName());
                binding.reminderVehicleEditTextLayout.setError(null);

                //Assigning vehicle id (that is FK)
                viewModel.setVehicleId((myVehicles.get(0)).getId());

                //Finally when VehicleId is set, we should enable other fields on GUI
                enableControls();
            }
        } else {
            Common.showToastLong(StringResources.vehicle_list_zero_vehicles, mActivity);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onPeriodicityFieldTouch(View v, MotionEvent e) {
        return Common.callNativeHandlerOnTouchView(e, binding.reminderPeriodicityEditText);
    }

    /**
     * Builds the periodicity list with the user's short length unit in place of the "%#%"
     * placeholder, picked by the ordinal of the user's length unit system. The list order must
     * follow PeriodicityType's declaration order, since onPeriodicitySelected maps the clicked
     * index straight to an enum constant.
     */
    private void openPeriodicityDialog(View v) {
        Common.hideKeyboard(mActivity);
        //If user is not an editor of the vehicle, then editing is prohibited.
        if (!Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            return;
        }

        String strategyLengthUnitSystem =
                getResources().getStringArray(ArrayRes.LengthTypeShortArray)[ss.getUser().getLengthUnitSystem().ordinal()];
        String[] reminderPeriodicity = getResources().getStringArray(ArrayRes.PeriodicityArray);
        int i = 0;
        for (String m : reminderPeriodicity) {
            reminderPeriodicity[i++] = m.replace("%#%", strategyLengthUnitSystem);
        }

        new AlertDialog.Builder(mActivity).setTitle(getString(StringResources.reminder_periodicity))
                .setItems(reminderPeriodicity, (dialog, which) -> onPeriodicitySelected(reminderPeriodicity, dialog, which))
                .setNegativeButton(getString(StringResources.general_button_cancel), null).show();
    }

    /**
     * Index 0 maps to the first PeriodicityType constant, and so on. enableControls resets the
     * switch, populateEditTexts fills fields from the reminder or defaults, and setDefaultValues
     * runs last, so its view-model values and texts are what the form shows after the choice.
     */
    private void onPeriodicitySelected(CharSequence[] items, DialogInterface dialog, int which) {
        binding.reminderPeriodicityEditText.setText(items[which]);

        viewModel.setPeriodicityType(PeriodicityType.values()[which]);
        binding.reminderPeriodicityEditTextLayout.setError(null);
        defaultHelperText();
        enableControls();
        populateEditTexts();
        setDefaultValues();
    }

    /**
     * In date or months modes the first field is filled by a dialog, so the cursor is hidden and
     * the touch goes to the native handler; in mileage modes the field becomes numeric and takes
     * the touch. For example, EachMileage is typed directly, while EachMileageOrMonths with the
     * switch on opens a picker on click.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onValueFieldTouch(View v, MotionEvent e) {
        PeriodicityType type = viewModel.getPeriodicityType();

        if (type != null && (type.equals(PeriodicityType.OnceDate) ||
                type.equals(PeriodicityType.EachMonths) ||
                type.equals(PeriodicityType.EachDayOfMonth) ||
                (type.equals(PeriodicityType.EachMileageOrMonths) && binding.reminderPanelSwitch.isChecked()))) {

            binding.reminderFirstEditText.setCursorVisible(false);
            return Common.callNativeHandlerOnTouchView(e, binding.reminderFirstEditText);
        }

        binding.reminderFirstEditText.setCursorVisible(true);
        setEventHandlerForEditText(e, binding.reminderFirstEditText);
        return true;
    }

    /**
     * Opens the dialog that fits the periodicity: a date for OnceDate, a 1 to 36 month picker for
     * EachMonths or the combined type in months mode, and a 1 to 31 day picker for EachDayOfMonth.
     * Mileage modes return here because their value is typed.
     */
    private void showPeriodicityValuePicker(View v) {
        //If user is not an editor of the vehicle, then editing is prohibited.
        if (!Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            return;
        }

        PeriodicityType type = viewModel.getPeriodicityType();
        if (type == null ||
                type.equals(PeriodicityType.OnceMileage) ||
                type.equals(PeriodicityType.EachMileage) ||
                (type.equals(PeriodicityType.EachMileageOrMonths) && !binding.reminderPanelSwitch.isChecked())) {
            return; //just exiting without any dialog
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        //Reminder ONCE, with DATE
        if (type.equals(PeriodicityType.OnceDate)) {
            DatePicker datePicker = new DatePicker(mActivity);
            datePicker.setSpinnersShown(false);
            ZonedDateTime date = viewModel.getOnceDate();
            // DatePicker months run 0 to 11 while ZonedDateTime months run 1 to 12, so month 3 is
            // passed as 2; getOnceDate() must return a date here, as a null fails on getYear().
            datePicker.init(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), null);

            builder.setTitle(getString(StringResources.vehicle_date_popup)).setView(datePicker)
                    .setPositiveButton(getString(StringResources.general_button_ok), (dialog, which) -> onOnceDatePicked(datePicker, dialog, which))
                    .setNegativeButton(getString(StringResources.general_button_cancel), (dialog, which) -> hideKeyboardOnDialogButton(dialog, which)).show();
        }

        //Reminder Each X months
        if (type.equals(PeriodicityType.EachMonths) ||
                (type.equals(PeriodicityType.EachMileageOrMonths)) && binding.reminderPanelSwitch.isChecked()) {
            final NumberPicker numberPicker = new NumberPicker(mActivity);
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(36);

            String data = Integer.toString(viewModel.getEachMonths());
            if (data.length() > 0) {
                numberPicker.setValue(Integer.parseInt(data));
            } else {
                numberPicker.setValue(DEFAULT_DAYS_THRESHOLD);
            }

            builder.setTitle(StringResources.reminder_each_months_popup).setView(numberPicker)
                    .setPositiveButton(getString(StringResources.general_button_ok), (dialog, which) -> onEachMonthsPicked(numberPicker, dialog, which))
                    .setNegativeButton(getString(StringResources.general_button_cancel), (dialog, which) -> hideKeyboardOnDialogButton(dialog, which)).show();
        }

        //Reminder has each X day of month
        if (type.equals(PeriodicityType.EachDayOfMonth)) {
            // The day of month shares the view model's eachMonths value with the months picker;
            // populateReminder later reads it as the day when deriving the once date.
            final NumberPicker numberPicker = new NumberPicker(mActivity);
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(31);

            String data = Integer.toString(viewModel.getEachMonths());
            if (data.length() > 0) {
                numberPicker.setValue(Integer.parseInt(data));
            } else {
                numberPicker.setValue(DEFAULT_DAYS_THRESHOLD);
            }

            builder.setTitle(StringResources.reminder_each_day_of_month_popup).setView(numberPicker)
                    .setPositiveButton(getString(StringResources.general_button_ok), (dialog, which) -> onDayOfMonthPicked(numberPicker, dialog, which))
                    .setNegativeButton(getString(StringResources.general_button_cancel), (dialog, which) -> hideKeyboardOnDialogButton(dialog, which)).show();
        }
    }

    /**
     * Starts from now and replaces year, month and day, so the current time of day is kept.
     * Setting the day last matters: on day 31 of a month, picker month 3 becomes withMonth(4),
     * which clamps the day to 30, and withDayOfMonth then sets the picked day, which the picker
     * keeps valid for that month.
     */
    private void onOnceDatePicked(DatePicker picker, DialogInterface dialog, int int1) {
        ZonedDateTime datePicked = ZonedDateTime.now()
                .withYear(picker.getYear())
                .withMonth(picker.getMonth() + 1)
                .withDayOfMonth(picker.getDayOfMonth());
        viewModel.setOnceDate(datePicked);

        // Shows the stored date in the locale's short date format, clears the field's error and
        // hides the keyboard.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        Date date = Date.from(viewModel.getOnceDate().toInstant());
        binding.reminderFirstEditText.setText(dateFormat.format(date));
        binding.reminderFirstEditTextLayout.setError(null);
        Common.hideKeyboard(mActivity);
    }

    /**
     * Writes the picked count into the field text and the view model; populateReminder reads the
     * view-model value, not the text, for month-based periodicities.
     */
    private void onEachMonthsPicked(NumberPicker np, DialogInterface didInterface, int dInt) {
        binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d", np.getValue()));
        binding.reminderFirstEditTextLayout.setError(null);

        viewModel.setEachMonths(np.getValue());
    }

    /**
     * Same as onEachMonthsPicked, storing the day number in the shared eachMonths value.
     */
    private void onDayOfMonthPicked(NumberPicker np, DialogInterface didInterface, int dInt) {
        binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d", np.getValue()));
        binding.reminderFirstEditTextLayout.setError(null);

        viewModel.setEachMonths(np.getValue());
    }

    /**
     * Looks up the vehicle by the clicked position; the map holds keys 0 to n-1 for the n listed
     * names, so requireNonNull only fails if that pairing is broken.
     */
    private void onVehicleSelected(CharSequence[] items, Map<Long, Vehicle> vehicleHashMap, DialogInterface dialog, int which) {
        binding.reminderVehicleEditText.setText(items[which]);
        binding.reminderVehicleEditTextLayout.setError(null);

        //Assigning vehicle id (that is FK)
        Vehicle vehicle = vehicleHashMap.get((long) which);
        Objects.requireNonNull(vehicle);
        viewModel.setVehicleId(vehicle.getId());

        //Finally when VehicleId is set, we should enable other fields on GUI
        enableControls();
    }

    /**
     * Same split as onValueFieldTouch for the start field; EachDayOfMonth is absent because its
     * populate method hides the start field.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onStartDateFieldTouch(View v, MotionEvent e) {
        PeriodicityType type = viewModel.getPeriodicityType();

        if (type != null && (type.equals(PeriodicityType.OnceDate) ||
                type.equals(PeriodicityType.EachMonths) ||
                (type.equals(PeriodicityType.EachMileageOrMonths) ? binding.reminderPanelSwitch.isChecked() : false))) {

            binding.reminderSecondEditText.setCursorVisible(false);
            return Common.callNativeHandlerOnTouchView(e, binding.reminderSecondEditText);
        }

        binding.reminderSecondEditText.setCursorVisible(true);
        setEventHandlerForEditText(e, binding.reminderSecondEditText);
        return true;
    }

    /**
     * Start-date dialog for date-based periodicities; mileage modes type their start mileage
     * instead. getStartDate() must return a date, which setDefaultValues sets whenever a
     * periodicity is picked from the dialog.
     */
    private void showStartDatePicker(View v) {
        //If user is not an editor of the vehicle, then editing is prohibited.
        if (!Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            return;
        }

        PeriodicityType type = viewModel.getPeriodicityType();
        if (type == null ||
                type.equals(PeriodicityType.OnceMileage) ||
                type.equals(PeriodicityType.EachMileage) ||
                (type.equals(PeriodicityType.EachMileageOrMonths) && !binding.reminderPanelSwitch.isChecked())) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        DatePicker dPicker = new DatePicker(mActivity);
        dPicker.setSpinnersShown(false);
        ZonedDateTime date = viewModel.getStartDate();
        dPicker.init(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), null);

        builder.setTitle(getString(StringResources.vehicle_date_popup)).setView(dPicker)
                .setPositiveButton(getString(StringResources.general_button_ok), (dialog, which) -> onStartDatePicked(dPicker, dialog, which))
                .setNegativeButton(getString(StringResources.general_button_cancel), (dialog, which) -> hideKeyboardOnStartDatePickerClose(dialog, which)).show();
    }

    /**
     * Builds the date the same way as onOnceDatePicked and shows it in the short locale format;
     * populateReminder later stores it at noon of that day.
     */
    private void onStartDatePicked(DatePicker picker, DialogInterface dialog, int int1) {
        ZonedDateTime datePicked = ZonedDateTime.now()
                .withYear(picker.getYear())
                .withMonth(picker.getMonth() + 1)
                .withDayOfMonth(picker.getDayOfMonth());
        viewModel.setStartDate(datePicked);

        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        Date d = Date.from(viewModel.getStartDate().toInstant());
        binding.reminderSecondEditText.setText(dateFormat.format(d));

        Common.hideKeyboard(mActivity);
    }

    private void hideKeyboardOnStartDatePickerClose(DialogInterface dialog, int int1) {
        Common.hideKeyboard(mActivity);
    }

    /**
     * Threshold field: days in date modes come from a 1 to 90 picker, while mileage thresholds in
     * mileage modes are typed as numbers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onThresholdFieldTouch(View v, MotionEvent e) {
        PeriodicityType type = viewModel.getPeriodicityType();

        if (type != null && (type.equals(PeriodicityType.OnceDate) ||
                type.equals(PeriodicityType.EachMonths) ||
                type.equals(PeriodicityType.EachDayOfMonth) ||
                (type.equals(PeriodicityType.EachMileageOrMonths) ? binding.reminderPanelSwitch.isChecked() : false))) {

            binding.reminderThresholdEditText.setCursorVisible(false);
            return Common.callNativeHandlerOnTouchView(e, binding.reminderThresholdEditText);
        }

        binding.reminderThresholdEditText.setCursorVisible(true);
        setEventHandlerForEditText(e, binding.reminderThresholdEditText);
        return true;
    }

    /**
     * Only for date-based periodicities; the picker's range is 1 to 90 and its value is preset
     * from the view model's reminder days.
     */
    private void showThresholdPicker(View v) {
        //If user is not an editor of the vehicle, then editing is prohibited.
        if (!Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            return;
        }

        PeriodicityType type = viewModel.getPeriodicityType();
        if (type == null ||
                type.equals(PeriodicityType.OnceMileage) ||
                type.equals(PeriodicityType.EachMileage) ||
                (type.equals(PeriodicityType.EachMileageOrMonths) && !binding.reminderPanelSwitch.isChecked())) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final NumberPicker np = new NumberPicker(mActivity);
        np.setMinValue(1);
        np.setMaxValue(90);

        String data = Integer.toString(viewModel.getReminderDays());
        if (data.length() > 0) {
            np.setValue(Integer.parseInt(data));
        } else {
            np.setValue(DEFAULT_DAYS_THRESHOLD);
        }

        builder.setTitle(StringResources.reminder_days_ahead).setView(np)
                .setPositiveButton(getString(StringResources.general_button_ok), (dialog, which) -> onReminderDaysPicked(np, dialog, which))
                .setNegativeButton(getString(StringResources.general_button_cancel), (dialog, which) -> hideKeyboardOnDialogButton(dialog, which)).show();
    }

    /**
     * Writes the picked days to the field and to the view model; the combined type saves the
     * view-model value, the other date types parse the field text.
     */
    private void onReminderDaysPicked(NumberPicker np, DialogInterface didInterface, int dInt) {
        binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d", np.getValue()));
        binding.reminderThresholdEditTextLayout.setError(null);

        viewModel.setReminderDays(np.getValue());
    }

    private void hideKeyboardOnDialogButton(DialogInterface dialog, int int1) {
        Common.hideKeyboard(mActivity);
    }

    /**
     * Arguments are ignored; populateEachMonthsMileage reads the switch itself and lays the form
     * out for the new mode.
     */
    private void onEachMileageOrMonthsChecked(CompoundButton buttonView, boolean isChecked) {
        populateEachMonthsMileage();
    }

    /**
     * Consumes only the Done action, after hiding the keyboard; any other action returns false so
     * the default handling runs.
     */
    private boolean onEditorActionDone(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Common.hideKeyboard(mActivity);
            return true;
        }
        return false;
    }

    /**
     * Unchecking empties the field and checking only enables it; populateReminder in any case
     * stores 0 as the cost when the box is unchecked.
     */
    private void onDefaultCostIndicatorChanged(CompoundButton buttonView, boolean isChecked) {
        //Active only if is checked
        binding.defaultCostEditText.setEnabled(isChecked);

        if (!isChecked) { //clear default cost field if deactivated
            binding.defaultCostEditText.setText("");
        }
    }

    /**
     * Shows the default-price help text in a dialog with a single close button.
     */
    private void onHelpClick(View v) {
        new AlertDialog.Builder(mActivity).setTitle(getString(StringResources.general_help))
                .setMessage(getString(StringResources.reminder_default_expense_price_help))
                .setPositiveButton(getString(StringResources.general_button_close), null).create().show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onExpenseTypeTouch(View v, MotionEvent e) {
        return Common.callNativeHandlerOnTouchView(e, binding.reminderExpenseTypeEditText);
    }

    /**
     * Lists the local categories as expense types, indexed by position like the vehicle list; a
     * choice goes to onExpenseTypeSelected.
     */
    private void showCategoryPicker(View v) {
        Common.hideKeyboard(mActivity);
        //If user is not an editor of the vehicle, then editing is prohibited.
        if (!Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            return;
        }

        ExpenseCategory[] optionsArray = categoryRepository.getLocal().toArray(new ExpenseCategory[0]);
        Map<Long, ExpenseCategory> optionsHashMap = new HashMap<>();
        List<String> optionsArrayStr = new ArrayList<>();

        long counter = 0;
        for (ExpenseCategory entity : optionsArray) {
            optionsHashMap.put(counter++, entity);
            optionsArrayStr.add(entity.getName());
        }

        CharSequence[] items = optionsArrayStr.toArray(new CharSequence[0]);
        new AlertDialog.Builder(mActivity).setTitle(getString(StringResources.expense_category_dialogue_title))
                .setItems(items, (dialog, which) -> onExpenseTypeSelected(items, optionsHashMap, dialog, which))
                .setNegativeButton(getString(StringResources.general_button_cancel), null).show();
    }

    /**
     * Stores the chosen id as expense type and resets the category to -1 with an empty field,
     * because the category list is looked up by expense type; enableCategoryControls then recounts
     * and shows or hides the category field. With -1 left in place, populateReminder saves the
     * expense type id itself.
     */
    private void onExpenseTypeSelected(CharSequence[] items, Map<Long, ExpenseCategory> optionsHashMap, DialogInterface dialog, int which) {
        binding.reminderExpenseTypeEditText.setText(items[which]);

        //Assigning category id (that is FK)
        ExpenseCategory category = optionsHashMap.get((long) which);
        Objects.requireNonNull(category);
        viewModel.setExpenseTypeOrdinal(category.getId());
        viewModel.setExpenseCategoryOrdinal(-1L);
        binding.reminderExpenseTypeEditTextLayout.setError(null);

        binding.reminderExpenseCategoryEditText.setText(null);

        enableCategoryControls();
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onCategoryTouch(View v, MotionEvent e) {
        return Common.callNativeHandlerOnTouchView(e, binding.reminderExpenseCategoryEditText);
    }

    /**
     * Refreshes the vehicle's share and lists the categories under the chosen expense type: the
     * vehicle's shared list when a share exists, otherwise the remote list, the same choice
     * enableCategoryControls counts.
     */
    private void showSharedCategoryPicker(View v) {
        Common.hideKeyboard(mActivity);
        //If user is not an editor of the vehicle, then editing is prohibited.
        if (!Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            return;
        }

        long vehicleId = viewModel.getVehicleId();
        Share share = shareRepository.getByVehicle(vehicleRepository.getById(vehicleId), true);
        viewModel.setShareValue(share);

        long expenseType = viewModel.getExpenseTypeOrdinal();
        List<ExpenseCategory> entities = share != null ?
                categoryRepository.getSharedByBaseType(expenseType, vehicleRepository.getById(vehicleId)) :
                categoryRepository.getRemoteByBaseType(expenseType);
        ExpenseCategory[] optionsArray = entities.toArray(new ExpenseCategory[0]);
        Map<Long, ExpenseCategory> optionsHashMap = new HashMap<>();
        List<String> optionsArrayStr = new ArrayList<>();

        long counter = 0;
        for (ExpenseCategory entity : optionsArray) {
            optionsHashMap.put(counter++, entity);
            optionsArrayStr.add(entity.getName());
        }

        CharSequence[] items = optionsArrayStr.toArray(new CharSequence[0]);
        new AlertDialog.Builder(mActivity).setTitle(getString(StringResources.expense_category_dialogue_title))
                .setItems(items, (dialog, which) -> onSharedCategorySelected(items, optionsHashMap, dialog, which))
                .setNegativeButton(getString(StringResources.general_button_cancel), null).show();
    }

    /**
     * Only the category value changes; populateReminder then saves this id in place of the expense
     * type id.
     */
    private void onSharedCategorySelected(CharSequence[] items, Map<Long, ExpenseCategory> optionsHashMap, DialogInterface dialog, int which) {
        binding.reminderExpenseCategoryEditText.setText(items[which]);

        //Assigning category id (that is FK)
        ExpenseCategory category = optionsHashMap.get((long) which);
        Objects.requireNonNull(category);
        viewModel.setExpenseCategoryOrdinal(category.getId());
    }

    /**
     * Shows the currency's ISO code after the default cost amount.
     */
    private void onCurrencyLoaded(Currency currency) {
        binding.defaultCostEditTextLayout.setSuffixText(currency.getIso());
    }

    /**
     * The value is ignored; invalidating makes onCreateMenu run again and redraw the save item for
     * the new state.
     */
    private void onSaveInProgressChanged(Boolean saveInProgress) {
        requireActivity().invalidateOptionsMenu();
    }

    private void onRemoveInProgressChanged(Boolean removeInProgress) {
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Clears the save gate before handing the screen change to the host.
     */
    private void onScreenCodeChanged(ScreenCode screenCode) {
        reminderSaveClickCounter.set(0);
        mMainScreenCallback.changeScreenAction(screenCode);
    }

    /**
     * Only the not-saved message reopens the save gate so the user can retry; other toasts leave
     * the counter as it is.
     */
    private void onToastEvent(Integer resourceId) {
        if (resourceId == StringResources.reminder_not_saved) {
            reminderSaveClickCounter.set(0);
        }
        Common.showToastLong(resourceId, mActivity);
    }

    private void onPagerDataChanged(Boolean refresh) {
        mMainScreenCallback.onPagerAdapterDataSetChanged();
    }

    /**
     * Writes the loaded texts first, then enableControls refreshes the share and visibility, then
     * populateEditTexts fills the values for the reminder's periodicity.
     */
    private void onInitialDataLoaded(ReminderViewModel.InitialData initialData) {
        populateGUIFromInitialData(initialData);
        enableControls();
        populateEditTexts();
    }

    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        viewModel.removeReminder();
    }

    /*  ################################################################ */
    /*  ##################### HELPER METHODS ########################### */
    /*  ################################################################ */

    private void observeViewModel() {
        // All observers are bound to the view lifecycle, so they receive values only once the view
        // is started and stop when it is destroyed.
        viewModel.getSaveInProgress().observe(getViewLifecycleOwner(), this::onSaveInProgressChanged);
        viewModel.getRemoveInProgress().observe(getViewLifecycleOwner(), this::onRemoveInProgressChanged);
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::onScreenCodeChanged);
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::onToastEvent);
        viewModel.getPagerDataChangedEvent().observe(getViewLifecycleOwner(), this::onPagerDataChanged);
        viewModel.getInitialDataEvent().observe(getViewLifecycleOwner(), this::onInitialDataLoaded);
    }

    /**
     * Setting up default values for Day of month periodicity
     */
    private void populateEachDayOfMonth() {
        // Uses the reminder's months value as the day of month (1 for a new reminder), hides the
        // start field and sets the days threshold, 7 when no reminder exists.
        Reminder r = viewModel.getReminder().getValue();
        binding.reminderFirstEditTextLayout.setHint(getString(StringResources.reminder_each));
        binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? DEFAULT_MONTHS : r.getMonths()));
        binding.reminderFirstEditTextLayout.setSuffixText(null);
        binding.reminderFirstEditTextLayout.setHelperText(getString(StringResources.reminder_day_of_month));

        binding.reminderSecondEditTextLayout.setVisibility(View.GONE);
        binding.reminderSecondEditText.setVisibility(View.GONE);

        binding.reminderThresholdEditTextLayout.setHint(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditTextLayout.setHelperText(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? DEFAULT_DAYS_THRESHOLD : r.getReminderDays()));
        binding.reminderThresholdEditTextLayout.setSuffixText(getString(StringResources.reminder_days));
    }

    /**
     * Setting up default values for each mileage periodicity
     */
    private void populateEachMileage() {
        // A new reminder starts from the vehicle's current mileage with a 1000 interval and a 500
        // threshold, all suffixed with the user's short length unit; getById must find the
        // vehicle, as its result is dereferenced.
        Reminder r = viewModel.getReminder().getValue();
        String strategyLengthUnitSystem =
                getResources().getStringArray(ArrayRes.LengthTypeShortArray)[ss.getUser().getLengthUnitSystem().ordinal()];

        binding.reminderFirstEditTextLayout.setHint(getString(StringResources.reminder_each));
        binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? DEFAULT_EACH_MILEAGE : r.getMileage()));
        binding.reminderFirstEditTextLayout.setSuffixText(strategyLengthUnitSystem);

        binding.reminderSecondEditTextLayout.setHint(getString(StringResources.reminder_start_from));
        binding.reminderSecondEditTextLayout.setHelperText(getString(StringResources.reminder_start_from));
        binding.reminderSecondEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? vehicleRepository.getById(viewModel.getVehicleId()).getMileage() : r.getStartMileage()));
        binding.reminderSecondEditTextLayout.setSuffixText(strategyLengthUnitSystem);
        binding.reminderSecondEditTextLayout.setVisibility(View.VISIBLE);

        binding.reminderThresholdEditTextLayout.setHint(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditTextLayout.setHelperText(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? DEFAULT_MILEAGE_THRESHOLD : r.getReminderMileage()));
        binding.reminderThresholdEditTextLayout.setSuffixText(strategyLengthUnitSystem);
    }

    /**
     * Setting up default values for regular periodicity
     */
    private void populateEachMonths() {
        // The start field shows today for a new reminder, otherwise the stored start date, both in
        // the locale's short format.
        Reminder r = viewModel.getReminder().getValue();
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        Date d = Date.from(Instant.now());

        binding.reminderFirstEditTextLayout.setHint(getString(StringResources.reminder_each));
        binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? DEFAULT_MONTHS : r.getMonths()));
        binding.reminderFirstEditTextLayout.setSuffixText(getString(StringResources.reminder_months));

        binding.reminderSecondEditTextLayout.setHint(getString(StringResources.reminder_start_from));
        binding.reminderSecondEditTextLayout.setHelperText(getString(StringResources.reminder_start_from));
        binding.reminderSecondEditText.setText(r == null ? dateFormat.format(d) : dateFormat.format(r.getStartDate()));
        binding.reminderSecondEditTextLayout.setSuffixText(null);

        binding.reminderThresholdEditTextLayout.setHint(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditTextLayout.setHelperText(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? DEFAULT_DAYS_THRESHOLD : r.getReminderDays()));
        binding.reminderThresholdEditTextLayout.setSuffixText(getString(StringResources.reminder_days));
    }

    /**
     * Setting up default values for each mileage or months periodicity
     */
    private void populateEachMonthsMileage() {
        // Switching to months mode first copies the three field texts, which still hold mileage
        // values, into the view model, then lays out the months fields. Switching back lays out
        // mileage fields, and setDefaultValues refills them from those copies. For example, an
        // interval of 1500 survives a toggle on and off, because the view model keeps 1500 instead
        // of -1.
        if (binding.reminderPanelSwitch.isChecked()) {
            //Getting each mileage
            String data = binding.reminderFirstEditText.getText().toString();
            if (data.length() > 0) {
                viewModel.setEachMileage(Integer.parseInt(data));
            }

            //Getting data from Last serviced at, from Mileage, and from Threshold for easier access
            data = binding.reminderSecondEditText.getText().toString();
            if (data.length() > 0) {
                viewModel.setStartMileage(Integer.parseInt(data));
            }

            data = binding.reminderThresholdEditText.getText().toString();
            if (data.length() > 0) {
                viewModel.setReminderMileage(Integer.parseInt(data));
            }

            /////////////
            //FILLING //
            populateEachMonths();
            setDefaultValues();

            binding.reminderPanelSwitch.setText(StringResources.reminder_each_months_popup);
        } else {
            populateEachMileage();
            setDefaultValues();

            String strategyLengthUnitSystem =
                    getResources().getStringArray(ArrayRes.LengthTypeShortArray)[ss.getUser().getLengthUnitSystem().ordinal()];
            // The mileage mode label carries the same "%#%" placeholder, replaced with the short
            // length unit.
            binding.reminderPanelSwitch.setText(getString(StringResources.reminder_each_mileage_popup).replace("%#%", strategyLengthUnitSystem));
        }
    }

    /**
     * Picks the layout method for the current periodicity; without one nothing is filled.
     */
    private void populateEditTexts() {
        PeriodicityType type = viewModel.getPeriodicityType();
        if (type == null) { return; }

        switch (type) {
            case OnceDate:
                populateOnceDate();
                break;
            case OnceMileage:
                populateOnceMileage();
                break;
            case EachMonths:
                populateEachMonths();
                break;
            case EachMileage:
                populateEachMileage();
                break;
            case EachMileageOrMonths:
                populateEachMonthsMileage();
                break;
            case EachDayOfMonth:
                populateEachDayOfMonth();
                break;
        }
    }

    /**
     * Hides all inputs, then, when a reminder exists, sets the screen title by action type and
     * editor rights, shows the controls and fills them; without a reminder it stops after hiding,
     * leaving only the vehicle field.
     */
    private void populateGUI() {
        disableControls();

        Reminder reminder = viewModel.getReminder().getValue();
        if (reminder == null) { return; }

        ActionType actionTypeServer = viewModel.getActionType().getValue();

        //Changing title depending on share permission
        Share shareValue = viewModel.getShare().getValue();
        // Modify mode is titled as editing for editors and as viewing for others; add mode gets
        // the new-record title.
        if (ActionType.ModifyReminder.equals(actionTypeServer)
                && Common.isVehicleEditorByShare(shareValue, ss.getUser())) {
            mActivity.setTitle(getString(StringResources.share_screen_title_modify));
        }

        //Changing title depending on share permission + user does not have permission
        if (ActionType.ModifyReminder.equals(actionTypeServer)
                && !Common.isVehicleEditorByShare(shareValue, ss.getUser())) {
            mActivity.setTitle(getString(StringResources.share_view));
        }

        //Changing title for NEW record
        if (ActionType.AddReminder.equals(actionTypeServer)) {
            mActivity.setTitle(getString(StringResources.share_screen_title_new));
        }
        Common.setActionBarSubtitle(mActivity, getString(StringResources.reminder_title));

        ///////////////////////////////////
        //Helper methods for populating GUI
        enableControls();

        populateEditTexts();
    }

    /**
     * Counterpart of populateReminder: a stored "?" name shows as empty text, matching how
     * populateReminder saves a blank title as "?". The periodicity label comes from the same array
     * and placeholder as the periodicity dialog, so getPeriodicityType() must be set here.
     */
    private void populateGUIFromInitialData(ReminderViewModel.InitialData data) {
        Reminder reminder = viewModel.getReminder().getValue();
        if (reminder == null) { return; }

        binding.reminderVehicleEditText.setText(data.vehicleName());
        binding.reminderTitleEditText.setText("?".equals(reminder.getName()) ? "" : reminder.getName());

        String strategyLengthUnitSystem = getResources().getStringArray(ArrayRes.LengthTypeShortArray)[ss.getUser().getLengthUnitSystem()
                .ordinal()];
        String periodicity = getResources().getStringArray(ArrayRes.PeriodicityArray)[viewModel.getPeriodicityType()
                .ordinal()].replace("%#%", strategyLengthUnitSystem);
        binding.reminderPeriodicityEditText.setText(periodicity);

        binding.reminderExpenseTypeEditText.setText(data.expenseTypeName());
        if (data.hasCategory()) {
            binding.reminderExpenseCategoryEditText.setText(data.categoryName());
        }

        // With the indicator set, the cost is formatted with the "0.00" pattern by
        // ConverterService.displaySmartDouble; otherwise the field is emptied and disabled, as
        // onDefaultCostIndicatorChanged does.
        if (data.defaultCostIndicator()) {
            binding.defaultCostEditText.setEnabled(true);
            binding.defaultCostIndicatorCheckBox.setChecked(true);
            binding.defaultCostEditText.setText(ConverterService.displaySmartDouble(data.defaultCost(), "0.00"));
        } else {
            binding.defaultCostEditText.setEnabled(false);
            binding.defaultCostIndicatorCheckBox.setChecked(false);
            binding.defaultCostEditText.setText(null);
        }

        ActionType actionType = viewModel.getActionType().getValue();
        Share share = viewModel.getShare().getValue();

        //Changing title depending on share permission
        if (ActionType.ModifyReminder.equals(actionType) && Common.isVehicleEditorByShare(share, ss.getUser())) {
            mActivity.setTitle(getString(StringResources.share_screen_title_modify));
        }

        //Changing title depending on share permission + user does not have permission
        if (ActionType.ModifyReminder.equals(actionType) && !Common.isVehicleEditorByShare(share, ss.getUser())) {
            mActivity.setTitle(getString(StringResources.share_view));
        }

        //Changing title for NEW record
        if (ActionType.AddReminder.equals(actionType)) {
            mActivity.setTitle(getString(StringResources.share_screen_title_new));
        }

        Common.setActionBarSubtitle(mActivity, getString(StringResources.reminder_title));
    }

    /**
     * Setting up default values for single date periodicity
     * Days threshold default value is 7 as in field
     */
    private void populateOnceDate() {
        // Shows today, or the reminder's once date, as the single date, hides the start field and
        // sets the days threshold.
        Reminder r = viewModel.getReminder().getValue();
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        Date d = Date.from(Instant.now());

        binding.reminderFirstEditTextLayout.setHint(getString(StringResources.reminder_date_once));
        binding.reminderFirstEditText.setText(r == null ? dateFormat.format(d) : dateFormat.format(r.getOnceDate()));
        binding.reminderFirstEditTextLayout.setSuffixText(null);

        binding.reminderSecondEditTextLayout.setVisibility(View.GONE);
        binding.reminderSecondEditText.setVisibility(View.GONE);

        binding.reminderThresholdEditTextLayout.setHint(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditTextLayout.setHelperText(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? DEFAULT_DAYS_THRESHOLD : r.getReminderDays()));
        binding.reminderThresholdEditTextLayout.setSuffixText(getString(StringResources.reminder_days));
    }

    /**
     * Setting up default values for mileage one-time periodicity
     */
    private void populateOnceMileage() {
        // A new reminder proposes the vehicle's current mileage as the one-time mileage with a 500
        // threshold, both suffixed with the length unit.
        Reminder r = viewModel.getReminder().getValue();
        String strategyLengthUnitSystem =
                getResources().getStringArray(ArrayRes.LengthTypeShortArray)[ss.getUser().getLengthUnitSystem().ordinal()];

        binding.reminderFirstEditTextLayout.setHint(getString(StringResources.reminder_mileage_once));
        binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ?
                        vehicleRepository.getById(viewModel.getVehicleId()).getMileage() :
                        r.getOnceMileage()));
        binding.reminderFirstEditTextLayout.setSuffixText(strategyLengthUnitSystem);

        binding.reminderSecondEditTextLayout.setVisibility(View.GONE);
        binding.reminderSecondEditText.setVisibility(View.GONE);

        binding.reminderThresholdEditTextLayout.setHint(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditTextLayout.setHelperText(getString(StringResources.reminder_threshold));
        binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d",
                r == null ? DEFAULT_MILEAGE_THRESHOLD : r.getReminderMileage()));
        binding.reminderThresholdEditTextLayout.setSuffixText(strategyLengthUnitSystem);
    }

    /**
     * Helper method for saving
     *
     * @return boolean
     */
    private boolean populateReminder() {
        // Builds a new reminder, or updates the one in the view model, from view-model values and
        // field texts. populateDefaultReminder first gives every periodicity's fields a default,
        // and the switch below overwrites only those of the chosen type, so the others keep
        // defaults. Any parse failure returns false and saveButtonClick shows a toast; it runs
        // only after isReminderComplete, which requires a periodicity type.
        Reminder reminder = viewModel.getReminder().getValue();

        if (reminder == null) {
            reminder = new Reminder();
            reminder.setDeleted(false);
        }

        reminder.setVehicle_fk(viewModel.getVehicleId());
        // A blank or whitespace-only title is stored as "?"; populateGUIFromInitialData turns it
        // back into empty text.
        reminder.setName(("".equals(binding.reminderTitleEditText.getText().toString().trim()) ? "?" : binding.reminderTitleEditText.getText().toString().trim()));

        long categoryId = viewModel.getExpenseCategoryOrdinal();
        // A chosen category takes precedence; with category -1 the expense type id is stored
        // instead.
        reminder.setExpenseType(categoryId == -1 ? viewModel.getExpenseTypeOrdinal() : categoryId);

        PeriodicityType type = viewModel.getPeriodicityType();
        reminder.setPeriodicityType(type);

        populateDefaultReminder(reminder);
        reminder.setDefaultCostIndicator(binding.defaultCostIndicatorCheckBox.isChecked());

        // The cost stays 0 unless the box is checked and Common.validCostNumber accepts the text.
        if (reminder.isDefaultCostIndicator() && Common.validCostNumber(binding.defaultCostEditText)) {
            reminder.setDefaultCost(Double.parseDouble(binding.defaultCostEditText.getText().toString()));
        } else {
            reminder.setDefaultCost(0);
        }

        try {
            // In mileage mode of the combined type the field texts hold the mileage values, so
            // they are copied into the view model that the combined case reads; in months mode
            // those values were copied when the switch was turned on.
            if (type.equals(PeriodicityType.EachMileageOrMonths) && !binding.reminderPanelSwitch.isChecked()) {
                //Setting EachMileage, the other values are taken only when it is filled in
                String data = binding.reminderFirstEditText.getText().toString();
                if (data.length() > 0) {
                    viewModel.setEachMileage(Integer.parseInt(data));
                }

                //Getting data from Last serviced at, from Mileage, and from Threshold for easier access
                String startData = binding.reminderSecondEditText.getText().toString();
                if (data.length() > 0 && startData.length() > 0) {
                    viewModel.setStartMileage(Integer.parseInt(startData));
                }

                String thresholdData = binding.reminderThresholdEditText.getText().toString();
                if (data.length() > 0) {
                    viewModel.setReminderMileage(Integer.parseInt(thresholdData));
                }
            }

            switch (type) {
                case OnceDate:
                    // Stores noon local time of the chosen day: the day's start in the system zone
                    // with the hour set to 12, whatever time of day was kept from
                    // ZonedDateTime.now().
                    reminder.setOnceDate(new Timestamp(viewModel.getOnceDate()
                            .toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault())
                            .withHour(12)
                            .toInstant().toEpochMilli()));
                    reminder.setReminderDays(Integer.parseInt(binding.reminderThresholdEditText.getText().toString().trim()));
                    break;

                case OnceMileage:
                    reminder.setOnceMileage(Integer.parseInt(binding.reminderFirstEditText.getText().toString().trim()));
                    reminder.setReminderMileage(Integer.parseInt(binding.reminderThresholdEditText.getText().toString().trim()));
                    break;

                case EachMonths:
                    reminder.setMonths(viewModel.getEachMonths());
                    reminder.setStartDate(new Timestamp(viewModel.getStartDate()
                            .toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault())
                            .withHour(12)
                            .toInstant().toEpochMilli()));
                    reminder.setReminderDays(Integer.parseInt(binding.reminderThresholdEditText.getText().toString().trim()));
                    break;

                case EachMileage:
                    reminder.setMileage(Integer.parseInt(binding.reminderFirstEditText.getText().toString().trim()));
                    reminder.setStartMileage(Integer.parseInt(binding.reminderSecondEditText.getText().toString().trim()));
                    reminder.setReminderMileage(Integer.parseInt(binding.reminderThresholdEditText.getText().toString().trim()));
                    break;

                // The combined type saves both the mileage and the months values from the view
                // model, whichever mode the switch currently shows.
                case EachMileageOrMonths:
                    reminder.setMileage(viewModel.getEachMileage());
                    reminder.setStartMileage(viewModel.getStartMileage());
                    reminder.setReminderMileage(viewModel.getReminderMileage());

                    reminder.setMonths(viewModel.getEachMonths());
                    reminder.setStartDate(new Timestamp(viewModel.getStartDate()
                            .toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault())
                            .withHour(12)
                            .toInstant().toEpochMilli()));
                    reminder.setReminderDays(viewModel.getReminderDays());
                    break;

                // The picked day held in eachMonths is turned into a date by
                // Common.getOnceDateForEachDayOfMonth; that date also replaces the view model's
                // once date before being stored at noon.
                case EachDayOfMonth:
                    reminder.setMonths(viewModel.getEachMonths());
                    ZonedDateTime actualToday = Common.getOnceDateForEachDayOfMonth(viewModel.getEachMonths(), false, null);
                    viewModel.setOnceDate(actualToday);
                    reminder.setOnceDate(new Timestamp(actualToday.toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault())
                            .withHour(12)
                            .toInstant().toEpochMilli()));
                    reminder.setReminderDays(Integer.parseInt(binding.reminderThresholdEditText.getText().toString().trim()));
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Incorrect values!", e);
            return false;
        }

        // The view model receives the reminder only when every value parsed.
        viewModel.setReminderValue(reminder);
        return true;
    }

    /**
     * This method accommodates initial data for the reminder.
     *
     * @param reminder
     */
    private void populateDefaultReminder(Reminder reminder) {
        // Defaults: start and one-time mileage from the vehicle's current mileage, start and
        // one-time date at noon today, interval 1000, 1 month, 7 days and a 500 mileage threshold;
        // the vehicle must exist, as getById's result is dereferenced.
        reminder.setStartMileage(vehicleRepository.getById(viewModel.getVehicleId()).getMileage());
        reminder.setStartDate(new Timestamp(
                ZonedDateTime.now().toLocalDate()
                        .atStartOfDay(ZoneId.systemDefault())
                        .withHour(12)
                        .toInstant().toEpochMilli()));
        reminder.setMileage(DEFAULT_EACH_MILEAGE);
        reminder.setMonths(DEFAULT_MONTHS);

        reminder.setOnceMileage(reminder.getStartMileage());
        reminder.setOnceDate(reminder.getStartDate());
        reminder.setReminderDays(DEFAULT_DAYS_THRESHOLD);
        reminder.setReminderMileage(DEFAULT_MILEAGE_THRESHOLD);
    }

    private void removeReminder() {
        // Returns silently without a selected reminder; confirming calls onRemoveConfirmed, which
        // asks the view model to remove it.
        if (ss.getSelectedReminder() == null) { return; }

        new AlertDialog.Builder(mActivity).setTitle(getString(StringResources.reminder_remove_dialogue_title))
                .setMessage(getString(StringResources.reminder_remove_dialogue_message))
                .setPositiveButton(getString(StringResources.general_button_yes), (dialog, which) -> onRemoveConfirmed(dialog, which))
                .setNegativeButton(getString(StringResources.general_button_no), null).show();
    }

    private void saveButtonClick() {
        // Every return that does not reach saveReminder decrements the counter back to 0 so the
        // next click is accepted; after saveReminder the counter stays at 1 until a navigation
        // event or a not-saved toast resets it.
        if (viewModel.getVehicleId() == -1) {
            binding.reminderVehicleEditTextLayout.setError(getString(StringResources.general_field_mandatory));

            //Enabling for next button clicks
            reminderSaveClickCounter.getAndDecrement();
            return;
        }

        // Completeness first, then the threshold rule, then building the reminder; each failure
        // stops before saving.
        if (isReminderComplete()) {
            //Make additional validations as:
            if (!validatedThresholdLessThanEachMileage()) {
                reminderSaveClickCounter.getAndDecrement();
                return;
            }

            if (populateReminder()) {
                Reminder reminder = viewModel.getReminder().getValue();
                viewModel.saveReminder(reminder);
            } else {
                Common.showToastShort(mActivity.getString(StringResources.expense_incorrect_numbers_entered), mActivity);
                reminderSaveClickCounter.getAndDecrement();
            }
        } else {
            //VehicleId saved after picking up it
            if (viewModel.getExpenseTypeOrdinal() == -1) {
                binding.reminderExpenseTypeEditTextLayout.setError(getString(StringResources.general_field_mandatory));
            } else {
                binding.reminderExpenseTypeEditTextLayout.setError(null);
            }

            PeriodicityType type = viewModel.getPeriodicityType();
            if (type == null) {
                binding.reminderPeriodicityEditTextLayout.setError(getString(StringResources.general_field_mandatory));
            } else {
                binding.reminderPeriodicityEditTextLayout.setError(null);
            }

            // Value field errors are set only once a periodicity exists, since enableControls
            // keeps those fields hidden otherwise.
            if (type != null) { //Only in case if periodicity is set
                if (Equality.isEmptyOrNull(binding.reminderFirstEditText)) {
                    binding.reminderFirstEditText.setError(getString(StringResources.general_field_mandatory));
                } else {
                    binding.reminderFirstEditText.setError(null);
                }

                if (Equality.isEmptyOrNull(binding.reminderSecondEditText)) {
                    binding.reminderSecondEditText.setError(getString(StringResources.general_field_mandatory));
                } else {
                    binding.reminderSecondEditText.setError(null);
                }

                if (Equality.isEmptyOrNull(binding.reminderThresholdEditText)) {
                    binding.reminderThresholdEditText.setError(getString(StringResources.general_field_mandatory));
                } else {
                    binding.reminderThresholdEditText.setError(null);
                }
            }

            //Enabling for next button clicks
            reminderSaveClickCounter.getAndDecrement();
        }
    }

    /**
     * Setting up default and max values for mileage field and days threshold field
     */
    private void setDefaultValues() {
        // Resets the view-model values and field texts for the chosen periodicity. Non-combined
        // types always take today and the 7-day and 1-month defaults; the combined type only fills
        // values still at -1, so a reminder days value of 14 stays 14 while -1 becomes 7. The
        // vehicle is read before the type check and must exist.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        Vehicle currentVehicle = vehicleRepository.getById(viewModel.getVehicleId());
        int current_mileage = currentVehicle.getMileage();

        PeriodicityType type = viewModel.getPeriodicityType();
        if (type == null) { return; }

        //If old data is filled in, then new data should not be changed
        if (!type.equals(PeriodicityType.EachMileageOrMonths)) {
            viewModel.setStartDate(ZonedDateTime.now());

            viewModel.setOnceDate(ZonedDateTime.now());
            viewModel.setReminderDays(DEFAULT_DAYS_THRESHOLD);
            viewModel.setEachMonths(DEFAULT_MONTHS);
        } else {
            ZonedDateTime nullDate = viewModel.getStartDate();
            viewModel.setStartDate(nullDate == null ? ZonedDateTime.now() : nullDate);
            viewModel.setReminderDays(viewModel.getReminderDays() == -1 ? DEFAULT_DAYS_THRESHOLD : viewModel.getReminderDays());
            viewModel.setEachMonths(viewModel.getEachMonths() == -1 ? DEFAULT_MONTHS : viewModel.getEachMonths());
            viewModel.setStartMileage(viewModel.getStartMileage() == -1 ? current_mileage : viewModel.getStartMileage());
            viewModel.setEachMileage(viewModel.getEachMileage() == -1 ? DEFAULT_EACH_MILEAGE : viewModel.getEachMileage());
            viewModel.setReminderMileage(viewModel.getReminderMileage() == -1 ? DEFAULT_MILEAGE_THRESHOLD : viewModel.getReminderMileage());
        }

        // Field texts follow the type: dates in the locale's short format, mileages and counts as
        // plain integers; the combined type shows months or mileage values depending on the
        // switch.
        switch (type) {
            case OnceDate:
                // For OnceDate the start and once dates were both just set to now, so showing the
                // start date here shows today.
                binding.reminderFirstEditText.setText(dateFormat.format(Date.from(viewModel.getStartDate().toInstant())));
                binding.reminderSecondEditText.setText(dateFormat.format(Date.from(viewModel.getStartDate().toInstant())));
                binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d", DEFAULT_DAYS_THRESHOLD));
                break;

            case OnceMileage:
                binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d", current_mileage));
                binding.reminderSecondEditText.setText(String.format(Locale.getDefault(), "%d", current_mileage));
                binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d", DEFAULT_MILEAGE_THRESHOLD));
                break;

            case EachMonths:
            case EachDayOfMonth:
                binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d", DEFAULT_MONTHS));
                binding.reminderSecondEditText.setText(dateFormat.format(Date.from(viewModel.getStartDate().toInstant())));
                binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d", DEFAULT_DAYS_THRESHOLD));
                break;

            case EachMileage:
                binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d", DEFAULT_EACH_MILEAGE));
                binding.reminderSecondEditText.setText(String.format(Locale.getDefault(), "%d", current_mileage));
                binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d", DEFAULT_MILEAGE_THRESHOLD));
                break;

            case EachMileageOrMonths:
                if (binding.reminderPanelSwitch.isChecked()) {
                    binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d", viewModel.getEachMonths()));
                    binding.reminderSecondEditText.setText(dateFormat.format(Date.from(viewModel.getStartDate().toInstant())));
                    binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d", viewModel.getReminderDays()));
                } else {
                    binding.reminderFirstEditText.setText(String.format(Locale.getDefault(), "%d", viewModel.getEachMileage()));
                    binding.reminderSecondEditText.setText(String.format(Locale.getDefault(), "%d", viewModel.getStartMileage()));
                    binding.reminderThresholdEditText.setText(String.format(Locale.getDefault(), "%d", viewModel.getReminderMileage()));
                }
                break;
        }
    }

    /**
     * Makes the field accept digits and lets it process the touch itself, so focus and cursor
     * placement work as in a normal field.
     */
    private void setEventHandlerForEditText(MotionEvent e, final EditText editText) {
        //Switches the field to numeric input and passes the touch on to it
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.onTouchEvent(e);
    }

    /**
     * One preference controls the start icons of the cost, periodicity and three value layouts.
     */
    private void showHideInputFieldIcons() {
        boolean iconVisible = !prefService.isHideIconsFromEditFields();
        binding.defaultCostEditTextLayout.setStartIconVisible(iconVisible);

        binding.reminderPeriodicityEditTextLayout.setStartIconVisible(iconVisible);
        binding.reminderFirstEditTextLayout.setStartIconVisible(iconVisible);
        binding.reminderSecondEditTextLayout.setStartIconVisible(iconVisible);
        binding.reminderThresholdEditTextLayout.setStartIconVisible(iconVisible);
    }

    /**
     * This is last validation is needed, to check requirements when Each mileage periodicity is chosen
     *
     * @return boolean
     */
    private boolean validatedThresholdLessThanEachMileage() {
        // Date-based periodicities pass at once. For mileage modes the threshold must be below the
        // interval: 500 against 1000 passes, 1000 against 1000 shows the warning and returns
        // false. OnceMileage matches no rule and falls through to true.
        PeriodicityType type = viewModel.getPeriodicityType();

        if (type.equals(PeriodicityType.OnceDate) || type.equals(PeriodicityType.EachDayOfMonth) || type.equals(PeriodicityType.EachMonths)) {
            return true;
        }

        //This check works and should be done for each mileage only
        if (type.equals(PeriodicityType.EachMileage) ||
                (type.equals(PeriodicityType.EachMileageOrMonths) && !binding.reminderPanelSwitch.isChecked())) {
            // Both texts are parsed as double; isReminderComplete has already run
            // Equality.isEmptyOrNull on these two fields.
            double eachMileage = Double.parseDouble(binding.reminderFirstEditText.getText().toString());
            double threshold = Double.parseDouble(binding.reminderThresholdEditText.getText().toString());
            if (threshold >= eachMileage) {
                Common.showToastLong(StringResources.reminder_threshold_warning, mActivity);
                return false;
            }
        }

        if (type.equals(PeriodicityType.EachMileageOrMonths) && binding.reminderPanelSwitch.isChecked()) {
            // In months mode the combined type compares the mileage values held in the view model,
            // not the field texts.
            if (viewModel.getReminderMileage() >= viewModel.getEachMileage()) {
                Common.showToastLong(StringResources.reminder_threshold_warning, mActivity);
                return false;
            }
        }

        return true;
    }
}
