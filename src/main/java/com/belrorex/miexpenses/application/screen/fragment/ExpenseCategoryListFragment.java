/*
 * Shows one page of expense categories in a RecyclerView, with a progress bar, an empty-state text
 * and a floating add button. newInstance stores a page number in the arguments. onCreateView binds
 * the views and turns page 0 into the localCategory flag. onViewCreated then gets the
 * fragment-scoped ExpenseCategoryListViewModel and, only if the injected ApplicationSingleton
 * reports healthy, observes it and asks it to load categories for that flag. The loading and
 * category LiveData both feed updateCategoryList, which rebuilds the adapter only after loading
 * has finished; scrolling down slides the button away, scrolling up brings it back, and a click
 * leads to the add-category screen when online.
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.screen.adapter.ExpenseCategoryAdapter;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryListViewModel;
import com.belrorex.miexpenses.domain.ExpenseCategory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.ExpenseCategoryListBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.core.view.MenuProvider;

public class ExpenseCategoryListFragment extends BaseFragment implements MenuProvider {
    /**
     * Argument key under which newInstance stores the page number that onCreateView reads back.
     */
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    @Inject
    ApplicationSingleton ss;

    /**
     * Set in onCreateView once every required view is found; the listeners, observers and onResume
     * reach all views through it.
     */
    private ExpenseCategoryListBinding binding;
    private ExpenseCategoryListViewModel viewModel;
    private MainScreenCallback callback;
    /**
     * Held from onAttach until onDetach nulls it, so every use of it assumes the fragment is
     * attached.
     */
    private FragmentActivity mActivity;
    /**
     * True for page 0 and false for any other page; decided in onCreateView and passed to
     * loadCategories in onViewCreated.
     */
    private boolean localCategory;

    private void hideViews() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        // Moves the button down by its height plus its bottom margin, enough to clear the bottom
        // edge; a 56 px button with a 16 px margin moves 72 px, speeding up as it leaves.
        binding.fab.animate().translationY(binding.fab.getHeight() + lp.bottomMargin).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    private void initAllListeners() {
        binding.fab.setOnClickListener(this::handleFabClick);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the list scrolled toward later items and hides the button,
                // and a negative dy shows it again; a dy of zero, which RecyclerView sends after a
                // layout pass, leaves it where it is.
                if (dy > 0) {
                    hideViews();
                } else if (dy < 0) {
                    showViews();
                }
            }
        });
    }

    private void initGUI() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        Common.hideKeyboard(mActivity);
    }

    private void handleFabClick(View view) {
        // When offline, only a toast is shown and the screen does not change.
        if (!Common.isOnline(mActivity)) {
            Common.showToastLong(StringResources.general_offline_availability_warning, mActivity);
        } else {
            // Selection and action type are set on the shared ApplicationSingleton before the
            // screen change is requested, so they are already in place when it happens.
            ss.setNoneSelected();
            ss.setSelectedActionType(ActionType.AddExpenseCategory);
            callback.changeScreenAction(ScreenCode.ExpenseCategory);
        }
    }

    private void handleLoadingChanged(Boolean isLoading) {
        binding.progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // Only the switch to not loading renders the list, using whatever category value the
        // ViewModel holds at that moment.
        if (Boolean.FALSE.equals(isLoading)) {
            updateCategoryList(viewModel.getCategories().getValue());
        }
    }

    private void handleCategoriesChanged(List<ExpenseCategory> categories) {
        // Category updates that arrive mid-load are dropped here and picked up by
        // handleLoadingChanged when loading ends; a null loading value counts as not loading.
        if (Boolean.TRUE.equals(viewModel.getIsLoading().getValue())) return;
        updateCategoryList(categories);
    }

    public static ExpenseCategoryListFragment newInstance(int pageNumber) {
        ExpenseCategoryListFragment fragment = new ExpenseCategoryListFragment();
        Bundle args = new Bundle();
        // Page 0 becomes the local-category page; see onCreateView.
        args.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
        fragment.setArguments(args);

        return fragment;
    }

    private void observeViewModel() {
        // Both observers are bound to the view lifecycle, so they stop with the view and are
        // registered again for each new view.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::handleLoadingChanged);
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::handleCategoriesChanged);
    }

    private void showViews() {
        // Returns the button to its resting position, slowing as it arrives.
        binding.fab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    private void updateCategoryList(List<ExpenseCategory> categories) {
        // Null and empty lists both show the empty-state text instead of the list.
        if ((categories == null || categories.isEmpty())) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyTextView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyTextView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The count and name maps are read from the ViewModel on each rebuild, and a new
            // adapter replaces the previous one instead of updating it.
            Map<Long, Integer> expenseCountsData = viewModel.getExpenseCountsData();
            Map<Long, Integer> reminderCountsData = viewModel.getReminderCountsData();
            Map<Long, String> baseTypeNameCache = viewModel.getBaseTypeNamesData();
            ExpenseCategoryAdapter recyclerViewAdapter = new ExpenseCategoryAdapter(
                    mActivity,
                    categories,
                    callback,
                    expenseCountsData,
                    reminderCountsData,
                    baseTypeNameCache,
                    ss);
            binding.recyclerView.setAdapter(recyclerViewAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast is outside the try, so a host that is not a FragmentActivity throws here. A
        // failed MainScreenCallback cast throws ClassCastException naming the context.
        mActivity = (FragmentActivity) context;
        try {
            callback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Removes the items the menu holds at the time this provider builds it.
        menu.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources.fragment_expense_category_list, container, false);
        // Look up every bound view; the id of the first one missing is reported
        int missingId = IdRes.categoryListView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, rootView);
        if (recyclerView != null) {
            missingId = IdRes.categoryProgressIndicator;
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(missingId, rootView);
            if (progressIndicator != null) {
                // The root itself is cast to CoordinatorLayout, so the layout's root must be one
                // or this throws ClassCastException.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                missingId = IdRes.fab;
                FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(missingId, rootView);
                if (fab != null) {
                    missingId = IdRes.fabFrame;
                    RelativeLayout fabFrame = (RelativeLayout) ViewFinder.findChildViewById(missingId, rootView);
                    if (fabFrame != null) {
                        missingId = IdRes.zeroCustomExpenseCategoriesTextView;
                        TextView emptyTextView = (TextView) ViewFinder.findChildViewById(missingId, rootView);
                        if (emptyTextView != null) {
                            binding = new ExpenseCategoryListBinding(coordinatorLayout, recyclerView, progressIndicator,
                                    fab, emptyTextView);
                            // Hides the soft keyboard whenever this window gains focus.
                            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                            // With no arguments or no stored key the page number falls back to 0,
                            // which makes this a local-category page.
                            int pageNumber = 0;
                            Bundle args = getArguments();
                            if (args != null) {
                                pageNumber = args.getInt(ARGUMENT_PAGE_NUMBER, 0);
                            }
                            localCategory = (pageNumber == 0);
                            ss.setReload(false);

                            return coordinatorLayout;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId then names that view, e.g. an absent
        // button reports the resource name of IdRes.fab.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mActivity = null;
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false reports that this provider handled no item, leaving the selection to
        // other handlers.
        return false;
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Common.showFloatingActionButton(binding.fab, mActivity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider is active only while the view lifecycle is at least RESUMED and is removed
        // when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // The ViewModel lives in this fragment's own ViewModelStore, so each page fragment has its
        // own instance, kept across configuration changes.
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ExpenseCategoryListViewModel.class);
        String modelClassName = modelClass.getQualifiedName();
        if (modelClassName == null) {
            ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key uses the same DefaultKey prefix that ViewModelProvider.get(Class) builds, so a
        // plain get for this class returns the same instance.
        viewModel = (ExpenseCategoryListViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName),
                modelClass);
        // Everything past getting the ViewModel runs only when the singleton is healthy; otherwise
        // nothing loads and the button gets no click or scroll listener.
        ss.checkForHealthySingleton(mActivity);
        if (ss.isHealthy()) {
            initGUI();
            observeViewModel();
            // localCategory was set in onCreateView, which runs before this method.
            viewModel.loadCategories(localCategory);
            initAllListeners();
        }
    }
}
