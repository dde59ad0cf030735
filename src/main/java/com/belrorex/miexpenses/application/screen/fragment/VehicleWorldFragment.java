/*
 * Shows a global vehicle statistics screen with a per-vehicle status list, drawing all data from
 * VehicleWorldViewModel through LiveData observers. onCreateView looks up every required child
 * view into a binding, sets the title and subtitle, and records this screen in the shared
 * ApplicationSingleton. It wires the list button only when that singleton reports itself healthy.
 * onViewCreated adds the reload menu, obtains the ViewModel, subscribes the apply methods and only
 * then starts the loader. The apply methods switch between the progress bar, the list, the
 * empty-state text and a blocking server-load dialog. The world-list button sends a user who is
 * not paid through a rewarded ad before navigating, and sends anyone else straight there.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.screen.adapter.VehicleWorldStatusAdapter;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldViewModel;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import androidx.core.content.ContextCompat;
import unnamed.BaseFragment;
import unnamed.FragmentVehicleWorldBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.DrawableRes;
import unnamed.ViewFinder;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public class VehicleWorldFragment extends BaseFragment implements MenuProvider {

    /**
     * Shared application state read and written here: the current user, the reload flag, the
     * current screen code and a health check.
     */
    @Inject
    ApplicationSingleton ss;
    /**
     * Assigned in onViewCreated; the observers, applyStatusList, applyLoadingState and
     * performReload all read it afterwards.
     */
    private VehicleWorldViewModel viewModel;
    /**
     * Built in onCreateView only when every required view is found; every apply and init method
     * dereferences it.
     */
    private FragmentVehicleWorldBinding binding;
    /**
     * The host activity, used to switch to the world-list screen.
     */
    private MainScreenCallback callback;
    private static final String TAG = "VehicleWorldFragment";
    /**
     * The host cast to FragmentActivity; used for the window, the title, toasts, dialogs, ads and
     * adapters.
     */
    private FragmentActivity mActivity;
    /**
     * Non-null only from showServerLoadProgressDialog until dismissServerLoadProgressDialog resets
     * it.
     */
    private AlertDialog serverLoadProgressDialog;
    /**
     * Holds an ad from onAdLoaded until it is shown, fails to show or is dismissed; each of those
     * callbacks clears it.
     */
    private RewardedAd mRewardedAd;

    public VehicleWorldFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // With @AndroidEntryPoint, Hilt injects ss during super.onAttach, so ss is set before
        // onCreateView uses it.
        super.onAttach(context);

        // This cast is outside the try, so a host that is not a FragmentActivity throws
        // ClassCastException here.
        mActivity = (FragmentActivity) context;

        // The host must also implement MainScreenCallback; otherwise the failure is reported
        // through ThrowUtil with the context's string form.
        try {
            callback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View rootView = inflater.inflate(LayoutResources.fragment_vehicle_world, container, false);
        // The layout's root must be a CoordinatorLayout, or this cast throws.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        // Look up every required child view; the first missing one is reported by its resource name
        int missingId;
        // Each step stores its id in missingId before the lookup, so a break leaves missingId
        // naming the first absent view; for example, if pathTextView is absent, the block stops
        // there and later views go unchecked.
        bind:
        {
            missingId = IdRes.costTextView;
            MaterialTextView costTextView = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (costTextView == null) {
                break bind;
            }
            missingId = IdRes.costTextViewValue;
            MaterialTextView costTextViewValue = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (costTextViewValue == null) {
                break bind;
            }
            missingId = IdRes.countriesTextView;
            // Some views are checked only for presence and are not kept in the binding.
            if (ViewFinder.findChildViewById(missingId, rootView) == null) {
                break bind;
            }
            missingId = IdRes.countriesTextViewValue;
            MaterialTextView countriesTextViewValue = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (countriesTextViewValue == null) {
                break bind;
            }
            missingId = IdRes.emptyListTextView;
            MaterialTextView emptyListTextView = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (emptyListTextView == null) {
                break bind;
            }
            missingId = IdRes.globalStatsLabel;
            if (ViewFinder.findChildViewById(missingId, rootView) == null) {
                break bind;
            }
            missingId = IdRes.myStatusBlock;
            if (ViewFinder.findChildViewById(missingId, rootView) == null) {
                break bind;
            }
            missingId = IdRes.myStatusLabel;
            MaterialTextView myStatusLabel = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (myStatusLabel == null) {
                break bind;
            }
            missingId = IdRes.pathTextView;
            MaterialTextView pathTextView = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (pathTextView == null) {
                break bind;
            }
            missingId = IdRes.pathTextViewValue;
            MaterialTextView pathTextViewValue = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (pathTextViewValue == null) {
                break bind;
            }
            missingId = IdRes.recordBlock;
            if (ViewFinder.findChildViewById(missingId, rootView) == null) {
                break bind;
            }
            missingId = IdRes.recordBlockCardView;
            if (ViewFinder.findChildViewById(missingId, rootView) == null) {
                break bind;
            }
            missingId = IdRes.scrollView;
            if (ViewFinder.findChildViewById(missingId, rootView) == null) {
                break bind;
            }
            missingId = IdRes.vehicleWorldListView;
            RecyclerView vehicleWorldListView = (RecyclerView) ViewFinder.findChildViewById(missingId, rootView);
            if (vehicleWorldListView == null) {
                break bind;
            }
            missingId = IdRes.vehicleWorldProgressIndicator;
            LinearProgressIndicator vehicleWorldProgressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(missingId, rootView);
            if (vehicleWorldProgressIndicator == null) {
                break bind;
            }
            missingId = IdRes.vehiclesTextView;
            if (ViewFinder.findChildViewById(missingId, rootView) == null) {
                break bind;
            }
            missingId = IdRes.vehiclesTextViewValue;
            MaterialTextView vehiclesTextViewValue = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (vehiclesTextViewValue == null) {
                break bind;
            }
            missingId = IdRes.volumeTextView;
            MaterialTextView volumeTextView = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (volumeTextView == null) {
                break bind;
            }
            missingId = IdRes.volumeTextViewValue;
            MaterialTextView volumeTextViewValue = (MaterialTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (volumeTextViewValue == null) {
                break bind;
            }
            missingId = IdRes.worldListButton;
            MaterialButton worldListButton = (MaterialButton) ViewFinder.findChildViewById(missingId, rootView);
            if (worldListButton == null) {
                break bind;
            }

            // Only the views held in locals reach the binding, passed in the order of the
            // constructor's parameters.
            binding = new FragmentVehicleWorldBinding(coordinatorLayout, costTextView, costTextViewValue,
                    countriesTextViewValue, emptyListTextView, myStatusLabel, pathTextView, pathTextViewValue,
                    vehicleWorldListView, vehicleWorldProgressIndicator, vehiclesTextViewValue, volumeTextView,
                    volumeTextViewValue, worldListButton);

            // Keeps the soft keyboard hidden whenever this window takes focus.
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            mActivity.setTitle(getString(StringResources.general_app_name));

            Common.setActionBarSubtitle(mActivity, getString(StringResources.general_statistics_global));

            // Clears the pending-reload flag and records VehicleWorld as the current screen in the
            // shared singleton.
            ss.setReload(false);
            ss.setScreenCode(ScreenCode.VehicleWorld);

            // When the singleton is not healthy, the button gets no listener and the RecyclerView
            // gets no adapter, but the view is still returned.
            ss.checkForHealthySingleton(mActivity);
            if (ss.isHealthy()) {
                initWorldListButton();
                initEmptyRecyclerView();
                initAllListeners();
                Common.hideKeyboard(mActivity);
            }

            return rootView;
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name of
        // the absent view.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        // Reached only if ThrowUtil returns without throwing.
        return null;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Removes items already in the menu so only this screen's menu remains.
        menu.clear();

        menuInflater.inflate(MenuRes.menu_vehicle_world_screen, menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Only reload is handled; returning false leaves other items to other menu handlers.
        if (menuItem.getItemId() == IdRes.main_action_reload) {
            performReload();
            return true;
        }
        return false;
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
        // No action needed
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        // No action needed
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle at RESUMED, so the menu shows only while the view is resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // Initialize ViewModel
        ViewModelStore viewModelStore = getViewModelStore();
        // The provider uses this fragment's own store, so the ViewModel is scoped to the fragment
        // and outlives view recreation.
        ViewModelProvider.Factory viewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras viewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelProviderFactory, viewModelCreationExtras);
        // The Kotlin class supplies the qualified name used to build the key.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VehicleWorldViewModel.class);
        String viewModelClassName = viewModelClass.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes; that case is reported through
        // ThrowUtil.
        if (viewModelClassName == null) {
            ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key matches ViewModelProvider's default key format, so this returns the same
        // instance a plain by-class lookup would, creating it through the factory on first use.
        viewModel = (VehicleWorldViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelClassName),
                viewModelClass);

        // Observe ViewModel data
        observeViewModel();

        // Start loading data
        try {
            // Starts after the observers are registered so each value the loader emits reaches the
            // UI; any exception reloads the main screen instead.
            viewModel.executeLoader(mActivity);
        } catch (Exception e) {
            Common.reloadMainScreen(getActivity(), ss);
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super so no dialog stays open after the view is gone, and nulls the field
        // for the next view.
        dismissServerLoadProgressDialog();
        super.onDestroyView();
    }

    /**
     * Observe ViewModel LiveData and update UI accordingly.
     */
    private void observeViewModel() {
        // Observe statistics
        viewModel.getStatisticsData().observe(getViewLifecycleOwner(), this::applyStatistics);

        // Observe status list
        viewModel.getStatusList().observe(getViewLifecycleOwner(), this::applyStatusList);

        // Observe button state
        viewModel.getShowButton().observe(getViewLifecycleOwner(), this::applyWorldListButtonEnabled);

        // Observe loading state
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::applyLoadingState);

        // The max and progress observers drive the inline bar; applyLoadingMessage reads the same
        // values for the dialog's bar.
        viewModel.getLoadingMax().observe(getViewLifecycleOwner(), this::applyLoadingMax);

        viewModel.getLoadingProgress().observe(getViewLifecycleOwner(), this::applyLoadingProgress);

        // Observe toast
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::showToast);

        // Observe empty data event
        viewModel.getEmptyDataEvent().observe(getViewLifecycleOwner(), this::populateEmptyData);

        // Observe server load
        viewModel.getIsServerLoading().observe(getViewLifecycleOwner(), this::applyServerLoading);

        // Every observer is bound to the view lifecycle owner, so all are removed in onDestroyView
        // and re-added with the next view.
        viewModel.getLoadingMessage().observe(getViewLifecycleOwner(), this::applyLoadingMessage);
    }

    private void applyStatistics(VehicleWorldViewModel.WorldStatisticsData data) {
        if (data == null) {
            // A null value leaves the current texts as they are.
            return;
        }
        binding.pathTextView.setText(data.pathLabel());
        binding.volumeTextView.setText(data.volumeLabel());
        binding.costTextView.setText(data.costLabel());
        binding.vehiclesTextViewValue.setText(data.vehiclesCount());
        binding.countriesTextViewValue.setText(data.countriesCount());
        binding.pathTextViewValue.setText(data.pathValue());
        binding.volumeTextViewValue.setText(data.volumeValue());
        binding.costTextViewValue.setText(data.costValue());
    }

    private void applyServerLoading(Boolean isServerLoading) {
        // Unboxes the value: true shows the dialog and false dismisses it.
        if (isServerLoading) {
            showServerLoadProgressDialog();
        } else {
            dismissServerLoadProgressDialog();
        }
    }

    private void applyLoadingMessage(String message) {
        // The message is applied only while the dialog is showing; values that arrive before it
        // opens are not kept.
        if (serverLoadProgressDialog == null || !serverLoadProgressDialog.isShowing() || message == null) {
            return;
        }

        TextView messageTextView = serverLoadProgressDialog.findViewById(IdRes.progress_message);
        if (messageTextView != null) {
            messageTextView.setText(message);
        }

        LinearProgressIndicator progressIndicator = serverLoadProgressDialog.findViewById(IdRes.progress_indicator);
        if (progressIndicator != null) {
            // The bar reads the ViewModel's current max and progress rather than taking
            // parameters; with max 20 and progress 5 it shows 5 of 20, while a null or zero max
            // leaves it indeterminate.
            Integer max = viewModel.getLoadingMax().getValue();
            Integer progress = viewModel.getLoadingProgress().getValue();
            if (max != null && max > 0) {
                progressIndicator.setIndeterminate(false);
                progressIndicator.setMax(max);
                if (progress != null) {
                    progressIndicator.setProgress(progress, true);
                }
            }
        }
    }

    /**
     * Apply the status list to the adapter.
     * Skip update if still loading.
     *
     * @param statusList status list
     */
    private void applyStatusList(List<Vehicle> statusList) {
        Boolean isLoading = viewModel.getIsLoading().getValue();
        // Values that arrive during a load are dropped here; applyLoadingState(false) re-reads the
        // latest list, so none are lost.
        if (Boolean.TRUE.equals(isLoading)) {
            // Skip update while loading
            return;
        }
        updateStatusList(statusList);
    }

    /**
     * Apply button enabled/disabled state.
     *
     * @param isEnabled true to enable button
     */
    private void applyWorldListButtonEnabled(Boolean isEnabled) {
        // Unboxes the value directly into the button's enabled state.
        binding.worldListButton.setEnabled(isEnabled);
    }

    /**
     * Apply loading state to UI.
     * When loading starts, hide list. When loading ends, restore list from ViewModel data.
     *
     * @param isLoading true if loading in progress
     */
    private void applyLoadingState(Boolean isLoading) {
        // While loading, only the progress bar is visible; the label, list and empty text are
        // hidden.
        if (isLoading) {
            binding.vehicleWorldProgressIndicator.setVisibility(View.VISIBLE);
            binding.myStatusLabel.setVisibility(View.GONE);
            binding.vehicleWorldListView.setVisibility(View.GONE);
            binding.emptyListTextView.setVisibility(View.GONE);
        } else {
            binding.vehicleWorldProgressIndicator.setVisibility(View.GONE);
            binding.myStatusLabel.setVisibility(View.VISIBLE);
            // Re-apply status list from ViewModel
            List<Vehicle> statusList = viewModel.getStatusList().getValue();
            // Reads the latest list because applyStatusList skipped any updates made during the
            // load.
            updateStatusList(statusList);
        }
    }

    private void applyLoadingMax(Integer max) {
        // A null or non-positive max leaves the bar's mode unchanged.
        if (max != null && max > 0) {
            binding.vehicleWorldProgressIndicator.setIndeterminate(false);
            binding.vehicleWorldProgressIndicator.setMax(max);
        }
    }

    private void applyLoadingProgress(Integer progress) {
        if (progress != null) {
            // Animated, and measured against the max set by applyLoadingMax.
            binding.vehicleWorldProgressIndicator.setProgress(progress, true);
        }
    }

    private void showToast(Integer resId) {
        // resId is a string resource id shown as a long toast.
        Common.showToastLong(resId, mActivity);
    }

    /**
     * Populate placeholder values when no data is available.
     *
     * @param isReallyEmpty true if data is empty, false if there was an error
     */
    private void populateEmptyData(boolean isReallyEmpty) {
        // All five values get the same "..." placeholder; the labels are left as they are.
        binding.vehiclesTextViewValue.setText("...");
        binding.countriesTextViewValue.setText("...");
        binding.pathTextViewValue.setText("...");
        binding.volumeTextViewValue.setText("...");
        binding.costTextViewValue.setText("...");

        // The button is disabled and the empty text is shown in place of the list.
        binding.worldListButton.setEnabled(false);
        binding.vehicleWorldListView.setVisibility(View.GONE);
        binding.myStatusLabel.setVisibility(View.VISIBLE);
        binding.emptyListTextView.setVisibility(View.VISIBLE);

        if (isReallyEmpty) {
            // true means no eligible vehicle was found; false means the loader failed.
            binding.emptyListTextView.setText(StringResources.vehicle_world_no_eligible_vehicle);
        } else {
            binding.emptyListTextView.setText(StringResources.vehicle_world_loader_failed);
        }
    }

    private void handleWorldListClick(View view) {
        // Disabled at once so repeated taps cannot start several ad loads; the ad callbacks
        // re-enable it on failure or dismissal.
        binding.worldListButton.setEnabled(false);
        // Only a non-null user who is not paid goes through the ad; a paid user or a null user
        // navigates at once.
        if (ss.getUser() != null && !ss.getUser().isPaid()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous; the result arrives in one of the two callbacks below.
            RewardedAd.load(mActivity, getString(StringResources.admob_banner_id), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                    showFullScreenAd();
                }

                @Override
                public void onAdFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                    // A failed load only re-enables the button; it does not navigate.
                    binding.worldListButton.setEnabled(true);
                }
            });
        } else {
            callback.changeScreenAction(ScreenCode.VehicleWorldList);
        }
    }

    private void initAllListeners() {
        // This is the only listener set in the fragment; it routes every tap through
        // handleWorldListClick.
        binding.worldListButton.setOnClickListener(v -> handleWorldListClick(v));
    }

    private void initEmptyRecyclerView() {
        // The list is given a layout manager and an empty adapter so it has both before any data
        // arrives.
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
        binding.vehicleWorldListView.setLayoutManager(layoutManager);
        VehicleWorldStatusAdapter adapter = new VehicleWorldStatusAdapter(mActivity, new ArrayList<>());
        binding.vehicleWorldListView.setAdapter(adapter);
    }

    private void initWorldListButton() {
        // A user who is not paid gets the cart icon; others keep the button's icon from the
        // layout.
        if (ss.getUser() != null && !ss.getUser().isPaid()) {
            binding.worldListButton.setIcon(ContextCompat.getDrawable(EnableMultiDexApplication.getContext(), DrawableRes.ic_baseline_shopping_cart_24));
        }
    }

    /**
     * Update the UI with the status list.
     *
     * @param vehicles - status list data to be displayed
     */
    private void updateStatusList(List<Vehicle> vehicles) {
        // A null list is treated the same as an empty one: the empty text is shown and the list is
        // hidden.
        if (vehicles == null || vehicles.isEmpty()) {
            binding.vehicleWorldListView.setVisibility(View.GONE);
            binding.emptyListTextView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyListTextView.setVisibility(View.GONE);
            binding.vehicleWorldListView.setVisibility(View.VISIBLE);

            // Each non-empty update replaces the adapter with a new one built on the given list.
            final VehicleWorldStatusAdapter adapter = new VehicleWorldStatusAdapter(mActivity, vehicles);
            binding.vehicleWorldListView.setAdapter(adapter);
        }
    }

    private void performReload() {
        // false means the ViewModel did not start a reload, and a short notice toast is shown
        // instead.
        boolean reloadStarted = viewModel.performReload(mActivity);
        if (!reloadStarted) {
            Common.showToastShort(getString(StringResources.vehicle_world_reload_notice), mActivity);
        }
    }

    private void showFullScreenAd() {
        if (mRewardedAd != null) {
            // The content callback is set before show so every outcome clears mRewardedAd.
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // A rewarded ad is shown only once, so the reference is dropped; the button is
                    // re-enabled on dismissal, not here.
                    mRewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    mRewardedAd = null;
                    binding.worldListButton.setEnabled(true);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    mRewardedAd = null;
                    binding.worldListButton.setEnabled(true);
                }
            });
        }
        // No callback runs before show, so this check sees the same state as the one above.
        if (mRewardedAd != null) {
            // Navigation happens only in the reward listener, so closing the ad without earning a
            // reward just re-enables the button.
            mRewardedAd.show(mActivity, this::openWorldListAfterReward);
        }
    }

    private void openWorldListAfterReward(RewardItem rewardItem) {
        callback.changeScreenAction(ScreenCode.VehicleWorldList);
    }

    private void showServerLoadProgressDialog() {
        // Skips when the activity is missing or finishing, where adding a dialog window would
        // fail.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Only one dialog at a time; repeated true values do not stack dialogs.
        if (serverLoadProgressDialog != null && serverLoadProgressDialog.isShowing()) {
            return;
        }

        // Inflated with no parent because the dialog supplies the container.
        View dialogView = LayoutInflater.from(mActivity).inflate(LayoutResources.dialog_progress_indeterminate, null);
        TextView messageTextView = dialogView.findViewById(IdRes.progress_message);
        messageTextView.setText(getString(StringResources.general_please_wait));

        // Not cancelable by back or an outside touch, so only dismissServerLoadProgressDialog can
        // close it.
        serverLoadProgressDialog = new MaterialAlertDialogBuilder(mActivity)
                .setTitle(getString(StringResources.general_loading_text))
                .setView(dialogView)
                .setCancelable(false)
                .create();
        serverLoadProgressDialog.setCanceledOnTouchOutside(false);
        serverLoadProgressDialog.show();
    }

    private void dismissServerLoadProgressDialog() {
        // Any exception from dismiss is swallowed, for example when the window is already gone.
        try {
            if (serverLoadProgressDialog != null && serverLoadProgressDialog.isShowing()) {
                serverLoadProgressDialog.dismiss();
            }
        } catch (Exception e) {
            // Ignore
        }
        // Always reset, so the next show builds a new dialog.
        serverLoadProgressDialog = null;
    }
}
