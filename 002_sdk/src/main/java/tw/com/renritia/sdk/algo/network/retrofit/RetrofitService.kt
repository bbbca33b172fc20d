/*
 * Keeps one RetrofitService per base URL and hands out APIService proxies that share that
 * instance's OkHttp client. The client has a 10 MiB disk cache and two interceptors. Setting
 * activeServerUrl replaces the instance, and getInstance makes one from the current URL only when
 * none exists. Construction builds the client, publishes the instance and then posts CNAME_INIT.
 * getServer returns null until both an application context and a base URL are present.
 */
package tw.com.renritia.sdk.algo.network.retrofit

import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import org.greenrobot.eventbus.EventBus
import tw.com.renritia.sdk.algo.eventbus.EventMessage
import tw.com.renritia.sdk.algo.utils.LogUtils

internal class RetrofitService private constructor(private var baseurl: String?) {
    private var okHttpClient: OkHttpClient? = null

    init {
        initOkHttp()
        // Published first: the CNAME_INIT handlers below reach the service through getInstance().
        _instance = this
        EventBus.getDefault()?.post(EventMessage(EventMessage.ASYN_EVENT.CNAME_INIT))
        LogUtils.i("onEventMessage post")
    }


    private fun initOkHttp() {
        // Without a context the client stays null; getServer tries again on its next call.
        val context = QuicmoManager.context ?: return
        if (okHttpClient == null) {
            val cacheDirectory = File(context.cacheDir, "whCache")
            val cacheSize = (10 * 1024 * 1024).toLong() // 10 MiB
            val cache = Cache(cacheDirectory, cacheSize)
            // NoNetInterceptor runs once per call as an application interceptor, while
            // NetInterceptor runs only for requests that reach the network, so cache hits skip it.
            // Connecting must finish within 2 s, and reads and writes may each take 20 s.
            okHttpClient = OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(NoNetInterceptor())
                .addNetworkInterceptor(NetInterceptor())
                .connectTimeout(2, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
        }
    }

    /**
     * Builds a new Retrofit and proxy on every call, so callers may keep the result. Null means
     * there is no context or no base URL yet.
     */
    fun getServer(): APIService? {
        if (okHttpClient == null) {
            initOkHttp()
        }
        val httpClient = okHttpClient ?: return null
        val url = baseurl ?: return null
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(
            APIService::class.java
        )
    }

    companion object {
        private var _instance: RetrofitService? = null

        /**
         * REST base URL of the active server, set by the network start; null (no server, so
         * requests wait) until one is found. Each new value builds the service anew on it.
         */
        @Volatile
        var activeServerUrl: String? = null
            set(value) {
                field = value
                // Any assignment, even of the same or a null value, builds a new client and posts
                // CNAME_INIT again.
                _instance = RetrofitService(value)
            }

        @JvmStatic
        fun getInstance(): RetrofitService {
            if (_instance == null) {
                _instance = RetrofitService(activeServerUrl)
            }
            // Cannot be null here, because the constructor itself assigns _instance.
            return _instance!!
        }
    }
}
