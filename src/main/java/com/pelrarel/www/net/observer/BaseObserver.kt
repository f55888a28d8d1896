/*
 * Unpacks the server's BaseBean envelope and sends each outcome to a callback. Each subscription
 * is added to the hosting BaseActivity's CompositeDisposable, so mContext must be a BaseActivity.
 * onNext gives successful data to resultSuccess, shows a relogin dialog for the expired-login
 * message, and sends any other failure to resultError. onError maps the throwable to an
 * ExceptionReason and passes it to onException, which shows a toast. Both onNext and onError end
 * by calling onFinish.
 */
package com.pelrarel.www.net.observer

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.widget.Toast
import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.pelrarel.www.R
import com.pelrarel.www.activity.BaseActivity
import com.pelrarel.www.bean.BaseBean
import com.zhpan.idea.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException

abstract class BaseObserver<T>(var mContext: Context) : Observer<BaseBean<T>> {
    protected abstract fun resultSuccess(t: T?)
    open fun resultError(baseBean: BaseBean<T>) {
        ToastUtils.show(baseBean.message)
    }

    /**
     * The cast throws if mContext is not a BaseActivity, and adding d ties this subscription to
     * that activity's CompositeDisposable.
     */
    override fun onSubscribe(d: Disposable) {
        (mContext as BaseActivity).mCompositeDisposable.add(d)
    }

    override fun onNext(baseBean: BaseBean<T>) {
        // state is the server's success flag, and data is passed on unchecked, so resultSuccess
        // must accept null.
        if (baseBean.state) {
            resultSuccess(baseBean.data)
        } else {
            // An expired session is recognised only by an exact match on this message text. In
            // that case resultError is skipped, and the dialog's button calls logout on the
            // activity.
            if (baseBean.message == "请登录"){
                AlertDialog.Builder(mContext)
                    .setTitle("登录过期")
                    .setMessage("登录验证已过期，请重新登录")
                    .setPositiveButton("去登录")
                    { _, _ ->(mContext as BaseActivity).logout()}
                    .create()
                    .show()
            }else{
                resultError(baseBean)
            }
        }
        // onFinish runs after each onNext, on success and failure alike. onComplete is empty, so a
        // stream that completes without emitting never reaches onFinish.
        onFinish()
    }

    override fun onComplete() {}
    override fun onError(e: Throwable) {
        // A socket timeout is an InterruptedIOException and so counts as CONNECT_TIMEOUT, and any
        // unlisted throwable becomes UNKNOWN_ERROR.
        when (e) {
            is HttpException -> onException(ExceptionReason.BAD_NETWORK)
            is ConnectException, is UnknownHostException -> onException(ExceptionReason.CONNECT_ERROR)
            is InterruptedIOException -> onException(ExceptionReason.CONNECT_TIMEOUT)
            is JsonParseException, is JSONException, is ParseException -> onException(ExceptionReason.PARSE_ERROR)
            else -> onException(ExceptionReason.UNKNOWN_ERROR)
        }
        onFinish()
    }

    open fun onFinish() {}
    /**
     * reason is nullable, and null falls to the else branch, which shows the same unknown-error
     * text.
     */
    open fun onException(reason: ExceptionReason?) {
        when (reason) {
            ExceptionReason.CONNECT_ERROR -> ToastUtils.show(R.string.connect_error, Toast.LENGTH_SHORT)
            ExceptionReason.CONNECT_TIMEOUT -> ToastUtils.show(R.string.connect_timeout, Toast.LENGTH_SHORT)
            ExceptionReason.BAD_NETWORK -> ToastUtils.show(R.string.bad_network, Toast.LENGTH_SHORT)
            ExceptionReason.PARSE_ERROR -> ToastUtils.show(R.string.parse_error, Toast.LENGTH_SHORT)
            ExceptionReason.UNKNOWN_ERROR -> ToastUtils.show(R.string.unknown_error, Toast.LENGTH_SHORT)
            else -> ToastUtils.show(R.string.unknown_error, Toast.LENGTH_SHORT)

        }
    }

    /**
     * 请求异常原因
     */
    enum class ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR
    }


}
