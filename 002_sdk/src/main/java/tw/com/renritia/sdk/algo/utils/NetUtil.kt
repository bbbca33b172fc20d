/*
 * Gives a static check of whether the device's active network is connected, using the context held
 * by QuicmoManager.
 */
package tw.com.renritia.sdk.algo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import tw.com.renritia.sdk.algo.engine.QuicmoManager

class NetUtil private constructor() {
    init {
        // Throwing here means the class is used only through its companion.
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {


        @JvmStatic
        val isConnected: Boolean
            /**
             * 检查网络是否连接
             */
            get() {
                val context = QuicmoManager.context
                val connectivityManager = context
                    ?.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // True only when an active network exists, reports itself connected and has state
                // CONNECTED; with no active network the result is false.
                if (networkInfo != null && networkInfo.isConnected) {
                    val state = networkInfo.state
                    return state === NetworkInfo.State.CONNECTED
                }
                return false
            }
    }
}
