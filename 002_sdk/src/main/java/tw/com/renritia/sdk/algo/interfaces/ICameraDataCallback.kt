package tw.com.renritia.sdk.algo.interfaces

/**
 * 通知算法
 */
interface ICameraDataCallback {
    /**
     * @param img 图片
     * @param format 图片格式
     * @param outputWidth 图像宽
     * @param outputHeight 图像高
     * @param frameIndex 图像索引
     */
    fun originData(
        img: ByteArray?,
        format: Int,
        outputWidth: Int,
        outputHeight: Int,
        frameIndex: Int
    )
}
