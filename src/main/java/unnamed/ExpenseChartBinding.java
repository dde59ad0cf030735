package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class ExpenseChartBinding {
    private final CoordinatorLayout rootView;

    public final BarChart barChart;

    public final LineChart lineChart;

    public ExpenseChartBinding(CoordinatorLayout rootView, BarChart barChart, LineChart lineChart) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.lineChart = lineChart;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
