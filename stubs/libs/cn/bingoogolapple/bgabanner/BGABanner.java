// Stand-in for BGABanner (library not served): a swipeable row of pages, one ImageView per model,
// each filled by the Adapter; the tip of the current page (if any) shows at the bottom.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    /** Fills one page view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager mPager;
    private final TextView mTip;
    private Adapter mAdapter;
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTip = new TextView(context);
        addView(mTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter<? extends View, ?> adapter) {
        mAdapter = adapter;
    }

    /** Replaces the pages. tips may be null or hold more or fewer entries than models. */
    public void setData(List<?> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        // Pages here never move by themselves and do not loop; the real BGABanner auto-plays and
        // loops its pages by default.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(page);
                if (mAdapter != null) {
                    mAdapter.fillBannerItem(BGABanner.this, page, mModels.get(position), position);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
        showTip(mPager.getCurrentItem());
    }

    private void showTip(int position) {
        String tip = mTips != null && position < mTips.size() ? mTips.get(position) : null;
        mTip.setText(tip);
        mTip.setVisibility(tip == null || tip.isEmpty() ? GONE : VISIBLE);
    }
}
