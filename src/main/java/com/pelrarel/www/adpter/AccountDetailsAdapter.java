/*
 * RecyclerView adapter for account detail rows: each row shows category and method, date, signed
 * amount and serial number from one bean, with the sign and text colour chosen by category. The
 * list passed in is kept and changed in place by initData and addData, both of which redraw the
 * whole list.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.AccountDetailsBean;

import java.util.List;
import java.util.Locale;

public class AccountDetailsAdapter extends BaseAdapter<AccountDetailsBean,AccountDetailsAdapter.AccountDetailsViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AccountDetailsBean> mList;

    /**
     * The list is kept by reference, so initData and addData change the caller's list too, and it
     * must accept clear and addAll.
     */
    public AccountDetailsAdapter(Context context, List<AccountDetailsBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public AccountDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AccountDetailsViewHolder(mInflater.inflate(R.layout.item_income_details, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(AccountDetailsViewHolder accountDetailsViewHolder, int i) {

        AccountDetailsBean bean = mList.get(i);

        String color;
        String sign = "";
        // Category picks sign and colour: "充值" gets "+", "支付" and "提现" get "-", and any other
        // category gets no sign and the same colour as "充值". The category must not be null, since
        // switching on a null String throws.
        switch (bean.getCategory()) {
            case "充值":
                sign = "+";
                color = "#7edcff";
                break;
            case "支付":
            case "提现":
                sign = "-";
                color = "#f17a7a";
                break;
            default:
                color = "#7edcff";
        }

        accountDetailsViewHolder.mTvType.setText(String.format("%s-%s", bean.getCategory(), bean.getMethod()));
        accountDetailsViewHolder.mTvType.setTextColor(Color.parseColor(color));
        accountDetailsViewHolder.mTvDate.setText(bean.getAddTime());
        // Two decimals after the sign, so an amount of 12.5 on a "支付" row shows "-12.50";
        // Locale.CHINA keeps a dot as the decimal separator.
        accountDetailsViewHolder.mTvMoney.setText(String.format(Locale.CHINA,"%s%.2f", sign,Float.valueOf(bean.getAmount())));

        accountDetailsViewHolder.mTvNum.setText(bean.getSn());

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void initData(List<AccountDetailsBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<AccountDetailsBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class AccountDetailsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.text_view)
        TextView mTvDate;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_commodity_num)
        TextView mTvNum;

        AccountDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
