package tw.com.renritia.sdk.algo.camera

import android.util.Size
import tw.com.renritia.sdk.algo.jni.CameraParams

/**
 * @param <T> 检测模型返回的数据类型
 */
interface LightDetectInterface<T> {

    /**
     * 初始化
     * @param frameSize 视频帧大小
     */
    fun init(frameSize: Size, imageFormat: Int)


    /**
     * Camera数据带调用至此
     * @param imu 陀螺仪数据
     * @param data 相机画面数据
     * @param width   画面宽
     * @param height  画面高
     * @param frameIndex 帧序号
     */
    fun frameOnResult(
        imu: FloatArray,
        data: ByteArray,
        type: Int,
        width: Int,
        height: Int,
        frameIndex: Int,
        cameraParams: CameraParams
    )

    /**
     * 检测结果回调
     */
    fun detectResponse(list: List<T>?)
}
