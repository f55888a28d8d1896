/*
 * Shows one commodity handed over in the launch intent and lets the user go on to order it.
 * actionStart puts a CommodityBean into the intent under COMMODITY_DETAILS, initData reads it back
 * into commodityBean, and initCommodityDetails fills the banner, the integral and price labels,
 * description, shipping address, express fee and detail picture from it. Which of the integral and
 * price labels stay visible depends on Dict's canUseIntegral result and on whether the SKU price
 * is above zero. The purchase button passes the same bean to ConfirmOrderActivity.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pelrarel.www.Dict;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.CommodityBean;
import com.pelrarel.www.utils.Utils;

import java.util.Arrays;
import java.util.Locale;

public class CommodityDetailsActivity extends BaseActivity {

    @BindView(R.id.banner_commodity)
    BGABanner mBannerCommodity;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_commodity_desc)
    TextView mTvCommodityDesc;
    @BindView(R.id.tv_ship_address)
    TextView mTvShipAddress;
    @BindView(R.id.tv_express_price)
    TextView mTvExpressPrice;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_yuan)
    TextView mTvYuan;
    @BindView(R.id.tv_integral_suffix)
    TextView mTvIntegralSuffix;
    @BindView(R.id.iv_commodity_details)
    ImageView mIvCommodityDetails;
    @BindView(R.id.btn_purchase_now)
    Button mBtnPurchaseNow;

    /**
     * Intent extra key shared by actionStart, which writes the bean, and initData, which reads it
     * back.
     */
    public static final String COMMODITY_DETAILS = "commodity_details";

    private CommodityBean commodityBean;

    @Override
    protected int getTitleTextId() {
        return R.string.commodity_details;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    public static void actionStart(Context context, CommodityBean commodityBean) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(COMMODITY_DETAILS, commodityBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read back with getSerializableExtra, so the bean arrives as a Serializable; without the
        // extra this is null and initCommodityDetails throws a NullPointerException at
        // getImageUrl.
        commodityBean = (CommodityBean) getIntent().getSerializableExtra(COMMODITY_DETAILS);
        initCommodityDetails();
    }

    private void initCommodityDetails() {
        // Each banner model is one image URL string, loaded into that page's ImageView.
        mBannerCommodity.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            Utils.INSTANCE.loadImage(CommodityDetailsActivity.this, model, itemView);
        });
        // imageUrl holds several URLs joined by ';', so "a.jpg;b.jpg" gives two banner pages;
        // String.split drops trailing empty parts, so "a.jpg;" gives one.
        String[] urls = commodityBean.getImageUrl().split(";");
        // The second list supplies the banner's tip texts, here five empty strings whatever the
        // number of URLs.
        mBannerCommodity.setData(Arrays.asList(urls), Arrays.asList("", "", "", "", ""));
        // With integrals usable the integral is shown, and the "+", price and yuan labels are
        // hidden when the price is zero or less, leaving an integral-only offer; otherwise the
        // "+", integral and its suffix are hidden, leaving the price alone.
        if (Dict.INSTANCE.canUseIntegral(commodityBean.getIntegralState())) {
            mTvIntegral.setText(String.valueOf(commodityBean.getIntegral()));
            if (commodityBean.getSkuPrice() <= 0) {
                mTvAdd.setVisibility(View.GONE);
                mTvYuan.setVisibility(View.GONE);
                mTvPrice.setVisibility(View.GONE);
            }
        } else {
            mTvAdd.setVisibility(View.GONE);
            mTvIntegral.setVisibility(View.GONE);
            mTvIntegralSuffix.setVisibility(View.GONE);
        }
        // Set even when the price label was hidden above, so its text is always filled.
        mTvPrice.setText(String.valueOf(commodityBean.getSkuPrice()));
        mTvCommodityDesc.setText(commodityBean.getSkuDesc());
        mTvShipAddress.setText(commodityBean.getShipAddress());
        // %d needs an integral fee, e.g. a fee of 10 shows "10" followed by the yuan string.
        mTvExpressPrice.setText(String.format(Locale.CHINA, "%d%s", commodityBean.getExpressFee(), getString(R.string.yuan)));
        Utils.INSTANCE.loadImage(this, commodityBean.getPicUrl(), mIvCommodityDetails);
        // Loads the detail picture again into the same view, this time from the server.url system
        // property (or the default host) followed by picUrl, so the target below can size the
        // view.
        Glide.with(this)
                .load(System.getProperty("server.url", "https://www.station.example")+commodityBean.getPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DrawableImageViewTarget(mIvCommodityDetails){

                    // Scale the view height to keep the image's aspect ratio at full width
                    @Override
                    protected void setResource(Drawable resource) {
                        // Height follows the image's ratio at the view's width, e.g. a 750x1500
                        // image in a 1080-pixel-wide view gives 2160; before layout the width is
                        // 0, so the screen width is used instead.
                        if (resource != null) {
                            float intrinsicWidth = resource.getIntrinsicWidth();
                            float intrinsicHeight = resource.getIntrinsicHeight();
                            float width = mIvCommodityDetails.getWidth() == 0 ? mIvCommodityDetails.getResources().getDisplayMetrics().widthPixels : mIvCommodityDetails.getWidth();
                            int height = (int) ((intrinsicHeight / intrinsicWidth) * width);
                            ViewGroup.LayoutParams layoutParams = mIvCommodityDetails.getLayoutParams();
                            layoutParams.height = height;
                            mIvCommodityDetails.setLayoutParams(layoutParams);
                        }
                        // Called after resizing so the drawable is set into the view; a null
                        // resource skips only the resizing.
                        super.setResource(resource);
                    }
                });
    }

    /**
     * Sends the same bean read in initData on to the order confirmation screen.
     */
    @OnClick(R.id.btn_purchase_now)
    public void onViewClicked() {
        ConfirmOrderActivity.actionStart(this, commodityBean);
    }
}
