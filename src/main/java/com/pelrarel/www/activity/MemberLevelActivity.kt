/*
 * Shows a membership level screen. The growth value stored under "integral" in the "user"
 * preferences feeds a progress bar and a counter. The level name arrives through the "levels"
 * extra that actionStart sets, and a when block uses it to pick fixed label texts and a logo
 * drawable. That logo is given 20dp bounds and set as the left drawable of the level label. The
 * expiry text always names January 1 of the year after the current one.
 */
package com.pelrarel.www.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.pelrarel.www.R
import com.pelrarel.www.utils.SharedPreferencesUtils
import com.pelrarel.www.utils.Utils
import com.pelrarel.www.widget.DrawableTextView
import java.util.Calendar

class MemberLevelActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_member_level
    }

    override fun getTitleTextId(): Int {
        return R.string.member_level
    }

    override fun initData() {
        super.initData()

        // Defaults to 0 when no value is stored, but a stored value of any type other than Int
        // makes the cast throw.
        val currentGrowthValue = SharedPreferencesUtils.getInstance(this, "user").getData("integral", 0) as Int
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        // ProgressBar clamps the value to its own range, so a value above the layout's max fills
        // the bar while the counter below still shows the raw number.
        progressBar.progress = currentGrowthValue
        // This is null when the activity is started without the extra, which sends the when below
        // to its else branch.
        val member_levels = intent.getStringExtra("levels")
        val tv_member_level = findViewById<DrawableTextView>(R.id.tv_member_level)
        tv_member_level.setText(member_levels)
        val res: Int
        // Matching is exact string equality, so a null or unrecognised name is shown with the
        // regular_members_logo texts.
        res = when (member_levels) {
            "钻石会员" -> {
                val tv_next_level = findViewById<TextView>(R.id.tv_next_level)
                tv_next_level.text = "当前为最高等级"
                val tv_relegation = findViewById<TextView>(R.id.tv_relegation)
                tv_relegation.text = "5400"
                val tv_level_up_text: TextView = findViewById(R.id.tv_level_up_text)
                // Only this branch hides the level-up text and leaves tv_level_up unset.
                tv_level_up_text.visibility = View.GONE
                R.drawable.diamond_member_logo
            }
            "铂金会员" -> {
                val tv_next_level = findViewById<TextView>(R.id.tv_next_level)
                tv_next_level.text = "下一等级 钻石会员"
                val tv_relegation = findViewById<TextView>(R.id.tv_relegation)
                tv_relegation.text = "1800 "
                val tv_level_up = findViewById<TextView>(R.id.tv_level_up)
                tv_level_up.text = "5400"
                R.drawable.platinum_members_logo
            }
            "黄金会员" -> {

                val tv_next_level = findViewById<TextView>(R.id.tv_next_level)
                tv_next_level.text = "下一等级 铂金会员"
                val tv_relegation = findViewById<TextView>(R.id.tv_relegation)
                tv_relegation.text = "600 "
                val tv_level_up = findViewById<TextView>(R.id.tv_level_up)
                tv_level_up.text = "1800"
                R.drawable.gold_members_logo
            }
            else -> {
                val tv_next_level = findViewById<TextView>(R.id.tv_next_level)
                tv_next_level.text = "下一等级 黄金会员"
                val tv_relegation = findViewById<TextView>(R.id.tv_relegation)
                tv_relegation.text = "600 "
                val tv_level_up = findViewById<TextView>(R.id.tv_level_up)
                tv_level_up.text = "600"
                R.drawable.regular_members_logo
            }
        }
        val logo = resources.getDrawable(res)
        // setCompoundDrawables draws the drawable with the bounds it already has, so without these
        // bounds the logo would have no size.
        logo.setBounds(0, 0, Utils.dip2px(this, 20f),
                Utils.dip2px(this, 20f))
        val tv = findViewById<DrawableTextView>(R.id.tv_member_level)
        tv.setCompoundDrawables(logo, null, null, null)

        val c = Calendar.getInstance()

        // Only the year is used, so the expiry is the next January 1 whatever the current month
        // and day.
        val year = (c.get(Calendar.YEAR) + 1).toString() //年

        val tv_expiration_time = findViewById<TextView>(R.id.tv_expiration_time)
        tv_expiration_time.text = "有效期至 $year.01.01"

        val tv_current_growth_value = findViewById<TextView>(R.id.tv_current_growth_value)
        tv_current_growth_value.text = currentGrowthValue.toString()

    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, levels: String) {
            val intent = Intent(context, MemberLevelActivity::class.java)
            intent.putExtra("levels", levels)
            context.startActivity(intent)
        }
    }
}
