package tw.com.renritia.sdk.algo.camera

import android.view.TextureView
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.engine.SdkException

/**
 * Camera 的生命周期相关。预览画面回调
 */
internal interface ICameraCycleLife {

    /**
     * 初始化
     */
    @Throws(SdkException::class)
    fun init()

    /**
     * 设置预览画面
     */
    fun setPreview(textureView: TextureView)

    /**
     * 关闭所有的事物：camera+preview
     * @throws SdkException
     */
    @Throws(SdkException::class)
    fun stopAll()

    /**
     * 获取当前的状态
     */
    val status: QuicmoManager.STATUS
}
