/*
 * Shows the notification list: onCreateView inflates the layout, checks that each required child
 * view exists and builds the binding, and onViewCreated gets NotificationListViewModel and
 * observes it to draw either the RecyclerView or the empty-state layout. The order of lifecycle
 * calls matters: onAttach sets mActivity and callback, which onCreateView and onViewCreated then
 * use, and onDetach clears mActivity. Loading state and the notification list are observed
 * separately, and the list is drawn only when loading is not in progress. The fragment is handed
 * to each NotificationAdapter as its INotificationCallback, and refreshAdapter asks the ViewModel
 * to reload so the observers redraw the list.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.screen.adapter.NotificationAdapter;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.NotificationListViewModel;
import com.belrorex.miexpenses.domain.Notification;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.BaseFragment;
import unnamed.LayoutResources;
import unnamed.NotificationListBinding;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import unnamed.IdRes;
import unnamed.MenuRes;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

@AndroidEntryPoint
public class NotificationListFragment extends BaseFragment implements NotificationAdapter.INotificationCallback, MenuProvider {

    /**
     * ss is also used directly by this fragment; the other eleven injected fields are used only to
     * build each NotificationAdapter in updateNotificationList, which gets ss as well.
     */
    @Inject
    VehicleRepository vehicleRepository;
    @Inject
    ApplicationSingleton ss;
    @Inject
    ExpenseCategoryDao expenseCategoryDao;
    @Inject
    UserDao userDao;
    @Inject
    ShareRepository shareRepository;
    @Inject
    ShareDao shareDao;
    @Inject
    UpdateService updateService;
    @Inject
    RemoteServiceInterface remoteService;
    @Inject
    ConverterService converterService;
    @Inject
    NotificationHelper notificationHelper;
    @Inject
    ReminderService reminderService;
    @Inject
    PreferenceService prefService;
    /**
     * Set in onAttach and cleared in onDetach; onCreateView, observeViewModel and onViewCreated
     * read it, so they must run while the fragment is attached.
     */
    private FragmentActivity mActivity;
    /**
     * Set in onCreateView only after every required child view is found; it keeps the list, the
     * progress indicator and the empty-state layout.
     */
    private NotificationListBinding binding;
    /**
     * Set in onViewCreated; the observers and refreshAdapter read it.
     */
    private NotificationListViewModel viewModel;
    /**
     * The host, set in onAttach, which throws when the host does not implement MainScreenCallback.
     */
    private MainScreenCallback callback;

    /**
     * Android recreates fragments through a public no-argument constructor, so all state comes
     * from lifecycle calls and injection, not from constructor arguments.
     */
    public NotificationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutResources.fragment_notification_list, container, false);
        // The layout root must be a CoordinatorLayout; any other root type fails this cast with
        // ClassCastException.
        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
        // проверяем наличие всех обязательных элементов разметки
        int missingId = IdRes.noRecordsIcon;
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null the error below names the first missing view. For example, a layout without the
        // progress indicator reports notificationProgressIndicator. noRecordsIcon, relativeLayout
        // and zeroNotificationsTextView are only checked and are not kept in the binding.
        if ((AppCompatImageView) ViewFinder.findChildViewById(missingId, view) != null) {
            missingId = IdRes.notificationListView;
            RecyclerView notificationListView = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
            if (notificationListView != null) {
                missingId = IdRes.notificationProgressIndicator;
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(missingId, view);
                if (progressIndicator != null) {
                    missingId = IdRes.relativeLayout;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, view) != null) {
                        missingId = IdRes.zeroNotificationsRelativeLayout;
                        ConstraintLayout zeroNotificationsLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
                        if (zeroNotificationsLayout != null) {
                            missingId = IdRes.zeroNotificationsTextView;
                            if ((MaterialTextView) ViewFinder.findChildViewById(missingId, view) != null) {
                                binding = new NotificationListBinding(rootLayout, notificationListView, progressIndicator, zeroNotificationsLayout);
                                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                // These calls update the shared ss state for this screen, and
                                // onViewCreated calls setNoneSelected again after it starts
                                // loading.
                                ss.setScreenCode(ScreenCode.NotificationList);
                                ss.setReload(false);
                                ss.setNoneSelected();
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message uses the resource name of
        // missingId.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    private void initGUI() {
        // Runs before observeViewModel, so the RecyclerView already has a layout manager when an
        // adapter is first set on it.
        binding.notificationListView.setLayoutManager(new LinearLayoutManager(mActivity));
        callback.enableDrawerIndicator(true);
    }

    private void observeViewModel() {
        // Title and subtitle are set again each time the view is created, because this method runs
        // from onViewCreated.
        mActivity.setTitle(getString(StringResources.general_app_name));
        Common.setActionBarSubtitle(mActivity, getString(StringResources.home_notifications));
        // обновляем прогрессбар
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            binding.notificationProgressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // When loading ends, this draws whatever list the ViewModel holds at that moment. A
            // list posted while isLoading was true is skipped by onNotificationsChanged and drawn
            // here instead, and a null value gives the empty state.
            if (!isLoading) {
                updateNotificationList(viewModel.getNotifications().getValue());
            }
        });
        // выводим на экран список напоминаний
        viewModel.getNotifications().observe(getViewLifecycleOwner(),
                this::onNotificationsChanged
        );
    }

    private void onNotificationsChanged(@NonNull List<Notification> notifications) {
        // Drawing is skipped while loading is true, and the isLoading observer draws once loading
        // ends; a null loading value counts as not loading, so the list is drawn.
        if (Boolean.TRUE.equals(viewModel.getIsLoading().getValue())) {
            return;
        }
        updateNotificationList(notifications);
    }

    private void updateNotificationList(@Nullable List<Notification> notifications) {
        // Null and empty both hide the list and show the empty-state layout.
        if (notifications == null || notifications.isEmpty()) {
            binding.notificationListView.setVisibility(View.GONE);
            binding.zeroNotificationsRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.zeroNotificationsRelativeLayout.setVisibility(View.GONE);
            binding.notificationListView.setVisibility(View.VISIBLE);
            // Each call builds a new adapter over the given list instead of updating the old one,
            // so every redraw replaces the adapter; this fragment is passed as its
            // INotificationCallback.
            NotificationAdapter adapter = new NotificationAdapter(this.mActivity,
                    notifications,
                    callback,
                    this,
                    vehicleRepository,
                    reminderService,
                    converterService,
                    notificationHelper,
                    remoteService,
                    shareRepository,
                    prefService,
                    expenseCategoryDao,
                    userDao,
                    shareDao,
                    ss,
                    updateService
            );
            binding.notificationListView.setAdapter(adapter);
        }
        // This runs after both the empty and the non-empty branch, so the drawer badge is
        // refreshed every time the list is redrawn.
        if (callback != null) {
            // обновляем значок уведомлений в меню
            callback.refreshDrawerNotificationBadge();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, and also MainScreenCallback below; either cast
        // fails with ClassCastException.
        mActivity = (FragmentActivity) context;
        try {
            callback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            // Attaching fails with ClassCastException naming the context.
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mActivity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is tied to the view lifecycle and is active only while RESUMED, so it is
        // removed when the view is destroyed and is not added twice when the view is recreated.
        requireActivity().addMenuProvider(this, this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Built on the fragment's own ViewModelStore, so the ViewModel is scoped to this fragment:
        // it survives configuration changes but not the fragment's removal.
        ViewModelProvider viewModelLoader = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(NotificationListViewModel.class);
        // ключ ViewModel строится по полному имени класса
        String qualifiedName = modelClass.getQualifiedName();
        // A local or anonymous class has no qualified name; in that case the lookup is skipped and
        // the throw below is reached.
        if (qualifiedName != null) {
            // The key has the same form ViewModelProvider.get(Class) uses, so any default lookup
            // of this class in the same store returns this same instance.
            viewModel = (NotificationListViewModel) viewModelLoader.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    modelClass);
            // Setup runs only when ss reports healthy after checkForHealthySingleton. Otherwise
            // the view is left without a layout manager, observers or a load, and setNoneSelected
            // is not called again here.
            ss.checkForHealthySingleton(mActivity);
            if (ss.isHealthy()) {
                initGUI();
                observeViewModel();
                viewModel.loadNotifications();
                ss.setNoneSelected();
            }
            return;
        }
        ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clears items added by the host or by other providers before inflating menu_clean, so
        // this screen shows only that menu.
        menu.clear();
        menuInflater.inflate(MenuRes.menu_clean, menu);
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves every item unhandled, so the selection passes on to the host and
        // to other providers.
        return false;
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    @Override
    public void refreshAdapter() {
        // Only asks the ViewModel to reload; the observers in observeViewModel redraw the list and
        // build a new adapter when the data and loading state change.
        viewModel.loadNotifications();
    }
}
