/*
 * Shows the expenses behind one statistics entry as a list, for the selected vehicle, an expense
 * type, a fuel type and a time period passed in as fragment arguments. newInstance stores the
 * three enums as ordinals, and onCreateView reads them back into fields. onViewCreated checks the
 * shared ApplicationSingleton. Only when it reports healthy does it set up the screen, subscribe
 * to the view model and ask it to load expenses between the singleton's statistics from and to
 * dates. Two LiveData observers both end in updateExpenseList. The loading flag redraws the list
 * when loading ends, and expense changes are skipped while loading is true, so each finished load
 * is drawn once. updateExpenseList either shows the empty layout or installs a fresh fuel or
 * general adapter.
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

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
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
import com.belrorex.miexpenses.application.viewmodel.StatisticsExpenseListViewModel;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.util.List;

import javax.inject.Inject;

import unnamed.FragmentExpenseListBinding;
import unnamed.InjectableFragment;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import androidx.recyclerview.widget.RecyclerView;

public class StatisticsExpenseListFragment extends InjectableFragment
        implements MenuProvider {
    /**
     * Set in onCreateView and read by initGUI and updateExpenseList, so those run only after the
     * view exists.
     */
    private FragmentExpenseListBinding binding;
    /**
     * Host activity, cast in onAttach and cleared in onDetach; it is null outside that window.
     */
    private FragmentActivity mActivity;
    private ExpenseType expenseType;
    private FuelType fuelType;
    private Statistics timePeriod;

    @Inject
    ExpenseCategoryDao expenseCategoryDao;
    @Inject
    PreferenceService prefService;
    @Inject
    ShareRepository shareRepository;
    @Inject
    ApplicationSingleton ss;
    @Inject
    ConverterService sysConverter;
    /**
     * Host cast to MainScreenCallback in onAttach; used to hide the drawer indicator and handed to
     * every adapter built in updateExpenseList.
     */
    private MainScreenCallback mMainScreenCallback;

    private StatisticsExpenseListViewModel viewModel;

    /**
     * These keys hold enum ordinals, not names, so reordering the constants of ExpenseType,
     * FuelType or Statistics changes what an existing argument bundle means.
     */
    private static final String ARGUMENT_EXPENSE_TYPE = "arg_expense_type";
    private static final String ARGUMENT_FUEL_TYPE = "arg_fuel_type";
    private static final String ARGUMENT_TIME_PERIOD = "arg_time_period";

    // newInstance constructor for creating fragment with arguments
    public static StatisticsExpenseListFragment newInstance(ExpenseType expenseType, Statistics timePeriod, FuelType fuelType) {
        // All three enums must be non-null because ordinal() is called on each; the values are
        // read back by index in onCreateView.
        StatisticsExpenseListFragment fragment = new StatisticsExpenseListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_EXPENSE_TYPE, expenseType.ordinal());
        args.putInt(ARGUMENT_FUEL_TYPE, fuelType.ordinal());
        args.putInt(ARGUMENT_TIME_PERIOD, timePeriod.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast sits outside the try, so a context that is not a FragmentActivity throws a
        // plain ClassCastException here.
        mActivity = (FragmentActivity) context;
        try {
            // A failed cast is passed to ThrowUtil.throwClassCast with a message naming the
            // context, instead of surfacing the bare exception.
            mMainScreenCallback = (MainScreenCallback) context;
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
        View v = inflater.inflate(LayoutResources.fragment_expense_list, container, false);
        binding = FragmentExpenseListBinding.bind(v);
        // Keeps the soft keyboard hidden whenever this list screen is shown.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Records this screen in the shared singleton on every view creation, including returns
        // from the back stack.
        ss.setScreenCode(ScreenCode.StatisticsExpenseList);
        // Retrieve arguments
        Bundle args = getArguments();
        // Missing arguments or a missing key fall back to ordinal 0, the first constant of each
        // enum; an ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.timePeriod = Statistics.values()[args != null ? args.getInt(ARGUMENT_TIME_PERIOD, 0) : 0];
        this.expenseType = ExpenseType.values()[args != null ? args.getInt(ARGUMENT_EXPENSE_TYPE, 0) : 0];
        this.fuelType = FuelType.values()[args != null ? args.getInt(ARGUMENT_FUEL_TYPE, 0) : 0];
        ss.setReload(false);
        return v;
    }

    private void initGUI() {
        // Called only after the singleton reported healthy, and relies on getSelectedVehicle()
        // returning a vehicle for the subtitle.
        mActivity.setTitle(getString(StringResources.expense_list_title));
        Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
        // Turns off the drawer indicator and hides the FAB and header, leaving a read-only list.
        mMainScreenCallback.enableDrawerIndicator(false);
        binding.fab.hide();
        binding.headerView.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        Common.hideKeyboard(mActivity);
    }

    /**
     * When loading turns false, the current expenses value is read and drawn. This covers expense
     * updates that handleExpensesChanged skipped while loading was still true.
     */
    private void handleLoadingChanged(Boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading) {
            updateExpenseList(viewModel.getExpenses().getValue());
        }
    }

    private void handleExpensesChanged(List<Expense> expenses) {
        // While loading, the loading observer updates the list once it finishes
        if (Boolean.TRUE.equals(viewModel.getIsLoading().getValue())) {
            return;
        }
        
        updateExpenseList(expenses);
    }

    private void observeViewModel() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::handleLoadingChanged);
        viewModel.getExpenses().observe(getViewLifecycleOwner(), this::handleExpensesChanged);
    }

    private void updateExpenseList(List<Expense> expenses) {
        // A null list and an empty list are handled alike: the recycler is hidden and the empty
        // layout, icon and label are shown.
        if (expenses == null || expenses.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyIcon.setVisibility(View.VISIBLE);
            binding.emptyLabel.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            
            // Fuel expenses get the fuel adapter with a true flag and the preference service;
            // every other type gets the general adapter with a false flag and the category DAO. A
            // new adapter replaces the old one on each update.
            RecyclerView.Adapter<?> adapter = expenseType.equals(ExpenseType.Fuel)
                    ? new ExpenseFuelAdapter(expenses, true, mMainScreenCallback, ScreenCode.StatisticsExpenseList, timePeriod, sysConverter, shareRepository, prefService, ss)
                    : new ExpenseAdapter(expenses, false, mMainScreenCallback, ScreenCode.StatisticsExpenseList, timePeriod, sysConverter, shareRepository, expenseCategoryDao, ss);
            
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Add menu provider
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(StatisticsExpenseListViewModel.class);

        // Initialize GUI components
        ss.checkForHealthySingleton(mActivity);
        if (ss.isHealthy()) {
            initGUI();
            observeViewModel();
            // Load expenses with vehicle and time period
            viewModel.loadExpenses(
                ss.getSelectedVehicle(),
                    timePeriod,
                    expenseType,
                    fuelType,
                    ss.getStatisticsFromDate(),
                    ss.getStatisticsToDate()
            );
            Common.hideKeyboard(mActivity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no activity reference after detaching.
        mActivity = null;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Returning false leaves every menu selection to other handlers.
        return false;
    }

    @Override
    public void onMenuClosed(Menu menu) {

    }

    @Override
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Clears every item already in the menu, so no host menu entries show while this screen is
        // resumed.
        menu.clear();
    }
}
