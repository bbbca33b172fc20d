/*
 * Detection outcomes, each with an integer code; the codes run 0 to 5 and then jump to 10.
 */
package tw.com.renritia.sdk.algo.engine

enum class QuicmoStatus private constructor(value: Int) {

    READY(0),
    /**
     * 没有检测到区域
     */
    NOT_DETECTED(1),

    /**
     * 没有解码成功
     */
    NOT_DECODED(2),

    /**
     * 位置无效
     */
    INVALID_POSITION(3),

    /**
     * 没有注册
     */
    NOT_REGISTERED(4),

    /**
     * 距离太近
     */
    INVALID_POSITION_TOO_CLOSE(5),

    /**
     * 其它未知原因
     */
    INVALID_POSITION_UNKNOWN(10);

    /**
     * Copied from the constructor value in init, so READY.state starts at 0 and
     * INVALID_POSITION_UNKNOWN.state at 10.
     */
    var state: Int = 0

    init {
        state = value
    }

}
