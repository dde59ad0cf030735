/*
 * Shows the selected vehicle's expenses for one expense type, fuel type and time period in a
 * RecyclerView. newInstance stores the three enum ordinals as arguments, and onCreateView reads
 * them back. onViewCreated obtains the HomeExpenseListViewModel, sets up the screen and starts
 * loading. The loading flag and the expense list are observed together, so the list is drawn only
 * once loading has finished.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import androidx.lifecycle.Lifecycle;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseAdapter;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseFuelAdapter;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.HomeExpenseListViewModel;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.util.List;

import javax.inject.Inject;

import unnamed.FragmentExpenseListBinding;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.InjectableFragmentBase;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle.State;
import androidx.recyclerview.widget.RecyclerView;

public class HomeExpenseListFragment extends InjectableFragmentBase implements MenuProvider {
    /**
     * Bundle keys shared by newInstance, which writes the ordinals, and onCreateView, which reads
     * them back.
     */
    private static final String ARGUMENT_TIME_PERIOD = "arg_time_period";
    private static final String ARGUMENT_EXPENSE_TYPE = "arg_expense_type";
    private static final String ARGUMENT_FUEL_TYPE = "arg_fuel_type";
    /**
     * Passed to the view model and the adapters; it falls back to ordinal 0 when there are no
     * arguments.
     */
    private Statistics timePeriod;
    // Callback interface
    private MainScreenCallback mMainScreenCallback;

    private ExpenseType expenseType;
    private FuelType fuelType;
    private FragmentActivity mActivity;
    private FragmentExpenseListBinding binding;

    /**
     * Taken from the fragment's own ViewModelStore, so the same instance returns when the view is
     * recreated while the fragment lives.
     */
    private HomeExpenseListViewModel viewModel;

    // ******** INJECTED OBJECTS ******************** //
    @Inject
    ApplicationSingleton ss;
    @Inject
    ConverterService sysConverter;
    @Inject
    ShareRepository shareRepository;
    @Inject
    ExpenseCategoryDao expenseCategoryDao;
    @Inject
    PreferenceService prefService;


    /**
     * Sets the title and the vehicle subtitle, hides the FAB and the filter, and gives the
     * RecyclerView the linear layout manager it needs before any adapter can lay out rows. With no
     * selected vehicle it reloads the main screen but still finishes this setup. It turns the
     * drawer indicator off, where the pager screen turns it on.
     */
    private void initGUI() {
        mActivity.setTitle(getString(StringResources.expense_list_title));

        if (ss.getSelectedVehicle() == null) {
            Common.reloadMainScreen(mActivity, ss);
        } else {
            Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
        }
        binding.fab.hide();
        binding.filterView.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        Common.hideKeyboard(mActivity);

        mMainScreenCallback.enableDrawerIndicator(false);
    }

    /**
     * Shows the loading overlay while loading; when loading ends it draws the view model's current
     * list, and a null list yields the empty state.
     */
    private void onLoadingStateChanged(Boolean isLoading) {
        binding.loadingContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        if (!isLoading) {
            List<Expense> expenses = viewModel.getExpenses().getValue();
            updateExpenseList(expenses);
        }
    }

    /**
     * Skips list updates while loading, so a list that arrives mid-load is drawn once, by
     * onLoadingStateChanged when the flag turns false. A null flag counts as not loading.
     */
    private void onExpensesChanged(List<Expense> expenses) {
        Boolean loading = viewModel.getIsLoading().getValue();

        if (Boolean.TRUE.equals(loading)) {
            return;
        }

        updateExpenseList(expenses);
    }

    /**
     * Static entry points that let other code drive the private observers; the raw List goes
     * through unchecked.
     */
    public static void notifyExpensesChanged(HomeExpenseListFragment fragment, List list) {
        fragment.onExpensesChanged(list);
    }

    public static void notifyLoadingStateChanged(HomeExpenseListFragment fragment, Boolean isLoading) {
        fragment.onLoadingStateChanged(isLoading);
    }

    /**
     * Each enum is stored as its ordinal, so its constant order must not change between writing
     * and reading the bundle. The period always starts as STATISTICS_60_DAYS:
     * newInstance(ExpenseType.Fuel, f) gives a fuel list for fuel type f with that period.
     */
    public static HomeExpenseListFragment newInstance(ExpenseType expenseType, FuelType fuelType) {
        HomeExpenseListFragment fragment = new HomeExpenseListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_EXPENSE_TYPE, expenseType.ordinal());
        args.putInt(ARGUMENT_FUEL_TYPE, fuelType.ordinal());
        args.putInt(ARGUMENT_TIME_PERIOD, Statistics.STATISTICS_60_DAYS.ordinal()); // Default to 60 days
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider is active only while the view lifecycle is at least RESUMED, and it is
        // removed when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), State.RESUMED);

        // Get ViewModel, stored under the default key built from its class name
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory viewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, viewModelProviderFactory,
                creationExtras);
        // qualifiedName is null for local and anonymous classes, which have no name to build a key
        // from.
        KClass modelClass = Reflection.getOrCreateKotlinClass(HomeExpenseListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // This is the key ViewModelProvider.get(Class) builds by default, so any default lookup of
        // this class from the same store returns this instance.
        viewModel = (HomeExpenseListViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                modelClass);

        // Initialize GUI
        ss.checkForHealthySingleton(mActivity);
        // If the singleton is not healthy after its check, nothing is set up, observed or loaded,
        // and the view stays as inflated.
        if (ss.isHealthy()) {
            initGUI();

            // Observe ViewModel
            observeViewModel();

            // Load data
            viewModel.loadExpenses(ss.getSelectedVehicle(), timePeriod, expenseType, fuelType);

            // Hide keyboard
            Common.hideKeyboard(mActivity);
        }
    }

    /**
     * Both observers are bound to the view lifecycle, so they end with the view and are registered
     * again for each new view.
     */
    private void observeViewModel() {
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::onLoadingStateChanged);
        viewModel.getExpenses().observe(getViewLifecycleOwner(), this::onExpensesChanged);
    }

    /**
     * A null or empty list hides the RecyclerView and shows the empty views. Any other list gets a
     * new adapter on each call, which replaces the previous one.
     */
    private void updateExpenseList(List<Expense> expenses) {
        if (expenses == null || expenses.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyTitle.setVisibility(View.VISIBLE);
            binding.emptyContainer.setVisibility(View.VISIBLE);
            return;
        }

        // Show data UI, hide empty UI
        binding.emptyView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // Create adapter
        RecyclerView.Adapter<?> adapter;
        // Fuel gets the fuel adapter with the preference service and true; every other type gets
        // the general adapter with the category DAO and false.
        if (expenseType.equals(ExpenseType.Fuel)) {
            adapter = new ExpenseFuelAdapter(expenses, true, mMainScreenCallback, ScreenCode.HomeExpenseList,
                    timePeriod, sysConverter, shareRepository, prefService, ss);
        } else {
            adapter = new ExpenseAdapter(expenses, false, mMainScreenCallback, ScreenCode.HomeExpenseList, timePeriod, sysConverter, shareRepository, expenseCategoryDao, ss);
        }

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        this.binding = FragmentExpenseListBinding.bind(inflater.inflate(LayoutResources.fragment_expense_list, container, false));
        final CoordinatorLayout rootView = binding.rootView;

        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ss.setScreenCode(ScreenCode.HomeExpenseList);

        // Get arguments
        Bundle args = getArguments();
        // Each value falls back to ordinal 0, and an ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException. They must be set here, before onViewCreated passes them
        // to loadExpenses.
        this.timePeriod = Statistics.values()[args != null ? args.getInt(ARGUMENT_TIME_PERIOD, 0) : 0];
        this.expenseType = ExpenseType.values()[args != null ? args.getInt(ARGUMENT_EXPENSE_TYPE, 0) : 0];
        this.fuelType = FuelType.values()[args != null ? args.getInt(ARGUMENT_FUEL_TYPE, 0) : 0];

        // Clears the singleton's reload flag each time this view is built.
        ss.setReload(false);


        return rootView;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clearing first drops items other providers put in the menu, so only menu_clean remains.
        menu.clear();
        menuInflater.inflate(MenuRes.menu_clean, menu);
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves every item selection to other handlers.
        return false;
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // onCreateView and initGUI use it; a host that is not a FragmentActivity throws
        // ClassCastException here.
        mActivity = (FragmentActivity) context;

        try {
            // initGUI and the adapters use it, so a host without MainScreenCallback fails here
            // with ClassCastException.
            mMainScreenCallback = (MainScreenCallback) context;
        } catch (final ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }


}
