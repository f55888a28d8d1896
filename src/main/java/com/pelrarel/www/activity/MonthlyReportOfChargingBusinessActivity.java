/*
 * Shows a month's charging totals for money, power and time as three text summaries and three line
 * charts, with one point per day. initView styles the charts, and initData sets the current year
 * and month and loads that month. The previous and next buttons step the month, rolling the year
 * over, and reload. Each load writes the month key into the three date views. On success it fills
 * the totals and rebuilds all three charts through setLineData, which also installs the axis
 * labels and a tap listener that replaces a chart's date and total text with the tapped point.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.MonthlyReportBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthlyReportOfChargingBusinessActivity extends BaseActivity {
    /**
     * Chart-type codes passed to setLineData, so its tap listener knows which pair of text views
     * to update.
     */
    public static final int CHART_MONEY = 0;
    public static final int CHART_POWER = 1;
    public static final int CHART_TIME = 2;
    /**
     * Month bounds used by onViewClicked to wrap between January and December.
     */
    public static final int MONTH_MINIMUM = 1;
    public static final int MONTH_MAXIMUM = 12;
    @BindView(R.id.tv_current_month)
    TextView mTvCurrentMonth;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_date_money)
    TextView mTvDateMoney;
    @BindView(R.id.tv_total_power)
    TextView mTvTotalPower;
    @BindView(R.id.tv_date_power)
    TextView mTvDatePower;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.tv_date_time)
    TextView mTvDateTime;
    @BindView(R.id.line_chart_money)
    LineChart mLineChartMoney;
    @BindView(R.id.line_chart_power)
    LineChart mLineChartPower;
    @BindView(R.id.line_chart_time)
    LineChart mLineChartTime;
    /**
     * Year and month (1 to 12) of the report being shown. After initData, only onViewClicked
     * changes them.
     */
    private int currentYear;
    private int currentMonth;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MonthlyReportOfChargingBusinessActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        setLineChartStyle(mLineChartMoney);
        setLineChartStyle(mLineChartPower);
        setLineChartStyle(mLineChartTime);
    }

    @Override
    protected void initData() {
        super.initData();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mTvCurrentMonth.setText(String.format(Locale.CHINA, "%d月", currentMonth));
        // The query key is the year followed by the month with no padding: 2024 and 3 give
        // "20243", and 2024 and 11 give "202411".
        queryMonthlyReports(String.valueOf(currentYear) + currentMonth);
    }

    @OnClick({R.id.tv_pre_month, R.id.tv_next_month})
    protected void onViewClicked(View view) {
        // Any click not on the previous button counts as next. Stepping back from month 1 gives
        // month 12 of the year before, and stepping forward from 12 gives month 1 of the year
        // after.
        if (R.id.tv_pre_month == view.getId()) {
            if (currentMonth == MONTH_MINIMUM) {
                currentMonth = MONTH_MAXIMUM;
                currentYear--;
            } else {
                currentMonth--;
            }
        } else {
            if (currentMonth == MONTH_MAXIMUM) {
                currentMonth = MONTH_MINIMUM;
                currentYear++;
            } else {
                currentMonth++;
            }
        }
        queryMonthlyReports(String.valueOf(currentYear) + currentMonth);
        mTvCurrentMonth.setText(String.format(Locale.CHINA, "%d月", currentMonth));
    }

    private void setLineChartStyle(LineChart lineChart) {
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole x values, which are the indexes the formatter
        // in setLineData maps to xLabels.
        xAxis.setGranularity(1f);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
    }

    private void queryMonthlyReports(String month) {
        // The date views show the raw month key until a point is tapped.
        mTvDateMoney.setText(month);
        mTvDatePower.setText(month);
        mTvDateTime.setText(month);
        RetrofitHelper.Companion
                .getInstance()
                .getService()
                .queryMonthlyReport(ChargingApplication.getInstance().getUid(), month)
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseObserver<MonthlyReportBean>(this) {
                    @Override
                    protected void resultSuccess(MonthlyReportBean monthlyReport) {
                        mTvTotalMoney.setText(monthlyReport.getTotalPrice() + "(元）");
                        mTvTotalPower.setText(monthlyReport.getTotalQuantity() + "（度）");
                        mTvTotalTime.setText(monthlyReport.getTotalDuration() + "（小时）");
                        List<MonthlyReportBean.DayReportBean> list = monthlyReport.getList();
                        List<Entry> powerEntries = new ArrayList<>();
                        List<Entry> timeEntries = new ArrayList<>();
                        List<Entry> moneyEntries = new ArrayList<>();
                        List<String> labels = new ArrayList<>();
                        // With data, x is the list index and the label is that day's date string.
                        // With an empty list, 25 zero-valued points labelled "0" to "24" are drawn
                        // so the charts still have an axis.
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                labels.add(list.get(i).getCurrentDate());
                                moneyEntries.add(new Entry(i, list.get(i).getPrice()));
                                powerEntries.add(new Entry(i, list.get(i).getQuantity()));
                                timeEntries.add(new Entry(i, list.get(i).getDuration()));
                            }
                        } else {
                            for (int i = 0; i < 25; i++) {
                                labels.add(String.valueOf(i));
                                powerEntries.add(new Entry(i, 0));
                                timeEntries.add(new Entry(i, 0));
                                moneyEntries.add(new Entry(i, 0));
                            }
                        }
                        // All three charts share one label list, so index i stands for the same
                        // day in each.
                        setLineData(mLineChartMoney, labels, moneyEntries, CHART_MONEY);
                        setLineData(mLineChartPower, labels, powerEntries, CHART_POWER);
                        setLineData(mLineChartTime, labels, timeEntries, CHART_TIME);
                    }
                });
    }

    private void setLineData(LineChart lineChart, List<String> xLabels, List<Entry> entries, int chartType) {
        // Maps an x value back to its label. Values above the last index give an empty string.
        // Otherwise the label at (int) value is used, with its first five characters dropped when
        // it has at least five: a 10-character label shows its last 5, and a 4-character label
        // shows whole.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String label;
                if (value > xLabels.size() - 1) {
                    return "";
                } else {
                    label = xLabels.get((int) value);
                    if (label.length() >= 5) {
                        label = label.substring(5);
                    }
                    return label;
                }
            }
        });
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Overwrites this chart's date and total text with the tapped point. The report
                // totals come back only on the next query. The value is formatted with %s, so 12.5
                // shows as "12.5" followed by the unit.
                switch (chartType) {
                    case CHART_MONEY:
                        mTvDateMoney.setText(xLabels.get((int) (e.getX())));
                        mTvTotalMoney.setText(String.format("%s元", e.getY()));
                        break;
                    case CHART_POWER:
                        mTvDatePower.setText(xLabels.get((int) (e.getX())));
                        mTvTotalPower.setText(String.format("%s度", e.getY()));
                        break;
                    case CHART_TIME:
                        mTvDateTime.setText(xLabels.get((int) (e.getX())));
                        mTvTotalTime.setText(String.format("%s小时", e.getY()));
                        break;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        List<ILineDataSet> dataSets = new ArrayList<>();
        // An empty label is enough because setLineChartStyle disables the legend.
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);
        // Each call replaces the chart's data, so the previous month's points are dropped before
        // the redraw.
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monthly_report_of_charging_business;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.monthly_report_of_charging_business;
    }
}
