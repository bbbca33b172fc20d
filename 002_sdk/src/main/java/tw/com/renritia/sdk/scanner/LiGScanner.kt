/*
 * Kotlin face of a native scanner library. Touching the object first runs System.loadLibrary, and
 * every member except version is implemented in that native code, so the library must load before
 * any call works.
 */
package tw.com.renritia.sdk.scanner

import android.app.Application

object LiGScanner {

    const val version: String = "4.2.0"

    init {
        System.loadLibrary("ligscanner")
    }

    external fun initialize(context: Application, productKey: String)

    external fun deinitialize()

    external fun start()

    external fun stop()

    external fun setStatusListener(listener: ScannerStatusListener)

    external fun setResultListener(listener: ScannerResultListener)

    external fun isInitialized(): Boolean

    external fun isRunning(): Boolean

    external fun getUUID(): String

    external fun getAccessToken(): String

}
