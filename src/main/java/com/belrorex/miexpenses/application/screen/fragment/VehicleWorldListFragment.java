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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.screen.adapter.VehicleWorldListAdapter;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.VehicleWorldListViewModel;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

import java.util.List;

import javax.inject.Inject;

import unnamed.FragmentVehicleWorldListBinding;
import unnamed.LayoutResources;
import unnamed.ThrowUtil;
import unnamed.VehicleWorldListFragmentBase;
import unnamed.IdRes;
import unnamed.MenuRes;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

/**
 * Vehicle world list fragment used to show vehicle world database model data.
 * Recycler view is used to show previous added data
 * If nothing is found in database, empty view will be shown, suggesting that there is no data on vehicle world list
 * <br>
 * This screen contains search view widget on toolbar to query requested items
 */
public class VehicleWorldListFragment extends VehicleWorldListFragmentBase implements MenuProvider, SearchView.OnQueryTextListener
{
    private VehicleWorldListViewModel viewModel;
    private VehicleWorldListAdapter   mAdapter;

    private FragmentVehicleWorldListBinding mBinding;
    private FragmentActivity                mActivity;
    private MainScreenCallback              callback;

    @Inject
    ApplicationSingleton ss;

    /**
     * Initializes GUI. {@link LinearLayoutManager} is used as default layout manager
     */
    private void initGUI()
    {
        // Row clicks hand their proxy to showVehicleWorldDialog.
        mAdapter = new VehicleWorldListAdapter(mActivity, this::showVehicleWorldDialog);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.attachTo(mBinding.recyclerView);
        Common.hideKeyboard(mActivity);
        // callback is set by onAttach, which fails for an activity that is not a
        // MainScreenCallback.
        callback.enableDrawerIndicator(true);
    }

    /**
     * To see vehicle world database data detailed information, dialog is used.
     * Dialog will be opened.
     */
    private void showVehicleWorldDialog(VehicleWorldProxy vehicleWorldProxy)
    {
        DialogFragment dialogFragment = VehicleWorldListDialog.newInstance();
        // Must be stored before show, because the dialog reads it from the singleton in its
        // onCreateView.
        ss.setVehicleWorldProxy(vehicleWorldProxy);
        dialogFragment.show(getParentFragmentManager(), "VehicleWorldListDialog");
    }

    /**
     * Shows or hides the progress bar according to the loading state.
     * When loading is finished, the model list is updated
     *
     * @param isLoading is loading state enabled?
     */
    private void applyLoadingState(Boolean isLoading)
    {
        // isLoading is unboxed here, so it must not be null.
        mBinding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading)
        {
            // Models that arrived while loading were skipped by applyModels, so the current list
            // is applied once loading ends.
            updateModelList(viewModel.getModels().getValue());
        }
    }

    /**
     * Apply models when they are loaded.
     * Apply models won't be called if model data is loading
     *
     * @param models models list
     */
    private void applyModels(List<VehicleWorldProxy> models)
    {
        // A null loading state counts as not loading.
        if (Boolean.TRUE.equals(viewModel.getIsLoading().getValue()))
        {
            return;
        }
        updateModelList(models);
    }

    /**
     * Observing live data of
     * {@link VehicleWorldListViewModel#getIsLoading()},
     * {@link VehicleWorldListViewModel#getModels()}
     */
    private void observeViewModel()
    {
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::applyLoadingState);
        viewModel.getModels().observe(getViewLifecycleOwner(), this::applyModels);
    }

    /**
     * Updates model list according data
     *
     * @param vehicleWorldModels vehicle world database models
     */
    private void updateModelList(final List<VehicleWorldProxy> vehicleWorldModels)
    {
        // A null or empty list shows the empty view instead of the recycler view.
        if (vehicleWorldModels == null || vehicleWorldModels.isEmpty())
        {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            mBinding.emptyView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            // Replaces the whole adapter content in one committed edit.
            mAdapter.edit()
                    .replaceAll(vehicleWorldModels)
                    .commit();
        }
    }

    /**
     * First method to be called when fragment is attached
     *
     * @param context app context
     */
    @Override
    public void onAttach(@NonNull final Context context)
    {
        super.onAttach(context);
        // The context must be a FragmentActivity; this cast is not guarded.
        mActivity = (FragmentActivity)context;
        try
        {
            this.callback = (MainScreenCallback)context;
        }
        catch (ClassCastException e)
        {
            // Attaching fails with ClassCastException naming the context.
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    /**
     * Fragment created
     *
     * @param savedInstanceState bundle instance state saved if any
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Create options menu.
     * Menu is used to apply search Box into action bar
     *
     * @param menu     menu object
     * @param inflater menu inflater object
     */
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        // Removes every item already in the menu, so only the filter menu is shown.
        menu.clear();
        inflater.inflate(MenuRes.menu_vehicle_world_list_filter, menu);

        MenuItem searchMenuItem = menu.findItem(IdRes.action_search);
        // The menu's action view must be an androidx SearchView for this cast to work.
        SearchView searchView   = (SearchView)searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    /**
     * View is created
     *
     * @param inflater           inflater object
     * @param container          view group
     * @param savedInstanceState bundle
     * @return new view
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        mBinding = FragmentVehicleWorldListBinding.inflate(inflater, container, false);
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Set here, before onViewCreated reads ss.isHealthy().
        ss.setScreenCode(ScreenCode.VehicleWorldList);
        ss.setReload(false);
        ss.checkForHealthySingleton(mActivity);

        return mBinding.root;
    }

    /**
     * Removes activity object to avoid leaking object memory
     */
    @Override
    public void onDetach()
    {
        super.onDetach();
        // After this, initGUI and onCreateView must not run until the next attach sets the
        // activity again.
        mActivity = null;
    }

    /**
     * {@link MenuProvider} callback, not used here
     */
    @Override
    public void onMenuClosed(@NonNull final Menu menu)
    {
    }

    /**
     * Needed method for implementation, since {@link MenuProvider} requires this method to be given to implement it
     */
    @Override
    public boolean onMenuItemSelected(@NonNull final MenuItem menuItem)
    {
        // false means the item is not handled here, so other providers may handle it.
        return false;
    }

    /**
     * {@link MenuProvider} callback, not used here
     */
    @Override
    public void onPrepareMenu(@NonNull final Menu menu)
    {
    }

    /**
     * This callback is used to filter out vehicle world list data and apply needed changes to recycler view
     *
     * @param newText String object that is used to do the search
     * @return boolean object (false or true).
     * If it's false, {@link SearchView} performs the default action of
     * showing any suggestions if available,
     * otherwise, if set to true, {@link SearchView} does not do any action.
     */
    @Override
    public boolean onQueryTextChange(String newText)
    {
        viewModel.filterModels(newText);
        // Filters on every keystroke; true marks the change as handled.
        return true;
    }

    /**
     * Needed method for implementation, since {@link SearchView.OnQueryTextListener} requires this method to be given to implement it
     */
    @Override
    public boolean onQueryTextSubmit(final String query)
    {
        // false leaves the submit to SearchView's default action.
        return false;
    }

    /**
     * View created. User interaction can be made.
     *
     * @param view               view created
     * @param savedInstanceState bundle saved instance state if any
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The menu is shown only while the view is resumed and is removed with the view lifecycle.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(VehicleWorldListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so they end in the failure below.
        if (qualifiedName != null)
        {
            // This key matches the default key androidx uses, so the same instance is returned as
            // by ViewModelProvider.get for this class.
            viewModel = (VehicleWorldListViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    modelClass);
            // When the singleton is not healthy, no GUI setup, observers or loading take place.
            if (ss.isHealthy())
            {
                // initGUI comes first because the observers use mAdapter, and loading starts only
                // after observers are attached.
                initGUI();
                observeViewModel();
                viewModel.loadModels(getResources());
            }
            return;
        }
        ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }
}
