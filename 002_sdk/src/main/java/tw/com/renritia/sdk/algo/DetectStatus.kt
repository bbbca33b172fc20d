package tw.com.renritia.sdk.algo

/**
 * 侦测状态枚举类
 */
enum class DetectStatus {
    /**
     * Declaration order fixes each ordinal, so add new states at the end to keep existing ordinals
     * unchanged.
     */
    DEFAULT,//默认状态
    START,//侦测开始
    STOP,//侦测停止
    TIMEOUT,//侦测超时
    UNSTABLE //不稳定
}
