/*
 * Runs the login screen, where the user signs in with a phone number plus either a password or a
 * verification code. A click dispatcher routes each tapped view to its action. loginUsePwd holds
 * the current mode: it decides how checkParameters keys the second field and which hint and input
 * type changeLoginWay shows. A successful login request opens the main screen with the returned
 * bean and closes this one, and a lazily built bottom popup offers the forgot-password path.
 */
package com.pelrarel.www.activity

import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.pelrarel.www.R
import com.pelrarel.www.bean.LoginBean
import com.pelrarel.www.net.RetrofitHelper
import com.pelrarel.www.net.observer.BaseObserver
import com.pelrarel.www.utils.Utils
import com.zhpan.idea.utils.RxUtil

class LoginActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getTitleTextId(): Int {
        return R.string.login
    }

    override fun setListener() {
        super.setListener()
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_login_question).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_verification_code_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_send_verification_code).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_register).setOnClickListener(this)
        findViewById<Button>(R.id.btn_login).setOnClickListener(this)
    }

    /**
     * One listener serves all six views registered in setListener; a null view or an unlisted id
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_back -> {
                onBackPressed()
            }
            R.id.tv_login_question -> {
                showPopupWindowLoginQuestion()
            }
            R.id.tv_verification_code_login -> {
                changeLoginWay()
            }
            R.id.tv_send_verification_code -> {
                sendVerificationCode()
            }
            R.id.tv_register -> {
                register()
            }
            R.id.btn_login -> {
                login()
            }
        }
    }

    private fun register() {
        RegisterActivity.actionStart(mContext)
    }

    private fun login() {
        // A null result means a check failed and a toast was shown. The map is not passed on;
        // requestLogin() below runs the checks again.
        checkParameters()?.apply {
            requestLogin()
        }
    }

    /**
     * Checks run in field order, so with both fields empty only the phone toast appears. Example:
     * in code mode with account " 13800 " and code "1234", the result is {phone=13800, code=1234}
     * after trimming; in password mode the second key is password instead. The capacity of 2
     * matches the at most two entries.
     */
    private fun checkParameters(): Map<String, String>? {
        val map = HashMap<String, String>(2)
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_account).text.toString().trim())) {
            toast(R.string.phone_not_null)
            return null
        } else {
            map["phone"] = findViewById<EditText>(R.id.et_account).text.toString().trim()
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_pwd_or_verification_code).text.toString().trim())) {
            if (loginUsePwd) {
                toast(R.string.pwd_not_null)
            } else {
                toast(R.string.verification_code_not_null)
            }
            return null
        } else {
            if (loginUsePwd) {
                map["password"] = findViewById<EditText>(R.id.et_pwd_or_verification_code).text.toString().trim()
            } else {
                map["code"] = findViewById<EditText>(R.id.et_pwd_or_verification_code).text.toString().trim()
            }
        }
        return map
    }

    /**
     * true means password mode. The request below is made in both modes; only the map key
     * differs.
     */
    private var loginUsePwd = true

    /**
     * The map is rebuilt from the current fields; the !! relies on checkParameters passing again
     * just after login() saw it pass.
     */
    private fun requestLogin() {
        RetrofitHelper.instance.getService()
                .login(checkParameters()!!).compose(RxUtil.rxSchedulerHelper(this, "登录中..."))
                .subscribe(object : BaseObserver<LoginBean>(this@LoginActivity) {
                    override fun resultSuccess(bean: LoginBean?) {
                        // The returned bean is handed to the main screen, and finish keeps this
                        // screen off the back stack.
                        MainActivity.actionStart(this@LoginActivity, bean)
                        finish()
                    }
                })
    }

    private fun sendVerificationCode() {
        // Passes the trimmed account text, the send button and the code field on to the
        // three-argument sendVerificationCode.
        sendVerificationCode(findViewById<EditText>(R.id.et_account).text.toString().trim(),
                findViewById(R.id.tv_send_verification_code),
                findViewById(R.id.et_pwd_or_verification_code))
    }

    private fun changeLoginWay() {
        // The field is cleared first so a typed password does not carry over as a code, or the
        // reverse.
        findViewById<EditText>(R.id.et_pwd_or_verification_code).setText("")
        loginUsePwd = !loginUsePwd
        if (loginUsePwd) {
            findViewById<TextView>(R.id.tv_verification_code_login).setText(R.string.verification_login)
            findViewById<EditText>(R.id.et_pwd_or_verification_code).setHint(R.string.plz_enter_pwd)
            // Password mode masks the input and hides the send button; code mode below switches to
            // a numeric keyboard and shows it.
            findViewById<EditText>(R.id.et_pwd_or_verification_code).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            findViewById<TextView>(R.id.tv_send_verification_code).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_verification_code_login).setText(R.string.pwd_login)
            findViewById<EditText>(R.id.et_pwd_or_verification_code).setHint(R.string.plz_enter_verification_code)
            findViewById<EditText>(R.id.et_pwd_or_verification_code).inputType = InputType.TYPE_CLASS_NUMBER
            findViewById<TextView>(R.id.tv_send_verification_code).visibility = View.VISIBLE
        }
    }

    /**
     * 忘记密码弹框
     */
    private var mPopupWindow: PopupWindow? = null

    /**
     * 忘记密码弹框
     */
    private fun showPopupWindowLoginQuestion() {
        // The keyboard is hidden before the popup appears at the bottom of the window.
        Utils.hideKeyBoard(this, findViewById<EditText>(R.id.et_account))
        // The popup is built once and reused on every later tap.
        if (mPopupWindow == null) {
            initPopupWindow()
        }
        // Dims the screen to 0.7 while the popup is up; the dismiss listener set in
        // initPopupWindow restores 1.
        backgroundAlpha(0.7f)
        mPopupWindow!!.showAtLocation(findViewById<EditText>(R.id.et_account), Gravity.BOTTOM, 0, 0)
    }

    private fun initPopupWindow() {
        val contentView = View.inflate(this, R.layout.popup_login_question, null)
        mPopupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow!!.setAnimationStyle(R.style.popup_anim_style)
        mPopupWindow!!.setOnDismissListener {
            backgroundAlpha(1f)
        }
        // Opening the forgot-password screen leaves the popup showing; within the popup only
        // cancel dismisses it.
        contentView.findViewById<TextView>(R.id.tv_forget_pwd).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //忘记密码
                ForgetPasswordActivity.actionStart(this@LoginActivity)
            }
        })
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            //取消
            mPopupWindow!!.dismiss()
        }
    }
}
