/*
 * Adds camera start-up, QuicmoCallBack attach and detach, resource release and a Camera2 check to
 * the camera lifecycle interface.
 */
package tw.com.renritia.sdk.algo.camera

import tw.com.renritia.sdk.algo.interfaces.QuicmoCallBack

/**
 * 引擎接口
 */
internal interface IEngine : ICameraCycleLife {

    /**
     * 初始化，启动相机
     */
    fun initCamera(hasAdapter: Boolean)

    fun attach(engineCallBack: QuicmoCallBack)

    /**
     * 释放资源。相机+相关初始化数据
     */
    fun release()

    fun detach()

    /**
     * 是否使用camera2
     */
    fun isUsedCamera2(): Boolean
}
