package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belrorex.miexpenses.application.screen.fragment.ExpenseChartFragment;

/**
 * The three chart pages of a vehicle: monthly costs, fuel consumption and fuel price.
 */
public final class ChartPagerAdapter extends FragmentStateAdapter {

    public ChartPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        return ExpenseChartFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
