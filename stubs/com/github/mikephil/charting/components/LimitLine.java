/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): holds the data,
 * labels and formatters the app sets and draws nothing.
 */
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float limit;
    private String label = "";
    private int lineColor;
    private float lineWidth = 2f;
    private boolean dashed;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public LimitLine(float limit, String label) {
        this(limit);
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Only marks the line dashed; the lengths and phase are dropped, whereas MPAndroidChart builds
     * a dash effect from them.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashed = true;
    }
}
