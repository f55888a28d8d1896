/*
 * Builds one shared Retrofit client on the first use of instance and hands out ApiService
 * implementations bound to it. As a result, every request goes through the same OkHttp client,
 * interceptors, Gson conversion and RxJava2 call adaptation.
 */
package com.pelrarel.www.net

import com.pelrarel.www.net.interceptor.AddCookiesInterceptor
import com.pelrarel.www.net.interceptor.ReceivedCookiesInterceptor

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper private constructor() {

    private val mRetrofit: Retrofit

    init {
        val interceptor = HttpLoggingInterceptor()
        // Request bodies carry passwords and other credentials; log only the request line
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so the logger sees each
        // request before the two cookie interceptors handle it.
        builder.addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .addInterceptor(AddCookiesInterceptor())
                .addInterceptor(ReceivedCookiesInterceptor())

        mRetrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    fun getService(): ApiService {
        return mRetrofit.create(ApiService::class.java)
    }


    companion object {
        /**
         * Read once, when the class is initialised. Retrofit requires the value to end with a
         * slash, or baseUrl throws IllegalArgumentException.
         */
        private val BASE_URL = System.getProperty("server.url", "https://www.charge-service.example/")

        val instance: RetrofitHelper
            get() = RetrofitHelper.RetrofitHelperHolder.instance
    }

    /**
     * The JVM initialises this holder lazily and only once, so concurrent first accesses to
     * instance still build exactly one RetrofitHelper.
     */
    private object RetrofitHelperHolder {
        internal val instance = RetrofitHelper()
    }
}
