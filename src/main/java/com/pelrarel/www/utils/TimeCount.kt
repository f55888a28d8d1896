/*
 * Counts down on a TextView: each tick shows the whole seconds left in grey and blocks clicks.
 * When the timer finishes, the retry text comes back in blue and clicks are allowed again.
 */
package com.pelrarel.www.utils

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.pelrarel.www.R
import java.util.Locale

class TimeCount(millisInFuture: Long, countDownInterval: Long, private val tvCode: TextView) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,400 ms left shows as 59秒.
        tvCode.text = String.format(Locale.CHINA, "%d秒", millisUntilFinished / 1000)
        tvCode.setTextColor(Color.parseColor("#999999"))
        tvCode.isClickable = false
    }

    override fun onFinish() {
        tvCode.setText(R.string.send_try_again)
        tvCode.setTextColor(Color.parseColor("#7edcff"))
        tvCode.isClickable = true
    }
}
