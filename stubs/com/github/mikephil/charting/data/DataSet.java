/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): holds the data,
 * labels and formatters the app sets and draws nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> entries;
    private String label;
    /**
     * Starts empty, whereas MPAndroidChart gives a new set one default color.
     */
    private final List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private int valueTextColor;
    private float valueTextSize;
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    /**
     * Copies the given list, whereas MPAndroidChart keeps the caller's list itself.
     */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColor(int color) {
        setColors(color);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    /**
     * Kept as given, whereas MPAndroidChart converts the size from dp to pixels.
     */
    @Override
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
