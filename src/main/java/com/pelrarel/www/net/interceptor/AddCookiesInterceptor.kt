/*
 * Adds the cookie stored on ChargingApplication to every outgoing request as a Cookie header, then
 * passes the request on down the OkHttp chain.
 */
package com.pelrarel.www.net.interceptor

import com.pelrarel.www.ChargingApplication
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AddCookiesInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Cookie", ChargingApplication.getInstance().cookie)
        return chain.proceed(builder.build())
    }
}
