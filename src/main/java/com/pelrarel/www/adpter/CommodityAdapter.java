/*
 * Lists integral-mall goods in a RecyclerView backed by a list of Base items, binding each
 * CommodityBean into a row with its image, name, integral, price and source. Which price parts
 * show depends on the good's integral state and price, and a tap on a row opens
 * CommodityDetailsActivity for that good. initData replaces the list handed to the constructor and
 * addData appends to it; each then redraws every row.
 */
package com.pelrarel.www.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarel.www.Dict;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.CommodityDetailsActivity;
import com.pelrarel.www.bean.Base;
import com.pelrarel.www.bean.CommodityBean;
import com.pelrarel.www.utils.Utils;

import java.util.List;
import java.util.Locale;

public class CommodityAdapter extends BaseAdapter<Base, CommodityAdapter.ProductsViewHolder> {
    private Context mContext;
    private List<Base> mList;
    private LayoutInflater mInflater;

    public CommodityAdapter(Context context, List<Base> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductsViewHolder(mInflater.inflate(R.layout.item_integral_mall_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductsViewHolder holder, int position) {
        Base base = mList.get(position);
        // Only CommodityBean items are bound; any other Base item leaves the row's views as they
        // were.
        if (base instanceof CommodityBean) {
            final CommodityBean bean = (CommodityBean) base;

            Utils.INSTANCE.loadRoundRectangleImage(mContext, bean.getFirstImage(), holder.mIvProduct);
            holder.mTvProductsName.setText(bean.getSkuName());
            // A recycled row may come with parts that another good hid.
            for (View part : new View[] {holder.mTvAdd, holder.mTvYuan, holder.mTvPrice,
                    holder.mTvIntegral, holder.mTvIntegralSuffix}) {
                part.setVisibility(View.VISIBLE);
            }
            // State 1 sells for integral, with cash added only when the price is above zero.
            // Integral 500 at price 0 shows just "500" and its suffix, while at price 9.9 the row
            // also shows the add, yuan and price parts. Any other state hides the integral parts
            // and shows the price alone.
            if (1 == bean.getIntegralState()) {
                holder.mTvIntegral.setText(String.valueOf(bean.getIntegral()));
                if (bean.getSkuPrice() <= 0) {
                    holder.mTvAdd.setVisibility(View.GONE);
                    holder.mTvYuan.setVisibility(View.GONE);
                    holder.mTvPrice.setVisibility(View.GONE);
                }
            } else {
                holder.mTvAdd.setVisibility(View.GONE);
                holder.mTvIntegral.setVisibility(View.GONE);
                holder.mTvIntegralSuffix.setVisibility(View.GONE);
            }

            // The price text is set even when its view is hidden; Locale.CHINA keeps a decimal
            // point, so 9.9 becomes "9.90".
            holder.mTvPrice.setText(String.format(Locale.CHINA, "%1$.2f", bean.getSkuPrice()));
            holder.mTvFrom.setText(Dict.INSTANCE.getSkuType(bean.getSkuType()));

            // The listener is set on every bind, so a recycled row opens the good now shown in it,
            // not the one it first held.
            holder.itemView.setOnClickListener(view -> CommodityDetailsActivity.actionStart(mContext, bean));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void initData(List<Base> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<Base> list) {
        // Appending still redraws every row rather than only the new ones.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class ProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commodity)
        ImageView mIvProduct;
        @BindView(R.id.tv_commodity_name)
        TextView mTvProductsName;
        @BindView(R.id.tv_integral)
        TextView mTvIntegral;
        @BindView(R.id.tv_integral_suffix)
        TextView mTvIntegralSuffix;
        @BindView(R.id.tv_from)
        TextView mTvFrom;
        @BindView(R.id.tv_add)
        TextView mTvAdd;
        @BindView(R.id.tv_yuan)
        TextView mTvYuan;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        ProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
