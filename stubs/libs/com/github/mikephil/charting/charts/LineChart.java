// Stand-in for MPAndroidChart's LineChart (library not served): a plain view that keeps its data,
// draws each data set as a polyline with the x-axis labels below, and reports the point nearest to
// a tap (or to highlightValue) to its OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Unlike MPAndroidChart, this stub draws no description, legend, grid lines, y-axis labels or
 * highlight marker, and ignores granularity and the right axis.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pad;
    private OnChartValueSelectedListener listener;
    private LineData data;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        pad = 16 * getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { this.listener = listener; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        // MPAndroidChart accepts null here and clears the chart; this stub reads the data sets at
        // once, so null throws.
        this.data = data;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                // The y range here always reaches down to 0, unlike the library, whose axis fits
                // the data's own minimum.
                minY = Math.min(minY, Math.min(0, e.getY()));
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX <= minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;
    }

    /** Selects the entry of the given data set whose x is nearest, and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        if (listener == null) return;
        Entry nearest = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSets().size()) {
            ILineDataSet set = data.getDataSets().get(dataSetIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
            }
        }
        if (nearest == null) listener.onNothingSelected();
        else listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), dataSetIndex));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null) {
            // A tap picks only from data set 0 and only by x; the library searches every data set
            // and weighs y distance too.
            highlightValue(minX + (event.getX() - pad) / (getWidth() - 2 * pad) * (maxX - minX), 0);
        }
        return true;
    }

    private float screenX(float x) { return pad + (x - minX) / (maxX - minX) * (getWidth() - 2 * pad); }

    private float screenY(float y) { return getHeight() - 2 * pad - (y - minY) / (maxY - minY) * (getHeight() - 3 * pad); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        paint.setColor(Color.GRAY);
        canvas.drawLine(pad, screenY(minY), getWidth() - pad, screenY(minY), paint);
        float labelEnd = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = screenX(e.getX()), y = screenY(e.getY());
                paint.setColor(Color.rgb(64, 140, 255));
                if (i > 0) {
                    Entry p = set.getEntryForIndex(i - 1);
                    canvas.drawLine(screenX(p.getX()), screenY(p.getY()), x, y, paint);
                }
                canvas.drawCircle(x, y, pad / 6, paint);
                String label = xAxis.getValueFormatter().getFormattedValue(e.getX());
                float half = paint.measureText(label) / 2;
                if (xAxis.isEnabled() && x - half > labelEnd) {
                    paint.setColor(Color.GRAY);
                    canvas.drawText(label, x, getHeight() - pad, paint);
                    labelEnd = x + half + pad / 4;
                }
            }
        }
    }
}
