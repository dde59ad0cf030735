package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.github.mikephil.charting.charts.PieChart;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class FragmentStatisticsPieChartBinding {
    private final CoordinatorLayout rootView;

    public final PieChart chart;

    public FragmentStatisticsPieChartBinding(CoordinatorLayout rootView, PieChart chart) {
        this.rootView = rootView;
        this.chart = chart;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
