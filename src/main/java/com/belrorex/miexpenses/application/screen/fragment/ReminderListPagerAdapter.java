/*
 * Supplies a ViewPager2 with one or two reminder list pages, each created from its page index; the
 * page count depends on whether the pager fragment's repository holds inactive reminders.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belrorex.miexpenses.application.util.Equality;

public final class ReminderListPagerAdapter extends FragmentStateAdapter {
    public final ReminderListPagerFragment pagerFragment;

    public ReminderListPagerAdapter(ReminderListPagerFragment pagerFragment, FragmentActivity fa) {
        // Passing the fragment rather than the activity makes the pages child fragments tied to
        // that fragment's lifecycle.
        super(pagerFragment);
        this.pagerFragment = pagerFragment;
    }

    @Override
    public final Fragment createFragment(int i) {
        return ReminderListFragment.newInstance(i);
    }

    // A second page is shown only when there are inactive reminders
    @Override
    public final int getItemCount() {
        if (Equality.isEmptyOrNull(pagerFragment.reminderRepository.getInactive()))
            return 1;
        return 2;
    }
}
