/*
 * Two-step picker over fixed text: rows first list five vehicle age ranges, and tapping one
 * reports it, remembers its position in period and switches to mileage mode, which lists the
 * mileage ranges stored for that period. Tapping a mileage row only reports it. flag selects which
 * list drives both getItemCount and onBindViewHolder, and onClick lets the owner set the mode
 * directly.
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
import java.util.Arrays;
import java.util.List;

public class CarPeriodAndMileageAdapter extends RecyclerView.Adapter<CarPeriodAndMileageAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mPeriodList;
    private List<List<String>> mMileageList;

    public static final int PERIOD = 0x0010;
    public static final int MILEAGE = 0x0011;
    private int flag = PERIOD;

    private TextStateListener mTextStateListener;

    int period;

    public interface TextStateListener{
        void changeTextViewState(int flag, String name);
    }

    public CarPeriodAndMileageAdapter(Context context, TextStateListener listener) {
        this.mContext = context;
        this.mTextStateListener = listener;
        this.mInflater = LayoutInflater.from(mContext);


        // Both lists are built once here, and this class never changes them afterwards.
        mPeriodList = new ArrayList<>();
        mPeriodList.add("0-2年");
        mPeriodList.add("2-4年");
        mPeriodList.add("4-6年");
        mPeriodList.add("6-8年");
        mPeriodList.add("8年以上");

        // One mileage list per period, in the same order, so mMileageList.get(period) lines up
        // with mPeriodList; all five hold the same five ranges.
        mMileageList = new ArrayList<>();
        mMileageList.add(Arrays.asList("0-0.5万公里", "0.5-1.5万公里", "1.5-3万公里", "3-5万公里", "5万公里以上"));
        mMileageList.add(Arrays.asList("0-0.5万公里", "0.5-1.5万公里", "1.5-3万公里", "3-5万公里", "5万公里以上"));
        mMileageList.add(Arrays.asList("0-0.5万公里", "0.5-1.5万公里", "1.5-3万公里", "3-5万公里", "5万公里以上"));
        mMileageList.add(Arrays.asList("0-0.5万公里", "0.5-1.5万公里", "1.5-3万公里", "3-5万公里", "5万公里以上"));
        mMileageList.add(Arrays.asList("0-0.5万公里", "0.5-1.5万公里", "1.5-3万公里", "3-5万公里", "5万公里以上"));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_text_view, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        if(PERIOD == flag){
            viewHolder.mTvRange.setText(mPeriodList.get(i));

            viewHolder.itemView .setOnClickListener(view ->{
                mTextStateListener.changeTextViewState(flag,mPeriodList.get(i));
                // Tapping "4-6年" at position 2 sets period to 2, so mileage mode then reads
                // mMileageList.get(2); the listener got PERIOD because flag changes after the
                // call.
                period = i;
                flag = MILEAGE;

                notifyDataSetChanged();
            });

        }else{

            viewHolder.mTvRange.setText(mMileageList.get(period).get(i));
            viewHolder.itemView.setOnClickListener( view ->mTextStateListener.changeTextViewState(flag,
                    mMileageList.get(period).get(i)));
        }

    }

    @Override
    public int getItemCount() {
        if(PERIOD == flag){
            return mPeriodList != null ? mPeriodList.size() : 0;
        }else{
            // Mileage mode's count comes from the list for the chosen period, which is five rows
            // for any period here.
            return mMileageList != null ? mMileageList.get(period).size() : 0;
        }

    }

    public void onClick(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.text_view)
        TextView mTvRange;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
