/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): holds the data,
 * labels and formatters the app sets and draws nothing.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private int labelCount = 6;
    private boolean drawLabels = true;
    private Float axisMinimum;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Any count is stored and force is ignored, whereas MPAndroidChart clamps the count to 2
     * through 25 and keeps the force flag.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    /**
     * Null until setAxisMinimum is called, whereas MPAndroidChart returns a float.
     */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
