/*
 * Callback through which an implementer receives updated CameraParams.
 */
package tw.com.renritia.sdk.algo.camera

import tw.com.renritia.sdk.algo.jni.CameraParams

/**
 * 相机参数变化回调
 */
interface ICameraParamsListener {

    fun onParamsChange(cameraParams: CameraParams)
}
