// Stand-in for the removed kotlin-android-extensions synthetic views of layout activity_open_plus:
// the ids OpenPlusActivity uses, as Activity extension properties.
package kotlinx.android.synthetic.main.activity_open_plus

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrarel.www.R

/**
 * Each read here calls findViewById again, while the kotlin-android-extensions synthetics cache
 * each looked-up view per Activity, so later reads there skip the search.
 */
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Activity.tv_coupon: View get() = findViewById(R.id.tv_coupon)
val Activity.tv_new_user_coupon: View get() = findViewById(R.id.tv_new_user_coupon)
val Activity.tv_zc_plus_member_protocol: View get() = findViewById(R.id.tv_zc_plus_member_protocol)
val Activity.btn_plus_pay: View get() = findViewById(R.id.btn_plus_pay)
val Activity.ll_plus_member_month: View get() = findViewById(R.id.ll_plus_member_month)
val Activity.rl_plus_member_three_month: View get() = findViewById(R.id.rl_plus_member_three_month)
val Activity.rl_plus_member_year: View get() = findViewById(R.id.rl_plus_member_year)
val Activity.tv_price_month: TextView get() = findViewById(R.id.tv_price_month)
val Activity.tv_price_three_month: TextView get() = findViewById(R.id.tv_price_three_month)
val Activity.tv_price_year: TextView get() = findViewById(R.id.tv_price_year)
val Activity.tv_price_month_rmb: TextView get() = findViewById(R.id.tv_price_month_rmb)
val Activity.tv_price_three_month_rmb: TextView get() = findViewById(R.id.tv_price_three_month_rmb)
val Activity.tv_price_year_rmb: TextView get() = findViewById(R.id.tv_price_year_rmb)
val Activity.tv_price_month_pre: TextView get() = findViewById(R.id.tv_price_month_pre)
val Activity.tv_price_three_month_pre: TextView get() = findViewById(R.id.tv_price_three_month_pre)
val Activity.tv_price_year_pre: TextView get() = findViewById(R.id.tv_price_year_pre)
