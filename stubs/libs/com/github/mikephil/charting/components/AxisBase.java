// Stand-in for MPAndroidChart's AxisBase (library not served): grid lines, granularity and the
// formatter of the axis labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected float granularity = 1f;
    protected ValueFormatter valueFormatter = new ValueFormatter() { };

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
