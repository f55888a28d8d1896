/*
 * Screen for rating a charging order. The star widget's callback keeps the latest rating as text.
 * The confirm button sends one request with the order id, station id, current user id, trimmed
 * comment and that rating. The order and station ids come from intent extras, so the screen should
 * be opened through actionStart, which writes them. On success a dialog offers a button that
 * returns to the main screen.
 */
package com.pelrarel.www.evaluate

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.pelrarel.www.ChargingApplication
import com.pelrarel.www.R
import com.pelrarel.www.activity.BaseActivity
import com.pelrarel.www.activity.MainActivity
import com.pelrarel.www.constant.Constants
import com.pelrarel.www.net.RetrofitHelper
import com.pelrarel.www.net.observer.BaseObserver
import com.pelrarel.www.widget.Star
import com.zhpan.idea.utils.RxUtil

class EvaluateActivity : BaseActivity(), View.OnClickListener {


    /**
     * If the user never touches the stars, "0.0" is sent as the rating.
     */
    private var score: String = "0.0"

    override fun setListener() {
        super.setListener()
        findViewById<Button>(R.id.btn_confirm_evaluate).setOnClickListener(this)
        findViewById<Star>(R.id.star).setStarChangeLister(
                object :Star.OnStarChangeListener{
                    override fun onStarChange(s: Float) {
                        // The float is kept as text, so 3.5f is stored as "3.5".
                        score= s.toString()
                    }
                }

        )

    }

    /**
     * Only the confirm button is handled here; clicks from any other view do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm_evaluate -> addChargingEvaluate()
        }
    }

    private fun addChargingEvaluate() {
        var editText = findViewById<EditText>(R.id.et_evaluate_content)
        val contentStr = editText.text.toString()
        // Only leading and trailing whitespace is removed; a blank comment is still sent as an
        // empty string.
        val content = contentStr.trim()
        RetrofitHelper.instance.getService()
                .addChargingEvaluate(intent.getStringExtra(Constants.ORDER_ID),
                        intent.getStringExtra(Constants.STATION_ID),
                        ChargingApplication.getInstance().uid.toString(),
                        content,
                        score)
                .compose(RxUtil.rxSchedulerHelper(this, true))
               .subscribe(
                        object :BaseObserver<Void>(this){
                            // The response carries no payload. There is no failure override here,
                            // so error handling is whatever BaseObserver provides.
                            override fun resultSuccess(data: Void?) {
                                AlertDialog.Builder(this@EvaluateActivity)
                                        .setTitle("评价成功")
                                        .setMessage(R.string.evaluate_success)
                                        .setPositiveButton(
                                                "返回主页",
                                                DialogInterface.OnClickListener { _, _ ->
                                                    MainActivity.actionStart(this@EvaluateActivity)
                                                })
                                        .create()
                                        .show()
                            }

                        }
                )



    }

    override fun getLayoutId()= R.layout.activity_evaluate
    override fun getTitleTextId()= R.string.evaluate

    companion object {
        /**
         * Writes the two extras under the same keys that addChargingEvaluate later reads.
         */
        fun actionStart(context: Context, orderId: String, stationId: String) {
            val intent = Intent(context, EvaluateActivity::class.java)
            intent.putExtra(Constants.ORDER_ID, orderId)
            intent.putExtra(Constants.STATION_ID, stationId)
            context.startActivity(intent)
        }
    }
}
