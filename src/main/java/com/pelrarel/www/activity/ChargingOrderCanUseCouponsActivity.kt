/*
 * Lists the coupons the server allows for one charging order, identified by the "sn" intent extra,
 * and returns the tapped coupon's id to the caller. initView builds the adapter, setListener wires
 * item taps and pull-to-refresh, and initData runs the first query. The first load and each
 * refresh call the same query, and the action field tells the response handlers whether a refresh
 * indicator must be closed.
 */
package com.pelrarel.www.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.pelrarel.www.R
import com.pelrarel.www.adpter.CouponAdapter
import com.pelrarel.www.bean.BaseBean
import com.pelrarel.www.bean.CouponBean
import com.pelrarel.www.constant.Constants
import com.pelrarel.www.net.RetrofitHelper
import com.pelrarel.www.net.observer.BaseObserver
import com.zhpan.idea.utils.RxUtil

class ChargingOrderCanUseCouponsActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_order_can_use_coupons
    }

    override fun getTitleTextId(): Int {
        return R.string.discount_coupon
    }

    /**
     * Switched to REFRESH on the first pull and never set back, so it only tells whether a refresh
     * has ever started.
     */
    private var action: Int = Constants.INIT_DATA // 0：首次加载；1：下拉刷新

    /**
     * Must be set in initView before setListener or a response touches it, or the lateinit access
     * throws.
     */
    private lateinit var mAdapter: CouponAdapter

    override fun initView() {
        super.initView()
        mAdapter = CouponAdapter(ArrayList<CouponBean>())
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        queryChargingOrderCanUseCoupons(intent.getStringExtra("sn"))
    }

    override fun setListener() {
        super.setListener()
        mAdapter.onItemClickListener = this
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener(OnRefreshListener { _: RefreshLayout ->
            action = Constants.REFRESH
            queryChargingOrderCanUseCoupons(intent.getStringExtra("sn"))
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.data?.get(position) as CouponBean
        // The id goes back as a String under "couponId" with RESULT_OK, for whoever started this
        // screen for a result.
        setResult(RESULT_OK, Intent().putExtra("couponId", bean.couponId.toString()))
        finish()
    }

    private fun queryChargingOrderCanUseCoupons(sn: String) {
        RetrofitHelper.instance.getService().getChargingOrderCanUseCoupons(sn)
                .compose(RxUtil.rxSchedulerHelper(this, R.string.loading_charing_order_can_use_coupons))
                .subscribe(object : BaseObserver<List<CouponBean>>(mContext) {
                    override fun resultSuccess(t: List<CouponBean>?) {
                        // Replaces the whole list rather than appending, so a refresh shows only
                        // the latest server answer.
                        mAdapter.setNewData(t)
                        if (action == Constants.REFRESH) {
                            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh(true)
                        }
                    }

                    override fun resultError(baseBean: BaseBean<List<CouponBean>>) {
                        toast(R.string.loading_charing_order_can_use_coupons_failure)
                        if (action == Constants.REFRESH) {
                            // false marks the refresh as failed; the list keeps what it showed
                            // before.
                            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh(false)
                        }
                    }
                })
    }
}
