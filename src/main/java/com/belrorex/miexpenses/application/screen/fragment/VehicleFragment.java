/*
 * Runs the add, edit and view screen for a single vehicle. It binds the layout into a
 * FragmentVehicleBinding, fills the form from the vehicle held by VehicleViewModel, checks the
 * input, copies it back into a Vehicle and asks the view model to save or remove it. onCreateView
 * does the setup in a fixed order: bind views, obtain the view model, read the vehicle, init,
 * observeViewModel, then register the menu. The view model reports back through LiveData observers
 * that show progress, toasts and dialogs or request a screen change. Pick-list choices are kept as
 * enum ordinals in fields, because the text fields hold only localized labels. A save-click
 * counter and the view model's save-in-progress flag together stop repeated taps from starting a
 * second save.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static com.belrorex.miexpenses.application.util.Common.setClickableButNotEditable;
import static com.belrorex.miexpenses.application.util.Equality.isEmptyOrNull;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.VehicleViewModel;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ArrayRes;
import unnamed.BaseFragment;
import unnamed.FragmentVehicleBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

/**
 * Registered as a MenuProvider in onCreateView against the view lifecycle with
 * Lifecycle.State.RESUMED, so its menu items are present only while the screen is resumed and are
 * removed when it pauses or its view is destroyed.
 */
public class VehicleFragment extends BaseFragment implements MenuProvider {

    private static final String TAG = "VehicleFragment";

    /**
     * Injected members must be set before onCreateView, because init, initGUI and populateGUI use
     * them right away. prefService only decides whether field icons are visible. converterService
     * maps mileage between the stored value and the value shown to the user, in both directions.
     */
    @Inject
    PreferenceService     prefService;
    @Inject
    ApplicationSingleton  ss;
    @Inject
    ConverterService      converterService;
    /**
     * Host activity, set in onAttach and cleared in onDetach. Most methods use it without a null
     * check; onNotSavedResult is the one method that checks it, together with isFinishing, before
     * building a dialog.
     */
    private FragmentActivity   mActivity;
    private MainScreenCallback mMainScreenCallback;
    private VehicleViewModel   viewModel;
    /**
     * The vehicle being edited, taken once from the view model in onCreateView. When that value is
     * null, populateGUI creates a new Vehicle carrying the user's length unit system and id.
     * populateVehicle writes the form into this same object, which saveVehicle and removeVehicle
     * then receive.
     */
    private Vehicle            vehicle;
    private FragmentVehicleBinding binding;
    /**
     * Selected positions from the vehicle-type list and the two fuel-type lists, with -1 meaning
     * nothing chosen yet. A list position is stored directly as an enum ordinal, and populateGUI
     * looks labels up by ordinal. VehicleTypeArray and FuelTypeArray must therefore list their
     * entries in the same order as the VehicleType and FuelType constants. A fuel ordinal of -1
     * that reaches populateVehicle makes FuelType.values()[-1] throw, and the catch there falls
     * back to FuelType.Other with volume 0.
     */
    private int                vehicleTypeOrdinal   = -1;
    private int                fuelTypeOrdinal      = -1;
    private int                fuelType2Ordinal     = -1;
    /**
     * Gate against repeated taps on save. At rest it is 0. The first tap moves it to 1 and runs
     * saveButtonClick; a later tap sees 1, moves it to 2 and at once back to 1, so it does
     * nothing. saveButtonClick decrements it whenever it does not hand a vehicle to the view
     * model. After a real save it stays at 1 until onNotSavedDismissed or onScreenChangeRequested
     * resets it to 0.
     */
    private final AtomicInteger vehicleSaveClickCounter = new AtomicInteger(0);

    /**
     * The host must be a FragmentActivity, or the cast throws. A host that does not implement
     * MainScreenCallback fails with ClassCastException, since both populateGUI and
     * onScreenChangeRequested call it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;

        try {
            mMainScreenCallback = (MainScreenCallback) context;
        }
        catch (ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The view model must exist and be initialised before vehicle is read from it. Both must be
     * set before init, because populateGUI reads vehicle and the share LiveData. observeViewModel
     * runs after init, so its observers are attached once the form already holds the loaded data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutResources.fragment_vehicle, container, false);

        // Bind every view of the layout; a missing one is reported by its resource name.
        int id;
        // Each lookup stores its resource id in id before searching. When a lookup returns null,
        // the break leaves the block with that failing id still in place. Statements after the
        // block run only after such a break.
        missingId:
        {
            id = IdRes.brandNameEditText;
            AutoCompleteTextView brandNameEditText = (AutoCompleteTextView) ViewFinder.findChildViewById(id, view);
            if (brandNameEditText == null) {
                break missingId;
            }
            id = IdRes.brandNameEditTextLayout;
            TextInputLayout brandNameEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (brandNameEditTextLayout == null) {
                break missingId;
            }
            id = IdRes.brandNameImageButton;
            AppCompatImageButton brandNameImageButton = (AppCompatImageButton) ViewFinder.findChildViewById(id, view);
            if (brandNameImageButton == null) {
                break missingId;
            }
            // The inflated root itself is cast rather than looked up. A layout whose root is not a
            // CoordinatorLayout fails here with ClassCastException instead of the missing-view
            // message.
            CoordinatorLayout rootView = (CoordinatorLayout) view;
            id = IdRes.engineVolumeEditText;
            TextInputEditText engineVolumeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (engineVolumeEditText == null) {
                break missingId;
            }
            id = IdRes.engineVolumeEditTextInputLayout;
            TextInputLayout engineVolumeEditTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (engineVolumeEditTextInputLayout == null) {
                break missingId;
            }
            id = IdRes.fuelBlockCardView;
            MaterialCardView fuelBlockCardView = (MaterialCardView) ViewFinder.findChildViewById(id, view);
            if (fuelBlockCardView == null) {
                break missingId;
            }
            id = IdRes.fuelTankCountEditText;
            TextInputEditText fuelTankCountEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (fuelTankCountEditText == null) {
                break missingId;
            }
            id = IdRes.fuelTankCountEditTextLayout;
            TextInputLayout fuelTankCountEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (fuelTankCountEditTextLayout == null) {
                break missingId;
            }
            id = IdRes.fuelTankVolume1EditText;
            TextInputEditText fuelTankVolume1EditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (fuelTankVolume1EditText == null) {
                break missingId;
            }
            id = IdRes.fuelTankVolume1EditTextLayout;
            TextInputLayout fuelTankVolume1EditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (fuelTankVolume1EditTextLayout == null) {
                break missingId;
            }
            id = IdRes.fuelTankVolume2EditText;
            TextInputEditText fuelTankVolume2EditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (fuelTankVolume2EditText == null) {
                break missingId;
            }
            id = IdRes.fuelTankVolume2EditTextLayout;
            TextInputLayout fuelTankVolume2EditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (fuelTankVolume2EditTextLayout == null) {
                break missingId;
            }
            id = IdRes.fuelType1EditTextLayout;
            TextInputLayout fuelType1EditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (fuelType1EditTextLayout == null) {
                break missingId;
            }
            id = IdRes.fuelType2EditText;
            TextInputEditText fuelType2EditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (fuelType2EditText == null) {
                break missingId;
            }
            id = IdRes.fuelType2EditTextLayout;
            TextInputLayout fuelType2EditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (fuelType2EditTextLayout == null) {
                break missingId;
            }
            id = IdRes.fuelTypeEditText;
            TextInputEditText fuelTypeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (fuelTypeEditText == null) {
                break missingId;
            }
            id = IdRes.mileageEditText;
            TextInputEditText mileageEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (mileageEditText == null) {
                break missingId;
            }
            id = IdRes.mileageEditTextInputLayout;
            TextInputLayout mileageEditTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (mileageEditTextInputLayout == null) {
                break missingId;
            }
            id = IdRes.modelNameEditText;
            AutoCompleteTextView modelNameEditText = (AutoCompleteTextView) ViewFinder.findChildViewById(id, view);
            if (modelNameEditText == null) {
                break missingId;
            }
            id = IdRes.modelNameEditTextLayout;
            TextInputLayout modelNameEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (modelNameEditTextLayout == null) {
                break missingId;
            }
            id = IdRes.modelNameImageButton;
            AppCompatImageButton modelNameImageButton = (AppCompatImageButton) ViewFinder.findChildViewById(id, view);
            if (modelNameImageButton == null) {
                break missingId;
            }
            id = IdRes.plateNumberEditText;
            TextInputEditText plateNumberEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (plateNumberEditText == null) {
                break missingId;
            }
            id = IdRes.plateNumberEditTextInputLayout;
            TextInputLayout plateNumberEditTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (plateNumberEditTextInputLayout == null) {
                break missingId;
            }
            id = IdRes.releaseYearEditText;
            TextInputEditText releaseYearEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (releaseYearEditText == null) {
                break missingId;
            }
            id = IdRes.releaseYearEditTextInputLayout;
            TextInputLayout releaseYearEditTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (releaseYearEditTextInputLayout == null) {
                break missingId;
            }
            id = IdRes.scrollView;
            if ((ScrollView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.separatorDetailsBlock;
            if (ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.separatorFuelBlock;
            View separatorFuelBlock = ViewFinder.findChildViewById(id, view);
            if (separatorFuelBlock == null) {
                break missingId;
            }
            id = IdRes.vehicleDetailsCardView;
            MaterialCardView vehicleDetailsCardView = (MaterialCardView) ViewFinder.findChildViewById(id, view);
            if (vehicleDetailsCardView == null) {
                break missingId;
            }
            id = IdRes.vehicleProgressIndicator;
            LinearProgressIndicator vehicleProgressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(id, view);
            if (vehicleProgressIndicator == null) {
                break missingId;
            }
            id = IdRes.vehicleTitleEditText;
            TextInputEditText vehicleTitleEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (vehicleTitleEditText == null) {
                break missingId;
            }
            id = IdRes.vehicleTitleEditTextLayout;
            TextInputLayout vehicleTitleEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (vehicleTitleEditTextLayout == null) {
                break missingId;
            }
            id = IdRes.vehicleTypeCardView;
            if ((MaterialCardView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = IdRes.vehicleTypeEditText;
            TextInputEditText vehicleTypeEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (vehicleTypeEditText == null) {
                break missingId;
            }
            id = IdRes.vehicleTypeEditTextLayout;
            TextInputLayout vehicleTypeEditTextLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (vehicleTypeEditTextLayout == null) {
                break missingId;
            }
            id = IdRes.vehicleTypeSeparatorView;
            View vehicleTypeSeparatorView = ViewFinder.findChildViewById(id, view);
            if (vehicleTypeSeparatorView == null) {
                break missingId;
            }
            id = IdRes.vinEditText;
            TextInputEditText vinEditText = (TextInputEditText) ViewFinder.findChildViewById(id, view);
            if (vinEditText == null) {
                break missingId;
            }
            id = IdRes.vinTextInputLayout;
            TextInputLayout vinTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(id, view);
            if (vinTextInputLayout == null) {
                break missingId;
            }
            id = IdRes.volume1ImageButton;
            AppCompatImageButton volume1ImageButton = (AppCompatImageButton) ViewFinder.findChildViewById(id, view);
            if (volume1ImageButton == null) {
                break missingId;
            }
            id = IdRes.volume2ImageButton;
            AppCompatImageButton volume2ImageButton = (AppCompatImageButton) ViewFinder.findChildViewById(id, view);
            if (volume2ImageButton == null) {
                break missingId;
            }

            // The binding constructor takes its views by position, and many of them share a type.
            // Two same-typed arguments in the wrong order would still compile and bind the wrong
            // views, so this order must follow the constructor's parameter order.
            binding = new FragmentVehicleBinding(rootView, brandNameEditText, brandNameEditTextLayout,
                    brandNameImageButton, engineVolumeEditText, engineVolumeEditTextInputLayout, fuelBlockCardView,
                    fuelTankCountEditText, fuelTankCountEditTextLayout, fuelTankVolume1EditText,
                    fuelTankVolume1EditTextLayout, fuelTankVolume2EditText, fuelTankVolume2EditTextLayout,
                    fuelType1EditTextLayout, fuelType2EditText, fuelType2EditTextLayout, fuelTypeEditText,
                    mileageEditText, mileageEditTextInputLayout, modelNameEditText, modelNameEditTextLayout,
                    modelNameImageButton, plateNumberEditText, plateNumberEditTextInputLayout, releaseYearEditText,
                    releaseYearEditTextInputLayout, separatorFuelBlock, vehicleDetailsCardView,
                    vehicleProgressIndicator, vehicleTitleEditText, vehicleTitleEditTextLayout, vehicleTypeEditText,
                    vehicleTypeEditTextLayout, vehicleTypeSeparatorView, vinEditText, vinTextInputLayout,
                    volume1ImageButton, volume2ImageButton);

            // Applies to the host activity's window. The keyboard starts hidden, and when it does
            // open the window pans to keep the focused field in view instead of being resized.
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            ViewModelStore viewModelStore = getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            // Builds the provider from this fragment's own store, factory and creation extras, so
            // the view model is scoped to this fragment and survives configuration changes with
            // it. The key built below has the same form as the one ViewModelProvider.get(Class)
            // uses, so both ways of asking return the same instance.
            ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore,
                    defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(VehicleViewModel.class);
            String qualifiedName = viewModelClass.getQualifiedName();
            // Kotlin reports no qualified name for local or anonymous classes. VehicleViewModel is
            // a named class, so the normal path does not take this branch.
            if (qualifiedName == null) {
                ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    VehicleViewModel.class);
            // init runs on every view creation, including when the provider hands back an instance
            // that survived a configuration change.
            viewModel.init();
            ss.setScreenCode(ScreenCode.Vehicle);
            ss.setReload(false);
            // A one-time snapshot: later changes to the getVehicle LiveData are not observed here.
            // A null value sends populateGUI to its new-vehicle branch.
            vehicle = viewModel.getVehicle().getValue();

            // Any exception from form setup or observer wiring is handled by reloading the main
            // screen, and the menu provider is still registered and the root view returned. If
            // init throws, observeViewModel is skipped, so no view model event reaches this view.
            try {
                init();
                observeViewModel();
            }
            catch (Exception e) {
                Common.reloadMainScreen(getActivity(), ss);
            }

            // Passing the view lifecycle owner ties the provider to this view. It is removed when
            // the view is destroyed, so re-creating the view does not stack a second copy.
            requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

            return binding.rootView;
        }
        // Reached only through a break above, with id naming the first view that was not found.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        mActivity = null;
    }

    /**
     * Rebuilt each time the menu is invalidated, for example from setProgressVisible; clear()
     * drops any items left from before. Only a non-shared vehicle on an online device gets a menu:
     * the modify menu for ModifyVehicle and the add menu for AddVehicle. A null or other action
     * type, a shared vehicle, or no connection leaves the menu empty. The save-item state is then
     * updated from the save-in-progress LiveData in every case.
     */
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menu.clear();
        if (ss.getSelectedActionType() != null &&
                ss.getSelectedActionType().equals(ActionType.ModifyVehicle) &&
                viewModel.getShare().getValue() == null &&
                Common.isOnline(mActivity)) {
            menuInflater.inflate(MenuRes.menu_modify_screen, menu);
        }
        else if (ss.getSelectedActionType() != null &&
                ss.getSelectedActionType().equals(ActionType.AddVehicle) &&
                viewModel.getShare().getValue() == null &&
                Common.isOnline(mActivity)) {
            menuInflater.inflate(MenuRes.menu_add_screen, menu);
        }
        Common.updateSaveMenuItemState(menu, Common.isOperationInProgress(viewModel.getSaveInProgress()));
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    /**
     * Both handled item ids return true to mark the selection consumed. Any other id returns
     * false, so the host activity or other menu providers may handle it.
     */
    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == IdRes.common_action_save) {
            if (Common.isOperationInProgress(viewModel.getSaveInProgress())) {
                return true; // ignore; a save is already running
            }
            // Worked case: with the counter idle at 0, the first tap reads 0 and runs the save,
            // leaving the counter at 1. A second tap before the save ends reads 1, so the else
            // undoes its increment and the counter stays 1.
            if (vehicleSaveClickCounter.getAndIncrement() == 0) {
                saveButtonClick();
            }
            else {
                vehicleSaveClickCounter.getAndDecrement();
            }
            return true;
        }
        if (itemId == IdRes.common_action_remove) {
            // A non-null share value blocks removal and shows an explanation dialog instead of the
            // confirm dialog.
            if (viewModel.getShare().getValue() != null) {
                new MaterialAlertDialogBuilder(mActivity)
                        .setMessage(StringResources.vehicle_remove_shared_not_allowed)
                        .create().show();
                return true;
            }
            removeVehicleCompletely();
            return true;
        }
        return false;
    }


    /**
     * Each observer is bound to the view lifecycle, so it is dropped with the view and registered
     * again when onCreateView runs again. A LiveData that already holds a value delivers it at
     * once to a newly registered observer.
     */
    private void observeViewModel() {
        viewModel.getSaveInProgress().observe(getViewLifecycleOwner(), this::setProgressVisible);
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::onScreenChangeRequested);
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::showToastMessage);
        viewModel.getVehicleSavedEvent().observe(getViewLifecycleOwner(), this::showVehicleSavedToast);
        viewModel.getSaveFailedEvent().observe(getViewLifecycleOwner(), this::onNotSavedResult);
        viewModel.getRemoveResultEvent().observe(getViewLifecycleOwner(), this::showRemoveResult);
        viewModel.getModels().observe(getViewLifecycleOwner(), this::onModelsLoaded);
    }


    /**
     * Used when the share LiveData holds a value. Each field stays clickable but cannot be typed
     * into, the brand and model pick buttons are hidden, and the action bar shows the share-view
     * title with the selected vehicle's name. The pick dialogs opened by a click carry their own
     * isReader check.
     */
    private void disableControlsForSharedVehicle() {
        setClickableButNotEditable(binding.vehicleTypeEditText);
        setClickableButNotEditable(binding.vehicleTitleEditText);
        setClickableButNotEditable(binding.fuelTankCountEditText);
        setClickableButNotEditable(binding.fuelTypeEditText);
        setClickableButNotEditable(binding.fuelTankVolume1EditText);
        setClickableButNotEditable(binding.fuelType2EditText);
        setClickableButNotEditable(binding.fuelTankVolume2EditText);
        setClickableButNotEditable(binding.mileageEditText);
        setClickableButNotEditable(binding.engineVolumeEditText);
        setClickableButNotEditable(binding.releaseYearEditText);
        setClickableButNotEditable(binding.brandNameEditText);
        setClickableButNotEditable(binding.modelNameEditText);
        setClickableButNotEditable(binding.plateNumberEditText);
        setClickableButNotEditable(binding.vinEditText);
        binding.brandNameImageButton.setVisibility(GONE);
        binding.modelNameImageButton.setVisibility(GONE);
        mActivity.setTitle(getString(StringResources.share_view));
        Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
    }

    /**
     * Add-mode starting state, applied from initGUI. Every field except the vehicle type is
     * hidden, so the user picks a type first; onVehicleTypeSelected then calls enableControls to
     * reveal the rest.
     */
    private void disableControls() {
        binding.vehicleTypeSeparatorView.setVisibility(GONE);
        binding.vehicleTitleEditTextLayout.setVisibility(GONE);
        binding.vehicleTitleEditText.setVisibility(GONE);
        binding.fuelTankCountEditText.setVisibility(GONE);
        binding.fuelTankCountEditTextLayout.setVisibility(GONE);
        binding.fuelTypeEditText.setVisibility(GONE);
        binding.fuelType1EditTextLayout.setVisibility(GONE);
        binding.fuelTankVolume1EditText.setVisibility(GONE);
        binding.fuelTankVolume1EditTextLayout.setVisibility(GONE);
        binding.fuelType2EditText.setVisibility(GONE);
        binding.fuelType2EditTextLayout.setVisibility(GONE);
        binding.fuelTankVolume2EditText.setVisibility(GONE);
        binding.fuelTankVolume2EditTextLayout.setVisibility(GONE);
        binding.volume1ImageButton.setVisibility(GONE);
        binding.volume2ImageButton.setVisibility(GONE);
        binding.fuelBlockCardView.setVisibility(GONE);
        binding.vehicleDetailsCardView.setVisibility(GONE);
        binding.separatorFuelBlock.setVisibility(GONE);
        binding.mileageEditText.setVisibility(GONE);
        binding.mileageEditTextInputLayout.setVisibility(GONE);
        binding.engineVolumeEditText.setVisibility(GONE);
        binding.engineVolumeEditTextInputLayout.setVisibility(GONE);
        binding.releaseYearEditText.setVisibility(GONE);
        binding.releaseYearEditTextInputLayout.setVisibility(GONE);
        binding.brandNameEditText.setVisibility(GONE);
        binding.brandNameEditTextLayout.setVisibility(GONE);
        binding.modelNameEditText.setVisibility(GONE);
        binding.modelNameEditTextLayout.setVisibility(GONE);
        binding.plateNumberEditText.setVisibility(GONE);
        binding.plateNumberEditTextInputLayout.setVisibility(GONE);
        binding.vinEditText.setVisibility(GONE);
        binding.vinTextInputLayout.setVisibility(GONE);
        binding.brandNameImageButton.setVisibility(GONE);
        binding.modelNameImageButton.setVisibility(GONE);
    }

    /**
     * Brings back the fields hidden by disableControls. The fuel type and volume fields and their
     * help buttons are left to showHideFuelRelated, which shows them by tank count. The model pick
     * button stays hidden until onModelsLoaded receives a non-empty list. When offline, the action
     * bar switches to the share-view title with the vehicle name.
     */
    private void enableControls() {
        if (!Common.isOnline(mActivity)) {
            mActivity.setTitle(getString(StringResources.share_view));
            Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
        }
        binding.vehicleTypeSeparatorView.setVisibility(VISIBLE);
        binding.vehicleTitleEditTextLayout.setVisibility(VISIBLE);
        binding.vehicleTitleEditText.setVisibility(VISIBLE);
        binding.fuelTankCountEditText.setVisibility(VISIBLE);
        binding.fuelTankCountEditTextLayout.setVisibility(VISIBLE);
        binding.fuelBlockCardView.setVisibility(VISIBLE);
        binding.vehicleDetailsCardView.setVisibility(VISIBLE);
        binding.mileageEditText.setVisibility(VISIBLE);
        binding.mileageEditTextInputLayout.setVisibility(VISIBLE);
        binding.engineVolumeEditText.setVisibility(VISIBLE);
        binding.engineVolumeEditTextInputLayout.setVisibility(VISIBLE);
        binding.releaseYearEditText.setVisibility(VISIBLE);
        binding.releaseYearEditTextInputLayout.setVisibility(VISIBLE);
        binding.brandNameEditText.setVisibility(VISIBLE);
        binding.brandNameEditTextLayout.setVisibility(VISIBLE);
        binding.modelNameEditText.setVisibility(VISIBLE);
        binding.modelNameEditTextLayout.setVisibility(VISIBLE);
        binding.plateNumberEditText.setVisibility(VISIBLE);
        binding.plateNumberEditTextInputLayout.setVisibility(VISIBLE);
        binding.vinEditText.setVisibility(VISIBLE);
        binding.vinTextInputLayout.setVisibility(VISIBLE);
        binding.brandNameImageButton.setVisibility(VISIBLE);
        binding.modelNameImageButton.setVisibility(GONE);
        showHideFuelRelated();
    }

    /**
     * Starts the model lookup for the brand text as typed. The result does not come back here but
     * through the getModels observer, onModelsLoaded.
     */
    private void executeModelListLoader() {
        String brand = binding.brandNameEditText.getText().toString();
        viewModel.loadModels(brand);
    }

    /**
     * The form is set up only when isHealthy returns true after checkForHealthySingleton;
     * otherwise the screen stays as inflated, with no data and no listeners. initGUI runs before
     * populateGUI, so the base visibility is in place before populateGUI fills the fields and
     * shows the fuel controls for the stored tank count. Listeners are attached last.
     */
    private void init() {
        ss.checkForHealthySingleton(mActivity);

        if (ss.isHealthy()) {
            initGUI();
            populateGUI();
            initListeners();
            Common.hideKeyboard(mActivity);
        }
    }

    /**
     * The vehicle-type separator is hidden here and shown again at the end of populateGUI. The
     * model button is INVISIBLE, keeping its space, until models arrive. The volume hint is the
     * VolumeTypeShortArray entry at the user's volume unit ordinal, so that array needs one entry
     * per unit constant; both tank fields share it. The brand field's autocomplete list is the
     * same BrandName array that showBrandDialog offers.
     */
    private void initGUI() {
        binding.vehicleTypeSeparatorView.setVisibility(GONE);
        binding.modelNameImageButton.setVisibility(INVISIBLE);
        if (ss.getSelectedActionType().equals(ActionType.AddVehicle)) {
            disableControls();
        }
        showHideInputFieldIcons();
        String volume1IconHint = getResources().getStringArray(ArrayRes.VolumeTypeShortArray)[ss.getUser().getVolumeUnitSystem().ordinal()];
        binding.fuelTankVolume1EditTextLayout.setHint(volume1IconHint);
        binding.fuelTankVolume2EditTextLayout.setHint(volume1IconHint);
        String[] brandList = getResources().getStringArray(ArrayRes.BrandName);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(mActivity, LayoutResources.adapter_common_list_item, brandList);
        binding.brandNameEditText.setAdapter(adapter);
    }

    /**
     * Pick-list fields (vehicle type, tank count, both fuel types, release year) get a touch
     * listener plus a click listener that opens the matching dialog. Typed fields get
     * editor-action listeners that only hide the keyboard on Done. The brand field is the
     * exception: its editor actions and dropdown picks both reload the model list.
     */
    private void initListeners() {
        binding.volume1ImageButton.setOnClickListener(this::showVolume1Help);
        binding.volume2ImageButton.setOnClickListener(this::showVolume2Help);
        binding.vehicleTypeEditText.setOnTouchListener(this::onVehicleTypeTouch);
        binding.vehicleTypeEditText.setOnClickListener(this::showVehicleTypeDialog);
        binding.vehicleTitleEditText.setOnEditorActionListener(this::onTypeEditorDone);
        binding.brandNameEditText.setOnEditorActionListener(this::onBrandEditorAction);
        binding.brandNameEditText.setOnItemClickListener(this::onBrandItemClicked);
        binding.brandNameImageButton.setOnClickListener(this::showBrandDialog);
        binding.modelNameEditText.setOnEditorActionListener(this::onModelEditorDone);
        binding.modelNameImageButton.setOnClickListener(this::showModelDialog);
        binding.fuelTankCountEditText.setOnTouchListener(this::onFuelTankCountTouch);
        binding.fuelTankCountEditText.setOnClickListener(this::showTankCountDialog);
        binding.fuelTypeEditText.setOnTouchListener(this::onFuelTypeTouch);
        binding.fuelTypeEditText.setOnClickListener(this::showFuelTypeDialog);
        binding.fuelTankVolume1EditText.setOnEditorActionListener(this::onVolumeEditorDone);
        binding.fuelType2EditText.setOnTouchListener(this::onFuel2TypeTouch);
        binding.fuelType2EditText.setOnClickListener(this::showFuel2TypeDialog);
        binding.fuelTankVolume2EditText.setOnEditorActionListener(this::onFuel2EditorDone);
        binding.mileageEditText.setOnEditorActionListener(this::onMileageEditorDone);
        binding.releaseYearEditText.setOnTouchListener(this::onReleaseYearTouch);
        binding.releaseYearEditText.setOnClickListener(this::showYearPickerDialog);
        binding.engineVolumeEditText.setOnEditorActionListener(this::onYearEditorDone);
        binding.plateNumberEditText.setOnEditorActionListener(this::onFieldEditorDone);
        binding.vinEditText.setOnEditorActionListener(this::onFieldEditorDone);
    }

    /**
     * Sets the title by action type, then either fills every field from the loaded vehicle or,
     * when there is none, creates a fresh Vehicle. Type and fuel labels come from string arrays
     * indexed by enum ordinal, and the ordinal fields are set to match. Saving without changes
     * therefore keeps the stored type and fuel choices.
     */
    private void populateGUI() {
        switch (ss.getSelectedActionType()) {
            case ModifyVehicle:
                if (viewModel.getShare().getValue() == null) {
                    mActivity.setTitle(getString(StringResources.vehicle_screen_title_modify));
                }
                else {
                    mActivity.setTitle(getString(StringResources.share_view));
                }
                Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
                break;
            case AddVehicle:
                mActivity.setTitle(getString(StringResources.vehicle_screen_title_new));
                break;
            default:
                break;
        }
        if (vehicle != null) {
            // getVehicleType must be non-null here. A null type throws out of populateGUI, and the
            // catch in onCreateView then reloads the main screen.
            String currentType = getResources().getStringArray(ArrayRes.VehicleTypeArray)[vehicle.getVehicleType().ordinal()];
            binding.vehicleTypeEditText.setText(currentType);
            vehicleTypeOrdinal = vehicle.getVehicleType().ordinal();
            binding.vehicleTitleEditText.setText(vehicle.getName());
            if (vehicle.getVehicleType().equals(VehicleType.Boat)) {
                binding.mileageEditTextInputLayout.setHelperText(getString(StringResources.general_mileage_miles_nautical));
            }
            else {
                binding.mileageEditTextInputLayout.setHelperText(null);
            }
            // This suffix is the LengthTypeShortArray entry for the user's unit.
            // populateMileageHint below replaces it for Miles, for Kilometers and for boats, so it
            // remains only for any other unit system.
            binding.mileageEditTextInputLayout.setSuffixText(getResources().getStringArray(ArrayRes.LengthTypeShortArray)[ss.getUser().getLengthUnitSystem().ordinal()]);
            // The stored mileage is converted for display using the vehicle's type and length
            // unit, then cast to int. If the converter returns a floating value, the fraction is
            // dropped, so 1609.7 is shown as 1609.
            binding.mileageEditText.setText(String.format(Locale.getDefault(), "%d", (int) converterService.getMileageForDisplay(vehicle.getMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem())));
            binding.engineVolumeEditText.setText(String.format(Locale.getDefault(), "%d", vehicle.getEngineVolume()));
            binding.releaseYearEditText.setText(String.format(Locale.getDefault(), "%d", vehicle.getReleaseYear()));
            binding.brandNameEditText.setText(vehicle.getBrand());
            binding.modelNameEditText.setText(vehicle.getModel());
            // "?" is the stored marker for an empty plate number or VIN, written by
            // populateVehicle. It is shown as an empty field and turned back into "?" on save.
            binding.plateNumberEditText.setText("?".equals(vehicle.getPlateNumber()) ? "" : vehicle.getPlateNumber());
            binding.vinEditText.setText(!"?".equals(vehicle.getVin()) ? vehicle.getVin() : "");
            binding.fuelTankCountEditText.setText(String.format(Locale.getDefault(), "%d", vehicle.getFuelTypeCount()));
            // A null fuel type makes ordinal() throw, and the catch leaves the fuel type and first
            // volume fields empty with fuelTypeOrdinal at -1. The volume is set inside the same
            // try, so it is also skipped when the type lookup fails.
            try {
                binding.fuelTypeEditText.setText(getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType().ordinal()]);
                fuelTypeOrdinal = vehicle.getFuelType().ordinal();
                binding.fuelTankVolume1EditText.setText(String.format(Locale.getDefault(), "%d", vehicle.getFuelVolume()));
            }
            catch (Exception ignored) {
            }
            // Same handling for the second tank: a null second fuel type leaves its fields empty
            // and fuelType2Ordinal at -1.
            try {
                binding.fuelType2EditText.setText(getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType2().ordinal()]);
                fuelType2Ordinal = vehicle.getFuelType2().ordinal();
                binding.fuelTankVolume2EditText.setText(String.format(Locale.getDefault(), "%d", vehicle.getFuelVolume2()));
            }
            catch (Exception ignored) {
            }
            // Runs after the tank count and both fuel ordinals are set, because it decides what to
            // show from all three.
            showHideFuelRelated();

            populateMileageHint(ss.getUser().getLengthUnitSystem(), vehicle.getVehicleType());

            // A shared vehicle is made read-only. When offline, the title below is replaced with
            // the share-view title whatever the action type.
            if (viewModel.getShare().getValue() != null) {
                disableControlsForSharedVehicle();
            }
            if (!Common.isOnline(mActivity)) {
                mActivity.setTitle(getString(StringResources.share_view));
                Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
            }
        }
        else {
            // New vehicle: only the length unit system and owning user id are set now, and the
            // rest is filled by populateVehicle on save. The unit fixed here is the one
            // getMileageForSave later converts with.
            vehicle = new Vehicle();
            vehicle.setLengthUnitSystem(ss.getUser().getLengthUnitSystem());
            vehicle.setUser_fk(ss.getUser().getId());
        }
        binding.vehicleTypeSeparatorView.setVisibility(VISIBLE);
        // Asks the host, through MainScreenCallback, to turn the drawer indicator off; this runs
        // for both the loaded and the new vehicle.
        mMainScreenCallback.enableDrawerIndicator(false);
    }

    /**
     * The unit system picks the suffix and clears the helper text. A boat then overrides both with
     * the nautical texts, whatever the unit system. Example: Kilometers with VehicleType.Boat ends
     * with the nautical suffix and helper, not the kilometre suffix.
     */
    private void populateMileageHint(LengthUnitSystem lengthUnitSystem, VehicleType vehicleType) {
        switch (lengthUnitSystem) {
            case Miles:
                binding.mileageEditTextInputLayout.setSuffixText(getString(StringResources.general_mileage_short_miles));
                binding.mileageEditTextInputLayout.setHelperText(null);
                break;
            case Kilometers:
                binding.mileageEditTextInputLayout.setSuffixText(getString(StringResources.general_mileage_short_kilometers));
                binding.mileageEditTextInputLayout.setHelperText(null);
                break;
            default:
                break;
        }
        if (vehicleType.equals(VehicleType.Boat)) {
            binding.mileageEditTextInputLayout.setSuffixText(getString(StringResources.general_mileage_short_miles_nautical));
            binding.mileageEditTextInputLayout.setHelperText(getString(StringResources.general_mileage_miles_nautical));
        }
    }

    /**
     * Sets a mandatory or invalid-value error on each field, or clears it, following the same
     * rules as isVehicleComplete. It runs from saveButtonClick only once a vehicle type is chosen.
     * Engine volume, release year, plate number and VIN are not checked.
     */
    private void displayErrorListDialogue() {
        if (isEmptyOrNull(binding.vehicleTypeEditText)) {
            binding.vehicleTypeEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.vehicleTypeEditTextLayout.setError(null);
        }
        if (isEmptyOrNull(binding.vehicleTitleEditText)) {
            binding.vehicleTitleEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.vehicleTitleEditTextLayout.setError(null);
        }
        if (isEmptyOrNull(binding.fuelTankCountEditText)) {
            binding.fuelTankCountEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.fuelTankCountEditTextLayout.setError(null);
        }
        // The one-tank checks come first and clear the first tank's errors whenever the count is
        // not 1. The two-tank checks below have no else and may set those errors again. With count
        // 2 and no first fuel type, the one-tank check clears fuelType1's error and the two-tank
        // check sets it, so swapping the two groups would wipe that error.
        if (!isEmptyOrNull(binding.fuelTankCountEditText) && Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 1 && isEmptyOrNull(binding.fuelTypeEditText)) {
            binding.fuelType1EditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.fuelType1EditTextLayout.setError(null);
        }
        // No volume is required for an Electric fuel type, matching isVehicleComplete. Example:
        // count 1, type Electric and an empty volume give no volume error.
        if (!isEmptyOrNull(binding.fuelTankCountEditText) && Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 1 && isEmptyOrNull(binding.fuelTankVolume1EditText) && fuelTypeOrdinal != FuelType.Electric.ordinal()) {
            binding.fuelTankVolume1EditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.fuelTankVolume1EditTextLayout.setError(null);
        }
        if (!isEmptyOrNull(binding.fuelTankCountEditText) && Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 2 && isEmptyOrNull(binding.fuelTypeEditText)) {
            binding.fuelType1EditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        if (!isEmptyOrNull(binding.fuelTankCountEditText) && Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 2 && isEmptyOrNull(binding.fuelTankVolume1EditText) && fuelTypeOrdinal != FuelType.Electric.ordinal()) {
            binding.fuelTankVolume1EditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        if (!isEmptyOrNull(binding.fuelTankCountEditText) && Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 2 && isEmptyOrNull(binding.fuelType2EditText)) {
            binding.fuelType2EditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.fuelType2EditTextLayout.setError(null);
        }
        if (!isEmptyOrNull(binding.fuelTankCountEditText) && Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 2 && isEmptyOrNull(binding.fuelTankVolume2EditText) && fuelType2Ordinal != FuelType.Electric.ordinal()) {
            binding.fuelTankVolume2EditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.fuelTankVolume2EditTextLayout.setError(null);
        }

        // Text that does not parse leaves mileageValue at 0, which passes the range check; empty
        // text is caught first by the mandatory check. Example: "-5" parses to -5 and gets the
        // invalid-value error.
        int mileageValue = 0;
        try {
            mileageValue = Integer.parseInt(binding.mileageEditText.getText().toString());
        }
        catch (NumberFormatException ignored) {
        }
        if (isEmptyOrNull(binding.mileageEditText)) {
            binding.mileageEditTextInputLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else if (mileageValue < 0) {
            binding.mileageEditTextInputLayout.setError(getString(StringResources.general_field_invalid_value));
        }
        else {
            binding.mileageEditTextInputLayout.setError(null);
        }
        if (isEmptyOrNull(binding.brandNameEditText)) {
            binding.brandNameEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.brandNameEditTextLayout.setError(null);
        }
        if (isEmptyOrNull(binding.modelNameEditText)) {
            binding.modelNameEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        }
        else {
            binding.modelNameEditTextLayout.setError(null);
        }
    }

    /**
     * The Boolean is unboxed by the ternary, so a null value would throw.
     */
    private void setProgressVisible(Boolean visible) {
        binding.vehicleProgressIndicator.setVisibility(visible ? VISIBLE : GONE);
        // rebuild the options menu so the save item reflects the in-progress state
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Nothing happens when no vehicle is selected. The message's "%#%" placeholder is replaced
     * with the name from the vehicle field, and only Yes passes that vehicle to removeVehicle. The
     * outcome comes back through showRemoveResult.
     */
    private void removeVehicleCompletely() {
        if (ss.getSelectedVehicle() == null) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.vehicle_remove_dialogue_title))
                .setMessage(getString(StringResources.vehicle_remove_dialogue_message).replace("%#%", vehicle.getName()))
                .setPositiveButton(getString(StringResources.general_button_yes), (dialogInterface, i) -> viewModel.removeVehicle(vehicle))
                .setNegativeButton(getString(StringResources.general_button_no), null)
                .show();
    }

    /**
     * Every branch builds a not-removed message. An unreachable server gives the plain text;
     * otherwise the usage text is followed by one part for each nonzero count. Example:
     * expenseCount 3, reminderCount 0 and shareCount 1 give the usage text plus the expense part
     * with 3 and the share part with 1.
     */
    private void showRemoveResult(VehicleViewModel.RemoveResult result) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!result.serverReachable()) {
            stringBuilder.append(getString(StringResources.vehicle_not_removed));
        }
        else {
            stringBuilder.append(getString(StringResources.vehicle_not_removed_usage));
            if (result.expenseCount() > 0) {
                stringBuilder.append(getString(StringResources.vehicle_not_removed_usage_expense)
                        .replace("%#%", Integer.toString(result.expenseCount())));
            }
            if (result.reminderCount() > 0) {
                stringBuilder.append(getString(StringResources.vehicle_not_removed_usage_reminder)
                        .replace("%#%", Integer.toString(result.reminderCount())));
            }
            if (result.shareCount() > 0) {
                stringBuilder.append(getString(StringResources.vehicle_not_removed_usage_share)
                        .replace("%#%", Integer.toString(result.shareCount())));
            }
        }
        Common.showToastLong(stringBuilder.toString(), mActivity);
    }

    /**
     * Three outcomes: a shared vehicle is refused with a dialog, a complete form is copied into
     * vehicle and passed to saveVehicle, and an incomplete form gets field errors. The two paths
     * that start no save decrement the counter, so the next tap passes the gate again.
     */
    private void saveButtonClick() {
        Common.hideKeyboard(mActivity);
        if (viewModel.isShared()) {
            new MaterialAlertDialogBuilder(mActivity)
                    .setMessage(StringResources.vehicle_not_allowed_as_shared)
                    .create().show();
            vehicleSaveClickCounter.getAndDecrement();
        }
        else if (isVehicleComplete()) {
            populateVehicle();
            viewModel.saveVehicle(vehicle);
        }
        else {
            // With no vehicle type chosen, only the type error is shown and the other fields keep
            // whatever errors they had. In add mode those fields are hidden until a type is
            // picked.
            if (vehicleTypeOrdinal == -1) {
                binding.vehicleTypeEditTextLayout.setError(getString(StringResources.general_field_mandatory));
            }
            else {
                binding.vehicleTypeEditTextLayout.setError(null);
                displayErrorListDialogue();
            }
            vehicleSaveClickCounter.getAndDecrement();
        }
    }

    /**
     * Shows the "vehicle not saved" dialogue when the view model reports a failed save.
     * Closing it resets the save-click counter so the user can save again.
     */
    private void onNotSavedResult(Boolean notSaved) {
        // Boolean.TRUE.equals treats null and false alike, so only an explicit true shows the
        // dialog. The dialog cannot be cancelled, so its close button, and with it
        // onNotSavedDismissed, is the only way out.
        if (!Boolean.TRUE.equals(notSaved)) {
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setCancelable(false)
                .setTitle(getString(StringResources.general_button_save))
                .setMessage(getString(StringResources.vehicle_not_saved))
                .setNegativeButton(getString(StringResources.general_button_close), this::onNotSavedDismissed)
                .show();
    }

    /** Confirms the vehicle was saved, naming it. */
    private void showVehicleSavedToast(String name) {
        // String.replace throws on a null replacement, so the view model must send a non-null
        // name.
        String message = getString(StringResources.vehicle_saved)
                .replace("%#%", name);
        Common.showToastLong(message, mActivity);
    }

    private void onScreenChangeRequested(final ScreenCode screenCode) {
        // Reset before leaving, so the save gate is open again for whatever screen follows.
        vehicleSaveClickCounter.set(0);
        mMainScreenCallback.changeScreenAction(screenCode);
    }

    private void showToastMessage(Integer resourceID) {
        // The Integer is unboxed to a resource id, and getString throws if no string resource has
        // that id.
        Common.showToastLong(getString(resourceID), mActivity);
    }

    /**
     * The picker offers only 0 to 2, so the field ends up holding one of those numbers. The
     * fuel-related fields are then shown or hidden for the new count.
     */
    private void onFuelTankCountPicked(NumberPicker picker, DialogInterface dialog, int which) {
        binding.fuelTankCountEditText.setText(String.format(Locale.getDefault(), "%d", picker.getValue()));
        binding.fuelTankCountEditTextLayout.setError(null);
        showHideFuelRelated();
    }

    /**
     * Returning true from an onTouch listener consumes that touch. Whether the click listener that
     * opens the dialog still fires therefore depends on what the helper returns.
     */
    private boolean onFuelTypeTouch(View view, MotionEvent motionEvent) {
        return Common.callNativeHandlerOnTouchView(motionEvent, binding.fuelTypeEditText);
    }

    /**
     * The list position becomes fuelTypeOrdinal before showHideFuelRelated runs. Choosing Electric
     * therefore hides the first volume field at once, and with one tank also hides the engine
     * volume and sets it to "0".
     */
    private void onFuelTypeSelected(CharSequence[] charSequences, DialogInterface dialog, int item) {
        binding.fuelTypeEditText.setText(charSequences[item]);
        binding.fuelType1EditTextLayout.setError(null);
        fuelTypeOrdinal = item;
        showHideFuelRelated();
        Objects.toString(FuelType.values()[fuelTypeOrdinal]);
    }

    /**
     * Same for the second tank. With two tanks, the engine volume is hidden only when both fuel
     * types are Electric.
     */
    private void onFuel2Selected(CharSequence[] charSequences, DialogInterface dialog, int item) {
        binding.fuelType2EditText.setText(charSequences[item]);
        binding.fuelType2EditTextLayout.setError(null);
        fuelType2Ordinal = item;
        showHideFuelRelated();
        Objects.toString(FuelType.values()[fuelType2Ordinal]);
    }

    private boolean onFuel2TypeTouch(View view, MotionEvent motionEvent) {
        return Common.callNativeHandlerOnTouchView(motionEvent, binding.fuelType2EditText);
    }

    /**
     * A model can only be picked after a brand's model list has loaded, and the brand error is
     * cleared together with the model error.
     */
    private void onModelSelected(CharSequence[] charSequences, DialogInterface dialog, int item) {
        binding.brandNameEditTextLayout.setError(null);
        binding.modelNameEditTextLayout.setError(null);
        binding.modelNameEditText.setText(charSequences[item]);
    }

    /**
     * A non-empty list becomes the model field's autocomplete adapter and shows the pick button.
     * showModelDialog reads the same LiveData value to build its list.
     */
    private void onModelsLoaded(List<String> models) {
        if (models == null || models.isEmpty()) {
            binding.modelNameImageButton.setVisibility(GONE);
            return;
        }
        String[] modelArray = models.toArray(new String[0]);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(mActivity, LayoutResources.adapter_common_list_item, modelArray);
        binding.modelNameEditText.setAdapter(adapter);
        binding.modelNameImageButton.setVisibility(VISIBLE);
    }

    /**
     * Dialog pick: the brand text is set here, and the model list is reloaded for it.
     */
    private void onBrandSelected(CharSequence[] charSequences, DialogInterface dialog, int item) {
        binding.brandNameEditText.setText(charSequences[item]);
        binding.brandNameEditTextLayout.setError(null);
        binding.modelNameEditText.setText(null); // A previously selected model is invalid for another brand.
        executeModelListLoader();
    }

    /**
     * No setText is needed here, because AutoCompleteTextView has already put the chosen text into
     * the field before calling this listener.
     */
    private void onBrandItemClicked(AdapterView<?> parent, View view, int pos, long id) {
        binding.modelNameEditText.setText(null); // A previously selected model is invalid for another brand.
        executeModelListLoader();
    }

    private boolean onVehicleTypeTouch(View view, MotionEvent motionEvent) {
        return Common.callNativeHandlerOnTouchView(motionEvent, binding.vehicleTypeEditText);
    }

    private boolean onReleaseYearTouch(View view, MotionEvent motionEvent) {
        return Common.callNativeHandlerOnTouchView(motionEvent, binding.releaseYearEditText);
    }

    private void onNotSavedDismissed(@NonNull DialogInterface dialogInterface, int i) {
        // Reset so that a later save click is not swallowed by the click counter.
        ss.setReload(false);
        vehicleSaveClickCounter.set(0);
    }

    /**
     * Opens only for a non-reader with a loaded model list; otherwise the tap does nothing and
     * shows no message.
     */
    private void showModelDialog(View view) {
        List<String> modelList = viewModel.getModels().getValue();
        if (!Boolean.TRUE.equals(viewModel.getIsReader().getValue()) && !isEmptyOrNull(modelList)) {
            Common.hideKeyboard(mActivity);
            CharSequence[] modelArray = modelList.toArray(new CharSequence[0]);
            new AlertDialog.Builder(mActivity)
                    .setTitle(getString(StringResources.vehicle_model_popup))
                    .setItems(modelArray, (dialogInterface, i) -> {
                        onModelSelected(modelArray, dialogInterface, i);
                    })
                    .setNegativeButton(getString(StringResources.general_button_cancel), null)
                    .show();
        }
    }

    /**
     * Readers get no dialog. The picker covers 0 to 2 tanks and starts at the current field value,
     * or at 0 when the field is empty. Only OK applies the value.
     */
    private void showTankCountDialog(View view) {
        if (Boolean.TRUE.equals(viewModel.getIsReader().getValue())) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setMinValue(0);
        picker.setMaxValue(2);
        String tankCount = binding.fuelTankCountEditText.getText().toString();
        if (!tankCount.isEmpty()) {
            picker.setValue(Integer.parseInt(tankCount));
        }
        else {
            picker.setValue(0);
        }
        builder.setTitle(getString(StringResources.vehicle_fuel_tank_count_popup))
                .setView(picker)
                .setPositiveButton(getString(StringResources.general_button_ok), (dialog, id) -> {
                    onFuelTankCountPicked(picker, dialog, id);
                })
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    private void showFuelTypeDialog(View view) {
        if (Boolean.TRUE.equals(viewModel.getIsReader().getValue())) return;
        String[] fuelTypeList = getResources().getStringArray(ArrayRes.FuelTypeArray);
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.vehicle_fuel_type_popup))
                .setItems(fuelTypeList, (dialogInterface, i) -> {
                    onFuelTypeSelected(fuelTypeList, dialogInterface, i);
                })
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    private void showFuel2TypeDialog(View view) {
        if (Boolean.TRUE.equals(viewModel.getIsReader().getValue())) return;
        String[] fuelTypeList = getResources().getStringArray(ArrayRes.FuelTypeArray);
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.vehicle_fuel_type_popup))
                .setItems(fuelTypeList, (dialogInterface, i) -> {
                    onFuel2Selected(fuelTypeList, dialogInterface, i);
                })
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    /**
     * Offers 1901 up to the current year from the device clock, without wrapping. NumberPicker
     * clamps a stored year outside that range: a year of 0, written by populateVehicle for an
     * empty field and shown by populateGUI, opens the picker at 1901.
     */
    private void showYearPickerDialog(View view) {
        if (Boolean.TRUE.equals(viewModel.getIsReader().getValue())) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setMinValue(1901);
        int nowYear = java.time.Year.now().getValue();
        picker.setMaxValue(nowYear); // current year
        picker.setWrapSelectorWheel(false);
        picker.setValue(nowYear);
        String currentYear = binding.releaseYearEditText.getText().toString();
        if (!currentYear.isEmpty()) {
            picker.setValue(Integer.parseInt(currentYear));
        }
        else {
            picker.setValue(nowYear);
        }
        builder.setTitle(getString(StringResources.vehicle_production_year_popup))
                .setView(picker)
                .setPositiveButton(getString(StringResources.general_button_ok), (dialog, id) -> {
                    onYearPicked(picker, dialog, id);
                })
                .setNegativeButton(getString(StringResources.general_button_cancel), (dialogInterface, i) -> {
                    return;
                })
                .show();
    }

    /**
     * Formatted with the default locale, as in populateGUI; populateVehicle parses this text on
     * save.
     */
    private void onYearPicked(NumberPicker picker, DialogInterface dialog, int which) {
        binding.releaseYearEditText.setText(String.format(Locale.getDefault(), "%d", picker.getValue()));
    }

    /**
     * Readers get no dialog. The chosen position is passed on and becomes the vehicle type
     * ordinal.
     */
    private void showVehicleTypeDialog(View view) {
        if (Boolean.TRUE.equals(viewModel.getIsReader().getValue())) return;
        String[] vehicleTypeList = getResources().getStringArray(ArrayRes.VehicleTypeArray);
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.vehicle_type_popup))
                .setItems(vehicleTypeList, (dialogInterface, i) -> {
                    onVehicleTypeSelected(vehicleTypeList, dialogInterface, i);
                })
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    /**
     * enableControls reveals the fields hidden in add mode. populateMileageHint then sets the
     * suffix and helper for the new type, so switching to a boat shows the nautical texts on the
     * mileage field.
     */
    private void onVehicleTypeSelected(CharSequence[] charSequences, DialogInterface dialog, int item) {
        binding.vehicleTypeEditText.setText(charSequences[item]);
        vehicleTypeOrdinal = item;
        binding.vehicleTypeEditTextLayout.setError(null);
        Objects.toString(VehicleType.values()[vehicleTypeOrdinal]);
        enableControls();
        populateMileageHint(ss.getUser().getLengthUnitSystem(), VehicleType.values()[vehicleTypeOrdinal]);
    }

    /**
     * Readers get no dialog. The list is the same BrandName array used for the brand autocomplete.
     */
    private void showBrandDialog(View view) {
        if (Boolean.TRUE.equals(viewModel.getIsReader().getValue())) return;
        Common.hideKeyboard(mActivity);
        String[] carBrandList = getResources().getStringArray(ArrayRes.BrandName);
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.vehicle_brand_popup))
                .setItems(carBrandList, (dialogInterface, i) -> {
                    onBrandSelected(carBrandList, dialogInterface, i);
                })
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    /**
     * Called only from saveButtonClick after isVehicleComplete passes, which ensures the tank
     * count and mileage fields are non-empty before they are parsed here. vehicleTypeOrdinal must
     * be a valid ordinal, or values() throws out of this method.
     */
    private void populateVehicle() {
        vehicle.setDeleted(false);
        vehicle.setVehicleType(VehicleType.values()[vehicleTypeOrdinal]);
        vehicle.setFuelTypeCount(Integer.parseInt(binding.fuelTankCountEditText.getText().toString()));
        // The fuel type is taken from the ordinal whatever the tank count. An ordinal of -1, as
        // when no fuel was picked, or a volume that does not parse lands in the catch, which
        // stores FuelType.Other with volume 0. An Electric type gets volume 0.
        try {
            vehicle.setFuelType(FuelType.values()[fuelTypeOrdinal]);
            if (fuelTypeOrdinal == FuelType.Electric.ordinal()) {
                vehicle.setFuelVolume(0);
            }
            else {
                vehicle.setFuelVolume(Integer.parseInt(binding.fuelTankVolume1EditText.getText().toString()));
            }
        }
        catch (Exception e) {
            e.getLocalizedMessage();
            vehicle.setFuelType(FuelType.Other);
            vehicle.setFuelVolume(0);
        }
        // Same rules for the second tank. With fewer than two tanks and no second fuel ever
        // picked, fuelType2Ordinal is -1 and the second tank is stored as Other with volume 0.
        try {
            vehicle.setFuelType2(FuelType.values()[fuelType2Ordinal]);
            if (fuelType2Ordinal == FuelType.Electric.ordinal()) {
                vehicle.setFuelVolume2(0);
            }
            else {
                vehicle.setFuelVolume2(Integer.parseInt(binding.fuelTankVolume2EditText.getText().toString()));
            }
        }
        catch (Exception e) {
            e.getLocalizedMessage();
            vehicle.setFuelType2(FuelType.Other);
            vehicle.setFuelVolume2(0);
        }
        vehicle.setName(Objects.requireNonNull(binding.vehicleTitleEditText.getText()).toString().trim());
        // Mileage is converted back to its stored form using the type just set and the vehicle's
        // own length unit, the reverse of the display conversion in populateGUI.
        vehicle.setMileage((int) converterService.getMileageForSave(Integer.parseInt(binding.mileageEditText.getText().toString()), vehicle.getVehicleType(), vehicle.getLengthUnitSystem()));
        // Optional numeric fields fall back to 0 when empty, and populateGUI later shows such a 0
        // as "0".
        if (!isEmptyOrNull(binding.engineVolumeEditText)) {
            vehicle.setEngineVolume(Integer.parseInt(binding.engineVolumeEditText.getText().toString()));
        }
        else {
            vehicle.setEngineVolume(0);
        }
        if (!isEmptyOrNull(binding.releaseYearEditText)) {
            vehicle.setReleaseYear(Integer.parseInt(binding.releaseYearEditText.getText().toString()));
        }
        else {
            vehicle.setReleaseYear(0);
        }
        vehicle.setBrand(binding.brandNameEditText.getText().toString().trim());
        vehicle.setModel(binding.modelNameEditText.getText().toString().trim());
        // An empty plate number or VIN is stored as "?", which populateGUI turns back into an
        // empty field.
        if (!isEmptyOrNull(binding.plateNumberEditText)) {
            vehicle.setPlateNumber(binding.plateNumberEditText.getText().toString().trim());
        }
        else {
            vehicle.setPlateNumber("?");
        }
        if (!isEmptyOrNull(binding.vinEditText)) {
            vehicle.setVin(binding.vinEditText.getText().toString().trim());
        }
        else {
            vehicle.setVin("?");
        }
    }

    /**
     * Shows the fuel controls for the tank count in the field: 0 hides them all, 1 shows only the
     * first tank, and 2 shows both. Empty or non-numeric text makes parseInt throw, and the catch
     * leaves everything unchanged; any count other than 0, 1 or 2 also changes nothing. An
     * Electric tank hides its volume field and help button with INVISIBLE, which keeps their space
     * in the layout.
     */
    private void showHideFuelRelated() {
        try {
            int fuelTankCount = Integer.parseInt(binding.fuelTankCountEditText.getText().toString());
            switch (fuelTankCount) {
                // With no tanks, the engine volume field is left as it was.
                case 0:
                    binding.fuelTypeEditText.setVisibility(GONE);
                    binding.fuelType1EditTextLayout.setVisibility(GONE);
                    binding.fuelTankVolume1EditText.setVisibility(GONE);
                    binding.fuelTankVolume1EditTextLayout.setVisibility(GONE);
                    binding.fuelType2EditText.setVisibility(GONE);
                    binding.fuelType2EditTextLayout.setVisibility(GONE);
                    binding.fuelTankVolume2EditText.setVisibility(GONE);
                    binding.fuelTankVolume2EditTextLayout.setVisibility(GONE);
                    binding.volume1ImageButton.setVisibility(GONE);
                    binding.volume2ImageButton.setVisibility(GONE);
                    binding.separatorFuelBlock.setVisibility(GONE);
                    break;
                case 1:
                    binding.fuelTypeEditText.setVisibility(VISIBLE);
                    binding.fuelType1EditTextLayout.setVisibility(VISIBLE);
                    binding.fuelTankVolume1EditText.setVisibility(VISIBLE);
                    binding.fuelTankVolume1EditTextLayout.setVisibility(VISIBLE);
                    binding.fuelType2EditText.setVisibility(GONE);
                    binding.fuelType2EditTextLayout.setVisibility(GONE);
                    binding.fuelTankVolume2EditText.setVisibility(GONE);
                    binding.fuelTankVolume2EditTextLayout.setVisibility(GONE);
                    binding.volume1ImageButton.setVisibility(VISIBLE);
                    binding.volume2ImageButton.setVisibility(GONE);
                    binding.separatorFuelBlock.setVisibility(VISIBLE);
                    // With one Electric tank, the engine volume is set to "0" and hidden. The "0"
                    // stays in the field if the fuel type is later changed, and is then shown
                    // again.
                    if (fuelTypeOrdinal == FuelType.Electric.ordinal()) {
                        binding.fuelTankVolume1EditTextLayout.setVisibility(INVISIBLE);
                        binding.fuelTankVolume1EditText.setVisibility(INVISIBLE);
                        binding.volume1ImageButton.setVisibility(INVISIBLE);
                        binding.engineVolumeEditTextInputLayout.setVisibility(GONE);
                        binding.engineVolumeEditText.setText("0");
                        binding.engineVolumeEditText.setVisibility(GONE);
                    }
                    else {
                        binding.engineVolumeEditTextInputLayout.setVisibility(VISIBLE);
                        binding.engineVolumeEditText.setVisibility(VISIBLE);
                    }
                    break;
                case 2:
                    binding.fuelTypeEditText.setVisibility(VISIBLE);
                    binding.fuelType1EditTextLayout.setVisibility(VISIBLE);
                    binding.fuelTankVolume1EditText.setVisibility(VISIBLE);
                    binding.fuelTankVolume1EditTextLayout.setVisibility(VISIBLE);
                    binding.fuelType2EditText.setVisibility(VISIBLE);
                    binding.fuelType2EditTextLayout.setVisibility(VISIBLE);
                    binding.fuelTankVolume2EditText.setVisibility(VISIBLE);
                    binding.fuelTankVolume2EditTextLayout.setVisibility(VISIBLE);
                    binding.volume1ImageButton.setVisibility(VISIBLE);
                    binding.volume2ImageButton.setVisibility(VISIBLE);
                    binding.separatorFuelBlock.setVisibility(VISIBLE);
                    if (fuelTypeOrdinal == FuelType.Electric.ordinal()) {
                        binding.fuelTankVolume1EditTextLayout.setVisibility(View.INVISIBLE);
                        binding.fuelTankVolume1EditText.setVisibility(View.INVISIBLE);
                        binding.volume1ImageButton.setVisibility(View.INVISIBLE);
                    }
                    if (fuelType2Ordinal == FuelType.Electric.ordinal()) {
                        binding.fuelTankVolume2EditTextLayout.setVisibility(View.INVISIBLE);
                        binding.fuelTankVolume2EditText.setVisibility(View.INVISIBLE);
                        binding.volume2ImageButton.setVisibility(View.INVISIBLE);
                    }
                    // Hide Engine volume text input controls in case
                    // when first and second fuel type is Electric.
                    if (fuelTypeOrdinal == fuelType2Ordinal &&
                            fuelTypeOrdinal == FuelType.Electric.ordinal()) {
                        binding.engineVolumeEditTextInputLayout.setVisibility(GONE);
                        binding.engineVolumeEditText.setText("0");
                        binding.engineVolumeEditText.setVisibility(GONE);
                    }
                    else {
                        binding.engineVolumeEditTextInputLayout.setVisibility(VISIBLE);
                        binding.engineVolumeEditText.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
        catch (Exception ignored) {
        }
    }

    /**
     * One preference drives the start icons on these eight layouts. The type, title, brand, model,
     * tank count and engine volume layouts are not touched.
     */
    private void showHideInputFieldIcons() {
        boolean showIcons = !prefService.isHideIconsFromEditFields();
        binding.fuelType1EditTextLayout.setStartIconVisible(showIcons);
        binding.fuelTankVolume1EditTextLayout.setStartIconVisible(showIcons);
        binding.fuelType2EditTextLayout.setStartIconVisible(showIcons);
        binding.fuelTankVolume2EditTextLayout.setStartIconVisible(showIcons);
        binding.mileageEditTextInputLayout.setStartIconVisible(showIcons);
        binding.plateNumberEditTextInputLayout.setStartIconVisible(showIcons);
        binding.releaseYearEditTextInputLayout.setStartIconVisible(showIcons);
        binding.vinTextInputLayout.setStartIconVisible(showIcons);
    }

    /**
     * The help text names the first tank and the user's volume unit, looked up by ordinal in
     * VolumeTypeArray, like the short hint in initGUI.
     */
    private void showVolume1Help(View v) {
        String message = getString(StringResources.vehicle_fuel_1_volume) + ": " + getResources().getStringArray(ArrayRes.VolumeTypeArray)[ss.getUser().getVolumeUnitSystem().ordinal()];
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.general_help))
                .setMessage(message)
                .setPositiveButton(getString(StringResources.general_button_close), null)
                .create()
                .show();
    }

    /**
     * Same lookup as showVolume1Help, but for the second tank's label.
     */
    private void showVolume2Help(View v) {
        String message = getString(StringResources.vehicle_fuel_2_volume) + ": " + getResources().getStringArray(ArrayRes.VolumeTypeArray)[ss.getUser().getVolumeUnitSystem().ordinal()];
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.general_help))
                .setMessage(message)
                .setPositiveButton(getString(StringResources.general_button_close), null)
                .create()
                .show();
    }

    /**
     * The && after the non-empty check keeps parseInt from seeing empty text. A count of 0 needs
     * nothing more; 1 needs a first fuel type plus a volume unless that type is Electric; 2 needs
     * both types, and each volume unless that tank is Electric. Any other count fails. Example:
     * count 2 with Diesel at 50 and Electric with no volume passes. Engine volume, release year,
     * plate number and VIN are optional.
     */
    private boolean isVehicleComplete() {
        boolean isPartialComplete = !isEmptyOrNull(binding.fuelTankCountEditText) &&
                ((Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 0) ||
                        ((Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 1) &&
                                (!isEmptyOrNull(binding.fuelTypeEditText) &&
                                        (!isEmptyOrNull(binding.fuelTankVolume1EditText) ||
                                                fuelTypeOrdinal == FuelType.Electric.ordinal()))) ||
                        ((Integer.parseInt(binding.fuelTankCountEditText.getText().toString()) == 2) &&
                                (!isEmptyOrNull(binding.fuelTypeEditText) && !isEmptyOrNull(binding.fuelType2EditText)) &&
                                (!isEmptyOrNull(binding.fuelTankVolume1EditText) ||
                                        fuelTypeOrdinal == FuelType.Electric.ordinal()) &&
                                (!isEmptyOrNull(binding.fuelTankVolume2EditText) ||
                                        fuelType2Ordinal == FuelType.Electric.ordinal())));
        return !isEmptyOrNull(binding.vehicleTypeEditText) &&
                isPartialComplete &&
                !isEmptyOrNull(binding.vehicleTitleEditText) &&
                !isEmptyOrNull(binding.brandNameEditText) &&
                !isEmptyOrNull(binding.modelNameEditText) &&
                !isEmptyOrNull(binding.mileageEditText);
    }

    /**
     * Editor handlers of the typed fields share isImeActionDoneByID, which hides the keyboard and
     * consumes only the Done action.
     */
    private boolean onTypeEditorDone(TextView textView, int actionId, KeyEvent keyEvent) {
        return isImeActionDoneByID(actionId);
    }

    private boolean onVolumeEditorDone(TextView textView, int actionId, KeyEvent keyEvent) {
        return isImeActionDoneByID(actionId);
    }

    private boolean onFuel2EditorDone(TextView textView, int actionId, KeyEvent keyEvent) {
        return isImeActionDoneByID(actionId);
    }

    private boolean onMileageEditorDone(TextView textView, int actionId, KeyEvent keyEvent) {
        return isImeActionDoneByID(actionId);
    }

    private boolean onFuelTankCountTouch(View v, MotionEvent motionEvent) {
        return Common.callNativeHandlerOnTouchView(motionEvent, binding.fuelTankCountEditText);
    }

    private boolean onModelEditorDone(TextView textView, int actionId, KeyEvent keyEvent) {
        return isImeActionDoneByID(actionId);
    }

    private boolean onYearEditorDone(TextView textView, int actionId, KeyEvent keyEvent) {
        return isImeActionDoneByID(actionId);
    }

    /**
     * Done hides the keyboard and loads the models, and Next loads them too. Returning true
     * consumes the action, so on Next the framework does not move focus to the next field by
     * itself.
     */
    private boolean onBrandEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Common.hideKeyboard(mActivity);
            executeModelListLoader();
            return true;
        }
        else if (actionId == EditorInfo.IME_ACTION_NEXT) {
            executeModelListLoader();
            return true;
        }
        else if (actionId == EditorInfo.IME_FLAG_NAVIGATE_NEXT) {
            executeModelListLoader();
            return true;
        }
        return false;
    }

    private boolean onFieldEditorDone(TextView textView, int actionId, KeyEvent keyEvent) {
        return isImeActionDoneByID(actionId);
    }

    /**
     * Other actions return false, leaving the framework's default handling in place, such as
     * moving focus on Next.
     */
    private boolean isImeActionDoneByID(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Common.hideKeyboard(mActivity);
            return true;
        }
        return false;
    }

}
