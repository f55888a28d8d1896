/*
 * Fills the eight view fields of a CommodityAdapter.ProductsViewHolder from its row view and later
 * clears them. The constructor finds each view by id in source and assigns it, including the
 * integral suffix, add, yuan and price labels that the adapter shows or hides for each good.
 * unbind drops the holder reference first and then nulls each field, so a second call finds no
 * holder and throws.
 */
package com.pelrarel.www.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class CommodityAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
    private CommodityAdapter.ProductsViewHolder target;

    public CommodityAdapter$ProductsViewHolder_ViewBinding(CommodityAdapter.ProductsViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type stops the lookup with an error that names the
        // field given in the third argument.
        target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'mIvProduct'", ImageView.class);
        target.mTvProductsName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvProductsName'", TextView.class);
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        target.mTvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'mTvYuan'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvIntegralSuffix = Utils.findRequiredViewAsType(source, R.id.tv_integral_suffix, "field 'mTvIntegralSuffix'", TextView.class);
    }

    @Override
    public void unbind() {
        CommodityAdapter.ProductsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvProduct = null;
        target.mTvProductsName = null;
        target.mTvIntegral = null;
        target.mTvFrom = null;
        target.mTvAdd = null;
        target.mTvYuan = null;
        target.mTvPrice = null;
        target.mTvIntegralSuffix = null;
    }
}
