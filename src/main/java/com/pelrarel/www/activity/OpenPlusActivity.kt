/*
 * Runs the screen for buying a plus membership. It shows a benefit list passed in through the
 * intent, loads the plan types from the server into three plan cards, lets the user pick a card,
 * and then creates an order and opens payment. The selection lives in three fields: plusTypeId,
 * price and tempPlusTime. The query response fills them with the month plan as the default, card
 * taps overwrite them, and plusPay reads them. Card taps take effect only after the query has
 * succeeded, because the plan ids are held in the card views' tags that the query sets.
 */
package com.pelrarel.www.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.view.View

import com.pelrarel.www.R
import com.pelrarel.www.adpter.QuickAdapter
import com.pelrarel.www.net.RetrofitHelper
import com.pelrarel.www.net.observer.BaseObserver
import com.pelrarel.www.plus.AgreementActivity
import com.pelrarel.www.plus.PlusMemberDescBean
import com.pelrarel.www.plus.PlusMemberTypeBean
import com.pelrarel.www.plus.PlusOrderBean
import com.pelrarel.www.utils.SharedPreferencesUtils
import com.zhpan.idea.utils.RxUtil

import io.reactivex.functions.Consumer

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_open_plus.*

class OpenPlusActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_open_plus
    }

    // Shows the benefit descriptions that actionStart put into the intent.
    private lateinit var mQuickAdapter: QuickAdapter
    // Stays 0 until queryPlusMemberType sets it from the month item or a card tap reads it from a
    // tag.
    private var plusTypeId: Int = 0
    // Holds the displayed price text of the selected card, which is passed unchanged to
    // PayOrderActivity.
    private var price: String = "0"
    // Membership duration of the selected plan in milliseconds
    private var tempPlusTime: Long = 30 * 24 * 3600 * 1000L
    // Background of the tv_coupon badge, recolored so it is highlighted only while the three-month
    // card is selected.
    private lateinit var couponDrawable: GradientDrawable
    // Background of the new-user coupon badge, highlighted only while the year card is selected.
    private lateinit var newUserCouponDrawable: GradientDrawable

    companion object {
        const val PLUS_MEMBER_DESC_LIST = "plus_member_desc_list"
        /**
         * Puts the list under PLUS_MEMBER_DESC_LIST, the same key initView reads it back from, so
         * the two must stay in step.
         */
        fun actionStart(context: Context, list: ArrayList<PlusMemberDescBean>) {
            val intent = Intent(context, OpenPlusActivity::class.java)
            intent.putExtra(PLUS_MEMBER_DESC_LIST, list)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        mQuickAdapter = QuickAdapter(intent.getParcelableArrayListExtra(PLUS_MEMBER_DESC_LIST))
        recycler_view.adapter = mQuickAdapter
        couponDrawable = tv_coupon.background as GradientDrawable
        newUserCouponDrawable = tv_new_user_coupon.background as GradientDrawable
        // mutate() gives this view its own drawable state, so setColor does not recolor other
        // views that share the same background resource.
        couponDrawable?.mutate()
        // Both badges start grey, which matches the month card being the default selection.
        couponDrawable?.setColor(ContextCompat.getColor(this, R.color.view_color_e5e5e5))
        newUserCouponDrawable?.mutate()
        newUserCouponDrawable?.setColor(ContextCompat.getColor(this, R.color.view_color_e5e5e5))
    }

    override fun initData() {
        super.initData()
        queryPlusMemberType()
    }

    override fun setListener() {
        super.setListener()
        // The protocol link opens AgreementActivity with argument 1.
        tv_zc_plus_member_protocol.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AgreementActivity.actionStart(this@OpenPlusActivity, 1)
            }
        })
        // The pay button and all three cards are routed to the shared onClick below.
        btn_plus_pay.setOnClickListener(this)
        ll_plus_member_month.setOnClickListener(this)
        rl_plus_member_three_month.setOnClickListener(this)
        rl_plus_member_year.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each card branch sets the duration, the plan id from the card's tag and the price from
        // the card's text, then restyles the cards, prices and badges.
        when (v!!.id) {
            R.id.btn_plus_pay -> {
                //购买plus会员
                plusPay()
            }
            R.id.ll_plus_member_month -> {
                // The duration is assigned before the tag check, so it changes even when the
                // branch returns early.
                tempPlusTime = 30 * 24 * 3600 * 1000L
                // The tag is set only when queryPlusMemberType succeeds; before that the tap does
                // nothing.
                plusTypeId = ll_plus_member_month.tag as? Int ?: return
                // This text is the bizdictValue written by queryPlusMemberType.
                price = tv_price_month.text.toString()
                // The month plan shows both coupon badges grey.
                couponDrawable?.mutate()
                couponDrawable?.setColor(ContextCompat.getColor(this, R.color.view_color_e5e5e5))
                newUserCouponDrawable?.mutate()
                newUserCouponDrawable?.setColor(ContextCompat.getColor(this, R.color.view_color_e5e5e5))
                // The selected card gets the selected shape and the other two get the plain shape,
                // and the same pattern applies to the price text colors.
                ll_plus_member_month.background = ContextCompat.getDrawable(this, R.drawable.shape_card_plus_selected)
                rl_plus_member_three_month.background = ContextCompat.getDrawable(this, R.drawable.shape_card_20)
                rl_plus_member_year.background = ContextCompat.getDrawable(this, R.drawable.shape_card_20)
                tv_price_month.setTextColor(ContextCompat.getColor(this, R.color.text_color_7edcff))
                tv_price_three_month.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_year.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_month_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_7edcff))
                tv_price_three_month_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_year_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
            }
            R.id.rl_plus_member_three_month -> {
                // Evaluated left to right as Int 3*30*24*3600 = 7,776,000, then times 1000L gives
                // Long 7,776,000,000 ms (90 days).
                tempPlusTime = 3 * 30 * 24 * 3600 * 1000L
                plusTypeId = rl_plus_member_three_month.tag as? Int ?: return
                price = tv_price_three_month.text.toString()
                couponDrawable?.mutate()
                // The three-month plan highlights only the tv_coupon badge.
                couponDrawable?.setColor(ContextCompat.getColor(this, R.color.text_color_7edcff))
                newUserCouponDrawable?.mutate()
                newUserCouponDrawable?.setColor(ContextCompat.getColor(this, R.color.view_color_e5e5e5))
                rl_plus_member_three_month.background = ContextCompat.getDrawable(this, R.drawable.shape_card_plus_selected)
                ll_plus_member_month.background = ContextCompat.getDrawable(this, R.drawable.shape_card_20)
                rl_plus_member_year.background = ContextCompat.getDrawable(this, R.drawable.shape_card_20)
                tv_price_month.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_three_month.setTextColor(ContextCompat.getColor(this, R.color.text_color_7edcff))
                tv_price_year.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_month_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_three_month_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_7edcff))
                tv_price_year_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
            }
            R.id.rl_plus_member_year -> {
                // A year counts as 360 days: Int 31,104,000 times 1000L gives 31,104,000,000 ms.
                tempPlusTime = 360 * 24 * 3600 * 1000L
                plusTypeId = rl_plus_member_year.tag as? Int ?: return
                price = tv_price_year.text.toString()
                couponDrawable?.mutate()
                couponDrawable?.setColor(ContextCompat.getColor(this, R.color.view_color_e5e5e5))
                newUserCouponDrawable?.mutate()
                // The year plan highlights only the new-user coupon badge.
                newUserCouponDrawable?.setColor(ContextCompat.getColor(this, R.color.text_color_7edcff))
                rl_plus_member_year.background = ContextCompat.getDrawable(this, R.drawable.shape_card_plus_selected)
                ll_plus_member_month.background = ContextCompat.getDrawable(this, R.drawable.shape_card_20)
                rl_plus_member_three_month.background = ContextCompat.getDrawable(this, R.drawable.shape_card_20)
                tv_price_month.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_three_month.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_year.setTextColor(ContextCompat.getColor(this, R.color.text_color_7edcff))
                tv_price_month_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_three_month_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_666666))
                tv_price_year_rmb.setTextColor(ContextCompat.getColor(this, R.color.text_color_7edcff))
            }
        }
    }

    // Creates a server order for plusTypeId and then hands off to the payment screen.
    private fun plusPay() {
        // Copies the duration and price at tap time, so a card tap while the request is in flight
        // does not change what is saved or passed on.
        val plusTime = tempPlusTime
        val orderPrice = price
        RetrofitHelper.instance
            .getService()
            .createPlusMemberOrder(plusTypeId)
            .compose(RxUtil.rxSchedulerHelper(this, true))
            .subscribe(object : Consumer<PlusOrderBean> {
                // This runs only on success. On failure the Throwable consumer shows a toast, and
                // nothing is saved.
                override fun accept(t: PlusOrderBean?) {
                    // Stores the chosen duration in milliseconds under "temp_plus_time" in the
                    // "user" preferences before payment opens.
                    SharedPreferencesUtils.getInstance(mContext, "user").putData("temp_plus_time", plusTime)
                    // If the response t is null, t?.data.toString() yields the string "null" as
                    // the order argument.
                    PayOrderActivity.actionStart(
                        this@OpenPlusActivity,
                        orderPrice,
                        0,
                        t?.data.toString(),
                        4
                    )
                }
            }, Consumer<Throwable> { toast(R.string.connect_failure_plz_retry) })
    }

    // Fills the three plan cards from the server's plan list and sets the month plan as the
    // default selection.
    private fun queryPlusMemberType() {
        RetrofitHelper.instance
            .getService()
            .queryPlusMemberType()
            .compose(RxUtil.rxSchedulerHelper(this, true))
            .subscribe(object : BaseObserver<List<PlusMemberTypeBean>>(this) {
                override fun resultSuccess(t: List<PlusMemberTypeBean>?) {
                    for (item in t!!) {
                        // Items titled "月卡" go to the month card and "季卡" to the three-month card.
                        // Any other title goes to the year card, so with several such items the
                        // last one wins.
                        when (item.bizdictTitle) {
                            "月卡" -> {
                                // Only the month item writes plusTypeId and price, which makes it
                                // selected without a tap, and tempPlusTime already defaults to 30
                                // days.
                                plusTypeId = item.bizdictId
                                price = item.bizdictValue
                                tv_price_month.text = item.bizdictValue
                                tv_price_month_pre.text = item.bizdictName
                                // The tag stores the plan id that onClick reads back when this
                                // card is tapped.
                                ll_plus_member_month.tag = item.bizdictId
                            }
                            "季卡" -> {
                                tv_price_three_month.text = item.bizdictValue
                                tv_price_three_month_pre.text = item.bizdictName
                                rl_plus_member_three_month.tag = item.bizdictId
                            }
                            else -> {
                                tv_price_year.text = item.bizdictValue
                                tv_price_year_pre.text = item.bizdictName
                                rl_plus_member_year.tag = item.bizdictId
                            }
                        }
                    }
                }
            })
    }

    // Supplies the title string resource to BaseActivity.
    override fun getTitleTextId(): Int {
        return R.string.plus
    }
}
