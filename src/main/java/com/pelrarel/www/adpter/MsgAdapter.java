/*
 * Shows push messages in a RecyclerView and lets each one be opened or acted on through a context
 * menu. A tap starts MsgDetailsActivity with the row's bean. A long press first records the row
 * position, and onCreateContextMenu then reads it to find the bean and hands the menu to
 * MsgActivity, so the adapter's context must be a MsgActivity. initData, addData and remove change
 * the list and notify the view.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.MsgActivity;
import com.pelrarel.www.activity.MsgDetailsActivity;
import com.pelrarel.www.bean.MsgBean;
import com.pelrarel.www.utils.Utils;

import java.util.List;

public class MsgAdapter extends BaseAdapter<MsgBean, MsgAdapter.MsgViewHolder> {
    /**
     * Row position of the last long press, read by the context-menu builder; it starts at 0.
     */
    private int position;

    public int getContextMenuPosition() {
        return position;
    }

    public void setContextMenuPosition(int position) {
        this.position = position;
    }

    private LayoutInflater mInflater;
    private List<MsgBean> mList;
    private Context mContext;

    public MsgAdapter(Context context, List<MsgBean> list) {
        this.mContext = context;
        // The caller's list is kept rather than copied, so initData, addData and remove change
        // that same list.
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgViewHolder(mInflater.inflate(R.layout.item_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        final MsgBean msgBean = mList.get(position);
        holder.mTvMsg.setText(msgBean.getTitle());
        holder.mTvContent.setText(msgBean.getPushMessageContent());
        // Shown as two-digit year, month and day, then 24-hour time with seconds.
        holder.mTvDate.setText(Utils.INSTANCE.timeStamp2Date(msgBean.getAddTime(), "yy-MM-dd HH:mm:ss"));
        // The marker is visible only while the message is unread.
        holder.mViewHaveMsg.setVisibility(msgBean.isReadFlag() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MsgDetailsActivity.class);
            intent.putExtra("msg_bean", msgBean);
            mContext.startActivity(intent);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // getLayoutPosition is read at press time, so the value still matches after removals
            // shift rows. Returning false lets the long press go on to open the context menu,
            // which is built after this listener runs.
            setContextMenuPosition(holder.getLayoutPosition());
            return false;
        });
    }

    @Override
    public void onViewRecycled(MsgViewHolder holder) {
        // Dropped on recycle, and onBindViewHolder sets a fresh one when the holder is reused.
        holder.itemView.setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void initData(List<MsgBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<MsgBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Refreshes the rows that moved up so their bound positions stay current. Example:
        // removing index 1 from five items leaves four, and rows 1 to 3 (count 3) are refreshed.
        notifyItemRangeChanged(position, mList.size() - position);
    }

    class MsgViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {

        @BindView(R.id.tv_msg)
        TextView mTvMsg;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.text_view)
        TextView mTvDate;
        @BindView(R.id.view_have_msg)
        View mViewHaveMsg;

        MsgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder builds the menu for its own row, and it registers for that once when it
            // is created.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // Uses the position stored by the long-click listener rather than this holder's own
            // position.
            MsgBean msgBean = mList.get(getContextMenuPosition());
            ((MsgActivity) mContext).createMenu(menu, msgBean.getPushMessageId(),getContextMenuPosition());
        }
    }

}
