/*
 * Runs a single camera-backed detection engine: it picks a camera controller, hands it a listener,
 * and turns each frame's detection results into QuicmoInfo objects for an attached callback.
 * Frames reach mLightDetectInterface. For each raw BaseQuicmoInfo, it asks GrpcManager for a
 * decoded version, merges the decoded or raw fields, and scales the position against the frame
 * size that the controller reported in init. On the detectResponse path, the first result of each
 * frame also goes into a 32-slot sliding window of innerIndex values. That window drives a
 * DEFAULT/START/STOP state machine, statistics logs, log uploads and a debug-capture trigger.
 * Callers use getInstance, attach, initCamera and init, and finish with stopAll or release; init
 * can run before initCamera because the call is deferred until a controller exists.
 */
package tw.com.renritia.sdk.algo.camera

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.LruCache
import android.util.Size
import android.view.TextureView
import java.util.ArrayDeque
import java.util.Deque
import java.util.concurrent.CopyOnWriteArrayList
import tw.com.renritia.sdk.algo.DetectStatus
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.engine.QuicmoInfo
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.engine.SdkException
import tw.com.renritia.sdk.algo.interfaces.QuicmoCallBack
import tw.com.renritia.sdk.algo.jni.BaseQuicmoInfo
import tw.com.renritia.sdk.algo.jni.CameraParams
import tw.com.renritia.sdk.algo.jni.JniUtil
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.network.grpc.GrpcClient
import tw.com.renritia.sdk.algo.network.grpc.GrpcManager
import tw.com.renritia.sdk.algo.utils.DeviceUtil
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.SharedPreferencesUtil
import tw.com.renritia.sdk.algo.utils.StringUtil
import tw.com.renritia.sdk.scanner.BuildConfig

/**
 * Built only through getInstance. The init block at the bottom runs at construction and decides
 * between the Camera2 and Camera1 controllers; it throws SdkException when the device lists no
 * cameras.
 */
class CameraManager private constructor(private val mContext: Context) : IEngine {
    /**
     * Each frame clears and refills this same list, and the callback receives this instance rather
     * than a copy. A receiver that keeps the reference will see its contents replaced on the next
     * frame.
     */
    @Volatile
    var mQuicMoInfoList: MutableList<QuicmoInfo> = CopyOnWriteArrayList<QuicmoInfo>()
    /**
     * Set by attach and cleared by detach; while it is null, frames are still processed but no
     * result is delivered.
     */
    private var mEngineCallBack: QuicmoCallBack? = null
    /**
     * Set from the controller's init(frameSize, ...). generateQuicmoInfo dereferences it with !!,
     * so the controller must report the size before the first frame result arrives.
     */
    private var mOutputImgSize: Size? = null

    /**
     * Fetched lazily on the first decode and dropped in release, so it is fetched again after a
     * release.
     */
    private var mGrpcManager: GrpcManager? = null

    /**
     * Latch for the unstable/long-interval branch in detectResponse. Once true, that branch (log
     * upload and config read) is skipped on later frames; this class never sets it back to false.
     */
    @Volatile
    private var isStableStatusChange: Boolean = false

    /**
     * Maps innerIndex to the time in milliseconds when a result was first seen with a valid
     * positioning area but no pose. Up to 100 entries are kept, and the least recently used entry
     * is evicted beyond that.
     */
    private val mQuicmoReversePosCache = LruCache<Int, Long>(100)
    /**
     * Listener handed to the chosen controller. frameOnResult runs native detection on a raw frame
     * itself; detectResponse receives a list that has already been detected and also updates the
     * window statistics.
     */
    private val mLightDetectInterface: LightDetectInterface<BaseQuicmoInfo> =
        object : LightDetectInterface<BaseQuicmoInfo> {
            override fun init(frameSize: Size, imageFormat: Int) {
                // Every later position normalisation divides by this size, so a new frame size
                // changes the scale of all following results.
                mOutputImgSize = frameSize
            }

            // Native detection path: JniUtil.detectQuicmo finds the results, and each one is
            // decoded and converted in order. The sliding window and detect-status statistics are
            // not touched here.
            override fun frameOnResult(
                imu: FloatArray, data: ByteArray, type: Int, width: Int, height: Int,
                frameIndex: Int,
                cameraParams: CameraParams
            ) {
                val infoList =
                    JniUtil.detectQuicmo(imu, data, type, width, height, frameIndex, cameraParams)
                // Cleared before the null check, so a frame with no detections delivers an empty
                // list rather than the previous frame's results.
                mQuicMoInfoList.clear()
                if (infoList != null && infoList.size > 0) {
                    for (originInfo in infoList) {
                        val queryInfo = decodeFrameBufPackage(originInfo)
                        val detectQuicmo =
                            generateQuicmoInfo(queryInfo, originInfo)
                        // Overrides the isDetected value copied in evaluation: a result counts as
                        // detected only when its native buffer is present.
                        detectQuicmo.isDetected = originInfo.buf != null
                        mQuicMoInfoList.add(detectQuicmo)
                    }
                } else {
                    LogUtils.e("infoList is null")
                }
                // Always reports CORRECT, even when the list came back empty.
                if (mEngineCallBack != null) {
                    mEngineCallBack?.result(
                        SdkException.StatusCode.CORRECT.ordinal,
                        mQuicMoInfoList
                    )
                }
            }

            // Frame path with statistics. Without a complete engine config, it reports
            // CONFIG_FILE_ERROR with a null list and returns before touching the list, the window
            // or any counter.
            override fun detectResponse(list: List<BaseQuicmoInfo>?) {
                if (!EngineDataProvider.provider.isConfigComplete) {
                    if (mEngineCallBack != null) {
                        mEngineCallBack?.result(
                            SdkException.StatusCode.CONFIG_FILE_ERROR.ordinal,
                            null
                        )
                    }
                    return
                }
                mQuicMoInfoList.clear()
                // Holds the last non-zero quicmo id seen so far in this frame; 0 means none yet.
                var tempQuicmo: Long = 0

                // Per-frame flags, so hasIDCounts and hasPositionCounts grow by at most one per
                // frame however many results the frame holds.
                var tempIsHasIDInCycle = false
                var tempIsHasPositionInCycle = false
                if (list != null && !list.isEmpty()) {
                    // Counts frames that carried at least one result; it is reset only by
                    // resetDetectStatus.
                    activeFrameCounts++
                    var isPoseStatus = false
                    var i = 0
                    val size = list.size
                    while (i < size) {
                        val originInfo = list[i]
                        // Only the first result's innerIndex enters the window. The oldest slot is
                        // dropped first so the deque never exceeds WINDOW_LENGTH (32) entries.
                        if (i == 0) {
                            if (activeCount.size == WINDOW_LENGTH) {
                                activeCount.remove()
                            }
                            activeCount.add(originInfo.innerIndex)
                        }
                        // A later result with id 0 does not erase an earlier non-zero id, so the
                        // id logged below is the last non-zero one up to this result.
                        tempQuicmo = if ((originInfo.quicmo != 0L)) originInfo.quicmo else tempQuicmo
                        val queryInfo = decodeFrameBufPackage(originInfo)
                        val detectQuicmo =
                            generateQuicmoInfo(queryInfo, originInfo)
                        // Comes from the decoded info only; when decoding returns null, the pose
                        // counts as absent.
                        isPoseStatus = queryInfo?.poseStatus ?: false
                        detectQuicmo.isDetected = originInfo.buf != null
                        mQuicMoInfoList.add(detectQuicmo)
                        // Rescans the whole window for every result. Besides returning the count
                        // of non-miss slots, the scan refreshes maxIndexDuration, checkWindowLast8
                        // and checkWindowHead8.
                        val activeFrameIn32Counts =
                            checkDetectedWINState()
                        // The first frame with an id after entering START writes the type 5
                        // statistics line. It fires only while hasIDCounts is exactly 1, so it
                        // fires once per detection cycle.
                        if (tempQuicmo != 0L && !tempIsHasIDInCycle) {
                            tempIsHasIDInCycle = true
                            hasIDCounts++
                            if ((mDetectStatus == DetectStatus.START) && hasIDCounts == 1) {
                                val tempMsg = StringUtil.format(
                                    "statistics:type=%1\$d first quicmo ID timestamp=%2\$d frameIndexStart=%3\$d frameIndex=%4\$d " +
                                            "activeFrameIn32Counts=%5\$d activeFrameCounts=%6\$d full32FrameCounts=%7\$d hasIDCounts=%8\$d hasPositionCounts=%9\$d netDecodeCounts=%10\$d" +
                                            " id=%11\$d  X=%12\$.2f Y=%13\$.2f ",
                                    5,
                                    System.currentTimeMillis(),
                                    mFrameIndexStart,
                                    Camera2Controller.sFrameIndex,
                                    activeFrameIn32Counts,
                                    activeFrameCounts,
                                    full32FrameCounts,
                                    hasIDCounts,
                                    hasPositionCounts,
                                    GrpcClient.netDecodeCounts,
                                    tempQuicmo,
                                    detectQuicmo.iconPosInCameraFrameX,
                                    detectQuicmo.iconPosInCameraFrameY
                                )
                                LogUtils.i("activeCount:$tempMsg")
                                LogManager.e(LogManager.FROM_STATISTICS, tempMsg)
                            }
                        }
                        // The first frame with a pose after entering START writes the type 6 line,
                        // including world position, rotation and translation of two coordinate
                        // entries.
                        if (isPoseStatus && !tempIsHasPositionInCycle) {
                            tempIsHasPositionInCycle = true
                            hasPositionCounts++
                            if ((mDetectStatus == DetectStatus.START) && hasPositionCounts == 1) {
                                val tempMsg = StringBuffer()
                                tempMsg.append("statistics:type=6")
                                tempMsg.append(" first quicmo Position timestamp=" + System.currentTimeMillis())
                                tempMsg.append(" frameIndexStart=$mFrameIndexStart")
                                tempMsg.append(" frameIndex=" + Camera2Controller.sFrameIndex)
                                tempMsg.append(" activeFrameIn32Counts=$activeFrameIn32Counts")
                                tempMsg.append(" activeFrameCounts=$activeFrameCounts")
                                tempMsg.append(" full32FrameCounts=$full32FrameCounts")
                                tempMsg.append(" hasIDCounts=$hasIDCounts")
                                tempMsg.append(" hasPositionCounts=$hasPositionCounts")
                                tempMsg.append(" netDecodeCounts=" + GrpcClient.netDecodeCounts)
                                tempMsg.append(" id=$tempQuicmo")
                                tempMsg.append(" X=" + detectQuicmo.iconPosInCameraFrameX)
                                tempMsg.append(" Y=" + detectQuicmo.iconPosInCameraFrameY)
                                // Assumes coordinateInfoList holds at least two entries whose
                                // positionInWorld, rotationVector and translationVector are
                                // non-null; otherwise the !! dereferences below throw inside the
                                // frame callback.
                                val tempInfoList = originInfo.coordinateInfoList
                                val info0 = tempInfoList!![0]
                                val info1 = tempInfoList[1]
                                info0.run {
                                    val positionInWorld = positionInWorld
                                    val rotationVector = rotationVector
                                    val translationVector = translationVector
                                    tempMsg.append(
                                        " P0(" + positionInWorld!!.x + " " + positionInWorld!!.y + " " + positionInWorld!!.z + ")"
                                    )
                                    tempMsg.append(
                                        " R0(" + rotationVector!!.value1 + " " + rotationVector!!.value2 + " " + rotationVector!!.value3 + ")"
                                    )
                                    tempMsg.append(
                                        " T0(" + translationVector!!.value1 + " " + translationVector!!.value2 + " " + translationVector!!.value3 + ")"
                                    )
                                }
                                info1.run {
                                    val positionInWorld = positionInWorld
                                    val rotationVector = rotationVector
                                    val translationVector = translationVector
                                    tempMsg.append(
                                        " P1(" + positionInWorld!!.x + " " + positionInWorld!!.y + " " + positionInWorld!!.z + ")"
                                    )
                                    tempMsg.append(
                                        " R1(" + rotationVector!!.value1 + " " + rotationVector!!.value2 + " " + rotationVector!!.value3 + ")"
                                    )
                                    tempMsg.append(
                                        " T1(" + translationVector!!.value1 + " " + translationVector!!.value2 + " " + translationVector!!.value3 + ")"
                                    )
                                }
                                val tempLog = tempMsg.toString()
                                LogUtils.i("activeCount:$tempLog")
                                LogManager.e(LogManager.FROM_STATISTICS, tempLog)
                            }
                        }
                        i++
                    }
                } else {
                    // An empty frame is recorded as -1, a miss. The window still slides, so 32
                    // empty frames leave a window of all misses.
                    if (activeCount.size == WINDOW_LENGTH) {
                        activeCount.remove()
                    }
                    if (mDetectStatus != DetectStatus.STOP) {
                        activeCount.add(-1)
                    }
                    LogUtils.e("activeCount not found quicmo ...")
                }

                // Final count for the frame. For an empty list this is the only scan, and its
                // counters decide the state changes below.
                val activeFrameIn32Counts = checkDetectedWINState()
                // Counts once per frame whenever all 32 slots are detections.
                if (activeFrameIn32Counts >= WINDOW_LENGTH) {
                    full32FrameCounts++
                }
                LogUtils.i(
                    "activeCount:" + activeCount.size + " active:" +
                            activeFrameIn32Counts + " checkWindowLast8:" + checkWindowLast8
                )

                // Timeout: while in START with no id seen yet, a timer starts on the first such
                // frame. Example: the timer starts at t=0 and a frame arrives at t=8200; 8200 ≥
                // 8000, so the type 3 line is logged, cached logs are uploaded, and the timer
                // restarts on the next frame.
                if (hasIDCounts == 0 && mDetectStatus == DetectStatus.START) {
                    if (unDetectedStart == 0L) {
                        unDetectedStart = System.currentTimeMillis()
                    }
                    var detectedInterval = System.currentTimeMillis() - unDetectedStart
                    if (detectedInterval >= 8000) {
                        val unDetectedMsg = StringUtil.format(
                            "statistics:type=%1\$d timeout quicmo timestamp=%2\$d frameIndexStart=%3\$d frameIndex=%4\$d " +
                                    "activeFrameIn32Counts=%5\$d activeFrameCounts=%6\$d full32FrameCounts=%7\$d hasIDCounts=%8\$d hasPositionCounts=%9\$d netDecodeCounts=%10\$d",
                            3,
                            System.currentTimeMillis(),
                            mFrameIndexStart,
                            Camera2Controller.sFrameIndex,
                            activeFrameIn32Counts,
                            activeFrameCounts,
                            full32FrameCounts,
                            hasIDCounts,
                            hasPositionCounts,
                            GrpcClient.netDecodeCounts
                        )
                        LogUtils.i("activeCount:$unDetectedMsg")
                        LogManager.e(LogManager.FROM_STATISTICS, unDetectedMsg)

                        LogManager.instance?.uploadCacheLog()
                        unDetectedStart = 0
                    }
                }

                // Entering START requires at least Constant.Detect.START_DETECT hits in the window
                // while idle (DEFAULT or STOP). The current frame index is remembered as the start
                // of the cycle for every later statistics line.
                if (activeFrameIn32Counts >= Constant.Detect.START_DETECT && (mDetectStatus == DetectStatus.DEFAULT || mDetectStatus == DetectStatus.STOP)) {
                    mDetectStatus = DetectStatus.START
                    mFrameIndexStart = Camera2Controller.sFrameIndex
                    val tempMsg = StringUtil.format(
                        "statistics:type=%1\$d start quicmo timestamp=%2\$d frameIndexStart=%3\$d frameIndex=%4\$d " +
                                "activeFrameIn32Counts=%5\$d activeFrameCounts=%6\$d", 2,
                        System.currentTimeMillis(),
                        mFrameIndexStart,
                        Camera2Controller.sFrameIndex,
                        WINDOW_LENGTH / 2,
                        activeFrameCounts
                    )
                    LogUtils.i("activeCount:$tempMsg")
                    LogManager.e(LogManager.FROM_STATISTICS, tempMsg)
                } else if (activeFrameIn32Counts <= Constant.Detect.STOP_DETECT && (mDetectStatus == DetectStatus.START || mDetectStatus == DetectStatus.UNSTABLE)) {
                    mDetectStatus = DetectStatus.STOP
                    val tempMsg = StringUtil.format(
                        "statistics:type=%1\$d stop quicmo timestamp=%2\$d frameIndexStart=%3\$d frameIndex=%4\$d " +
                                "activeFrameIn32Counts=%5\$d activeFrameCounts=%6\$d full32FrameCounts=%7\$d hasIDCounts=%8\$d hasPositionCounts=%9\$d netDecodeCounts=%10\$d",
                        4,
                        System.currentTimeMillis(),
                        mFrameIndexStart,
                        Camera2Controller.sFrameIndex,
                        0,
                        activeFrameCounts,
                        full32FrameCounts,
                        hasIDCounts,
                        hasPositionCounts,
                        GrpcClient.netDecodeCounts
                    )
                    LogUtils.i("activeCount:$tempMsg")
                    LogManager.e(LogManager.FROM_STATISTICS, tempMsg)
                    clearCycleLife()
                }

                // maxIndexDuration is the spread of innerIndex values among the window's hits.
                // Example: hits with indices 40 and 75 give 35, which is then compared with
                // Constant.Detect.MAX_INNER_INTERVAL.
                val moreThenMaxInterval: Boolean = maxIndexDuration >= Constant.Detect.MAX_INNER_INTERVAL
                // True when the eight oldest or the eight newest slots of a full window are all
                // misses.
                val stopDetect = checkWindowLast8 >= 8 || checkWindowHead8 >= 8
                // Unstable means a full window with at least START_DETECT but fewer than 25 hits,
                // and no 8-miss run at either end. Example: 20 hits scattered among 12 misses
                // qualifies; 28 hits does not.
                val unstableCase: Boolean =
                    (activeFrameIn32Counts >= Constant.Detect.START_DETECT && activeFrameIn32Counts < 25 && activeCount.size == WINDOW_LENGTH && !stopDetect)
                // Runs at most once, because isStableStatusChange latches true when either
                // condition caused it.
                if ((unstableCase || moreThenMaxInterval) && !isStableStatusChange) {
                    LogManager.instance?.uploadCacheLog()

                    val logConfig = EngineDataProvider.provider.getLogConfig()
                    val configDayMax = logConfig?.thresholdExceptionPicDayMax?.get(1)
                    var maxValue = configDayMax?.toLong() ?: 0L
                    val autoCaptureSize = SharedPreferencesUtil.get(
                        mContext, Constant.SPKey.AUTO_CAPTURE_SIZE, 0L
                    ) as Long
                    val isAutoCaptureUpperLimit: Boolean = autoCaptureSize >= maxValue * 1024 * 1024
                    LogUtils.i(
                        "activeCount  type=3 is " +
                                "DetectStatus.UNSTABLE..." + unstableCase
                                + " moreThenMaxInterval:" + maxIndexDuration + " length:" + activeCount.size + " index " + Camera2Controller.sFrameIndex
                    )
                    isStableStatusChange = unstableCase || moreThenMaxInterval
                }

                // Before delivering results, it watches for results that stay in "area valid, no
                // pose" for too long. The scan stops at the first result with id 0, so results
                // after it are not examined.
                if (mEngineCallBack != null) {
                    if (list != null) {
                        for (quicMoInfo in list) {
                            if (quicMoInfo.quicmo == 0L) {
                                break
                            }
                            val innerIndex: Int = quicMoInfo.innerIndex
                            val startTime = mQuicmoReversePosCache[innerIndex]
                            // The first sighting of this state only stores its timestamp. After
                            // more than 1000 ms, it sets Camera2Controller.sIsDebugLog,
                            // sDebugFrameCounts = 5 and sIsPerforming, unless sIsPerforming is
                            // already set.
                            if (quicMoInfo.isPositioningAreaValid && !quicMoInfo.poseStatus) {
                                if (startTime == null) {
                                    mQuicmoReversePosCache.put(innerIndex, System.currentTimeMillis())
                                    continue
                                }
                                if (System.currentTimeMillis() - startTime > 1000) {
                                    if (!Camera2Controller.sIsPerforming) {
                                        Camera2Controller.sIsDebugLog = true
                                        Camera2Controller.sDebugFrameCounts = 5
                                        Camera2Controller.sIsPerforming = true
                                        LogUtils.i("ImgBase64 positioningAreaValid timeout ...")
                                    }
                                }
                            }
                        }
                    }
                    // Delivered as CORRECT on every frame that passed the config check, including
                    // frames whose list was empty.
                    mEngineCallBack?.result(
                        SdkException.StatusCode.CORRECT.ordinal,
                        mQuicMoInfoList
                    )
                }
            }
        }

    /**
     * Normalises the position against mOutputImgSize: x is divided by height, and y is doubled and
     * divided by width. Example: a 1920×1080 size with qcmPosX 540 and qcmPosY 480 gives x 0.5 and
     * y 960/1920 = 0.5. The remaining fields come from the decoded info when present, otherwise
     * from the raw native info.
     */
    private fun generateQuicmoInfo(queryInfo: BaseQuicmoInfo?, originInfo: BaseQuicmoInfo): QuicmoInfo {
        val res = QuicmoInfo()
        val xPercent = originInfo.qcmPosX / mOutputImgSize!!.height.toFloat()
        res.iconPosInCameraFrameX = xPercent
        val yPercent = 2 * originInfo.qcmPosY / mOutputImgSize!!.width.toFloat()
        LogUtils.i("generateQuicmoInfo: xPercent:$xPercent yPercent:$yPercent")
        res.iconPosInCameraFrameY = yPercent

        if (queryInfo != null) {
            evaluation(queryInfo, res)
        } else {
            evaluation(originInfo, res)
        }

        return res
    }

    /**
     * Copies fields one by one. isPositioningAreaValid is true only when the source reports both a
     * valid positioning area and a pose.
     */
    private fun evaluation(queryInfo: BaseQuicmoInfo, res: QuicmoInfo) {
          res.quicmo = queryInfo.quicmo
        res.qcmPosX = queryInfo.qcmPosX
        res.qcmPosY = queryInfo.qcmPosY
        res.x = queryInfo.x
        res.y = queryInfo.y
        res.z = queryInfo.z
        res.rotaionInfos = queryInfo.rotationVector
        res.translationInfos = queryInfo.translationVector
        res.isPositioningAreaValid = queryInfo.isPositioningAreaValid && queryInfo.poseStatus
        res.timeDetection = queryInfo.timeDetection
        res.timeNetworkDecode = queryInfo.timeNetworkDecode
        res.isDetected = queryInfo.isDetected
        res.quicmoStatus = queryInfo.quicmoStatus
    }

    /**
     * Delegates to the current controller, and reports STATUS_UNKNOWN when there is no controller
     * or it has no status.
     */
    override val status: QuicmoManager.STATUS
        get() {
            if (mCameraCycleLife != null) {
                val tempStatus = mCameraCycleLife!!.status
                if (tempStatus != null) {
                    return tempStatus
                }
            }
            return QuicmoManager.STATUS.STATUS_UNKNOWN
        }

    /**
     * Detection-cycle state. It is touched only from the listener's detectResponse and from
     * resetDetectStatus, which stopAll and the STOP transition call.
     */
    private var mDetectStatus: DetectStatus = DetectStatus.DEFAULT
    private var activeFrameCounts: Int = 0
    private var full32FrameCounts: Int = 0
    private var hasIDCounts: Int = 0
    private var hasPositionCounts: Int = 0
    private var mFrameIndexStart: Int = 0
    private val WINDOW_LENGTH = 32
    /**
     * Holds the innerIndex of each frame's first result, or -1 for an empty frame. New entries are
     * appended at the tail and the oldest are removed from the head, so iteration runs oldest to
     * newest.
     */
    private val activeCount: Deque<Int> = ArrayDeque<Int>(WINDOW_LENGTH)
    /**
     * 0 means the no-id timeout timer is not running.
     */
    private var unDetectedStart: Long = 0
    private var maxIndexDuration = 0
    private var checkWindowLast8 = 0
    private var checkWindowHead8 = 0
    /**
     * Set only in the init block; it stays false when the camera service is missing or throws
     * CameraAccessException.
     */
    private var mIsHardLevelSupported: Boolean = false
    private fun clearCycleLife() {
        resetDetectStatus()
    }

    /**
     * The chained assignments zero every counter, the start frame index and the shared
     * GrpcClient.netDecodeCounts. The window-edge counters and maxIndexDuration are left as they
     * are; the next scan recomputes them.
     */
    private fun resetDetectStatus() {
        mDetectStatus = DetectStatus.DEFAULT
        activeCount.clear()
        full32FrameCounts = 0
        activeFrameCounts = full32FrameCounts
        hasIDCounts = activeFrameCounts
        hasPositionCounts = hasIDCounts
        mFrameIndexStart = hasPositionCounts
        GrpcClient.netDecodeCounts = mFrameIndexStart
        unDetectedStart = 0
    }

    /**
     * Counts the window's hits and records the hit index spread. Example: a window [5, -1, 7, 9]
     * returns 3, with max 9, min 5 and maxIndexDuration 4.
     */
    private fun checkDetectedWINState(): Int {
        var tempActiveCount = 0
        val tempCountsInWin = 0
        if (activeCount.isEmpty()) {
            return tempCountsInWin
        }
        var max = 0
        var min = 0
        var windowTails = 0
        for (next in activeCount) {
            if (next != -1) {
                tempActiveCount++
                max = Math.max(max, next)
                // A min of 0 means "no hit yet", so the first hit seeds it.
                min = if ((min == 0)) next else Math.min(min, next)
            }
            windowTails++
            if (activeCount.size == WINDOW_LENGTH) {
                // The first eight entries of the iteration are the eight oldest. A hit resets the
                // counter, and each miss increments it from its earlier value, so it reaches 8 or
                // more only when all eight are misses.
                if (windowTails <= 8) {
                    if (next != -1) {
                        checkWindowLast8 = 0
                    } else {
                        checkWindowLast8++
                    }
                }
                // Positions 25 to 32 of the iteration are the eight newest entries; the counter
                // follows the same reset-or-increment rule.
                if (windowTails >= WINDOW_LENGTH - 7) {
                    if (next != -1) {
                        checkWindowHead8 = 0
                    } else {
                        checkWindowHead8++
                    }
                }
            } else {
                // A window that is not yet full keeps both edge counters at zero, so stopDetect
                // and the unstable case cannot trigger until 32 frames have been recorded.
                checkWindowLast8 = 0
                checkWindowHead8 = 0
            }
        }
        maxIndexDuration = max - min
        if (maxIndexDuration >= Constant.Detect.MAX_INNER_INTERVAL) {
            LogUtils.i("type=?+max:$max min:$min")
        }
        return tempActiveCount
    }

    /**
     * Fixed in the init block: true only when DeviceUtil.isUpperVersion(LOLLIPOP) holds and the
     * first camera reports at least LIMITED hardware level.
     */
    private val mIsUsingCamera2: Boolean

    /**
     * Returns the decoded version of a native result, via the network or locally depending on
     * BuildConfig.DETECT_LOCAL. A null return makes generateQuicmoInfo fall back to the native
     * values.
     */
    private fun decodeFrameBufPackage(nativeLightID: BaseQuicmoInfo): BaseQuicmoInfo? {
        var networkLightID: BaseQuicmoInfo? = null
        if (mGrpcManager == null) {
            mGrpcManager = GrpcManager.sharedInstance()
        }
        if (!BuildConfig.DETECT_LOCAL) {
            networkLightID = mGrpcManager?.decodeIdByNetwork(nativeLightID)
        } else {
            networkLightID = mGrpcManager?.detectIdByLocal(nativeLightID)
        }
        return networkLightID
    }

    /**
     * The active controller. It is created by initCamera, dropped by release, and is the target of
     * init, setPreview, stopAll and status.
     */
    private var mCameraCycleLife: ICameraCycleLife? = null
    /**
     * Camera2Controller is used only when Camera2 is usable and the caller has an adapter; every
     * other case gets Camera1ControllerExtra. If init() ran earlier without a controller, it runs
     * now, and an SdkException from it is logged rather than rethrown.
     */
    override fun initCamera(hasAdapter: Boolean) {
        if (mIsUsingCamera2 && hasAdapter) {
            mCameraCycleLife = Camera2Controller(mContext, mLightDetectInterface as LightDetectInterface<BaseQuicmoInfo?>)
        } else {
            if (mIsUsingCamera2) {
                collectDeviceInfo()
                mCameraCycleLife = Camera1ControllerExtra(mContext, mLightDetectInterface)
            } else {
                mCameraCycleLife = Camera1ControllerExtra(mContext, mLightDetectInterface)
            }
        }
        if (needInit) {
            needInit = false
            try {
                init()
            } catch (e: SdkException) {
                LogUtils.printStackTrace(e)
            }
        }
    }

    private fun collectDeviceInfo() {
    }

    /**
     * Set by init() when no controller exists yet, and consumed by the next initCamera.
     */
    private var needInit = false
    override fun attach(engineCallBack: QuicmoCallBack) {
        mEngineCallBack = engineCallBack
    }

    override fun detach() {
        mEngineCallBack = null
    }

    override fun isUsedCamera2(): Boolean = mIsUsingCamera2

    /**
     * Does nothing before initCamera has created a controller.
     */
    override fun setPreview(textureView: TextureView) {
        if (mCameraCycleLife != null) {
            mCameraCycleLife!!.setPreview(textureView)
        }
    }

    /**
     * Without a controller, the call is only remembered, and initCamera performs it later.
     */
    @Throws(SdkException::class)
    override fun init() {
        LogUtils.e("initCamera init ")
        if (mCameraCycleLife != null) {
            mCameraCycleLife?.init()
        } else {
            needInit = true
        }
    }

    /**
     * Stops everything, then drops the controller, the GrpcManager and the singleton. The next
     * getInstance therefore builds a fresh engine with the context it is given.
     */
    override fun release() {
        try {
            stopAll()
        } catch (e: SdkException) {
            LogUtils.printStackTrace(e)
        }
        mCameraCycleLife = null
        mLightManager = null
        mGrpcManager = null
    }

    /**
     * Detection statistics are reset even when no controller exists, and before the controller is
     * stopped.
     */
    @Throws(SdkException::class)
    override fun stopAll() {
        resetDetectStatus()
        if (mCameraCycleLife != null) {
            mCameraCycleLife!!.stopAll()
        }
    }

    companion object {
        /**
         * Returns whether the camera's reported Camera2 hardware level meets requiredLevel.
         * Example: requiredLevel LIMITED on a FULL device passes the final comparison. A missing
         * level becomes -1, which fails the comparison for the standard levels.
         */
        fun isHardwareLevelSupported(
            c: CameraCharacteristics,
            requiredLevel: Int
        ): Boolean {
            val deviceLevel =
                c[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] ?: -1
            if (LogUtils.isDebuggable) {
                when (deviceLevel) {
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> LogUtils.e("Camera has LEGACY Camera2 support")
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> LogUtils.e("Camera has LIMITED Camera2 support")
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> LogUtils.e("Camera has Level 3 Camera2 support")
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> LogUtils.e("Camera has FULL Camera2 support")
                    else -> LogUtils.e("Camera has unknown Camera2 support: $deviceLevel")
                }
            }
            // LEGACY is not ordered relative to the other levels, so it only matches itself
            if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                return requiredLevel == deviceLevel
            }
            return requiredLevel <= deviceLevel
        }

        /**
         * The single engine instance; release sets it back to null.
         */
        private var mLightManager: CameraManager? = null

        /**
         * Only the first call's context is used until release. Construction can throw SdkException
         * when the device reports no cameras.
         */
        @JvmStatic
        @Throws(SdkException::class)
        fun getInstance(context: Context): CameraManager? {
            if (mLightManager == null) {
                mLightManager = CameraManager(context)
            }
            return mLightManager
        }
    }

    /**
     * Checks only the first camera id. An empty id list throws NO_CAMERA out of the constructor,
     * while CameraAccessException is logged and leaves the hardware-level flag false, which
     * selects the Camera1 controller.
     */
    init {
        try {
            val manager: android.hardware.camera2.CameraManager? =
                mContext.getSystemService(Context.CAMERA_SERVICE) as? android.hardware.camera2.CameraManager

            if (manager != null) {
                val idList = manager.cameraIdList
                if (idList.isEmpty()) {
                    LogManager.e(LogManager.FROM_CAMERA, "cameraIdList is null .")
                    throw SdkException(SdkException.StatusCode.NO_CAMERA.ordinal)
                }
                val characteristics =
                    manager.getCameraCharacteristics(idList[0])

                mIsHardLevelSupported = isHardwareLevelSupported(
                    characteristics,
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
                )
            }
        } catch (e: CameraAccessException) {
            LogUtils.printStackTrace(e)
        }
        // Computed after the try block, so it is assigned even when the camera query failed.
        mIsUsingCamera2 = DeviceUtil.isUpperVersion(Build.VERSION_CODES.LOLLIPOP) && mIsHardLevelSupported
    }
}
