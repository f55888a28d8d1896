/*
 * Opens and fills the agreement screen from one int extra. actionStart puts the type in the
 * Intent, and both the title and the body read it back with default 0, so a missing or unknown
 * type shows the user agreement.
 */
package com.pelrarel.www.plus

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.pelrarel.www.R
import com.pelrarel.www.activity.BaseActivity

/**
 * Shows one legal text: type 0 the user agreement, 1 the Plus member agreement, 2 the privacy
 * policy. The texts are string resources.
 */
class AgreementActivity : BaseActivity() {

    companion object {
        private const val TYPE = "type"

        fun actionStart(context: Context, type: Int) {
            context.startActivity(Intent(context, AgreementActivity::class.java).putExtra(TYPE, type))
        }
    }

    override fun getLayoutId() = R.layout.activity_agreement

    /**
     * Must stay in step with the body choice in initData; type 5, for instance, falls through to
     * the user agreement title.
     */
    override fun getTitleTextId() = when (intent.getIntExtra(TYPE, 0)) {
        1 -> R.string.agreement_title_plus
        2 -> R.string.agreement_title_privacy
        else -> R.string.agreement_title_user
    }

    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.tv_content).setText(when (intent.getIntExtra(TYPE, 0)) {
            1 -> R.string.agreement_text_plus
            2 -> R.string.agreement_text_privacy
            else -> R.string.agreement_text_user
        })
    }
}
