/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): holds the data,
 * labels and formatters the app sets and draws nothing.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();

    List<T> getEntries();

    int getEntryCount();

    List<Integer> getColors();

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    void setValueTextColor(int color);

    void setValueTextSize(float size);

    void setDrawValues(boolean enabled);
}
