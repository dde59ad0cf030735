/*
 * Hosts statistics charts for the selected vehicle in a ViewPager2 with tabs. onCreateView
 * inflates the host layout and sets screen state on the injected ApplicationSingleton. It also
 * sets the activity title. It builds the chart pager only when a vehicle is selected; without one
 * it asks Common to reload the main screen instead. onViewCreated then links the TabLayout to the
 * pager only if an adapter was set, with tab titles chosen by position in getPageTitle.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.domain.Vehicle;

import javax.inject.Inject;

import unnamed.BaseChartPagerFragment;
import unnamed.ChartPagerAdapter;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ViewPageHostBinding;
import unnamed.ThrowUtil;

public class ExpenseChartPagerFragment extends BaseChartPagerFragment {
    /**
     * Tab positions that getPageTitle maps to titles; any other position gets the general
     * statistics title.
     */
    static final int CHART_MONTHLY_EXPENSES = 0;
    static final int CHART_FUEL_CONSUMPTION = 1;
    static final int CHART_FUEL_COST = 2;
    @Inject ApplicationSingleton ss;
    private ViewPageHostBinding binding;
    private MainScreenCallback mMainScreenCallback;
    private FragmentActivity mActivity;

    private void createViewPager() {
        ChartPagerAdapter pagerAdapter = new ChartPagerAdapter(this);
        binding.pager.setAdapter(pagerAdapter);
    }

    private CharSequence getPageTitle(int position) {
        switch (position) {
            case CHART_MONTHLY_EXPENSES:
                return getString(StringResources.statistics_monthly_charges);
            case CHART_FUEL_CONSUMPTION:
                return getString(StringResources.statistics_fuel_consumption);
            case CHART_FUEL_COST:
                // Joins the fuel label and the price label with a comma and a space.
                return getString(StringResources.general_fuel) + ", " + getString(StringResources.expense_price_label);
            default:
                return getString(StringResources.general_statistics);
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(getPageTitle(position));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a FragmentActivity and implement MainScreenCallback; a failed callback
        // cast is passed to ThrowUtil.throwClassCast.
        mActivity = (FragmentActivity) context;
        try {
            mMainScreenCallback = (MainScreenCallback) context;
        } catch (ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ViewPageHostBinding.bind(inflater.inflate(LayoutResources.view_page_host, container, false));
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ss.setScreenCode(ScreenCode.ExpenseChart);
        ss.checkForHealthySingleton(mActivity);
        mActivity.setTitle(getString(StringResources.general_statistics));

        // Without a selected vehicle no adapter is set, which onViewCreated checks before
        // attaching tabs.
        Vehicle selectedVehicle = ss.getSelectedVehicle();
        if (selectedVehicle == null)
            Common.reloadMainScreen(mActivity, ss);
        else {
            // The subtitle shows the selected vehicle's name.
            Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
            createViewPager();
        }

        // Passes false on both branches, whether or not a vehicle was selected.
        mMainScreenCallback.enableDrawerIndicator(false);

        return binding.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TabLayout tabLayout = view.findViewById(IdRes.tab_layout);
        ViewPager2 viewPager2 = view.findViewById(IdRes.pager);
        // Skips the mediator when onCreateView set no adapter, since TabLayoutMediator.attach
        // throws IllegalStateException for a pager without one.
        if (viewPager2.getAdapter() == null)
            return;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2,
                this::configureTab);
        mediator.attach();
    }
}
