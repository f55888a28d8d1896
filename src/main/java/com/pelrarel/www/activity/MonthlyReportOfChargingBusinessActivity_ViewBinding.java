/*
 * Binds the monthly report activity's seven text views and three line charts from a root view, and
 * wires the previous and next month views to onViewClicked. The two clickable views are kept in
 * fields so that unbind can remove their listeners. unbind also nulls every bound field on the
 * activity and then lets the base binding unbind.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.pelrarel.www.R;

public class MonthlyReportOfChargingBusinessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MonthlyReportOfChargingBusinessActivity target;

    /**
     * view7f0902ff holds the previous-month view and view7f0902e5 the next-month view. Both are
     * kept only so unbind can detach their listeners.
     */
    private View view7f0902ff;
    private View view7f0902e5;

    public MonthlyReportOfChargingBusinessActivity_ViewBinding(MonthlyReportOfChargingBusinessActivity target) {
        // With no root given, the search runs over the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MonthlyReportOfChargingBusinessActivity_ViewBinding(final MonthlyReportOfChargingBusinessActivity target,
                                                               View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.mTvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field " +
                "'mTvCurrentMonth'", TextView.class);
        target.mTvDateMoney = Utils.findRequiredViewAsType(source, R.id.tv_date_money, "field 'mTvDateMoney'",
                TextView.class);
        target.mTvDatePower = Utils.findRequiredViewAsType(source, R.id.tv_date_power, "field 'mTvDatePower'",
                TextView.class);
        target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'",
                TextView.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'",
                TextView.class);
        target.mTvTotalPower = Utils.findRequiredViewAsType(source, R.id.tv_total_power, "field 'mTvTotalPower'",
                TextView.class);
        target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'",
                TextView.class);
        target.mLineChartMoney = Utils.findRequiredViewAsType(source, R.id.line_chart_money, "field " +
                "'mLineChartMoney'", LineChart.class);
        target.mLineChartPower = Utils.findRequiredViewAsType(source, R.id.line_chart_power, "field " +
                "'mLineChartPower'", LineChart.class);
        target.mLineChartTime = Utils.findRequiredViewAsType(source, R.id.line_chart_time, "field " +
                "'mLineChartTime'", LineChart.class);
        // Both buttons route to the same onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_pre_month, "method 'onViewClicked'");
        view7f0902ff = view;
        // The debouncing listener filters clicks that arrive too quickly after one another before
        // calling doClick, so a fast burst of taps does not step the month several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_month, "method 'onViewClicked'");
        view7f0902e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MonthlyReportOfChargingBusinessActivity target = this.target;
        // Calling unbind twice throws here, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCurrentMonth = null;
        target.mTvDateMoney = null;
        target.mTvDatePower = null;
        target.mTvDateTime = null;
        target.mTvTotalMoney = null;
        target.mTvTotalPower = null;
        target.mTvTotalTime = null;
        target.mLineChartMoney = null;
        target.mLineChartPower = null;
        target.mLineChartTime = null;

        // The listeners are removed so the two views no longer reach the activity through them.
        view7f0902ff.setOnClickListener(null);
        view7f0902ff = null;
        view7f0902e5.setOnClickListener(null);
        view7f0902e5 = null;

        super.unbind();
    }
}
