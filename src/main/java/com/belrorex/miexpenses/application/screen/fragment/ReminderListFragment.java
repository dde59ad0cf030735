/*
 * Shows one page of reminders: a RecyclerView filled from ReminderListViewModel, a progress bar
 * while loading, an empty-state layout when there are none, and an add button. onAttach keeps the
 * host activity and its MainScreenCallback. onCreateView binds the views and turns the page number
 * into the active flag. onViewCreated then gets the view model, wires observers and listeners, and
 * asks it to load reminders for that flag. The loading and reminders observers together decide
 * when the list is rebuilt, and each rebuild hands the callback and the injected services to a new
 * ReminderAdapter.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.screen.adapter.ReminderAdapter;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.ReminderListViewModel;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.FragmentReminderListBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.core.view.MenuProvider;

public class ReminderListFragment extends BaseFragment implements MenuProvider {

    /**
     * Bundle key for the page index that newInstance stores and onCreateView reads back.
     */
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    /**
     * This belongs to this fragment instance. Each attach sets it, and it is handed to every
     * adapter built here.
     */
    private MainScreenCallback callback;
    /**
     * Host activity kept from onAttach; it supplies the window, the context for toasts and the
     * adapter, and the menu host.
     */
    private FragmentActivity mActivity;
    private ReminderListViewModel viewModel;
    private FragmentReminderListBinding binding;
    /**
     * True only when this is page 0; it is passed to loadReminders and to each ReminderAdapter, so
     * page 0 loads with true and every other page with false.
     */
    private boolean active;

    /**
     * ReminderListFragment_MembersInjector assigns these fields directly, so they must stay
     * non-private, and they are null until injection has run.
     */
    @Inject
    ApplicationSingleton ss;
    @Inject
    VehicleRepository vehicleRepository;
    @Inject
    ConverterService converterService;
    @Inject
    ReminderService reminderService;
    @Inject
    ExpenseCategoryDao expenseCategoryDao;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity; any other context throws
        // ClassCastException here, before the callback cast is tried.
        mActivity = (FragmentActivity) context;
        try {
            callback = (MainScreenCallback) context;
        } catch (ClassCastException castException) {
            // Attaching fails with ClassCastException naming the context.
            ThrowUtil.throwClassCast(context + " must implement DataLoadCompleteListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.fragment_reminder_list, container, false);
        // Bind the required child views; a missing one is reported with its resource name
        int id = IdRes.activeReminderListView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
        if (recyclerView != null) {
            // Assumes the inflated root is a CoordinatorLayout; hideViews later relies on the
            // button having CoordinatorLayout.LayoutParams.
            CoordinatorLayout root = (CoordinatorLayout) view;
            id = IdRes.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(id, view);
            if (fab != null) {
                id = IdRes.fabFrame;
                if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = IdRes.reminderIcon;
                    if ((AppCompatImageView) ViewFinder.findChildViewById(id, view) != null) {
                        id = IdRes.reminderProgressIndicator;
                        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(id, view);
                        if (progressIndicator != null) {
                            id = IdRes.zeroRemindersConstraintLayout;
                            ConstraintLayout zeroRemindersLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
                            if (zeroRemindersLayout != null) {
                                id = IdRes.zeroRemindersTextView;
                                if ((MaterialTextView) ViewFinder.findChildViewById(id, view) != null) {
                                    binding = new FragmentReminderListBinding(root, recyclerView, fab, progressIndicator, zeroRemindersLayout);
                                    mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                                    Bundle args = getArguments();
                                    // With no arguments, or no value under the key, the page is 0,
                                    // so a fragment built without newInstance shows the active
                                    // list.
                                    int position = args != null ? args.getInt(ARGUMENT_PAGE_NUMBER, 0) : 0;
                                    active = position == 0;
                                    ss.setReload(false);

                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns the
        // saved id into the name shown in the message.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is added only while the view lifecycle is at least RESUMED and is removed
        // when it drops below that, so this page's menu applies only while it is on screen.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        // Builds the same default key that ViewModelProvider.get(Class) uses, so any by-class
        // lookup in this fragment's store returns the same instance. Local and anonymous classes
        // have no qualified name, hence the null check.
        KClass modelClass = Reflection.getOrCreateKotlinClass(ReminderListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            viewModel = (ReminderListViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            ss.checkForHealthySingleton(mActivity);
            // Only when isHealthy returns true after the check are the list, observers and
            // listeners set up; otherwise the view stays without an adapter or click handler.
            // initGUI runs first so the adapter set later has a layout manager, and the observers
            // are registered before loadReminders.
            if (ss.isHealthy()) {
                initGUI();
                observeViewModel();
                viewModel.loadReminders(active);
                setAllListeners();
                Common.hideKeyboard(mActivity);
            }
            return;
        }
        ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; binding was set in onCreateView, which comes before onResume.
        Common.showFloatingActionButton(binding.fab, mActivity);
    }

    /**
     * i is the page index; it is kept in the arguments bundle, which survives recreation, where a
     * constructor argument would be lost.
     */
    public static ReminderListFragment newInstance(int i) {

        ReminderListFragment fragment = new ReminderListFragment();
        Bundle b = new Bundle();
        b.putInt(ARGUMENT_PAGE_NUMBER, i);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initGUI() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void observeViewModel() {
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::handleLoadingState);
        viewModel.getReminders().observe(getViewLifecycleOwner(), this::handleRemindersChanged);
    }

    /**
     * Rebuilds the list when loading ends, so reminders that arrived while loading was true are
     * shown once it turns false.
     */
    private void handleLoadingState(Boolean isLoading) {
        binding.progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading) {
            updateReminderList(viewModel.getReminders().getValue());
        }
    }

    /**
     * Skips updates only while the loading value is TRUE; a null or false value lets the list
     * update at once. For example, reminders posted during a load are held back here and then
     * shown by handleLoadingState when loading switches to false.
     */
    private void handleRemindersChanged(List<Reminder> reminders) {
        if (Boolean.TRUE.equals(viewModel.getIsLoading().getValue())) {
            return;
        }
        updateReminderList(reminders);
    }

    private void setAllListeners() {
        binding.fab.setOnClickListener(this::handleAddClick);
        // Hides the add button while scrolling down and shows it again when scrolling up
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means scrolling toward the end of the list; a dy of 0 leaves the
                // button where it is.
                if (dy > 0) {
                    hideViews();
                } else if (dy < 0) {
                    showViews();
                }
            }
        });
    }

    private void handleAddClick(View view) {
        // Checks run in order: offline first, then a null user; only when both pass does
        // navigation happen, and each failure shows its own long toast.
        if (!Common.isOnline(mActivity)) {
            Common.showToastLong(StringResources.general_offline_availability_warning, mActivity);
        } else if (ss.getUser() == null) {
            Common.showToastLong(StringResources.welcome_setup_not_complete, mActivity);
        } else {
            // Both calls come before changeScreenAction, so these values are already set when the
            // Reminder screen is requested.
            ss.setNoneSelected();
            ss.setSelectedActionType(ActionType.AddReminder);
            callback.changeScreenAction(ScreenCode.Reminder);
        }
    }

    private void showViews() {
        binding.fab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    private void hideViews() {
        // Moves the button down by its height plus its bottom margin, so it ends fully below its
        // resting place; e.g. a 56 px button with a 16 px margin moves 72 px. showViews brings it
        // back to 0.
        int fabMargin = ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).bottomMargin;
        binding.fab.animate().translationY(binding.fab.getHeight() + fabMargin).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    private void updateReminderList(List<Reminder> reminders) {
        // A null or empty list shows the empty-state layout and hides the recycler; otherwise each
        // call replaces the previous adapter with a new one carrying the active flag and the
        // callback.
        if (reminders != null && !reminders.isEmpty()) {
            binding.zeroRemindersLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            ReminderAdapter reminderAdapter = new ReminderAdapter(mActivity, reminders, active, callback, vehicleRepository, converterService, reminderService, expenseCategoryDao, ss);
            binding.recyclerView.setAdapter(reminderAdapter);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.zeroRemindersLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Clears items already in the menu before inflating menu_clean, so only that menu's items
        // show while this page is resumed.
        menu.clear();
        menuInflater.inflate(MenuRes.menu_clean, menu);
    }

    @Override
    public void onPrepareMenu(Menu menu) {
    }


    @Override
    public void onMenuClosed(Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Returning false leaves every item unhandled, so other menu providers or the activity can
        // still process it.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mActivity and callback are valid only between onAttach and onDetach.
        mActivity = null;
        callback = null;
    }
}
