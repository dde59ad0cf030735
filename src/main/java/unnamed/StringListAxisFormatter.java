/*
 * Turns a chart axis value into a label by casting the value to an int and using it as an index
 * into the list given at construction.
 */
package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X-axis labels taken by position from a list; none outside it.
 */
public final class StringListAxisFormatter extends ValueFormatter {
    public final List<String> xLabels;

    public StringListAxisFormatter(List<String> xLabels) {
        this.xLabels = xLabels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.9 gives index 2 and -0.5 gives index 0.
        int index = (int) value;
        return index >= 0 && index < xLabels.size() ? xLabels.get(index) : "";
    }
}
