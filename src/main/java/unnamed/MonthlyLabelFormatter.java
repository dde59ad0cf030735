package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Map;

/**
 * X-axis labels of a chart whose points are drawn mirrored, at x = size - index: the label of x is
 * the one of index size - x; none outside the labels.
 */
public final class MonthlyLabelFormatter extends ValueFormatter {
    public final Map<Integer, String> xLabels;

    public MonthlyLabelFormatter(Map<Integer, String> xLabels) {
        this.xLabels = xLabels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        String label = xLabels.get(xLabels.size() - (int) value);
        return label == null ? "" : label;
    }
}
