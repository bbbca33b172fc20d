package tw.com.renritia.sdk.algo.network.retrofit

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import tw.com.renritia.sdk.algo.utils.NetUtil

/**
 * Without a network, requests are answered from the OkHttp cache only.
 */
internal class NoNetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetUtil.isConnected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
