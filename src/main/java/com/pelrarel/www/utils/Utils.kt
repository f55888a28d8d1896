/*
 * Holds stateless Android helpers: dp-to-pixel conversion, hiding the soft keyboard, timestamp
 * formatting, and Glide image loading against the server.url host with full disk caching. It can
 * also open the dialer with a number.
 */
package com.pelrarel.www.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrarel.www.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils{
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }
    /**
     * view only supplies the window token, and HIDE_NOT_ALWAYS leaves a keyboard the user opened
     * explicitly.
     */
    fun hideKeyBoard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
    }
    /**
     * 时间戳转时间
     * @param mills 时间戳
     * @param format 时间格式，如：yyyyMM-dd HH:mm:ss
     * @return 时间
     */
    fun timeStamp2Date(mills: Long, format: String): String {
        val sdf =
            SimpleDateFormat(format, Locale.CHINA)
        var time = mills
        // A value of ten digits or fewer counts as seconds and is scaled to milliseconds, so
        // 1600000000 becomes 1600000000000. Longer values are used as milliseconds unchanged.
        if (mills.toString().length <= 10) {
            time = mills * 1000L
        }
        return sdf.format(Date(time))
    }

    fun loadRoundRectangleImage(context: Context, url: String?, imageView: ImageView){
        // url is a path appended to the image host (the server.url setting, else the default one).
        // A null url appends the text "null".
        Glide.with(context).load(System.getProperty("server.url", "https://www.station.example")+url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(RoundedCorners(10))
            .into(imageView)
    }
    /**
     * Uses the same host prefix as loadRoundRectangleImage but applies no transformation.
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView){
        Glide.with(context).load(System.getProperty("server.url", "https://www.station.example")+url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
    /**
     * Crops the image to a circle and shows default_avatar if the load fails.
     */
    fun loadCircleImage(context: Context, url: String?, imageView: ImageView){
        Glide.with(context).load(System.getProperty("server.url", "https://www.station.example")+url)
            .error(R.drawable.default_avatar)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
    }
    fun call(context: Context,phone: String){
        val intent = Intent(Intent.ACTION_DIAL)
        // phone is put into the tel_format string to build the URI. ACTION_DIAL opens the dialer
        // with the number filled in but does not place the call.
        intent.data =
            Uri.parse(String.format(context.getString(R.string.tel_format), phone))
        context.startActivity(intent)
    }
}
