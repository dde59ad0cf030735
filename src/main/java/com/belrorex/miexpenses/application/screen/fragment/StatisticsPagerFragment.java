/*
 * Hosts the statistics tabs for the selected vehicle in a ViewPager2. onCreateView marks the
 * screen in the shared singleton and checks it. With no selected vehicle it reloads the main
 * screen; otherwise it sets the subtitle and calls createViewPager. createViewPager loads the
 * vehicle's expenses and computes a month span, both exposed through getExpenseList and getMonths.
 * It then attaches a PagerAdapter built with this fragment and picks the starting tab.
 * onViewCreated attaches tab titles only when an adapter is present, so the no-vehicle path shows
 * no titled tabs.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.Vehicle;

import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ViewPageHostBinding;
import unnamed.IdRes;
import unnamed.ThrowUtil;
import unnamed.PagerAdapter;

public class StatisticsPagerFragment extends BaseFragment {
    private ViewPageHostBinding binding;
    private FragmentActivity mActivity;
    private MainScreenCallback callback;
    /**
     * Sorted in place by Expense's natural order; index 0 is taken as the most recent entry and
     * the last index as the oldest.
     */
    private List<Expense> expenseList;
    /**
     * Whole months between the oldest and newest expense, or 0 when the vehicle has no expenses.
     */
    private int months;
    @Inject ExpenseRepository expenseRepository;
    @Inject ApplicationSingleton ss;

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutResources.view_page_host, container, false);
        binding = ViewPageHostBinding.bind(v);
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ss.setScreenCode(ScreenCode.Statistics);
        ss.checkForHealthySingleton(mActivity);
        mActivity.setTitle(getString(StringResources.general_statistics));
        //set proper title for action bar
        Vehicle v1 = ss.getSelectedVehicle();
        // Without a selected vehicle, no pager is created and the main screen is reloaded instead.
        if (v1 == null) {
            Common.reloadMainScreen(mActivity, ss);
        } else {
            Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());
            createViewPager();
        }
        callback.enableDrawerIndicator(true);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    private CharSequence getPageTitle(int position) {
        // Tab position is read as a Statistics ordinal, so tab order follows the enum. Constants
        // without a case get "-1", and a position past the enum's size throws.
        return switch (Statistics.values()[position]) {
            case STATISTICS_CURRENT_MONTH -> getString(StringResources.statistics_current_month);
            case STATISTICS_PREVIOUS_MONTH -> getString(StringResources.statistics_previous_month);
            case STATISTICS_3_MONTHS -> getString(StringResources.statistics_3_months);
            case STATISTICS_YEAR -> getString(StringResources.statistics_year);
            case STATISTICS_ALL_TIME -> getString(StringResources.statistics_all_time);
            default -> "-1";
        };
    }

    private void applyTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(getPageTitle(position));
    }

    public void refreshAdapter() {
        // Guarded because the pager has no adapter when createViewPager was not reached.
        if (binding.pager.getAdapter() != null) {
            binding.pager.getAdapter().notifyDataSetChanged();
        }
    }

    public void createViewPager() {
        expenseList = expenseRepository.getExpensesByVehicle(ss.getSelectedVehicle());
        if (Equality.isEmptyOrNull(expenseList)) {
            months = 0;
        } else {
            Collections.sort(expenseList);
            Expense oldExpense = expenseList.get(expenseList.size() - 1);
            Expense recentExpense = expenseList.get(0);
            // ChronoUnit.MONTHS counts only whole months in the system time zone: an oldest
            // expense on the 20th and a newest on the 10th two months later give 1.
            this.months = (int) ChronoUnit.MONTHS.between(oldExpense.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), recentExpense.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
            // A span below 2 is raised to 2 when the oldest expense falls in a different month
            // from now. Year and month are compared together.
            if (this.months < 2 && !YearMonth.from(oldExpense.getDate().toInstant().atZone(ZoneId.systemDefault())).equals(YearMonth.from(ZonedDateTime.now())))
                this.months = 2;
        }

        // Installed after expenseList and months are set, so the accessors already hold this
        // call's values.
        PagerAdapter m_PagerAdapter = new PagerAdapter(this, this);
        binding.pager.setAdapter(m_PagerAdapter);
        //set last opened tab as active
        Integer lastScreenInt = (Integer) ss.getLastScreen().get(ScreenCode.Statistics);
        // With no stored tab, the pager opens on all time when there are no expenses and on the
        // current month otherwise.
        if (lastScreenInt == null) {
            if (Equality.isEmptyOrNull(expenseList)) {
                binding.pager.setCurrentItem(Statistics.STATISTICS_ALL_TIME.ordinal());
            } else {
                binding.pager.setCurrentItem(Statistics.STATISTICS_CURRENT_MONTH.ordinal());
            }
        } else {
            // A stored index is passed to the pager unchecked.
            binding.pager.setCurrentItem(lastScreenInt);
        }
        refreshAdapter();
    }
    
    
    /**
     * Raw List getter returning the sorted list from the last createViewPager call, or null before
     * it runs.
     */
    public List getExpenseList() { return expenseList; }
    public int getMonths() { return months; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayout tabLayout = view.findViewById(IdRes.tab_layout);
        ViewPager2 viewPager2 = view.findViewById(IdRes.pager);
        // The adapter is null when no vehicle was selected; in that case the mediator is not
        // attached and tabs get no titles.
        if (viewPager2.getAdapter() != null) {
            new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> applyTabTitle(tab, position)).attach();
        }
    }
}
