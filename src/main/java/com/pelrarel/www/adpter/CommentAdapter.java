/*
 * Shows a list of comments in a RecyclerView. Each row is inflated from item_comment_list, its
 * views are found through ButterKnife in the holder, and onBindViewHolder copies one CommentBean's
 * avatar, name, date, score and text into them. The constructor keeps a reference to the list it
 * is given, and initData refills that same list in place before redrawing every row.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.ChargingStationDetailsBean;
import com.pelrarel.www.utils.Utils;
import com.pelrarel.www.widget.Star;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentListViewHolder> {
    private Context mContext;
    private List<ChargingStationDetailsBean.CommentBean> mList;
    private LayoutInflater mInflater;

    public CommentAdapter(Context context, List<ChargingStationDetailsBean.CommentBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CommentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentListViewHolder(mInflater.inflate(R.layout.item_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentListViewHolder holder, int position) {
        ChargingStationDetailsBean.CommentBean bean = mList.get(position);

        Utils.INSTANCE.loadCircleImage(mContext, bean.getAvatar(), holder.mIvAvatar);
        holder.mTvName.setText(bean.getUsername());
        holder.mTvDate.setText(bean.getDate());
        holder.mTvRate.setText(String.format("%s分", bean.getScore()));
        // The score string drives both the label and the stars: an empty score gives zero stars, a
        // value like "4.5" parses to 4.5F, and text that is not a number would make parseFloat
        // throw here.
        holder.mStar.setMark(TextUtils.isEmpty(bean.getScore()) ? 0F : Float.parseFloat(bean.getScore()));
        holder.mTvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void initData(List<ChargingStationDetailsBean.CommentBean> list) {
        // Because clear runs first, the argument must be a different list from the held one, or
        // the rows end up empty.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class CommentListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_commodity_name)
        TextView mTvName;
        @BindView(R.id.text_view)
        TextView mTvDate;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_rate)
        TextView mTvRate;
        @BindView(R.id.star)
        Star mStar;

        CommentListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
