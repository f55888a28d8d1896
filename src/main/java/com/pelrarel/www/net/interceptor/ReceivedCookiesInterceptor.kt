/*
 * Saves the login session cookie from responses for AddCookiesInterceptor to send later. The
 * request runs first, and only responses whose URL contains "login" and that carry a Set-Cookie
 * header replace the stored cookie. Every other response passes through unchanged.
 */
package com.pelrarel.www.net.interceptor

import com.pelrarel.www.ChargingApplication
import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val url = originalResponse.request().url().toString()
        if (url.contains("login")) {
            //拿到cookie
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                ChargingApplication.getInstance()
                    .cookie = originalResponse.header("Set-Cookie")
            }
        }
        return originalResponse
    }
}
