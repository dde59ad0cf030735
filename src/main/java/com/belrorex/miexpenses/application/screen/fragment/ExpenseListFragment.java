/*
 * Shows a vehicle's expenses as a scrolling list on one of two pages: page 0 uses ExpenseAdapter,
 * and any other page uses ExpenseFuelAdapter. onViewCreated checks the shared
 * ApplicationSingleton. If it is healthy, the fragment sets up the page flag, an empty adapter,
 * listeners and observers on ExpenseListViewModel, then asks the view model to load the share and
 * the expenses. LiveData updates drive the rest: loading state and expense lists feed
 * updateExpenseList, which either shows an empty-state text or fills the adapter and restores the
 * scroll position, and a share change rebuilds the options menu. Menu actions open a help dialog,
 * a filter picker whose choice is stored in PreferenceService, or the chart screen via
 * MainScreenCallback.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseAdapter;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseFuelAdapter;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.ExpenseListViewModel;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ArrayRes;
import unnamed.BaseFragment;
import unnamed.FragmentExpenseListBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.ThrowUtil;

/**
 * Acts as its own MenuProvider, so the toolbar menu follows both the page and the loaded share.
 */
public class ExpenseListFragment extends BaseFragment implements MenuProvider {

    /**
     * Bundle key for the page index that newInstance writes and commonActions reads.
     */
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    /**
     * Bound in onCreateView; every view access goes through it, so methods that touch views assume
     * onCreateView has already run.
     */
    private FragmentExpenseListBinding binding;
    /**
     * True on page 0, and also when no arguments were set; it picks the adapter type, the menu and
     * the empty-state text.
     */
    private boolean fullList;
    private ExpenseListViewModel viewModel;
    /**
     * Set in onAttach and cleared in onDetach; most readers go through
     * Common.getWeakActivityReference and return early when that yields null.
     */
    private FragmentActivity mActivity;
    /**
     * Navigation target, taken from the host activity in onAttach.
     */
    private MainScreenCallback callback;

    /**
     * Injected fields are package-visible so ExpenseListFragment_MembersInjector can assign them
     * directly.
     */
    @Inject
    PreferenceService prefService;
    @Inject
    ShareRepository shareRepository;
    @Inject
    ExpenseCategoryDao expenseCategoryDao;
    @Inject
    ApplicationSingleton ss;
    @Inject
    ConverterService sysConverter;

    private void commonActions() {
        Bundle arguments = getArguments();
        // A missing Bundle or key falls back to page 0, so a fragment built without newInstance
        // shows the full list.
        int page = 0;
        if (arguments != null) {page = arguments.getInt(ARGUMENT_PAGE_NUMBER, 0);}
        fullList = page == 0;

        ss.setReload(false);

        // When no vehicle is selected, the main screen is reloaded, but only while the activity is
        // still reachable.
        if (ss.getSelectedVehicle() == null) {
            FragmentActivity activity = Common.getWeakActivityReference(mActivity);
            if (activity != null) {
                Common.reloadMainScreen(activity, ss);
            }
        }
    }

    /**
     * Builds the filter labels whose positions are what the filter preference stores: 0 is the all
     * entry, 1 the other entry, and each ExpenseType sits at its ordinal plus 2, so the type with
     * ordinal 3 is at index 5.
     */
    private List<String> getFilterListContents() {
        List<String> filterList = new ArrayList<>();
        filterList.add(getString(StringResources.expense_list_filter_criteria_all));
        filterList.add(getString(StringResources.expense_list_filter_criteria_other));
        for (ExpenseType expenseType : ExpenseType.values()) {
            // ExpenseTypeArray needs an entry for every ExpenseType ordinal; a shorter array makes
            // this lookup throw ArrayIndexOutOfBoundsException.
            String type = getResources().getStringArray(ArrayRes.ExpenseTypeArray)[expenseType.ordinal()];
            filterList.add(type);
        }
        return filterList;
    }

    /**
     * Slides the add button past the bottom edge by its height plus bottom margin; a 56 px button
     * with a 16 px margin moves 72 px down. showViews moves it back to 0.
     */
    private void hideViews() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.addExpenseButton.getLayoutParams();
        int marginBottom = layoutParams.bottomMargin;
        binding.addExpenseButton.animate().translationY((float)(binding.addExpenseButton.getHeight() + marginBottom))
            .setInterpolator(new AccelerateInterpolator(2.0F)).start();
    }

    /**
     * Installs an empty adapter of the type for this page; updateExpenseList later either submits
     * data to it or replaces it.
     */
    private void initGUI() {
        binding.emptyLayout.setVisibility(View.GONE);
        FragmentActivity activity = Common.getWeakActivityReference(mActivity);
        // If the activity is gone, no adapter is installed, and updateExpenseList then builds one
        // itself.
        if (activity == null) {
            return;
        }

        RecyclerView.Adapter<?> adapter;
        if (fullList) {
            adapter = new ExpenseAdapter(
                    new ArrayList<>(),
                    true,
                    callback,
                    ScreenCode.ExpenseList,
                    Statistics.STATISTICS_ALL_TIME,
                    sysConverter,
                    shareRepository,
                    expenseCategoryDao,
                    ss);
        } else {
            adapter = new ExpenseFuelAdapter(
                    new ArrayList<>(),
                    false,
                    callback,
                    ScreenCode.ExpenseList,
                    Statistics.STATISTICS_ALL_TIME,
                    sysConverter,
                    shareRepository,
                    prefService,
                    ss);
        }
        binding.expenseRecyclerView.setAdapter(adapter);
        binding.expenseRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        Common.hideKeyboard(activity);
    }

    /**
     * Observers are bound to the view lifecycle, so they stop when the view is destroyed. A share
     * change only invalidates the menu, which makes onCreateMenu run again with the new share.
     */
    private void observeViewModel() {
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> onLoadingChanged(isLoading));
        viewModel.getExpenses().observe(getViewLifecycleOwner(), expenses -> onExpensesChanged(expenses));
        viewModel.getShare().observe(getViewLifecycleOwner(), share -> requireActivity().invalidateMenu());
    }

    /**
     * Requires a finished user setup and edit rights under the current share; without either, it
     * only shows a toast.
     */
    private void onAddExpenseClick(View view) {
        FragmentActivity activity = Common.getWeakActivityReference(mActivity);
        if (activity == null) {
            return;
        }
        if (ss.getUser() == null) {
            Common.showToastLong(StringResources.welcome_setup_not_complete, activity);
            return;
        }
        if (Common.isVehicleEditorByShare(viewModel.getShare().getValue(), ss.getUser())) {
            // Clears earlier selections and the stored in-progress expense before switching, so
            // the expense screen is reached with ActionType.AddExpense and nothing selected.
            ss.setSelectedExpense(null);
            ss.setSelectedReminder(null);
            ss.setSelectedActionType(ActionType.AddExpense);
            prefService.removeExpenseInProgress();
            callback.changeScreenAction(ScreenCode.Expense);
        } else {
            Common.showToastLong(StringResources.expense_share_level_too_low, activity);
        }
    }

    private void onExpensesChanged(List<Expense> expenses) {
        // Lists that arrive mid-load are skipped, because onLoadingChanged draws the current list
        // once loading ends; this way such a list is not drawn twice.
        if (Boolean.TRUE.equals(viewModel.getIsLoading().getValue())) {
            return;
        }
        updateExpenseList(expenses);
    }

    /**
     * Stores the chosen index as a string under the view model's filter key, the same key
     * updateExpenseList reads, then requests ScreenCode.ExpenseList again through the callback.
     */
    private void onFilterItemSelected(CharSequence[] filters, FragmentActivity activity, DialogInterface dialogInterface, int position) {
        prefService.save(viewModel.getExpenseFilterKey(), Integer.toString(position));
        Common.showToastLong(getString(StringResources.expense_list_selected) + ": " + filters[position], activity);
        callback.changeScreenAction(ScreenCode.ExpenseList);
    }

    /**
     * Toggles the spinner. When loading ends, it draws whatever list the view model holds at that
     * moment, which covers the lists onExpensesChanged skipped.
     */
    private void onLoadingChanged(Boolean isLoading) {
        binding.loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading) {
            updateExpenseList(this.viewModel.getExpenses().getValue());
        }
    }

    private void onMenuInfoHelpClick() {
        FragmentActivity activity = Common.getWeakActivityReference(mActivity);
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
            .setTitle(getString(StringResources.general_help))
            .setMessage(getString(StringResources.expense_list_editable_expenses))
            .setPositiveButton(getString(StringResources.general_button_close), null)
            .create().show();
    }

    private void openChartPagerFragment() {
        // Records which page was open (0 for the full list, 1 for the other page) under
        // ScreenCode.Expense; scrollToLastPosition compares this value on return.
        ss.getLastScreen().put(ScreenCode.Expense, fullList ? 0 : 1);
        callback.changeScreenAction(ScreenCode.ExpenseChart);
    }

    private void performFilterClick() {

        // Dialog item positions equal the filter indices defined by getFilterListContents, so
        // onFilterItemSelected can store the position as the filter and use it to pick the label
        // for the toast.
        CharSequence[] filters = getFilterListContents().toArray(new CharSequence[0]);
        FragmentActivity activity = Common.getWeakActivityReference(mActivity);
        if (activity == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(getString(StringResources.expense_list_filter_criteria_popup_title))
                .setItems(filters, (dialogInterface, position) -> onFilterItemSelected(filters, activity, dialogInterface, position))
                .setNegativeButton(getString(StringResources.general_button_close), null)
                .show();
    }

    /**
     * Restores a saved list position only when both entries exist and the saved page matches this
     * page. For example, coming back to the full list after leaving from page 1 (stored value 1)
     * skips the scroll.
     */
    private void scrollToLastPosition() {
        Integer lastExpenseListScrollPosition = ss.getLastScreen().get(ScreenCode.ExpenseList);
        Integer lastScreenPosition = ss.getLastScreen().get(ScreenCode.Expense);

        if (lastExpenseListScrollPosition == null || lastScreenPosition == null) {
            return;
        }

        boolean pageChanged = fullList ? (lastScreenPosition != 0) : (lastScreenPosition != 1);
        if (!pageChanged) {
            binding.expenseRecyclerView.scrollToPosition(lastExpenseListScrollPosition);
        }
    }

    private void setAllListeners() {
        binding.addExpenseButton.setOnClickListener(this::onAddExpenseClick);
        // Hides the add button while scrolling down and shows it again while scrolling up
        binding.expenseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A dy of 0 leaves the button where it is.
                if (dy > 0) {
                    hideViews();
                } else if (dy < 0) {
                    showViews();
                }
            }
        });
    }

    private void showViews() {
        binding.addExpenseButton.animate().translationY(0F)
            .setInterpolator(new DecelerateInterpolator(2.0F)).start();
    }

    /**
     * With nothing to show, the empty layout explains why: zeroExpensesText when the view model
     * reports no expenses at all, otherwise noRecordsText, which on the full list also names the
     * active filter.
     */
    private void updateExpenseList(List<Expense> expenseList) {
        if (expenseList == null || expenseList.isEmpty()) {
            binding.expenseRecyclerView.setVisibility(View.INVISIBLE);
            boolean hasNoExpensesAtAll = Boolean.TRUE.equals(viewModel.getHasNoExpensesAtAll().getValue());
            if (hasNoExpensesAtAll) {
                binding.noRecordsText.setVisibility(View.GONE);
                binding.zeroExpensesText.setVisibility(View.VISIBLE);
                binding.zeroExpensesText.setText(getString(StringResources.expense_list_zero_expenses));
            } else {
                // Defaults to "0", the all entry, when no filter has been stored; the stored text
                // must parse to a valid index into the filter labels.
                String expenseFilterPosition = prefService.load(viewModel.getExpenseFilterKey(), "0");
                binding.zeroExpensesText.setVisibility(View.GONE);
                binding.noRecordsText.setVisibility(View.VISIBLE);
                if (fullList) {
                    // Fills both placeholders of general_selected_filter: %#% receives the
                    // no-records line plus the filter line, and %##% receives the label at the
                    // stored index, so a stored "1" names the other entry.
                    binding.noRecordsText.setText(
                        getString(StringResources.general_selected_filter)
                            .replace("%#%", getString(StringResources.expense_list_no_records) + "\n" + getString(StringResources.expense_list_filter))
                            .replace("%##%", getFilterListContents().get(Integer.parseInt(expenseFilterPosition))));
                } else {
                    binding.noRecordsText.setText(getString(StringResources.expense_list_no_records));
                }
            }
            binding.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        binding.emptyLayout.setVisibility(View.GONE);
        binding.expenseRecyclerView.setVisibility(View.VISIBLE);
        // The list is already made visible here, but without a reachable activity the new data is
        // not applied.
        if (Common.getWeakActivityReference(mActivity) == null) {
            return;
        }

        // Reuses the adapter when its type matches this page and hands it the new list, passing
        // scrollToLastPosition as the submitList callback.
        RecyclerView.Adapter<?> adapter = binding.expenseRecyclerView.getAdapter();
        if (adapter instanceof ExpenseAdapter && fullList) {
            ((ExpenseAdapter) adapter).submitList(expenseList, this::scrollToLastPosition);
            return;
        } else if (adapter instanceof ExpenseFuelAdapter && !fullList) {
            ((ExpenseFuelAdapter) adapter).submitList(expenseList, this::scrollToLastPosition);
            return;
        }

        // Otherwise, for example when initGUI returned before installing an adapter, a new adapter
        // is built around the list and the scroll is restored right away.
        if (fullList) {
            adapter = new ExpenseAdapter(
                    expenseList,
                    true,
                    callback,
                    ScreenCode.ExpenseList,
                    Statistics.STATISTICS_ALL_TIME,
                    sysConverter,
                    shareRepository,
                    expenseCategoryDao,
                    ss);
        } else {
            adapter = new ExpenseFuelAdapter(
                    expenseList,
                    false,
                    callback,
                    ScreenCode.ExpenseList,
                    Statistics.STATISTICS_ALL_TIME,
                    sysConverter,
                    shareRepository,
                    prefService,
                    ss);
        }
        binding.expenseRecyclerView.setAdapter(adapter);
        scrollToLastPosition();
    }

    /**
     * Page 0 gives the full list with ExpenseAdapter; any other number gives the
     * ExpenseFuelAdapter page.
     */
    public static ExpenseListFragment newInstance(int pageNo) {
        ExpenseListFragment fragment = new ExpenseListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_PAGE_NUMBER, pageNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be both a FragmentActivity and a MainScreenCallback. Either cast
        // throws ClassCastException; the second one's names the context.
        mActivity = (FragmentActivity) context;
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
        // Inflates without attaching, because the returned root is added to the container by the
        // fragment framework.
        View view = inflater.inflate(LayoutResources.fragment_expense_list, container, false);
        binding = FragmentExpenseListBinding.bind(view);
        // Reads mActivity, which onAttach set and which stays non-null until onDetach.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return binding.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the fragment no longer holds it; later readers see null
        // and return early.
        mActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Common.showFloatingActionButton(binding.addExpenseButton, mActivity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Menu entries exist only while the view is at least RESUMED, and the provider is removed
        // together with the view.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // Scoped to this fragment, so each page instance has its own ExpenseListViewModel.
        viewModel = new ViewModelProvider(this).get(ExpenseListViewModel.class);
        // Setup runs only when the singleton is healthy. Otherwise no adapter, listeners or
        // observers are set, yet both loads below still start.
        ss.checkForHealthySingleton(mActivity);
        if (ss.isHealthy()) {
            commonActions();
            initGUI();
            setAllListeners();
            observeViewModel();
            Common.hideKeyboard(mActivity);
        }
        viewModel.loadShare();
        // Loads start on every view creation, with fullList as set by commonActions.
        viewModel.loadExpenses(fullList);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Cleared first because the menu is rebuilt after each share change. Share and page pick
        // at most one menu: all with a share on page 0, info with a share on the other page,
        // filter without a share on page 0; without a share on the other page, the menu stays
        // empty.
        menu.clear();
        // viewModel is null if the menu is created before onViewCreated assigns it, and that case
        // is handled like having no share.
        Share share = viewModel != null ? viewModel.getShare().getValue() : null;
        if (share != null && fullList) {
            menuInflater.inflate(MenuRes.menu_expense_list_all, menu);
        }
        if (share != null && !fullList) {
            menuInflater.inflate(MenuRes.menu_expense_list_info, menu);
        }
        if (share == null && fullList) {
            menuInflater.inflate(MenuRes.menu_expense_list_filter, menu);
        }
    }

    /**
     * No per-display changes; the menu contents are fixed in onCreateMenu.
     */
    @Override
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == IdRes.menu_action_information) {
            onMenuInfoHelpClick();
            return true;
        }

        if (id == IdRes.menu_action_filter) {
            performFilterClick();
            return true;
        }

        if (id == IdRes.menu_action_expense_chart) {
            // Filter items for the chart are prepared before the screen switch.
            callback.prepopulateExpenseBarChartSelectedFilterItems();
            openChartPagerFragment();
            return true;
        }
        // Returns false for unhandled ids so the item can go to other handlers.
        return false;
    }

    @Override
    public void onMenuClosed(Menu menu) {

    }
}
