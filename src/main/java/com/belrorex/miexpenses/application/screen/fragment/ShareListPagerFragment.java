/*
 * Hosts the two share tabs in a ViewPager2 with a two-page PagerAdapter; the tab at position 0 is
 * titled actual and the other pending. onCreateView binds the layout, records the ShareList screen
 * code, checks ss and sets the title. With no selected vehicle it reloads the main screen and
 * builds no pager; otherwise it sets the vehicle name as subtitle, loads the pending shares and
 * creates the pager. The pending list is exposed to PagerAdapter through getPendingList, and
 * onViewCreated joins tabs to pages only when the pager has an adapter.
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
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.List;

import javax.inject.Inject;

import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.ShareListPagerFragmentBase;
import unnamed.StringResources;
import unnamed.ViewPageHostBinding;
import unnamed.ThrowUtil;
import androidx.core.view.MenuProvider;
import unnamed.PagerAdapter;

public class ShareListPagerFragment extends ShareListPagerFragmentBase implements MenuProvider {
    private ViewPageHostBinding binding;
    private FragmentActivity mActivity;
    private MainScreenCallback callback;
    /**
     * Stays null until onCreateView runs with a selected vehicle, so getPendingList can return
     * null before then.
     */
    private List<Share> pendingList;
    private final String TAG = "ShareListPagerFragment";


    @Inject
    ShareRepository shareRepository;

    @Inject
    ApplicationSingleton ss;


    // Static access to private members for PagerAdapter
    public static List<Share> getPendingList(ShareListPagerFragment fragment) {
        return fragment.pendingList;
    }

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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ViewPageHostBinding.bind(inflater.inflate(LayoutResources.view_page_host, container, false));
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The screen code and health check run before the vehicle check, so the code is recorded
        // even when the main screen is reloaded.
        ss.setScreenCode(ScreenCode.ShareList);
        checkForHealthySingleton();
        mActivity.setTitle(getString(StringResources.vehicle_share));
        Vehicle selectedVehicle = ss.getSelectedVehicle();
        // Without a vehicle the pager gets no adapter, which also makes onViewCreated skip the tab
        // mediator.
        if (selectedVehicle == null) {
            Common.reloadMainScreen(mActivity, ss);
        } else {
            Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
            // The pending shares are fetched again each time the view is created.
            pendingList = shareRepository.getPending();
            createViewPager();
        }
        // Runs on both branches, so the drawer indicator is enabled even when the main screen is
        // reloaded.
        callback.enableDrawerIndicator(true);
        return binding.root;
    }

    /**
     * Both a healthy ss and a selected vehicle are required; otherwise the callback is asked to
     * switch to Home, and onCreateView continues after this returns.
     */
    private void checkForHealthySingleton() {
        if (ss.isHealthy() && ss.getSelectedVehicle() != null
        ) {
            return;
        }

        callback.changeScreenAction(ScreenCode.Home);
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {}

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        TabLayout tabLayout = view.findViewById(IdRes.tab_layout);
        ViewPager2 viewPager = view.findViewById(IdRes.pager);
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter, so the tabs are left
        // unlinked when createViewPager did not run.
        if (viewPager.getAdapter() != null) {
            new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menu.clear();
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }

    /**
     * Does nothing when no adapter exists; otherwise all pages are rebound.
     */
    public void refreshAdapter() {
        if (binding.pager.getAdapter() != null) {
            binding.pager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    private void createViewPager() {
        // Two pages; configureTab titles position 0 actual and any other position pending.
        PagerAdapter expenseTabsAdapter = new PagerAdapter(this, mActivity, 2);
        binding.pager.setAdapter(expenseTabsAdapter);
        // A remembered tab is restored only when pending shares exist. Example: a stored position
        // of 1 with an empty pending list opens tab 0 and clears the whole last-screen map.
        Integer recentTabPosition = ss.getLastScreen().get(ScreenCode.Share);

        if (recentTabPosition != null && !Equality.isEmptyOrNull(pendingList)) {
            binding.pager.setCurrentItem(recentTabPosition);
        } else {
            binding.pager.setCurrentItem(0);
            ss.getLastScreen().clear();
        }
    }

    /**
     * Called by the mediator once for each page position when it attaches.
     */
    private void configureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? getString(StringResources.share_actual) : getString(StringResources.share_pending));
    }
}
