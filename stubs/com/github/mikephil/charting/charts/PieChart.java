/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): holds the data,
 * labels and formatters the app sets and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawRoundedSlices;
    private boolean drawSlicesUnderHole;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleRadius(float radius) {
        this.holeRadius = radius;
    }

    public void setTransparentCircleRadius(float radius) {
        this.transparentCircleRadius = radius;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        this.drawRoundedSlices = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        this.drawSlicesUnderHole = enabled;
    }

    /**
     * The angle is kept as given, whereas MPAndroidChart also keeps a copy normalized into 0 to
     * 360 degrees.
     */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }
}
