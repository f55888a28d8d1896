/*
 * Shows the splash layout with a translucent status bar, a rounded app icon and a version label.
 * It then starts MainActivity straight away and finishes, so no delay holds the splash and Back
 * does not return to it.
 */
package com.pelrarel.www.splash

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrarel.www.R
import com.pelrarel.www.activity.MainActivity
import com.pelrarel.www.utils.StatusBarUtils

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        StatusBarUtils.setTranslucentStatus(this)
        Glide.with(this).load(R.drawable.app_icon).transform(RoundedCorners(10)).into(findViewById<ImageView>(R.id.iv_app_icon))
        findViewById<TextView>(R.id.tv_version).text = "version1.8"
        MainActivity.actionStart(this)
        finish()
        }
}
