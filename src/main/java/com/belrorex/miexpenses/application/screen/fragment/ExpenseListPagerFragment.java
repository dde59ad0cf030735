/*
 * Hosts a tabbed pager of expense lists for the selected vehicle. onAttach captures the host
 * activity and its MainScreenCallback. onCreateView then records the screen in the shared
 * singleton, loads the vehicle's fuel expenses and builds the pager. onViewCreated links the tab
 * strip to the pager. Without a selected vehicle the main screen is reloaded instead and the pager
 * gets no adapter, so the tab linking is skipped.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.LayoutResources;
import unnamed.PagerAdapter;
import unnamed.IdRes;
import unnamed.StringResources;
import unnamed.ViewPageHostBinding;
import unnamed.ThrowUtil;

public class ExpenseListPagerFragment extends BaseFragment {

    // Callback interface
    private MainScreenCallback mMainScreenCallback;

    /**
     * Set in onAttach and cleared in onDetach; onCreateView dereferences it, so views can only be
     * built while the fragment is attached.
     */
    private FragmentActivity mActivity;
    /**
     * Set in onCreateView; createViewPager and refreshAdapter reach the pager through it.
     */
    private ViewPageHostBinding binding;
    /**
     * Selected vehicle's expenses of base type Fuel, loaded in onCreateView; it decides whether a
     * saved page is restored, and getFuelList returns it.
     */
    private List<Expense> fuelList;
    // ******** INJECTED OBJECTS ********************
    @Inject
    ApplicationSingleton ss;
    @Inject
    ExpenseRepository expenseRepository;
    // ************Lifecycle callback methods********************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        this.binding = ViewPageHostBinding.bind(inflater.inflate(LayoutResources.view_page_host, container, false));
        final CoordinatorLayout rootView = binding.rootView;

        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ss.setScreenCode(ScreenCode.ExpenseList);

        ss.checkForHealthySingleton(mActivity);

        mActivity.setTitle(getString(StringResources.expense_list_title));

        // With no vehicle there is nothing to list, so the main screen is reloaded and the pager
        // keeps no adapter, which onViewCreated checks for.
        if (ss.getSelectedVehicle() == null) {
            Common.reloadMainScreen(mActivity, ss);
        } else {
            Common.setActionBarSubtitle(mActivity, ss.getSelectedVehicle().getName());

            // Must be loaded before createViewPager, which reads it to decide on the opening page.
            fuelList = expenseRepository.getExpensesByVehicleFilteredByBaseType(ss.getSelectedVehicle(), ExpenseType.Fuel);

            createViewPager();
        }

        // Show burger icon on top left
        mMainScreenCallback.enableDrawerIndicator(true);

        return rootView;
    }

    /**
     * Sets the adapter and picks the opening page from the index the singleton saved under
     * ScreenCode.Expense. That index is used only when it exists and the fuel list has entries;
     * otherwise the pager opens at page 0 and the whole saved-screen map is cleared. For example,
     * a saved 1 with three fuel expenses opens page 1, while a saved 1 with no fuel expenses opens
     * page 0 and drops every saved index.
     */
    private void createViewPager() {
        PagerAdapter adapter = new PagerAdapter(this, mActivity, 1);
        binding.pager.setAdapter(adapter);

        Integer lastScreenIndex = ss.getLastScreen().get(ScreenCode.Expense);

        if (lastScreenIndex != null && !Equality.isEmptyOrNull(fuelList)) {
            binding.pager.setCurrentItem(lastScreenIndex);
        } else {
            binding.pager.setCurrentItem(0);
            ss.getLastScreen().clear();
        }
    }

    /**
     * The mediator labels position 0 with the all-expenses text and every other position with the
     * fuel text, the same rule setTabText applies.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TabLayout tabLayout = view.findViewById(IdRes.tab_layout);
        ViewPager2 viewPager2 = view.findViewById(IdRes.pager);
        // attach() throws without an adapter, which is set only when a vehicle is selected.
        if (viewPager2.getAdapter() == null)
            return;

        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> {
                    if (position == 0) {
                        tab.setText(getString(StringResources.expense_list_all));
                    } else {
                        tab.setText(getString(StringResources.general_fuel));
                    }
                }
        ).attach();
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // A host that is not a FragmentActivity throws here, with the plain cast's message.
        mActivity = (FragmentActivity) context;

        try {
            // The drawer call in onCreateView goes through it, so a host without
            // MainScreenCallback fails here with ClassCastException.
            mMainScreenCallback = (MainScreenCallback) context;
        } catch (final ClassCastException e) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Rebinds the pages after data changes and does nothing without an adapter; binding must
     * already exist, so call it only after onCreateView.
     */
    public void refreshAdapter() {
        if (binding.pager.getAdapter() != null) {
            binding.pager.getAdapter().notifyDataSetChanged();
        }
    }

    public static void configureTab(ExpenseListPagerFragment fragment, TabLayout.Tab tab, int pos) {
        fragment.setTabText(tab, pos);
    }

    /**
     * Returns a raw List that stays null until onCreateView has loaded it for a selected vehicle.
     */
    public static List getFuelList(ExpenseListPagerFragment fragment) {
        return fragment.fuelList;
    }

    private void setTabText(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(getString(StringResources.expense_list_all));
        } else {
            tab.setText(getString(StringResources.general_fuel));
        }
    }
}
