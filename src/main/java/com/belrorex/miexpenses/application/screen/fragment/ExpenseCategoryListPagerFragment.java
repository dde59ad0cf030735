/*
 * Hosts expense-category list pages in a ViewPager2 with a TabLayout. The first tab holds the base
 * categories and every other tab the user's own. onViewCreated sets screen state on the injected
 * ApplicationSingleton, sets the title and subtitle, builds the pager, enables the drawer
 * indicator and only then links the tabs to the pager. createViewPager records whether the
 * repository has remote categories, which PagerAdapter can read through hasCategories, and it
 * restores the page last saved for the category screen only when such categories exist.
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
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;

import javax.inject.Inject;

import unnamed.BasePagerFragment;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.PagerAdapter;
import unnamed.StringResources;
import unnamed.ViewPageHostBinding;
import unnamed.ThrowUtil;

public class ExpenseCategoryListPagerFragment extends BasePagerFragment {
    private ViewPageHostBinding binding;
    @Inject
    ApplicationSingleton ss;
    @Inject
    ExpenseCategoryRepository categoryRepository;
    /**
     * Recomputed from the repository's remote categories each time the pager is built, and read
     * through hasCategories.
     */
    private boolean hasRemoteCategories;
    private MainScreenCallback mMainScreenCallback;
    private FragmentActivity mActivity;

    private void createViewPager() {
        hasRemoteCategories = !Equality.isEmptyOrNull(categoryRepository.getRemote());
        // The adapter must be set before setCurrentItem, because ViewPager2 ignores a current-item
        // change while it has no adapter or no pages.
        PagerAdapter pagerAdapter = new PagerAdapter(this, mActivity, 0);
        // Set the adapter
        binding.pager.setAdapter(pagerAdapter);

        // Saved page index for the category screen in the last-screen map, or null when none is
        // stored.
        Integer lastExpenseCategoryPage = ss.getLastScreen().get(ScreenCode.ExpenseCategory);

        // With no saved page or no remote categories the pager opens on page 0 and the whole
        // last-screen map is cleared, not only this entry; otherwise the saved page is restored,
        // e.g. 1 opens the second tab, and ViewPager2 clamps an index past the end to the last
        // page.
        if (lastExpenseCategoryPage == null || !hasRemoteCategories) {
            binding.pager.setCurrentItem(0);
            ss.getLastScreen().clear();
        } else {
            binding.pager.setCurrentItem(lastExpenseCategoryPage);
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        String tabTitle;
        // Position 0 gets the base-categories title, and every other position gets the
        // user-categories title.
        switch (position) {
            case 0:
                tabTitle = getString(StringResources.category_base);
                break;
            default:
                tabTitle = getString(StringResources.category_my);
        }
        tab.setText(tabTitle);
    }


    // Static access to private members for PagerAdapter
    public static boolean hasCategories(ExpenseCategoryListPagerFragment fragment) {
        return fragment.hasRemoteCategories;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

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
        // Keeps the soft keyboard hidden when the window gains focus.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return binding.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Screen state and the health check are set before createViewPager reads the last-screen
        // map.
        ss.setScreenCode(ScreenCode.ExpenseCategoryList);
        ss.setNoneSelected();
        ss.checkForHealthySingleton(mActivity);
        mActivity.setTitle(getString(StringResources.general_app_name));
        Common.setActionBarSubtitle(mActivity, getString(StringResources.general_expense_categories));
        createViewPager();

        mMainScreenCallback.enableDrawerIndicator(true);

        TabLayout tabLayout = view.findViewById(IdRes.tab_layout);
        ViewPager2 viewPager2 = view.findViewById(IdRes.pager);
        // Attached only after createViewPager has set the adapter, because
        // TabLayoutMediator.attach throws IllegalStateException for a pager without one.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2,
                this::configureTab);
        mediator.attach();
    }

    public void refreshAdapter() {
        // Does nothing before an adapter is set; otherwise notifies the adapter that its whole
        // data set changed.
        if (binding.pager.getAdapter() != null)
            binding.pager.getAdapter().notifyDataSetChanged();
    }
}
