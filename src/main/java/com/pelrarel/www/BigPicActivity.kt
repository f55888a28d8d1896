/*
 * Shows one image full-screen and, as the screen opens, sends a readActivity request for the given
 * activity id. Callers go through actionStart, which packs the title resource, image url and
 * activity id into the intent. getTitleTextId and initData read the same keys back, so the key
 * constants must match on both sides.
 */
package com.pelrarel.www

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.pelrarel.www.activity.BaseActivity
import com.pelrarel.www.net.RetrofitHelper
import com.pelrarel.www.utils.Utils
import com.zhpan.idea.utils.RxUtil

class BigPicActivity : BaseActivity() {
    companion object {
        const val TITLE_RES_ID = "title_res_id"
        const val URL = "url"
        const val ACTIVITY_ID = "activity_id"

        fun actionStart(context: Context, titleResId: Int, activityId: Int, url: String) {
            context.startActivity(Intent(context, BigPicActivity::class.java).apply {
                putExtra(TITLE_RES_ID, titleResId)
                putExtra(URL, url)
                putExtra(ACTIVITY_ID, activityId)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_big_pic
    }

    override fun getTitleTextId(): Int {
        // Falls back to the app name when the caller set no title extra.
        return intent.getIntExtra(TITLE_RES_ID, R.string.app_name)
    }

    override fun initData() {
        super.initData()
        val url = intent.getStringExtra(URL)
        val imageView = findViewById<ImageView>(R.id.image_view)
        Utils.loadImage(this, url, imageView)
        // A missing extra yields 0, and the request is still sent with that id.
        read(intent.getIntExtra(ACTIVITY_ID, 0))
    }

    /**
     * The response, or a failure, is discarded; nothing on this screen depends on it.
     */
    fun read(activityId: Int) {
        RetrofitHelper.instance.getService().readActivity(activityId)
                .compose(RxUtil.rxSchedulerHelper<Any>())
                .subscribe({}, {})
    }
}
