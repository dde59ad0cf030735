/*
 * Feeds a ViewPager2 with pages for one of four screens picked by type: 0 category lists, 1
 * expense lists, 2 share lists, and any other value statistics. The page count is read from the
 * owning pager fragment each time it is requested, and createFragment hands the page position to
 * the matching fragment's newInstance.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryListFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseCategoryListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseListFragment;
import com.belrorex.miexpenses.application.screen.fragment.ExpenseListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareListFragment;
import com.belrorex.miexpenses.application.screen.fragment.ShareListPagerFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsPagerFragment;
import com.belrorex.miexpenses.application.util.Equality;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PagerAdapter extends FragmentStateAdapter {
    public final Fragment fragment;
    public final int type;

    /**
     * Fixes type at 3; the second fragment is the one passed to super, while the first is the one
     * queried for page counts.
     */
    public PagerAdapter(StatisticsPagerFragment fragment, StatisticsPagerFragment fragment2) {
        super(fragment2);
        this.type = 3;
        this.fragment = fragment;
    }

    /**
     * The activity argument is not stored; fragment must be the pager fragment class that matches
     * type, or the casts in getItemCount fail.
     */
    public PagerAdapter(Fragment fragment, FragmentActivity activity, int type) {
        super(fragment);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        int s;
        switch (this.type) {
            case 1:
                return !Equality.isEmptyOrNull(ExpenseListPagerFragment.getFuelList((ExpenseListPagerFragment) this.fragment)) ? 2 : 1;
            case 2:
                return !Equality.isEmptyOrNull(ShareListPagerFragment.getPendingList((ShareListPagerFragment) this.fragment)) ? 2 : 1;
            default:
                // The statistics page count follows getMonths: an empty or null expense list gives
                // 1, 1 to 2 months give 3, 3 to 11 give 4, 12 or more give 5, and below 1 gives 2;
                // for example, 6 months gives 4.
                if (Equality.isEmptyOrNull(((StatisticsPagerFragment) this.fragment).getExpenseList())) {
                    s = 1;
                } else if (((StatisticsPagerFragment) this.fragment).getMonths() >= 1 && ((StatisticsPagerFragment) this.fragment).getMonths() < 3) {
                    s = 3;
                } else if (((StatisticsPagerFragment) this.fragment).getMonths() >= 3 && ((StatisticsPagerFragment) this.fragment).getMonths() < 12) {
                    s = 4;
                } else if (((StatisticsPagerFragment) this.fragment).getMonths() >= 12) {
                    s = 5;
                } else {
                    s = 2;
                }
                return s;
            case 0:
                return !ExpenseCategoryListPagerFragment.hasCategories((ExpenseCategoryListPagerFragment) this.fragment) ? 1 : 2;
        }
    }

    @Override
    public final Fragment createFragment(int type) {
        int typen = this.type;
        if (typen == 0) {
            return ExpenseCategoryListFragment.newInstance(type);
        } else if (typen == 1) {
            return ExpenseListFragment.newInstance(type);
        } else if (typen == 2) {
            return ShareListFragment.newInstance(type);
        } else {
            return StatisticsFragment.newInstance(type);
        }
    }
}
