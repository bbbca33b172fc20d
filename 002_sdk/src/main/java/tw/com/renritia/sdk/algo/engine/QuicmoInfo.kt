/*
 * Mutable record of one recognition result: instantiated position, code coordinates, lens position
 * in the frame, rotation and translation, detection and network-decode times, and detection flags.
 * Status starts as NOT_DETECTED. Most fields are @JvmField, so Java code reads and writes them
 * directly.
 */
package tw.com.renritia.sdk.algo.engine

import android.util.Size

import kotlin.jvm.JvmField

class QuicmoInfo {
    @JvmField
    var quicmo: Long = 0

    /**
     * 光机模实例化后坐标
     */
    @JvmField
    var x = 0f
    @JvmField
    var y = 0f
    @JvmField
    var z = 0f

    /**
     * 识别码坐标x
     */
    @JvmField
    var qcmPosX = 0f
    /**
     * 识别码坐标y
     */
    @JvmField
    var qcmPosY = 0f

    @get:Deprecated("")
    var outPutImgSize: Size? = null
        private set

    /**
     * 镜片在截图坐标系中的坐标
     */
    var iconPosInCameraFrameX = 0f
    var iconPosInCameraFrameY = 0f

    /**
     * 三维坐标系 旋转方向
     */
    @JvmField
    var rotaionInfos: QCMVector3? = null

    /**
     * 三维坐标系 位移方向
     */
    @JvmField
    var translationInfos: QCMVector3? = null

    @JvmField
    var isPositioningAreaValid = false

    @JvmField
    var timeDetection: Long = 0
    @JvmField
    var timeNetworkDecode: Long = 0
    @JvmField
    var isDetected = false

    @JvmField
    var quicmoStatus = QuicmoStatus.NOT_DETECTED
}
