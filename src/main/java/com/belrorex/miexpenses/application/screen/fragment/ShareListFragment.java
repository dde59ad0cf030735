/*
 * Shows one page of vehicle shares: the actual shares when the page number argument is 0 or
 * missing, the other list for any other page. onAttach keeps the host activity and its
 * MainScreenCallback, onCreateView builds the view binding and reads the page number, and
 * onViewCreated gets a fragment-scoped ShareListViewModel and, if ss reports healthy, wires the
 * list, observers and listeners before asking the model to load. Loading, share and owner-text
 * updates reach the screen only through the observer methods, and shares that arrive while loading
 * are held back until loading ends. The floating button opens the add-share screen through the
 * callback, and scrolling the list slides that button out and back.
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

import androidx.annotation.NonNull;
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
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.screen.adapter.ShareAdapter;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.ShareListViewModel;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.dao.UserDao;

import java.util.List;

import javax.inject.Inject;

import unnamed.FragmentShareListBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.ShareListFragmentBase;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.core.view.MenuProvider;

/**
 * Implements MenuProvider only to clear the activity menu while this page's view is resumed; it
 * handles no menu items.
 */
public class ShareListFragment extends ShareListFragmentBase implements MenuProvider {
    /**
     * Assigned in onViewCreated; the observers and applyLoadingState read it, so they must not run
     * before that point.
     */
    private ShareListViewModel viewModel;
    /**
     * This belongs to this fragment instance. Each attach sets it, and it is handed to every
     * adapter built here.
     */
    private MainScreenCallback callback;
    /**
     * Set in onAttach and cleared in onDetach; used as the context for the layout manager,
     * adapters, toasts and window settings.
     */
    private FragmentActivity mActivity;

    /**
     * Injected fields are package-visible so the members injector in this package can assign them;
     * all of them are passed unchanged into every ShareAdapter built here.
     */
    @Inject
    ShareRepository shareRepository;

    @Inject
    ApplicationSingleton ss;

    @Inject
    UserService userService;

    @Inject
    UserDao userDao;

    /**
     * True for page 0 or when no page argument exists. For example, newInstance(1) gives false. It
     * is passed to loadShares and to each ShareAdapter.
     */
    private boolean actual;

    /**
     * The Bundle key written by newInstance and read back in onCreateView.
     */
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    /**
     * Created only when onCreateView finds every required view; every other method reaches the
     * views through it.
     */
    private FragmentShareListBinding binding;

    /**
     * The host must be a FragmentActivity, or the cast throws. If the host lacks
     * MainScreenCallback, attaching fails with ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
        try {
            callback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    /**
     * A null value counts as not loading. While loading, the list and the empty-state panel are
     * hidden. When loading ends, the list is redrawn from the model's current shares, because
     * applySharesState ignored any update that came while loading.
     */
    private void applyLoadingState(Boolean isLoading) {
        if (isLoading != null && isLoading) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.shareListView.setVisibility(View.GONE);
            binding.ownerOnlyConstraintLayout.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            updateShareList(viewModel.getShares().getValue());
        }
    }

    /**
     * The template is filled in two steps: "%#%" becomes the owner label, then "%##%" becomes
     * ownerText. For example, a label of "Owner" and a text of "You" give "Owner: You".
     */
    private void applyOwnerText(String ownerText) {
        binding.vehicleOwnerTextView.setText("%#%: %##%".replace("%#%", getString(StringResources.share_owner)).replace("%##%", ownerText));
    }

    /**
     * Gives the RecyclerView a vertical LinearLayoutManager, which it needs before it can show
     * items, and hides the keyboard.
     */
    private void initGUI() {
        binding.shareListView.setLayoutManager(new LinearLayoutManager(mActivity));
        Common.hideKeyboard(mActivity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(LayoutResources.fragment_share_list, container, false);
        // The layout root must be a CoordinatorLayout; hideViews also depends on this when it
        // casts the button's layout params.
        CoordinatorLayout root = (CoordinatorLayout) view;
        // Every view of the layout must be present; the id of the first missing one is reported
        int id = IdRes.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(id, view);
        if (fab != null) {
            id = IdRes.fabFrame;
            // fabFrame and noRecordsIcon are only checked for presence and are not kept in the
            // binding.
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = IdRes.noRecordsIcon;
                if ((AppCompatImageView) ViewFinder.findChildViewById(id, view) != null) {
                    id = IdRes.ownerOnlyConstraintLayout;
                    ConstraintLayout ownerOnlyConstraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
                    if (ownerOnlyConstraintLayout != null) {
                        id = IdRes.ownerOnlyTextView;
                        MaterialTextView ownerOnlyTextView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                        if (ownerOnlyTextView != null) {
                            id = IdRes.progressBar;
                            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewFinder.findChildViewById(id, view);
                            if (progressBar != null) {
                                id = IdRes.shareListView;
                                RecyclerView shareListView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                if (shareListView != null) {
                                    id = IdRes.vehicleOwnerTextView;
                                    MaterialTextView vehicleOwnerTextView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                    if (vehicleOwnerTextView != null) {
                                        binding = new FragmentShareListBinding(root, fab, ownerOnlyConstraintLayout,
                                                ownerOnlyTextView, progressBar, shareListView, vehicleOwnerTextView);
                                        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                        Bundle arguments = getArguments();
                                        // Example: an argument of 0, or no Bundle at all, gives
                                        // actual = true; an argument of 2 gives false.
                                        actual = (arguments != null ? arguments.getInt(ARGUMENT_PAGE_NUMBER, 0) : 0) == 0;
                                        ss.setReload(false);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that view's id, so the message
        // names the first missing view.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {

    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {

    }

    /**
     * Asks Common to show the floating button on every resume, whatever position the scroll
     * listener left it in.
     */
    @Override
    public void onResume() {
        super.onResume();
        Common.showFloatingActionButton(binding.fab, mActivity);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tying the provider to the view lifecycle at RESUMED adds it only while the page is
        // resumed and removes it when the view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultExtras = getDefaultViewModelCreationExtras();
        // The provider is built from this fragment's own ViewModelStore, so each page instance
        // gets its own ShareListViewModel, which survives configuration changes.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultFactory, defaultExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ShareListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // The qualified name is null for local and anonymous classes, which leads to
        // throwIllegalArgument below.
        if (qualifiedName != null) {
            // The view model is stored under a key built from its class name
            viewModel = (ShareListViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    modelClass);
            // When ss is not healthy, nothing is wired and no load starts, so the view stays as
            // inflated.
            ss.checkForHealthySingleton(mActivity);
            if (ss.isHealthy()) {
                initGUI();
                observeViewModel();
                setAllListeners();
                // Observers and listeners are registered before the loads start; the page number
                // decides which list is loaded.
                viewModel.loadShares(actual);
                viewModel.loadOwnerText("N/A", getString(StringResources.share_you));
            }
            return;
        }
        ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Moves the button down by its height plus its bottom margin so it leaves the screen
     * completely. For example, a height of 56 px and a margin of 16 px give a shift of 72 px. The
     * accelerating curve with factor 2 speeds it up as it leaves.
     */
    private void hideViews() {
        int margin = ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).bottomMargin;
        binding.fab.animate().translationY(binding.fab.getHeight() + margin).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    /**
     * Returns the button to its laid-out position with a decelerating curve, the reverse of
     * hideViews.
     */
    private void showViews() {
        binding.fab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the page in the arguments Bundle, which the fragment manager restores when it
     * recreates the fragment; onCreateView turns it into actual.
     */
    public static ShareListFragment newInstance(int page) {
        ShareListFragment fragment = new ShareListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_PAGE_NUMBER, page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three observers use the view lifecycle owner, so they stop when the view is destroyed
     * and are registered again for each new view.
     */
    private void observeViewModel() {
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::applyLoadingState);
        viewModel.getShares().observe(getViewLifecycleOwner(), this::applySharesState);
        viewModel.getOwnerText().observe(getViewLifecycleOwner(), this::applyOwnerText);
    }

    /**
     * Example: if shares arrive while isLoading is true, they are skipped; when isLoading turns
     * false, applyLoadingState reads the same shares back from the model and draws them once.
     */
    private void applySharesState(List<Share> shares) {
        Boolean isLoading = viewModel.getIsLoading().getValue();

        if (isLoading != null && isLoading) {
            return;
        }

        updateShareList(shares);
    }

    /**
     * A non-empty list gets a new ShareAdapter on every call. An empty or null list shows the
     * panel instead, with "%#%" in its text replaced by the selected vehicle's name.
     */
    private void updateShareList(List<Share> shares) {
        if (!Equality.isEmptyOrNull(shares)) {
            binding.ownerOnlyConstraintLayout.setVisibility(View.GONE);
            binding.shareListView.setVisibility(View.VISIBLE);

            ShareAdapter adapter = new ShareAdapter(mActivity, shares, callback, actual,
                    shareRepository, userService, userDao, ss);
            binding.shareListView.setAdapter(adapter);
        } else {
            binding.shareListView.setVisibility(View.GONE);
            binding.ownerOnlyConstraintLayout.setVisibility(View.VISIBLE);

            MaterialTextView noShares = binding.ownerOnlyTextView;
            // The placeholder is replaced in whatever text the view shows at that moment.
            String noSharesText = noShares.getText().toString();
            noShares.setText(noSharesText.replace("%#%", ss.getSelectedVehicle().getName()));
        }
    }

    private void setAllListeners() {
        binding.fab.setOnClickListener(this::handleAddShareClick);
        // A positive dy means the content moved toward the end of the list, so the button is
        // hidden. Zero or a negative dy shows it; RecyclerView also reports 0 after a layout pass.
        binding.shareListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    hideViews();
                } else {
                    showViews();
                }
            }
        });
    }

    /**
     * When offline, a long toast is shown and nothing else happens. Otherwise the action type is
     * set to AddShare and any previously selected share is cleared before switching to the Share
     * screen.
     */
    private void handleAddShareClick(View ignored) {
        if (!Common.isOnline(mActivity)) {
            Common.showToastLong(StringResources.general_offline_availability_warning, mActivity);
            return;
        }

        ss.setSelectedActionType(ActionType.AddShare);
        ss.setSelectedShare(null);
        callback.changeScreenAction(ScreenCode.Share);
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Removes every item already in the menu, so this screen shows none.
        menu.clear();
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves every selection to other handlers.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity references so they are not held after detach.
        mActivity = null;
        callback = null;
    }
}
