/*
 * Wraps a layout whose root is a CoordinatorLayout holding a TabLayout and a ViewPager2. bind
 * looks up both children under the given root and passes all three to the private constructor, so
 * bind is the only way to get a binding.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of view_page_host: tabs over a pager.
 */
public final class ViewPageHostBinding {
    public final CoordinatorLayout rootView;

    public final CoordinatorLayout root;

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    private ViewPageHostBinding(CoordinatorLayout rootView, TabLayout tabLayout, ViewPager2 pager) {
        this.rootView = rootView;
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public static ViewPageHostBinding bind(View rootView) {
        TabLayout tabLayout = ViewFinder.findChildViewById(IdRes.tab_layout, rootView);
        ViewPager2 pager = ViewFinder.findChildViewById(IdRes.pager, rootView);
        // If a child is missing, the reported name is tab_layout's when the tabs are absent and
        // pager's otherwise, so with both absent only tab_layout is named.
        if (tabLayout == null || pager == null) {
            ThrowUtil.throwNullPointer("Missing required view with ID: " + rootView.getResources().getResourceName(tabLayout == null ? IdRes.tab_layout : IdRes.pager));
        }
        // rootView must itself be a CoordinatorLayout, or this cast throws ClassCastException.
        return new ViewPageHostBinding((CoordinatorLayout) rootView, tabLayout, pager);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
