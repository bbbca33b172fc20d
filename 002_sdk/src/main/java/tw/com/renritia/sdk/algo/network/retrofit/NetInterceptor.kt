/*
 * Logs each HTTP exchange after it completes. The request first goes down the chain, so only a
 * request that gets a response is logged, with its method, URL and response code.
 */
package tw.com.renritia.sdk.algo.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import tw.com.renritia.sdk.algo.utils.LogUtils

/**
 * Network interceptor: logs each exchange with the server.
 */
internal class NetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        LogUtils.i("http " + request.method + " " + request.url + " -> " + response.code)
        return response
    }
}
