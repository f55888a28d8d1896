/*
 * Screen where the user picks a birth date in a bottom popup and returns it to the caller. Tapping
 * the birth row opens the popup, which is built on first use and then reused. Its DateAdapter
 * reports a choice one level at a time: year, then month, then day. The year, month and day header
 * labels show progress, and tapping a filled header goes back to that level. Picking a day closes
 * the popup and writes the zero-padded date into mTvBirth. The finish button returns that text
 * with a midnight time as the "birth" extra and RESULT_OK.
 */
package com.pelrarel.www.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.adpter.DateAdapter;
import com.pelrarel.www.utils.Utils;

public class BirthActivity extends BaseActivity {
    @BindView(R.id.tv_birth)
    TextView mTvBirth;
    /**
     * Created in initPopupWindow; the header click handlers call its onClick to reopen an earlier
     * level.
     */
    DateAdapter adapter = null;
    private PopupWindow mPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_birth;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.birth;
    }

    @OnClick({R.id.ll_birth, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_birth:
                showDatePopupWindow();
                break;
            case R.id.btn_finish:
                // For example, a label of 1990-05-07 is returned as "1990-05-07 00:00:00";
                // whatever text the label holds is sent unchecked.
                setResult(Activity.RESULT_OK, new Intent().putExtra("birth", mTvBirth.getText().toString().trim() + " 00:00:00"));
                BirthActivity.this.finish();
                break;
        }
    }

    private void showDatePopupWindow() {
        // Dims the screen behind the popup; the dismiss listener set in initPopupWindow restores
        // full brightness.
        backgroundAlpha(0.7f);
        // Building the popup only once keeps the picker's state between openings.
        if (mPopupWindow == null) {
            initPopupWindow();
        }
        mPopupWindow.showAtLocation(mTvBirth, Gravity.BOTTOM, 0, 0);
    }

    private void initPopupWindow() {
        View v = View.inflate(this, R.layout.popup_window_date, null);
        // The height is 500dp converted to pixels, and the last argument makes the popup
        // focusable.
        mPopupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, Utils.INSTANCE.dip2px(this, 500),
                true);
        mPopupWindow.setAnimationStyle(R.style.popup_anim_style);
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

        TextView tvYear = v.findViewById(R.id.tv_year);
        TextView tvMonth = v.findViewById(R.id.tv_month);
        TextView tvDay = v.findViewById(R.id.tv_day);
        View viewYear = v.findViewById(R.id.view_year);
        View viewMonth = v.findViewById(R.id.view_month);
        View viewDay = v.findViewById(R.id.view_day);
        RecyclerView rvDate = v.findViewById(R.id.rv_date);

        // The callback receives the level that was just chosen and the chosen text.
        adapter = new DateAdapter(this, (type, date) -> {
            // All three headers are reset to grey with their underlines hidden, and only the next
            // level is highlighted below.
            tvYear.setTextColor(getResources().getColor(R.color.text_color_666666));
            viewYear.setVisibility(View.GONE);
            tvMonth.setTextColor(getResources().getColor(R.color.text_color_666666));
            viewMonth.setVisibility(View.GONE);
            tvDay.setTextColor(getResources().getColor(R.color.text_color_666666));
            viewDay.setVisibility(View.GONE);
            // 16: year picked, 17: month picked, otherwise day picked
            if (DateAdapter.YEAR == type) {
                tvYear.setText(date);
                tvMonth.setTextColor(getResources().getColor(R.color.text_color_7edcff));
                viewMonth.setVisibility(View.VISIBLE);
                // Tapping the year header removes this listener, resets all three labels,
                // highlights the year header, and has the adapter show the year choices again.
                tvYear.setOnClickListener(view -> {
                    tvYear.setOnClickListener(null);
                    tvMonth.setTextColor(getResources().getColor(R.color.text_color_666666));
                    viewMonth.setVisibility(View.GONE);
                    tvDay.setTextColor(getResources().getColor(R.color.text_color_666666));
                    viewDay.setVisibility(View.GONE);
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_7edcff));
                    viewYear.setVisibility(View.VISIBLE);
                    tvYear.setText(R.string.year);
                    tvMonth.setText(R.string.month);
                    tvDay.setText(R.string.day);
                    adapter.onClick(type);
                });
            } else if (DateAdapter.MONTH == type) {
                tvMonth.setText(date);
                tvDay.setTextColor(getResources().getColor(R.color.text_color_7edcff));
                viewDay.setVisibility(View.VISIBLE);
                // Going back to the month level keeps the chosen year but clears the month and day
                // labels.
                tvMonth.setOnClickListener(view -> {
                    tvMonth.setOnClickListener(null);
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_666666));
                    viewYear.setVisibility(View.GONE);
                    tvMonth.setTextColor(getResources().getColor(R.color.text_color_666666));
                    viewMonth.setVisibility(View.GONE);
                    tvDay.setTextColor(getResources().getColor(R.color.text_color_666666));
                    viewDay.setVisibility(View.GONE);
                    tvMonth.setTextColor(getResources().getColor(R.color.text_color_7edcff));
                    viewMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(R.string.month);
                    tvDay.setText(R.string.day);
                    adapter.onClick(type);
                });
            } else {
                tvDay.setText(date);
                // Dismissing also fires the listener that restores the screen brightness.
                mPopupWindow.dismiss();
                String month = tvMonth.getText().toString().trim();
                // Single digits are padded, so month 5 and day 7 become "05" and "07", giving for
                // example 1990-05-07.
                if (month.length() == 1) {
                    month = "0" + month;
                }
                String day = tvDay.getText().toString().trim();
                if (day.length() == 1) {
                    day = "0" + day;
                }
                mTvBirth.setText(String.format("%s-%s-%s", tvYear.getText(), month, day));
            }
        });
        rvDate.setAdapter(adapter);
        v.findViewById(R.id.iv_close).setOnClickListener(view -> mPopupWindow.dismiss());
    }
}
