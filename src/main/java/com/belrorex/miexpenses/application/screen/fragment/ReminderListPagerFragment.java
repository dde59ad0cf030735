/*
 * Hosts the reminder pages in a ViewPager2 with tabs. onAttach keeps the activity and its
 * MainScreenCallback. onCreateView inflates the host layout, sets the window mode, title and
 * subtitle, installs ReminderListPagerAdapter, and enables the drawer indicator through the
 * callback. onViewCreated then links the tab strip to the pager, and refreshAdapter lets outside
 * code make the pager rebind its pages.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ReminderRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;

import javax.inject.Inject;

import unnamed.BasePagerFragment;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ViewPageHostBinding;
import unnamed.ThrowUtil;

public class ReminderListPagerFragment extends BasePagerFragment {

    /**
     * Set in onAttach and cleared in onDetach; onCreateView uses it, so views can only be created
     * while attached.
     */
    private FragmentActivity mActivity;
    private MainScreenCallback mMainScreenCallback;
    private ViewPageHostBinding binding;

    @Inject
    ApplicationSingleton ss;
    @Inject
    ReminderRepository reminderRepository;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any context that is not a FragmentActivity,
        // before the callback cast is tried.
        mActivity = (FragmentActivity) context;
        try {
            this.mMainScreenCallback = (MainScreenCallback) context;
        } catch (ClassCastException castException) {
            // onCreateView calls it, so a host without it fails here with ClassCastException.
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ViewPageHostBinding.bind(inflater.inflate(LayoutResources.view_page_host, container, false));
        CoordinatorLayout root = binding.root;
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ss.setScreenCode(ScreenCode.ReminderList);
        ss.setNoneSelected();
        ss.checkForHealthySingleton(mActivity);
        mActivity.setTitle(getString(StringResources.general_app_name));
        Common.setActionBarSubtitle(mActivity, getString(StringResources.general_reminders));
        createViewPager();
        // Called last, once the pager has its adapter; it depends on onAttach having stored the
        // callback.
        mMainScreenCallback.enableDrawerIndicator(true);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayout tabLayout = view.findViewById(IdRes.tab_layout);
        ViewPager2 viewPager = view.findViewById(IdRes.pager);
        // attach needs the pager's adapter, which onCreateView has already set; position 0 gets
        // the active title and every other position the postponed one.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            String tabTitle = position == 0
                    ? getString(StringResources.reminder_list_active)
                    : getString(StringResources.reminder_list_postponed);
            tab.setText(tabTitle);
        }).attach();
    }

    private void createViewPager() {
        ReminderListPagerAdapter adapter = new ReminderListPagerAdapter(this, mActivity);
        binding.pager.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Does nothing when no adapter is set; otherwise notifyDataSetChanged makes the pager rebind
     * its pages.
     */
    public void refreshAdapter() {
        if (binding.pager.getAdapter() != null) {
            binding.pager.getAdapter().notifyDataSetChanged();
        }
    }
}
