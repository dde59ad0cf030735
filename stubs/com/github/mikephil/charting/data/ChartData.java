/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): holds the data,
 * labels and formatters the app sets and draws nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart; value settings given here reach every set. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> dataSets = new ArrayList<>();
    private boolean highlightEnabled = true;

    public ChartData(List<T> dataSets) {
        if (dataSets != null) {
            this.dataSets.addAll(dataSets);
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setValueTextColor(int color) {
        dataSets.forEach(set -> set.setValueTextColor(color));
    }

    public void setValueTextSize(float size) {
        dataSets.forEach(set -> set.setValueTextSize(size));
    }

    public void setDrawValues(boolean enabled) {
        dataSets.forEach(set -> set.setDrawValues(enabled));
    }

    public void setValueFormatter(ValueFormatter formatter) {
        dataSets.forEach(set -> set.setValueFormatter(formatter));
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }
}
