/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): holds the data,
 * labels and formatters the app sets and draws nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    /** A pie has one data set. */
    public void setDataSet(IPieDataSet dataSet) {
        dataSets.clear();
        dataSets.add(dataSet);
    }

    public IPieDataSet getDataSet() {
        return dataSets.get(0);
    }
}
