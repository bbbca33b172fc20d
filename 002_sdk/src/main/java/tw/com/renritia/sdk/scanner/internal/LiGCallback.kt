/*
 * Forwards both SDK callbacks to native JNI functions, passing the status code and result list, or
 * the support status, straight through.
 */
package tw.com.renritia.sdk.scanner.internal

import tw.com.renritia.sdk.algo.engine.QuicmoInfo
import tw.com.renritia.sdk.algo.interfaces.QuicmoCallBack
import tw.com.renritia.sdk.algo.interfaces.SupportCallback

private class LiGCallback : QuicmoCallBack, SupportCallback {

    external fun onResult(statusCode: Int, list: List<QuicmoInfo>?)

    override fun result(statusCode: Int, list: List<QuicmoInfo>?) {
        if (list != null) {
            // toMutableList hands native code a new mutable list copy, while a null list is
            // forwarded as null.
            onResult(statusCode, list.toMutableList())
        } else {
            onResult(statusCode, null)
        }
    }

    external fun onSDKSupported(status: SupportCallback.Status)

    override fun isSupport(status: SupportCallback.Status) {
        onSDKSupported(status)
    }

}
