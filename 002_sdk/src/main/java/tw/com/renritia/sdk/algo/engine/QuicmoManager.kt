/*
 * Singleton facade whose calls mostly forward to LightLibEngine.engine. When that engine is null,
 * a call does nothing and returns its default: 0, an empty string or STATUS_UNKNOWN. Calls that
 * catch SdkException log it and return its error code. Most calls sit between methodStart and
 * methodStop statistics lines. initQuicmo stores the Application for the context getter until
 * releaseQuicmo clears it.
 */
package tw.com.renritia.sdk.algo.engine

import android.app.Application
import android.content.Context

import kotlin.jvm.JvmStatic

import tw.com.renritia.sdk.algo.camera.LightLibEngine
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.interfaces.QuicmoCallBack
import tw.com.renritia.sdk.algo.interfaces.SupportCallback
import tw.com.renritia.sdk.algo.interfaces.UploadStatusCallback
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.StringUtil

object QuicmoManager {
    private var appContext: Application? = null

    /**
     * 初始化方法
     */
    @JvmStatic
    fun initQuicmo(context: Application): Int {
        // Set before the engine init, so the context stays available even when init throws.
        appContext = context
        methodStart()
        var ret = 0
        try {
            LightLibEngine.engine?.init(context)
        } catch (e: SdkException) {
            // trimIndent strips the shared indentation, which leaves "init error:" and the message
            // on two lines.
            val errorMsg = """
                    init error:
                    ${e.message}
                    """.trimIndent()
            LogUtils.output(errorMsg)
            // The code is also the StatusCode ordinal; for example, 3 is INIT_LACK.
            ret = e.mErrorCode
        }
        methodStop()
        return ret
    }

    /**
     * query config value, such as
     * [QuicmoProperty.UUID], [QuicmoProperty.IDENTIFIES], [QuicmoProperty.IDENTITY]
     *
     * @param key keys
     * @return value, empty string if absent
     */
    @JvmStatic
    fun getProperty(key: String?): String {
        // Returns an empty string both when the engine is null and when it yields no value.
        return LightLibEngine.engine?.queryProperty(key) ?: ""
    }

    @JvmStatic
    fun setProperty(key: String?, value: String) {
        LightLibEngine.engine?.setProperty(key, value)
    }

    /**
     * 去初始化方法
     */
    @JvmStatic
    fun releaseQuicmo(): Int {
        methodStart()
        // Releases the engine before dropping the Application; no SdkException is caught here.
        LightLibEngine.engine?.release()
        appContext = null
        methodStop()
        return 0
    }

    /**
     * start 方法
     */
    @JvmStatic
    fun start(callBack: QuicmoCallBack?): Int {
        methodStart()
        var ret = 0
        try {
            // A null callback is passed to the engine unchanged.
            LightLibEngine.engine?.start(callBack)
        } catch (e: SdkException) {
            LogUtils.output(e.message.toString())
            LogUtils.printStackTrace(e)
            ret = e.mErrorCode
        }
        methodStop()
        return ret
    }

    fun setCameraOptions(fx: Int, fy: Int, cx: Int, cy: Int) {
        methodStart()
        LightLibEngine.engine?.setCameraOptions(fx, fy, cx, cy)
        methodStop()
    }

    /**
     * 结束方法
     */
    @JvmStatic
    fun stop(): Int {
        methodStart()
        var ret = 0
        try {
            LightLibEngine.engine?.stopDetect()
        } catch (e: SdkException) {
            LogUtils.printStackTrace(e)
            ret = e.mErrorCode
            LogUtils.i("stop error" + e.message)
        }
        methodStop()
        return ret
    }

    /**
     * Returns the Application stored by initQuicmo, or null before that call or after
     * releaseQuicmo.
     */
    @JvmStatic
    val context: Context?
        get() = appContext

    @JvmStatic
    fun getStatus(): STATUS {
        return LightLibEngine.engine?.status ?: STATUS.STATUS_UNKNOWN
    }

    @JvmStatic
    fun clearCacheData(context: Context?): Int {
        methodStart()
        var ret = 0
        try {
            // With a null context nothing is cleared and 0 is returned.
            context?.let {
                LightLibEngine.engine?.clearCacheData(it)
            }
        } catch (e: SdkException) {
            LogUtils.i(e.message.toString())
            LogUtils.printStackTrace(e)
            ret = e.mErrorCode
        }
        methodStop()
        return ret
    }

    /**
     * 支持性测试
     *
     * @param callBack
     */
    @JvmStatic
    fun isSDKSupport(callBack: SupportCallback) {
        methodStart()
        LightLibEngine.engine?.isSDKSupport(callBack)
        methodStop()
    }

    enum class STATUS {
        STATUS_READY,  //准备就绪
        STATUS_PREVIEWING,  //预览中
        STATUS_DETECTING,  //检测中
        STATUS_FINISH,  //检测完成
        STATUS_UNKNOWN //未知
    }

    /**
     * 记录接口调用进入的统计日志
     */
    private fun methodStart() {
        // Formats FUNC_START with 1, the current time in milliseconds and LogUtils.methodName. It
        // then writes the result to LogManager's statistics source and repeats it through
        // LogUtils.i.
        val valueLine = StringUtil.format(Constant.Format.FUNC_START, 1,
                System.currentTimeMillis(),
                LogUtils.methodName)
        LogManager.e(LogManager.FROM_STATISTICS, valueLine)
        LogUtils.i("formatValue:$valueLine")
    }

    /**
     * 记录接口调用结束的统计日志
     */
    private fun methodStop() {
        // Mirrors methodStart with FUNC_STOP, so each bracketed call leaves a start line followed
        // by a stop line.
        val valueLine = StringUtil.format(Constant.Format.FUNC_STOP, 1,
                System.currentTimeMillis(),
                LogUtils.methodName)
        LogManager.e(LogManager.FROM_STATISTICS, valueLine)
        LogUtils.i("formatValue:$valueLine")
    }

    /**
     * 上传CEIP数据至服务器
     */
    private fun uploadCEIPData(callback: UploadStatusCallback) {
        methodStart()
        LightLibEngine.engine?.uploadCEIPData(callback)
        methodStop()
    }
}
