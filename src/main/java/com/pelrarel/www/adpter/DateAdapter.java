/*
 * Drives a three-step year, month and day picker in one RecyclerView, with the flag field choosing
 * the mode. Year mode shows the current year and the hundred before it; a year tap reports the
 * year and switches to the twelve months. A month tap reports the month, switches to days and
 * stores that month's length, and a day tap only reports the day. Each tap calls the
 * TextStateListener with the mode it was made in, and the chosen year is kept so February gets its
 * leap-year length.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    /**
     * Mode values held in flag and passed to the listener; onClick accepts any of them to jump
     * straight to a mode.
     */
    public static final int YEAR = 16;
    public static final int MONTH = 17;
    public static final int DAY = 18;

    private Context mContext;
    private List<List<List<Integer>>> mList;
    private LayoutInflater mInflater;
    private List<Integer> mYearList;
    private List<Integer> mDayList;
    private int flag = YEAR;
    private TextStateListener mTextStateListener;
    private int year;

    public DateAdapter(Context mContext, TextStateListener listener) {
        this.mContext = mContext;
        mTextStateListener = listener;
        mInflater = LayoutInflater.from(mContext);

        Calendar ca = Calendar.getInstance();
        int currentYear = ca.get(Calendar.YEAR);
        mYearList = new ArrayList<>();
        // With k = currentYear - i running from 0 to 100, each pass adds currentYear - 100 + k, so
        // for a current year Y the list runs upward from Y-100 to Y, 101 entries.
        for (int i = currentYear; currentYear - i <= 100; i--) {
            mYearList.add(currentYear - (100 - (currentYear - i)));
        }
    }

    public void onClick(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(mInflater.inflate(R.layout.item_text_view, parent, false));
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        if (YEAR == flag) {
            holder.mTvDate.setText(String.valueOf(mYearList.get(position)));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the old flag, YEAR, before the mode moves on to MONTH.
                    mTextStateListener.changeTextViewState(flag, String.valueOf(mYearList.get(position)));
                    flag = MONTH;
                    year = mYearList.get(position);
                    notifyDataSetChanged();
                }
            });
        } else if (MONTH == flag) {
            holder.mTvDate.setText(String.valueOf(position + 1));

            holder.itemView.setOnClickListener(view -> {
                mTextStateListener.changeTextViewState(flag, String.valueOf(position + 1));
                flag = DAY;
                notifyDataSetChanged();

                // mDayList holds one entry, the day count of the chosen month, which getItemCount
                // reads back in DAY mode.
                mDayList = new ArrayList<>();
                setDayList(position + 1);
            });
        } else {
            holder.mTvDate.setText(String.valueOf(position + 1));

            holder.itemView.setOnClickListener(view -> mTextStateListener.changeTextViewState(flag, String.valueOf(position + 1)));
        }
    }

    //返回该年二月的天数
    public static int get2Days(int year) {
        Calendar calendar = Calendar.getInstance();
        // The day before March 1 is the last day of February, so this gives 29 in a leap year and
        // 28 otherwise.
        calendar.set(year, Calendar.MARCH, 1);
        calendar.add(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    private void setDayList(int which) {
        switch (which) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                mDayList.add(31);
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                mDayList.add(30);
                break;
            // February uses the year stored by the last year tap.
            case 2:
                mDayList.add(get2Days(year));
        }
    }

    @Override
    public int getItemCount() {
        if (YEAR == flag) {
            return mYearList.size();
        } else if (MONTH == flag) {
            return 12;
        } else {
            // DAY mode reads the count that a month tap stored, so a month must be picked before
            // this mode is shown.
            return mDayList.get(0);
        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view)
        TextView mTvDate;

        DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TextStateListener {
        void changeTextViewState(int flag, String tvString);
    }
}
