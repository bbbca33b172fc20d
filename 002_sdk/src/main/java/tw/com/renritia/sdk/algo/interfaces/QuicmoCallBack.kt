package tw.com.renritia.sdk.algo.interfaces

import tw.com.renritia.sdk.algo.engine.QuicmoInfo

/**
 * Receives algorithm results; the info list may be null.
 */
interface QuicmoCallBack {
    /**
     * 算法结果返回 result 结果
     *
     * @param code       结果码
     * @param quicMoInfo 结果信息，可能为空
     */
    fun result(code: Int, quicMoInfo: List<QuicmoInfo>?)
}
