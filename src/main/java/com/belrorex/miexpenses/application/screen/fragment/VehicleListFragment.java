/*
 * Shows the user's vehicles in a list with an add button, and offers export of one vehicle's
 * expenses as CSV or PDF, or restore of a removed vehicle, through the options menu. onCreateView
 * binds the views by hand. onViewCreated then gets the VehicleListViewModel, subscribes to its
 * LiveData and asks it to load vehicles, and the loading flag and the vehicle list together decide
 * whether the list or the empty-state layout shows. The host activity must implement
 * MainScreenCallback for navigation, and ApplicationSingleton carries the screen code, selection
 * and action type between screens.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import androidx.lifecycle.Lifecycle;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.async.CSVCreator;
import com.belrorex.miexpenses.application.async.PdfCreator;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.screen.adapter.VehicleAdapter;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.VehicleListViewModel;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.UserDao;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.LayoutResources;
import unnamed.ThrowUtil;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.IdRes;
import unnamed.VehicleListBinding;
import unnamed.BaseFragment;
import unnamed.FragmentScrollListener;
import unnamed.ViewFinder;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

@AndroidEntryPoint
public class VehicleListFragment extends BaseFragment implements MenuProvider {

    /**
     * Assigned in onViewCreated, so the observers and menu handlers can only run once the view
     * exists.
     */
    private VehicleListViewModel viewModel;

    /**
     * The host activity, cast in onAttach; used for the drawer indicator, navigation and pager
     * refresh, and passed to every VehicleAdapter.
     */
    private MainScreenCallback callback;

    /**
     * Filled only when onCreateView finds every required view; all later view access goes through
     * it.
     */
    private VehicleListBinding binding;

    /**
     * Valid only between onAttach and onDetach; serves as the Context for dialogs, toasts,
     * permission checks and the export tasks.
     */
    private FragmentActivity mActivity;

    /**
     * Used here only to fetch the exportable vehicles; it is also handed to each VehicleAdapter.
     */
    @Inject
    VehicleRepository vehicleRepository;

    @Inject
    ShareRepository shareRepository;

    @Inject
    UpdateService updateService;

    @Inject
    RemoteServiceInterface remoteService;

    @Inject
    UserService userService;

    /**
     * Shared state read and written by this screen: screen code, reload flag, selection, action
     * type and current user.
     */
    @Inject
    ApplicationSingleton applicationSingleton;

    @Inject
    PreferenceService prefService;

    @Inject
    UserDao userDao;

    @Inject
    CalculateServiceFactory calculateServiceFactory;

    /**
     * Along with converterService and expenseCategoryDao, passed straight through to PdfCreator or
     * CSVCreator.
     */
    @Inject
    ExpenseRepository expenseRepository;

    @Inject
    ConverterService converterService;

    @Inject
    ExpenseCategoryDao expenseCategoryDao;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast is unguarded, so a host that is not a FragmentActivity fails with a
        // ClassCastException before the callback check.
        mActivity = (FragmentActivity) context;

        // Only the callback cast is caught, so the failure report can name the offending context.
        try {
            callback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement DataLoadCompleteListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to the activity once detached.
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.fragment_vehicle_list, container, false);
        // The layout root must be a CoordinatorLayout; it is both stored in the binding and
        // returned as the fragment's view.
        CoordinatorLayout rootLayout = (CoordinatorLayout) view;

        // Every required view is looked up; the first missing one is reported by its id
        int missingId = IdRes.fab;
        // missingId moves ahead before each lookup, so when one returns null it still holds that
        // view's id for the message below. For example, if fab and fabFrame are found but
        // noRecordsIcon is not, the message names noRecordsIcon. fabFrame and noRecordsIcon are
        // only checked for presence and are not kept in the binding.
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(missingId, view);
        if (fab != null) {
            missingId = IdRes.fabFrame;
            if ((RelativeLayout) ViewFinder.findChildViewById(missingId, view) != null) {
                missingId = IdRes.noRecordsIcon;
                if ((AppCompatImageView) ViewFinder.findChildViewById(missingId, view) != null) {
                    missingId = IdRes.screenMainListView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
                    if (recyclerView != null) {
                        missingId = IdRes.vehicleListProgressIndicator;
                        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(missingId, view);
                        if (progressIndicator != null) {
                            missingId = IdRes.zeroVehicleCountDescriptiveTextView;
                            MaterialTextView zeroVehiclesDescription = (MaterialTextView) ViewFinder.findChildViewById(missingId, view);
                            if (zeroVehiclesDescription != null) {
                                missingId = IdRes.zeroVehiclesConstraintLayout;
                                ConstraintLayout zeroVehiclesLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
                                if (zeroVehiclesLayout != null) {
                                    binding = new VehicleListBinding(rootLayout, fab, recyclerView, progressIndicator, zeroVehiclesDescription, zeroVehiclesLayout);
                                    // Keeps the soft keyboard hidden while this screen is shown.
                                    mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into a readable
        // resource name for the message.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle at RESUMED, so the menu items appear only while the screen is
        // resumed and go away with the view.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // The ViewModel is fetched from this fragment's own store with its default factory and
        // creation extras. Because it lives in that store, it outlives re-creation of the view.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory viewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelProviderFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(VehicleListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot form the key, so
        // setup stops here.
        if (qualifiedName == null) {
            ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key is the default-key prefix plus the class's qualified name, so repeated calls
        // return the same stored instance.
        viewModel = (VehicleListViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

        applicationSingleton.setScreenCode(ScreenCode.VehicleList);
        mActivity.setTitle(getString(StringResources.general_app_name));
        Common.setActionBarSubtitle(mActivity, getString(StringResources.vehicle_list_title));

        // The order matters: the layout manager is set before any data arrives, and the observers
        // are registered before loadVehicles so its results are received.
        initGUI();

        observeViewModel();

        viewModel.loadVehicles();

        setAllListeners();

        Common.hideKeyboard(mActivity);

        // The list screen starts with no reload pending and no vehicle selected.
        applicationSingleton.setReload(false);
        applicationSingleton.setNoneSelected();
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clearing first means that inflating again does not stack duplicate items.
        menu.clear();
        menuInflater.inflate(MenuRes.menu_vehicle_list, menu);
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        if (menuItemId == IdRes.vehicle_list_action_restore) {
            restoreVehicleClick();
            return true;
        } else if (menuItemId == IdRes.vehicle_list_action_pdf) {
            // Despite the id, this item opens a CSV/PDF format chooser, and only when write
            // permission is already held. Otherwise a request is made and the chooser does not
            // open on this tap.
            if (gotWritePermission()) {
                exportFormatClick();
            }
            // The event is consumed whether or not the chooser opened.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The add button is shown again each time the screen resumes, after scrolling may have
        // hidden it.
        Common.showFloatingActionButton(binding.fab, mActivity);
    }

    private void exportClick(boolean isPDF) {
        // The list is sorted before the names are built, and that same sorted list is captured by
        // the click handler. The dialog index therefore maps to the right vehicle.
        List<Vehicle> myListings = vehicleRepository.getOwnAndAcceptedShares();

        // An empty or null list shows a short toast and no dialog.
        if (Equality.isEmptyOrNull(myListings)) {
            Context mContext = mActivity;
            String infoText = this.getString(StringResources.vehicle_list_zero_vehicles);
            Common.showToastShort(infoText, mContext);
            return;
        }

        Collections.sort(myListings);

        List<CharSequence> vehicleNames = new ArrayList<>();
        myListings.forEach(source -> addVehicleName(vehicleNames, source));

        CharSequence[] vehicleNameCharSequence = vehicleNames.toArray(new CharSequence[0]);

        // The dialog title names the chosen format.
        String titleText = this.getString(isPDF ? StringResources.vehicle_list_export_pdf : StringResources.vehicle_list_csv);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(titleText)
                .setItems(vehicleNameCharSequence, (dialog, which) -> exportSelectedVehicle(myListings, isPDF, dialog, which))
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    //only needed for methods extraction
    private static void addVehicleName(List<CharSequence> vehicleNames, Vehicle source) {
        vehicleNames.add(source.getName());
    }

    //only needed for methods extraction
    private void exportSelectedVehicle(List<Vehicle> vehiclesToList, boolean isPDF, DialogInterface dialog, int which) {
        // which is the tapped row's position, so it is a valid index into the list the names came
        // from.
        Vehicle selected = vehiclesToList.get(which);

        if (isPDF) {
            // The task gets everything it needs at creation and is started with execute, apart
            // from the dialog's lifetime.
            new PdfCreator(mActivity, selected, applicationSingleton, converterService, expenseRepository, calculateServiceFactory, expenseCategoryDao).execute();
        } else {
            new CSVCreator(mActivity, selected, applicationSingleton, converterService, expenseRepository, calculateServiceFactory, expenseCategoryDao).execute();
        }
    }

    private void exportFormatClick() {
        // The order of this array is the contract with onExportFormatSelected: index 0 is CSV and
        // index 1 is PDF.
        String[] exportFormats = new String[]{this.getString(StringResources.vehicle_list_csv), this.getString(StringResources.vehicle_list_export_pdf)};

        new AlertDialog.Builder(mActivity)
                .setTitle(StringResources.vehicle_list_export_format_title)
                .setItems(exportFormats, this::onExportFormatSelected)
                .setNegativeButton(StringResources.general_button_cancel, null)
                .show();
    }

    //only needed for methods extraction
    private void onExportFormatSelected(DialogInterface dialog, int which) {
        // 0 gives CSV and any other index gives PDF; for example, tapping the second entry (1)
        // sets isPDF to true.
        boolean isPDF = which != 0;
        exportClick(isPDF);
    }

    private boolean gotWritePermission() {

        // Above API 28, no runtime storage permission is checked, so export always proceeds.
        if (Build.VERSION.SDK_INT > 28) {

            return true;

        } else {

            // On API 28 and below, the permission is requested with request code 0, and false is
            // returned until it has been granted.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(mActivity, perms, 0);

            } else {
                return true;
            }
        }
        return false;
    }

    private void setAllListeners() {

        binding.fab.setOnClickListener(this::onAddVehicleClick);

        // The listener gets this fragment so it can call the static hide/show methods below.
        binding.recyclerView.addOnScrollListener(new FragmentScrollListener(this, 4));

    }

    // Called from the list's scroll listener
    public static void hideFloatingButton(VehicleListFragment fragment) {
        fragment.hideViews();
    }

    // Called from the list's scroll listener
    public static void showFloatingButton(VehicleListFragment fragment) {
        fragment.showViews();
    }

    private void hideViews() {
        // The button moves down by its height plus its bottom margin so it clears the bottom edge;
        // a 56px button with a 16px margin moves by 72. The cast requires the button's parent to
        // be a RelativeLayout.
        int bottomMargin = ((RelativeLayout.LayoutParams) binding.fab.getLayoutParams()).bottomMargin;
        binding.fab.animate().translationY(binding.fab.getHeight() + bottomMargin)
                .setInterpolator(new AccelerateInterpolator(2.0F)).start();
    }

    private void showViews() {
        // Translation 0 puts the button back at its laid-out position.
        binding.fab.animate().translationY(0.0F).setInterpolator(new DecelerateInterpolator(2.0F)).start();
    }

    private void initGUI() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Asks the host to show the drawer indicator on this top-level screen.
        callback.enableDrawerIndicator(true);
        Common.hideKeyboard(mActivity);

    }

    private void observeViewModel() {

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::onIsLoadingChanged);

        viewModel.getVehicles().observe(getViewLifecycleOwner(), this::onVehiclesChanged);

        viewModel.getIsRestoring().observe(getViewLifecycleOwner(), this::onRestoringChanged);

        viewModel.getRestoreResultEvent().observe(getViewLifecycleOwner(), this::onRestoreResult);

        viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::onToastEvent);

    }

    //only needed for methods extraction
    private void onIsLoadingChanged(Boolean isLoading) {
        // The same progress indicator also tracks restores, so whichever flag changed last sets
        // its visibility.
        binding.progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // onVehiclesChanged ignores updates while loading, so the list is redrawn here when
        // loading ends. Either order of the two LiveData emissions thus draws the final list once.
        if (!isLoading) {
            updateVehicleList(viewModel.getVehicles().getValue());
        }
    }

    //only needed for methods extraction
    private void onVehiclesChanged(List<Vehicle> vehicles) {

        // Boolean.TRUE.equals treats a null loading value as not loading.
        if (Boolean.TRUE.equals(viewModel.getIsLoading().getValue())) {
            return;
        }

        updateVehicleList(vehicles);
    }

    //only needed for methods extraction
    private void onRestoringChanged(Boolean restore) {
        binding.progressIndicator.setVisibility(restore ? View.VISIBLE : View.GONE);
    }

    //only needed for methods extraction
    private void onRestoreResult(Boolean restoreResult) {

        Context mContext = mActivity;

        // A successful restore refreshes the host's pager and navigates Home; a failure only shows
        // a toast.
        if (restoreResult) {
            String infoText = this.getString(StringResources.vehicle_list_vehicle_restored);
            Common.showToastLong(infoText, mContext);

            callback.onPagerAdapterDataSetChanged();
            callback.changeScreenAction(ScreenCode.Home);

        } else {
            String infoText = this.getString(StringResources.vehicle_list_vehicle_not_restored);
            Common.showToastLong(infoText, mContext);
        }
    }

    //only needed for methods extraction
    private void onToastEvent(Integer response) {
        // The value is a string resource id; null is ignored.
        if (response != null) {
            Context mContext = mActivity;

            String infoText = this.getString(response);
            Common.showToastLong(infoText, mContext);
        }
    }

    private void restoreVehicleClick() {

        // The removed vehicles come back directly, not through LiveData, so they can build the
        // dialog right away.
        List<Vehicle> removedVehiclesList = viewModel.loadRemovedVehicles();

        if (Equality.isEmptyOrNull(removedVehiclesList)) {
            Context mContext = mActivity;
            String infoText = this.getString(StringResources.vehicle_list_zero_removed_vehicles);
            Common.showToastShort(infoText, mContext);

            return;
        }

        List<CharSequence> vehicleNames = new ArrayList<>();

        // Dates use the medium style of the device's default locale.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

        removedVehiclesList.forEach(source -> addRemovedVehicleLabel(vehicleNames, dateFormat, source));

        CharSequence[] vehicleNameCharSequence = vehicleNames.toArray(new CharSequence[0]);

        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.vehicle_list_restore))
                .setItems(vehicleNameCharSequence, (dialog, which) -> onRestoreVehicleSelected(removedVehiclesList, dialog, which))
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    //only needed for methods extraction
    private static void addRemovedVehicleLabel(List<CharSequence> vehicleNames, DateFormat dateFormat, Vehicle source) {
        // Produces labels of the form name, space, dash, space, then the formatted updated date.
        vehicleNames.add(source.getName() + ' ' + '-' + ' ' + dateFormat.format(source.getUpdatedDate()));
    }

    //only needed for methods extraction
    private void onRestoreVehicleSelected(List<Vehicle> removedVehiclesList, DialogInterface dialog, int selected) {
        // The index matches the list the labels were built from, in the same order.
        Vehicle selectedVehicle = removedVehiclesList.get(selected);

        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(mActivity);

        // The message's "%#%" placeholder is replaced with the vehicle's name; "No" dismisses
        // without action.
        confirmDialog.setTitle(StringResources.vehicle_list_restore_dialogue_title)
                .setMessage(getString(StringResources.vehicle_list_restore_dialogue_message).replace("%#%", selectedVehicle.getName()))
                .setPositiveButton(getString(StringResources.general_button_yes), (confirm, which) -> confirmRestoreVehicle(selectedVehicle, confirm, which))
                .setNegativeButton(getString(StringResources.general_button_no), null).show();
    }

    //only needed for methods extraction
    private void confirmRestoreVehicle(Vehicle vehicle, DialogInterface dialog, int which) {
        // The outcome arrives later through the isRestoring and restore-result observers.
        viewModel.restoreVehicle(vehicle);
    }

    //only needed for methods extraction
    private void onAddVehicleClick(View view) {

        Context mContext = mActivity;

        // Adding a vehicle needs a network connection; offline, a warning shows and the screen
        // stays put.
        if (!Common.isOnline(mContext)) {
            Common.showToastLong(StringResources.general_offline_availability_warning, mContext);
            return;
        }

        // The selection is cleared and AddVehicle is set before switching, so the vehicle screen
        // opens to create rather than edit.
        applicationSingleton.setNoneSelected();
        applicationSingleton.setSelectedActionType(ActionType.AddVehicle);
        callback.changeScreenAction(ScreenCode.Vehicle);
    }

    private void updateVehicleList(List<Vehicle> vehicleList) {

        // Null or empty shows the empty-state layout. Its text is replaced only when there is no
        // user; otherwise the layout keeps its own text.
        if (vehicleList == null || vehicleList.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.zeroVehiclesLayout.setVisibility(View.VISIBLE);

            if (applicationSingleton.getUser() == null) {
                String descriptiveText = getString(StringResources.welcome_setup_not_complete);
                binding.zeroVehiclesDescription.setText(descriptiveText);
            }

        } else {
            binding.zeroVehiclesLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // A new adapter is built on every update instead of updating the existing one.
            VehicleAdapter mAdapter = new VehicleAdapter(mActivity, vehicleList, callback, shareRepository, vehicleRepository,
                    userService, remoteService, calculateServiceFactory, applicationSingleton, prefService, userDao, updateService);

            binding.recyclerView.setAdapter(mAdapter);
        }
    }

}
