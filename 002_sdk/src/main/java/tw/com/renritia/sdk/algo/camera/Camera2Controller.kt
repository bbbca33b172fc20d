package tw.com.renritia.sdk.algo.camera

import android.Manifest
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.LruCache
import android.util.Range
import android.util.Size
import android.util.SparseArray
import android.view.Surface
import android.view.TextureView

import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.crash.CrashHandler
import tw.com.renritia.sdk.algo.engine.PermissionsChecker
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.engine.SdkException
import org.greenrobot.eventbus.EventBus
import tw.com.renritia.sdk.algo.eventbus.EventMessage
import tw.com.renritia.sdk.algo.jni.BaseQuicmoInfo
import tw.com.renritia.sdk.algo.jni.CameraParams
import tw.com.renritia.sdk.algo.jni.JniUtil
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.network.retrofit.RetrofitService
import tw.com.renritia.sdk.algo.utils.DeviceUtil
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.SharedPreferencesUtil
import tw.com.renritia.sdk.algo.utils.ThreadPoolManager

/**
 * mContext serves the permission check, the camera service and the SharedPreferences upload
 * totals; mLightDetectInterface, which may be null, receives the chosen output size once and then
 * one result list (or null) per detection run.
 */
class Camera2Controller(
    internal val mContext: Context,
    private val mLightDetectInterface: LightDetectInterface<BaseQuicmoInfo?>?
) : ICameraCycleLife, EngineDataProvider.AsynSubscribe {
    /**
     * 获取帧率,设置帧间隔算法耗时，若不支持会出现无数据返回闪退问题
     */
    private val FPS_VALUES = 40000000L
    private val CAPTURE_UPPER_LIMIT = 10 * 1024 * 1024L
    /**
     * Starts at 25 and is replaced in setCaptureRequest when the device brand has an entry in
     * Constant.Devices.DEFAULT_MAP; it is used as both bounds of CONTROL_AE_TARGET_FPS_RANGE, so
     * the frame rate is pinned to a single value.
     */
    private var FPS_RANGE = 25
    /**
     * Taken from the first entry of cameraIdList in initCamera; openCamera issues no open request
     * while it is null.
     */
    private var mCameraId: String? = null
    private var mCameraManager: CameraManager? = null
    private var mCameraDevice: CameraDevice? = null
    /**
     * Assigned only in onConfigured, and only while a device is open; updatePreview and
     * repeatCameraCaptureSessions do nothing while it is null.
     */
    private var mCameraCaptureSessions: CameraCaptureSession? = null
    private var mCaptureRequestBuilder: CaptureRequest.Builder? = null
    private var mCharacteristics: CameraCharacteristics? = null
    /**
     * Comes from the camera config, or from getDetectFrame when the device does not list that
     * size; newImageReader and setCaptureRequest dereference it with !!, so initCamera must set it
     * before openCamera runs.
     */
    private var mOutputSize: Size? = null
    /**
     * Camera state callbacks, session callbacks, repeating-request callbacks and the image
     * listener all run on this handler's thread, which serialises them with one another but not
     * with the algorithm thread.
     */
    private var mBackgroundHandler: Handler? = null
    private var mBackgroundThread: HandlerThread? = null
    /**
     * Created once by newImageReader with room for MAX_IMG_BUFFER images; its surface is the only
     * output of the capture session, and it is closed either by release or by whichever detection
     * runnable finishes last after a stop.
     */
    private var mImageReader: ImageReader? = null

    /**
     * 整个算法是否处于暂停状态
     */
    @Volatile
    private var mIsStopAll = false

    /**
     * 摄像头是否已开始预览
     */
    private var mIsStartPreview = false

    /**
     * One permit: openCamera takes it before asking for the device, a state callback gives it
     * back, and release takes it before closing, so a close cannot overlap an open that is still
     * in flight.
     */
    private val mCameraOpenCloseLock = Semaphore(1)

    /**
     * 生成图像数据called whenever a new image is ready to be acquired.
     */
    private val mOnImageAvailableListener =
        ImageReader.OnImageAvailableListener { reader ->
            val startTime = System.currentTimeMillis()
            // Counts every frame the reader reports, including frames thrown away after a stop;
            // the count is passed to native detection and checked modulo 32 for the statistics
            // log.
            sFrameIndex++
            if (!mIsStopAll) {
                detected(reader)
            } else { //关闭时图片释放资源
                // While stopped, the frame is still acquired and closed so its buffer returns to
                // the reader; if no image can be acquired, the reader itself is closed.
                val image = reader.acquireNextImage()
                if (image != null) {
                    image.close()
                } else {
                    reader.close()
                }
            }
            LogUtils.i("grpc single frame cost: " + (System.currentTimeMillis() - startTime) + " ms")
        }

    /**
     * 图片上传容量是否已达到上限
     */
    internal var isUpperLimit = false

    /**
     * 控制是否需要上传cache图片
     */
    private var needUploadCapture = false

    /**
     * Set by setPreview and cleared by stopAll; its only effect is to make onResume skip
     * openCamera.
     */
    private var mTextureView: TextureView? = null

    private val mTextureListener: TextureView.SurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                texture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(
                texture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            }
        }

    private val mCaptureSessionCallback: CameraCaptureSession.StateCallback =
        object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                // The device may already have been closed by a stop, a disconnect or an error
                // before configuration finished; in that case the session is not kept and no
                // request is sent.
                if (mCameraDevice == null) {
                    return
                }
                LogUtils.i("CameraCaptureSession.StateCallback session onConfigured.....")
                mCameraCaptureSessions = cameraCaptureSession
                // Clearing the flag lets the guards in updatePreview and
                // repeatCameraCaptureSessions pass again after an earlier stopAll.
                isCameraSessionsClosed = false
                // 关闭自动对焦
                if (!DeviceUtil.getDeviceBrand().contains("vivo_V1963A")) {
                    // Autofocus is switched off here for every brand string except one;
                    // setCaptureRequest later sets CONTROL_AF_MODE_OFF for all devices once the
                    // first capture starts.
                    mCaptureRequestBuilder!!.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_OFF
                    )
                }
                // 开始预览
                updatePreview()
            }

            // Only logged: no repeating request is set, so no frames reach the ImageReader and
            // detection never starts.
            override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                LogUtils.i("onConfigureFailed@@")
            }
        }

    private val mCaptureCallback: CameraCaptureSession.CaptureCallback =
        object : CameraCaptureSession.CaptureCallback() {

        override fun onCaptureStarted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            timestamp: Long,
            frameNumber: Long
        ) {
            super.onCaptureStarted(session, request, timestamp, frameNumber)
            LogUtils.i("frame duration resetCameraParams onCaptureStarted@")
            // updatePreview registers this callback, and resetCameraParams then replaces that
            // repeating request with one that has no callback. The manual parameters are therefore
            // rebuilt once after each updatePreview call, which is how a new mCurrentISO from
            // onParamsChange reaches the sensor.
            resetCameraParams()
        }

        override fun onCaptureProgressed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            partialResult: CaptureResult
        ) {
            super.onCaptureProgressed(session, request, partialResult)
            LogUtils.i("frame duration resetCameraParams onCaptureProgressed...")
        }

        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            LogUtils.i("frame duration resetCameraParams onCaptureCompleted...")
        }

        override fun onCaptureFailed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            failure: CaptureFailure
        ) {
            super.onCaptureFailed(session, request, failure)
            LogUtils.i("frame duration resetCameraParams onCaptureFailed...")
        }
    }

    /**
     * 当前帧的相对time_stamp
     */
    private var last_ts: Long = 0

    /**
     * Runs mAlgRunnable and mCacheAlgRunnable one after another, so native detection is kept off
     * the camera callback thread.
     */
    private var mAlgThread: HandlerThread? = null
    private var mAlgHandler: Handler? = null

    /**
     * 实时监听iso值的变化
     */
    private val mCameraParamsListener: ICameraParamsListener = object : ICameraParamsListener {
        // mISORange must already be set by retrieveCameraCharacteristics, because it is
        // dereferenced with !!. Example: config ISO 800 and sensor range [100, 3200] give mMaxISO
        // 800 and mMinISO max(80, 100) = 100; a reported value of 500 sets mCurrentISO to 500, and
        // 900 pins it to 800.
        override fun onParamsChange(cameraParams: CameraParams) {
            mMaxISO = if (mMaxISO < mISORange!!.getUpper()) mMaxISO else mISORange!!.getUpper()
            mMinISO = if (mMinISO > mISORange!!.getLower()) mMinISO else mISORange!!.getLower()
            LogUtils.e("mMinISO mMaxISO" + mMinISO + "   " + mMaxISO)
            val curIosValue = cameraParams.curIosValue
            LogUtils.e("CameraParams cur_ios_value" + curIosValue)
            // Both bounds are exclusive, so a value strictly inside the window is taken as is
            // (truncated by toInt) and the preview is re-armed so that the next capture start
            // applies it.
            if (curIosValue < mMaxISO && curIosValue > mMinISO) {
                mCurrentISO = curIosValue.toInt()
                updatePreview()
            } else if (curIosValue >= mMaxISO) {
                // At or beyond a bound, the ISO is moved to that bound only if it is not already
                // there, so repeated out-of-range reports do not re-register the repeating request
                // each time.
                if (mCurrentISO < mMaxISO) {
                    mCurrentISO = mMaxISO
                    updatePreview()
                }
            } else if (curIosValue <= mMinISO) {
                if (mCurrentISO > mMinISO) {
                    mCurrentISO = mMinISO
                    updatePreview()
                }
            }
        }
    }

    /**
     * 实时更新当前相机状态下iso的值
     * 常规模式下 iso值范围 [mMinISO, mMaxISO]
     */
    private var mCurrentISO = 0

    /**
     * iso值最大
     */
    private var mMaxISO = 0

    /**
     * iso值最小
     */
    private var mMinISO = 0

    /**
     * iso值范围
     */
    private var mISORange: Range<Int>? = null
    /**
     * Copied from the provider in init and from the event in notice; it only decides whether
     * initCamera is called.
     */
    private var isCameraConfigComplete = false

    /**
     * 当前相机状态下曝光值的取值，取值单位为纳秒
     * 默认值来自相机配置
     */
    private var mCurrentExposure: Long = 0

    /**
     * 当前相机状态下的焦距
     */
    private var mCurrentFocus = 0f

    /**
     * Number of frames handed to detection and not yet consumed. detected and pushAllDataInQueue
     * add to it, the runnables or early returns take it back, and detected compares it against
     * MAX_IMG_BUFFER to choose the direct path.
     */
    @Volatile
    var mRequstDecetNums = 0

    /**
     * JNI队列为空且待检测数未达上限时直接检测当前帧，否则将图片push到JNI队列
     */
    @Volatile
    private var noQueueBuf = false

    /**
     * 以服务器时间轴为基础更新当前帧的时间戳
     */
    private var base_utc: Long = 0

    /**
     * image queue receiving the new image
     */
    private val mImageQueue = ConcurrentLinkedQueue<Image>()

    /**
     * imu data queue receiving the new sensor data
     */
    private val mImuQueue = ConcurrentLinkedQueue<FloatArray?>()

    /**
     * 记录每个innerIndex首次返回检测结果的时间
     */
    private val mLocalDetect = LruCache<Int, Long>(MAX_CACHE_ENTRIES)

    /**
     * 记录本地已检测成功的innerIndex
     */
    private val mLocalDetectSuccess: SparseArray<Int?> = SparseArray()

    /**
     * 记录已输出超时日志的innerIndex，每个innerIndex只输出一次
     */
    private val mTimeoutCounter: SparseArray<Int?> = SparseArray()


    /**
     * 是否已因检测超时开启过debug信息收集
     */
    private var mCompleteDebug = false

    /**
     * 是否正在处理图片数据
     */
    @Volatile
    private var isDetecting = false
    private val mAlgRunnable: Runnable = Runnable {
        try {
            isDetecting = true
            // The capture flag is re-sent to native before each frame, so capture stops as soon as
            // isUpperLimit becomes true or the debug window ends.
            JniUtil.isCapture(sIsCapturePicture && !isUpperLimit)
            if (sIsDebugLog) {
                LogUtils.i("ImgBase64 mLogLevel:" + sIsDebugLog)
            }
            //根据debug配置项修改底层日志输出级别，调试模式下为3
            LogManager.instance!!
                .setLogLevel(if (sIsDebugLog) LogManager.DEBUG else EngineDataProvider.provider.logLevel)
            // Each run counts one frame of an active debug window, so a 32-frame window closes
            // after 32 detection runs of either kind.
            checkDebugState()
            val cameraParams = CameraParams()
            // The ISO in force when the frame was taken goes along, so native code can report a
            // new value through mCameraParamsListener.
            cameraParams.setPreIosValue(mCurrentISO)
            // An IMU sample is queued only when getNearestSensor returns one, so imu can be null;
            // the image and IMU queues are polled independently of each other.
            val imu = mImuQueue.poll()
            // The image queue is empty when stopAll cleared it after this runnable was posted;
            // detection is then skipped, and a null result list is passed on.
            val image = mImageQueue.poll()
            var baseQuicMoInfos: List<BaseQuicmoInfo?>? = null
            if (image != null) {
                val planes = image.planes
                val width = image.width
                val height = image.height
                val time_stamp = image.timestamp
                val yPlanes = planes[0]
                val ybuffer = yPlanes.buffer
                val y_steam = ybuffer.remaining()
                val uBuffer = planes[1].buffer
                val uv_steam = uBuffer.remaining()
                // Compares the byte counts of the Y and U planes. For 640x480, Y has 307200 bytes;
                // a planar U plane of 76800 bytes gives 4, so the V plane is passed too, while an
                // interleaved U plane of 153599 bytes gives 2 under integer division, so vBuffer
                // stays null.
                val u_v_pixel_stride = y_steam / uv_steam
                var vBuffer: ByteBuffer? = null
                if (u_v_pixel_stride != 2) {
                    vBuffer = planes[2].buffer
                    LogUtils.i("vBuf:$vBuffer")
                }
                //将图片数据交给底层检测
                LogUtils.i("run detect ms 2:$time_stamp")
                // rowStride is passed because a Y row can be wider than width when the plane has
                // padding bytes.
                baseQuicMoInfos = JniUtil.detectQuicmo(
                    imu,
                    ybuffer,
                    uBuffer,
                    vBuffer,
                    time_stamp,
                    ImageFormat.YUV_420_888,
                    width,
                    height,
                    sFrameIndex,
                    cameraParams,
                    yPlanes.rowStride
                )
                // Closing the image returns its buffer to the ImageReader; this must happen before
                // closeImageReader, and it frees a slot so the reader does not stall at
                // MAX_IMG_BUFFER images.
                image.close()
                isDetecting = false
                // release skips closing the reader while isDetecting is true, so a stop that
                // arrived mid-detection is finished here by closing the reader once the image is
                // done.
                if (!isDetecting && mIsStopAll) {
                    closeImageReader()
                }
                // Balances the increment made in detected for this frame, which lets the next
                // frame take the direct path again.
                mRequstDecetNums--
            }
            // Set by checkDebugState when a debug window ends; the upload runs on the thread pool
            // so that reading files and sending them does not hold up detection.
            if (needUploadCapture) {
                needUploadCapture = false
                ThreadPoolManager.instance?.execute {
                    transCapture()
                }
            }
            checkStatusCapture(baseQuicMoInfos)
            if (mLightDetectInterface != null && !mIsStopAll) {
                var dest: CopyOnWriteArrayList<BaseQuicmoInfo?>? = null
                if (baseQuicMoInfos != null) {
                    // Copying into a CopyOnWriteArrayList gives the listener a list separate from
                    // the native result.
                    dest = CopyOnWriteArrayList(baseQuicMoInfos)
                }
                mLightDetectInterface.detectResponse(dest)
            }
        } catch (e: Exception) {
            // Any exception from detection or from the listener is recorded and dropped, so it
            // does not propagate out of the algorithm thread's loop.
            CrashHandler.instance.recordException(e)
        }
    }
    /**
     * Used for frames pushed into the native queue by pushAllDataInQueue. Native code detects from
     * its own queue, so no image buffers are passed, and one run is posted per pushed image.
     */
    private val mCacheAlgRunnable: Runnable = Runnable {
        isDetecting = true
        JniUtil.isCapture(sIsCapturePicture && !isUpperLimit)
        if (sIsDebugLog) {
            LogUtils.i("ImgBase64 mLogLevel:" + sIsDebugLog)
        }
        //根据debug配置项修改底层日志输出级别，调试模式下为3
        LogManager.instance!!
            .setLogLevel(if (sIsDebugLog) LogManager.DEBUG else EngineDataProvider.provider.logLevel)
        checkDebugState()
        val cameraParams = CameraParams()
        cameraParams.setPreIosValue(mCurrentISO)
        val imu = mImuQueue.poll()
        // Here the count is taken back before detection starts, while mAlgRunnable takes it back
        // only after its image has been processed.
        mRequstDecetNums--
        //检测底层队列中缓存的图片
        val list = JniUtil.detectQuicmo(imu, ImageFormat.YUV_420_888, sFrameIndex, cameraParams)
        isDetecting = false
        if (!isDetecting && mIsStopAll) {
            closeImageReader()
        }
        if (needUploadCapture) {
            needUploadCapture = false
            ThreadPoolManager.instance?.execute {
                transCapture()
            }
        }
        checkStatusCapture(list)
        if (mLightDetectInterface != null && !mIsStopAll) {
            var dest: CopyOnWriteArrayList<BaseQuicmoInfo?>? = null
            if (list != null) {
                dest = CopyOnWriteArrayList(list)
            }
            mLightDetectInterface.detectResponse(dest)
        }
    }

    /**
     * 相机设备是否已关闭
     */
    @Volatile
    private var isCameraDevicesClosed = false

    /**
     * 捕获会话是否已关闭
     */
    @Volatile
    private var isCameraSessionsClosed = false
    private val mStateCallback: CameraDevice.StateCallback =
        object : CameraDevice.StateCallback() {
            override fun onOpened(cameraDevice: CameraDevice) {
                LogUtils.e("mStateCallback onOpened")
                // Clears the flag that onClosed or stopAll set, so that requests for the new
                // device pass the guards.
                isCameraDevicesClosed = false
                // The lock taken in openCamera is released in onOpened, or in onDisconnected and
                // onError when the device never opened. release() can take it to close the device
                // only after one of these has run.
                mCameraOpenCloseLock.release()
                mCameraDevice = cameraDevice
                // 如果相机在这个过程接受停止指令
                if (mIsStopAll) { // 忽略
                    // A stop arrived while the device was opening; the device is closed at once
                    // and no session is created.
                    mCameraDevice!!.close()
                    mCameraDevice = null
                    return
                }
                // Builds the preview request and the session; frames start only after onConfigured
                // sets the repeating request.
                createCameraCaptureSession()
            }

            override fun onDisconnected(cameraDevice: CameraDevice) {
                LogUtils.e("mStateCallback onDisconnected")
                // Once opened, onOpened has already released the lock.
                if (mCameraDevice == null) mCameraOpenCloseLock.release()
                if (mCameraDevice != null) {
                    mCameraDevice!!.close()
                }
                mCameraDevice = null
                LogUtils.output("camera onDisconnected  try open camera...")
            }

            override fun onError(cameraDevice: CameraDevice, error: Int) {
                LogUtils.e("mStateCallback onError error:$error")
                if (mCameraDevice == null) mCameraOpenCloseLock.release()
                if (mCameraDevice != null) {
                    mCameraDevice!!.close()
                }
                mCameraDevice = null
            }

            // The flag blocks updatePreview and repeatCameraCaptureSessions from using a device
            // that has finished closing.
            override fun onClosed(camera: CameraDevice) {
                super.onClosed(camera)
                LogUtils.i("CameraDevice.StateCallback  session onClosed...")
                isCameraDevicesClosed = true
            }
        }

    /**
     * 检查debug模式的使用条件状态机，采用该调整机制的目的在于sdk将状态统一控制，不与业务方耦合，
     * 且可以通过回调函数控制app连续采集帧，实现对怀疑实际开灯的每一帧或者连续的某些帧进行上传
     */
    private fun checkDebugState() {
        // The window only runs down while debug logging or picture capture is on. Example: after a
        // timeout sets the counter to 32, the 32nd frame brings it to 0, which clears all three
        // flags, refills the counter to 32 for the next window and asks for an upload unless the
        // size limit has been reached.
        if (sDebugFrameCounts > 0 && (sIsDebugLog || sIsCapturePicture)) {
            sDebugFrameCounts--
            LogUtils.i("uploadImage current sDebugFrameCounts:$sDebugFrameCounts")
            if (sDebugFrameCounts == 0) {
                sIsPerforming = false
                sIsDebugLog = false
                sIsCapturePicture = false
                sDebugFrameCounts = 32
                //未达到容量上限时上传收集的图片
                if (!isUpperLimit) {
                    needUploadCapture = true
                }
            }
        }
    }

    /**
     * 读取Cache目录中的图片并逐个上传
     */
    private fun transCapture() {
        // Collects every file in the native capture cache directory; uploadImage deletes each file
        // once its request has a response or a failure.
        val captureCachePath = JniUtil.getCaptureCachePath()
        val fileNameList: List<String> = FileUtils.getFileNameList(captureCachePath)
        LogUtils.i("uploadImage:" + fileNameList.size)
        //手动采集图片结束回调
        if (LightLibEngine.engine!!.isManualCapture) {
            LightLibEngine.engine!!.isManualCapture = false
            if (!fileNameList.isEmpty()) {
                LightLibEngine.engine!!.mUploadStatusCallback!!.upload(true)
            } else {
                LightLibEngine.engine!!.mUploadStatusCallback!!.upload(false)
            }
        }
        for (fileName in fileNameList) {
            val imgFile = "$captureCachePath/$fileName"
            LogUtils.i("uploadImage name:$imgFile")
            var inStream: FileInputStream? = null
            try {
                inStream = FileInputStream(imgFile)
                // available() is taken as the file size, so each picture is read into memory in
                // one buffer before it is handed to its own upload task.
                val data = ByteArray(inStream.available())
                inStream.read(data)
                inStream.close()
                // Each file gets its own pool task, so uploads may finish in any order.
                ThreadPoolManager.instance?.execute {
                    uploadImage(fileName, imgFile, data)
                }
            } catch (e: IOException) {
                LogUtils.printStackTrace(e)
            } finally {
                try {
                    // The stream is already closed on success; this second close covers the paths
                    // where reading threw first.
                    inStream?.close()
                } catch (e: IOException) {
                    LogUtils.printStackTrace(e)
                }
            }
        }
    }

    /**
     * 上传文件的回调 asynchronous requests
     *
     * @param fileName 图片名称
     * @param imgFile  图片路径
     * @param data     二进制文件
     */
    private fun uploadImage(fileName: String, imgFile: String, data: ByteArray) {
        // The request carries the current wall-clock time and the raw bytes; when the server
        // interface is null, no call is made and the file stays in the cache.
        val responseBodyCall =
            RetrofitService.getInstance().getServer()?.uploadImage(System.currentTimeMillis(), data)
        responseBodyCall?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    var md5 = "response is empty"
                    if (response.body() != null) {
                        // Whatever text the server returns is logged as the picture's hash.
                        md5 = response.body()!!.string()
                    } else {
                        md5 = "response decode err"
                    }
                    val message =
                        String.format("picName=%s hash=%s upload successful.", fileName, md5)
                    LogManager.e(LogManager.FROM_PICS, message)
                } catch (e: IOException) {
                    val message =
                        String.format("picName=%s hash=%s upload successful.", fileName, e.toString())
                    LogManager.e(LogManager.FROM_PICS, message)
                    LogUtils.printStackTrace(e)
                }
                LogUtils.i("uploadImage:$response")
                // The size must be read before deleteFile below, since the file is gone
                // afterwards. Every response, whatever its HTTP status, adds to the running total.
                val fileSize = FileUtils.getFileSize(imgFile)
                var allFileSize =
                    SharedPreferencesUtil.get(mContext, Constant.SPKey.MANUAL_CAPTURE_SIZE, 0L) as Long
                allFileSize += fileSize
                SharedPreferencesUtil.post(mContext, Constant.SPKey.MANUAL_CAPTURE_SIZE, allFileSize)
                // Both keys receive the same total, which is read from the manual key, so the two
                // counters hold equal values after each upload.
                SharedPreferencesUtil.post(mContext, Constant.SPKey.AUTO_CAPTURE_SIZE, allFileSize)
                FileUtils.deleteFile(imgFile)
                val logConfig = EngineDataProvider.provider.getLogConfig()
                if (logConfig != null) {
                    val thresholdDebugPicDayMax = logConfig.thresholdDebugPicDayMax
                    if (thresholdDebugPicDayMax != null) {
                        // Index 1 of each threshold array is read as a size in megabytes. Example:
                        // "10" becomes 10 × 1024 × 1024 = 10485760 bytes.
                        val manualCaptureSizeStr = thresholdDebugPicDayMax[1]
                        if (manualCaptureSizeStr != null) {
                            val manualCaptureSize = manualCaptureSizeStr.toLong()
                            val thresholdExceptionPicDayMax = logConfig.thresholdExceptionPicDayMax
                            if (thresholdExceptionPicDayMax != null) {
                                val autoCaptureSizeStr = thresholdExceptionPicDayMax[1]
                                if (autoCaptureSizeStr != null) {
                                    val autoCaptureSize = autoCaptureSizeStr.toLong()
                                    // The limit counts as reached only when both stored totals
                                    // have met their thresholds; once it is true, the capture flag
                                    // sent to native stays false.
                                    isUpperLimit =
                                        (SharedPreferencesUtil.get(
                                            mContext,
                                            Constant.SPKey.MANUAL_CAPTURE_SIZE,
                                            0L
                                        ) as Long >= manualCaptureSize * 1024 * 1024) &&
                                                (SharedPreferencesUtil.get(
                                                    mContext,
                                                    Constant.SPKey.AUTO_CAPTURE_SIZE,
                                                    0L
                                                ) as Long >= autoCaptureSize * 1024 * 1024)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                LogUtils.i("uploadImage onFailure:" + call.request())
                val message =
                    String.format("picName=%s throwable=%s upload failed.", fileName, throwable.toString())
                LogManager.e(LogManager.FROM_PICS, message)
                // A failed upload still deletes the picture but does not add its size to the
                // totals.
                FileUtils.deleteFile(imgFile)
            }
        })
    }

    /**
     * hanlde image data
     *
     * @param reader
     */
    @Synchronized
    private fun detected(reader: ImageReader) {
        // Synchronized on the controller, like pushAllDataInQueue and resetCameraParams, so frame
        // bookkeeping such as last_ts, base_utc and the count does not interleave between them.
        try {
            /**
             * 设置第一帧初始相机的开关机时刻utc_time =本地设备utc_time+timeOffset
             */
            if (base_utc == 0L) { //获取图片的时间戳
                // The first frame fixes the base time: local wall-clock milliseconds plus the
                // server offset, which is given in seconds. Example: an offset of 3 adds 3000 ms.
                base_utc = System.currentTimeMillis() + EngineDataProvider.provider.serviceTimeOffset * 1000
            }
            mRequstDecetNums++
            //控制jni层面是否接受采集图片，用于控制相机照片数据push jni queue
            val isImgQueueEmpty = isQueueEmpty
            // The direct path is taken only when native holds no queued image and fewer than
            // MAX_IMG_BUFFER frames are in flight. Example: counts 1 to 3 go direct, and a count
            // of 4 falls through to the cache path.
            noQueueBuf = isImgQueueEmpty && (mRequstDecetNums < MAX_IMG_BUFFER)
            LogUtils.i(" noQueueBuf : " + noQueueBuf + " mRequstDecetNums : " + mRequstDecetNums + " queueEmpty : " + isImgQueueEmpty)
            if (noQueueBuf && !this.mIsStopAll) {
                var img: Image?
                try {
                    /**
                     * 获取最新的图片内容
                     */
                    img = reader.acquireLatestImage()
                } catch (e: IllegalStateException) {
                    img = null
                }
                if (img == null) {
                    // No frame was taken, so the count added above is given back.
                    mRequstDecetNums--
                    return
                }
                val curr_ts = img.timestamp
                if (last_ts == 0L) {
                    last_ts = curr_ts
                }
                getSensorData(curr_ts)
                // Nanoseconds are converted to milliseconds. Example: timestamps 1,000,000,000 and
                // 1,040,000,000 give 40 ms, which moves base_utc forward by 40.
                sFrameDuration = (curr_ts - last_ts) / 1000 / 1000
                LogUtils.i("base_utc:$base_utc")
                base_utc += sFrameDuration
                last_ts = curr_ts
                LogUtils.e("frame duration:" + sFrameDuration + " ms" + " noQueueBuf:" + noQueueBuf)
                // The image timestamp is replaced with base_utc, so mAlgRunnable passes a
                // millisecond time on the server's timeline to native instead of the sensor time.
                img.setTimestamp(base_utc)
                mImageQueue.add(img)
                // After stopAll the handler is null, so nothing is posted and the image is left in
                // the queue.
                mAlgHandler?.post(mAlgRunnable)
            } else {
                /**
                 * push cache image
                 */
                // pushAllDataInQueue counts each image it pushes, so this callback's count is
                // taken back.
                mRequstDecetNums--
                if (sFrameIndex % 32 == 0) {
                    // Logs a statistics line on every 32nd frame while frames are going through
                    // the cache path.
                    LogManager.e(LogManager.FROM_STATISTICS, "detect by cache current frame size：$sFrameIndex")
                }
                // Drains every image the reader still holds into the native queue, which keeps the
                // reader from stalling while detection is busy.
                pushAllDataInQueue(reader)
            }
        } catch (e: Exception) {
            CrashHandler.instance.recordException(e)
        }
    }

    /**
     * 判断JNI层面是否还有待识别的图片，无图片后控制图片进入主线行识别，避免队列中堆积图片
     */
    private val isQueueEmpty: Boolean
        get() = JniUtil.isImgQueueEmpty()

    /**
     * 获取当前视觉帧对应的IMU数据，队列存入底层进行处理
     *
     * @param time_stamp 图片的时间戳
     */
    private fun getSensorData(time_stamp: Long) {
        // The sample nearest to the frame's sensor timestamp is queued so that the next detection
        // run polls it together with the frame.
        val data = EngineDataProvider.provider.getNearestSensor(time_stamp)
        if (data != null) {
            mImuQueue.add(data)
        }
    }

    /**
     * 判断检测结果中，是否有在规定时间内未检测成功的帧，
     * 在本地检测超时6秒的情况下，需要打印日志，并收集怀疑实际开灯的图片
     */
    private fun checkStatusCapture(baseQuicMoInfos: List<BaseQuicmoInfo?>?) {
        // Tracks each innerIndex across result lists. The first sighting stores its time, a
        // nonzero quicmo marks it as a success, and an index that stays at zero for
        // sLocalDetectTimeout is logged once. Example: first seen at 1000 ms and still zero at
        // 7100 ms gives an interval of 6100, which is a timeout.
        if (baseQuicMoInfos != null) {
            for (quicmoInfo in baseQuicMoInfos) {
                // A null entry throws here; the exception is then handled by the caller's catch,
                // where one exists.
                val innerIndex = quicmoInfo!!.getInnerIndex()
                /**
                 * 本质这个queue是一个LRU cache 默认放入100个以下的数据不会被删除
                 */
                val detectVal = mLocalDetect[innerIndex]
                /**
                 * 首次返回的数据不计入超时
                 */
                if (detectVal == null) { //本地没有缓存，首帧不进行超时判断
                    // The LRU cache holds MAX_CACHE_ENTRIES indices; an index that has been
                    // evicted is treated as a new first sighting, which restarts its timer.
                    mLocalDetect.put(innerIndex, System.currentTimeMillis())
                    continue
                }
                val hasLocalDetectSuccess = mLocalDetectSuccess[innerIndex] != null
                val hasCollectLog = mTimeoutCounter[innerIndex] != null
                val quicNum = quicmoInfo.getQuicmo()
                //Detection timeout  The two states are not true， should go to timeout check
                if ((quicNum != 0L) || hasLocalDetectSuccess || hasCollectLog) {
                    LogUtils.i("timeout message:$innerIndex Detect:$quicNum Success:$hasLocalDetectSuccess")
                    if (quicNum != 0L && !hasLocalDetectSuccess) {
                        mLocalDetectSuccess.put(innerIndex, 0)
                    }
                    continue
                }
                val startTime = mLocalDetect[innerIndex]
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - startTime!!
                LogUtils.i("timeout message:$interval")
                // Timeouts are compared against the wall-clock time between two result lists, not
                // against the frame timestamps.
                if (interval >= sLocalDetectTimeout) {
                    mTimeoutCounter.put(innerIndex, 0)
                    /**
                     * 为了自动采集时控制从什么时候开始采集，上一帧里某一帧符合了怀疑实际开灯的条件，
                     * 那我自动采集就切换到debug模式，因为debug模式算法里都有
                     */
                    if (!mCompleteDebug) {
                        // mCompleteDebug is never cleared in this class, so a timeout starts the
                        // 32-frame debug and capture window at most once per controller.
                        sIsPerforming = true //自动上传开启，debug开启
                        mCompleteDebug = true
                        sDebugFrameCounts = 32
                        sIsDebugLog = true
                        LogUtils.i("ImgBase64 detected timeout collect image...")
                    }
                    // The log reports the server offset in seconds and the shifted frame time
                    // base_utc in milliseconds.
                    val serviceTimeOffset = EngineDataProvider.provider.serviceTimeOffset
                    val message = String.format(
                        "sdk log: lidFrameIndex:%d. local detection timeout=%sms frame timeStamp:%sms, Offset:%ss\\n",
                        quicmoInfo.getInnerIndex(), interval.toString(), base_utc.toString(), serviceTimeOffset.toString()
                    )
                    LogUtils.i("timeout message:$message")
                    LogManager.e(LogManager.FROM_STATISTICS, message)
                }
            }
        }
    }

    /**
     * 将所有等待的图片push到JNI队列
     *
     * @param reader
     */
    @Synchronized
    private fun pushAllDataInQueue(reader: ImageReader) {
        // After a stop no new image is taken, so whatever the reader still holds is released only
        // by the reader being closed.
        if (mIsStopAll) {
            return
        }
        var img: Image?
        try {
            // acquireNextImage returns the oldest image, so pushed frames keep their capture
            // order, unlike the direct path.
            img = reader.acquireNextImage()
        } catch (ex: IllegalStateException) {
            img = null
        }
        if (img != null) {
            // One count per pushed image; its mCacheAlgRunnable takes it back.
            mRequstDecetNums++
            isDetecting = true
            val curr_ts = img.timestamp
            getSensorData(curr_ts)
            // Timing advances exactly as in detected, so base_utc stays continuous whichever path
            // a frame takes.
            sFrameDuration = (curr_ts - last_ts) / 1000 / 1000
            base_utc += sFrameDuration
            last_ts = curr_ts
            val width = img.width
            val height = img.height
            val planes = img.planes
            val yPlanes = planes[0]
            val ybuffer = yPlanes.buffer
            val uBuffer = planes[1].buffer
            val y_steam = ybuffer.remaining()
            val uv_steam = uBuffer.remaining()
            val u_v_pixel_stride = y_steam / uv_steam
            var vBuffer: ByteBuffer? = null
            if (u_v_pixel_stride != 2) {
                vBuffer = planes[2].buffer
                LogUtils.i("vBuf:$vBuffer")
            }
            //将图片数据添加到底层检测队列
            isDetecting = false

            // The push result is only logged; a detection run is posted whether or not native
            // accepted the frame.
            val isDataOk =
                JniUtil.pushImgQueue(width, height, base_utc, ybuffer, uBuffer, vBuffer, yPlanes.rowStride)
            // The buffers go back to the reader right after the push returns, so the push must not
            // keep references to them.
            img.close()
            // One cache detection run is posted per pushed image, matching the count added above.
            mAlgHandler?.post(mCacheAlgRunnable)
            LogUtils.i("pushAllDataInQueue after push:$mRequstDecetNums is ok?:$isDataOk")
            // Recurses until the reader has no image left; the depth is limited by the
            // MAX_IMG_BUFFER images the reader can hold.
            pushAllDataInQueue(reader)
        }
    }

    private fun openCamera() {
        val checker = PermissionsChecker(
            mContext
        )
        // Without the camera permission the method returns silently, leaving mIsStartPreview
        // false.
        if (checker.lackPermission(Manifest.permission.CAMERA)) {
            return
        }
        // The reader must exist before the device opens, because createCaptureSessions uses its
        // surface as the only output.
        newImageReader()
        try {
            // A lock still held after 2.5 s means an earlier open or close has not finished; the
            // host is told through EventBus and no open is attempted.
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                LogUtils.e("Time out waiting to lock camera opening.")
                val status: Int = SdkException.StatusCode.CAMERA_ACCESS_EXCEPTION.ordinal
                EventBus.getDefault()?.post(EventMessage(status))
                return
            }
            val cameraId = mCameraId
            if (cameraId != null) {
                // The result arrives asynchronously on mBackgroundHandler in mStateCallback, which
                // also returns the lock.
                mCameraManager?.openCamera(cameraId, mStateCallback, mBackgroundHandler)
            }
        } catch (e: CameraAccessException) {
            // The device never opens, so no state callback will release the lock taken above.
            mCameraOpenCloseLock.release()
            LogUtils.printStackTrace(e)
            LogUtils.e("CameraAccessException:$e")
        } catch (e: InterruptedException) {
            LogUtils.printStackTrace(e)
            LogUtils.e("CameraAccessException:$e")
        }
        // Reached after the open request and after either caught exception; it marks the preview
        // as started for status and for onResume.
        mIsStartPreview = true
        LogUtils.e("openCamera X")
    }

    /**
     * 相机设置中的感光参数 SENSITIVITY ISO 范围
     */
    private fun retrieveCameraCharacteristics() {
        // The sensor's ISO range is needed by mCameraParamsListener, so this runs before onResume
        // registers that listener.
        mISORange = mCharacteristics!!.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
        LogUtils.e("ISORange: " + DeviceUtil.getDeviceBrand() + " " + mISORange + " " + mCurrentISO)
    }

    /**
     * 初始化缓冲图片去
     */
    private fun newImageReader() {
        // Created once; later calls reuse the reader until closeImageReader sets the field back to
        // null.
        if (mImageReader == null) {
            mImageReader = ImageReader.newInstance(
                mOutputSize!!.width, mOutputSize!!.height,
                ImageFormat.YUV_420_888, MAX_IMG_BUFFER
            )
            mImageReader!!.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler)
        }
    }

    private fun createCameraCaptureSession() {
        try {
            // Starts from the preview template; setCaptureRequest later overrides focus, exposure,
            // sensitivity and frame rate on this same builder.
            mCaptureRequestBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            createCaptureSessions()
        } catch (e: CameraAccessException) {
            LogUtils.e("CameraAccessException：$e")
            LogUtils.printStackTrace(e)
        }
    }

    private fun setCaptureRequest() {
        LogUtils.e("getPreIosValue setCaptureRequest $mCurrentISO")
        // 关闭自动对焦
        mCaptureRequestBuilder!!.set(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_OFF
        )
        // With auto-exposure off, the sensitivity and exposure time set below are taken from the
        // request and not chosen by the camera.
        mCaptureRequestBuilder!!.set(
            CaptureRequest.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AE_MODE_OFF
        )
        //固定感光度（注意实现）
        mCaptureRequestBuilder!!.set(CaptureRequest.SENSOR_SENSITIVITY, mCurrentISO)
        //曝光值
        mCaptureRequestBuilder!!.set(CaptureRequest.SENSOR_EXPOSURE_TIME, mCurrentExposure)
        //焦距
        mCaptureRequestBuilder!!.set(CaptureRequest.LENS_FOCUS_DISTANCE, mCurrentFocus)
        val exposure_compensation_range =
            mCharacteristics!![CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE]
        /**
         * 曝光补偿
         * 相机获取的视频自动校准曝光的工作需要关闭
         * 设置检测结果稳定
         */
        if (exposure_compensation_range != null) {
            // The lowest value of the device's compensation range is used.
            val minExposureCompensation = exposure_compensation_range.getLower()
            mCaptureRequestBuilder!!.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, minExposureCompensation)
        }
        val map = mCharacteristics!!.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

        /**
         * 获取帧率,设置帧间隔算法耗时，若不支持会出现无数据返回闪退问题
         */
        mCaptureRequestBuilder!!.set(CaptureRequest.SENSOR_FRAME_DURATION, FPS_VALUES)
        // The device brand picks a fixed frame rate from the map when it has an entry; otherwise
        // the current FPS_RANGE stays.
        if (Constant.Devices.DEFAULT_MAP.containsKey(DeviceUtil.getDeviceBrand())) {
            FPS_RANGE = Constant.Devices.DEFAULT_MAP[DeviceUtil.getDeviceBrand()]!!
        }
        mCaptureRequestBuilder!!.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(FPS_RANGE, FPS_RANGE))
        // The minimum and maximum frame durations are only logged; map being absent throws here,
        // which the callers catch, except in onCaptureStarted.
        val optMinFrameDuration =
            map!!.getOutputMinFrameDuration(ImageFormat.YUV_420_888, mOutputSize)
        LogUtils.i(
            "duration :" + mOutputSize!!.width + "*" + mOutputSize!!.height + " optMinFrameDuration：" + optMinFrameDuration
        )
        val maxDuration =
            mCharacteristics!![CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION]!!
        LogUtils.i("duration :  maxDuration:$maxDuration")
    }

    /**
     * Builds a session with the ImageReader surface as its only output; without a reader nothing
     * is created and no frames ever arrive.
     */
    private fun createCaptureSessions() {
        try {
            if (mImageReader != null) { //数据流offer推送方
                val imageSurface = mImageReader!!.surface
                val outputSurfaces: MutableList<Surface> = ArrayList()
                outputSurfaces.add(imageSurface)
                mCaptureRequestBuilder!!.addTarget(imageSurface)
                mCameraDevice!!.createCaptureSession(
                    outputSurfaces,
                    mCaptureSessionCallback,
                    mBackgroundHandler
                )
            }
        } catch (e: CameraAccessException) {
            LogUtils.printStackTrace(e)
        }
    }

    /**
     * 重置参数状态
     */
    @Synchronized
    private fun resetCameraParams() {
        // Writes the current manual values into the builder, then re-sends the repeating request
        // without a callback, which stops further resets until updatePreview runs again.
        setCaptureRequest()
        repeatCameraCaptureSessions()
    }

    /**
     * 提交重复捕获请求
     */
    private fun repeatCameraCaptureSessions() {
        try {
            // Every condition must hold: a session and device must exist and neither may be
            // flagged closed by stopAll, onClosed or a session that has not yet been configured.
            if ((mCameraCaptureSessions != null) && (mCameraDevice != null) && !isCameraDevicesClosed && !isCameraSessionsClosed) {
                mCameraCaptureSessions!!.setRepeatingRequest(mCaptureRequestBuilder!!.build(), null, mBackgroundHandler)
            }
        } catch (e: Exception) {
            LogUtils.e("repeatCameraCaptureSessions:$e")
            LogUtils.printStackTrace(e)
        }
    }

    private fun updatePreview() {
        try {
            // Same guard as repeatCameraCaptureSessions; a failure, such as a session closed in
            // between, is only logged.
            if ((mCameraCaptureSessions != null) && (mCameraDevice != null) && !isCameraDevicesClosed && !isCameraSessionsClosed) {
                mCameraCaptureSessions!!.setRepeatingRequest(
                    mCaptureRequestBuilder!!.build(),
                    mCaptureCallback,
                    mBackgroundHandler
                )
            }
        } catch (e: Exception) {
            LogUtils.i("isCameraSessionsClosed：$isCameraSessionsClosed exception:$e")
            LogUtils.printStackTrace(e)
        }
    }

    /**
     * Starts a background thread and its  [Handler]
     */
    private fun startBackgroundThread() {
        LogUtils.d("startBackgroundThread")
        // Both threads are created only when missing, so repeated onResume calls reuse them;
        // camera work and detection run on separate loopers.
        if (mBackgroundThread == null) {
            mBackgroundThread = HandlerThread("Camera Background")
            mBackgroundThread!!.start()
            mBackgroundHandler = Handler(mBackgroundThread!!.looper)
        }
        if (mAlgThread == null) {
            mAlgThread = HandlerThread("Camera Background")
            mAlgThread!!.start()
            mAlgHandler = Handler(mAlgThread!!.looper)
        }
    }

    /**
     * Stops the background thread and its  [Handler].
     */
    private fun stopBackgroundThread() {
        LogUtils.e("stopBackgroundThread")
        if (mBackgroundThread != null) {
            // quitSafely lets already-posted callbacks run, and join then waits for the thread to
            // end; if the join is interrupted, the fields are kept.
            mBackgroundThread!!.quitSafely()
            try {
                mBackgroundThread!!.join()
                mBackgroundThread = null
                mBackgroundHandler = null
            } catch (e: InterruptedException) {
                LogUtils.printStackTrace(e)
            }
        }
    }

    /**
     * 第一步需要进行的操作,数据参数初始化并交互
     *
     * @throws SdkException exception
     */
    @Throws(SdkException::class)
    override fun init() {
        // Subscribing first means that a config arriving later through notice still starts the
        // camera when it is not ready yet.
        EngineDataProvider.provider.addAsynSubscribe(this)
        isCameraConfigComplete = EngineDataProvider.provider.isCameraConfigOk
        if (isCameraConfigComplete) {
            try {
                initCamera()
            } catch (e: CameraAccessException) {
                LogUtils.printStackTrace(e)
                LogManager.e(LogManager.FROM_ERROR, "SdkException:CAMERA_ACCESS_EXCEPTION")
                // Only a CameraAccessException is turned into an SdkException; a missing camera is
                // reported through EventBus instead.
                throw SdkException(SdkException.StatusCode.CAMERA_ACCESS_EXCEPTION.ordinal)
            }
        }
    }

    /**
     * 判断容量大小是否超出上限，并修改防止因设备与服务器存储空间不一致而导致异常日志/图片丢失
     */
    fun isAboveUpperLimit() {
        // Clamps the manual limit to [10, 100] and the auto limit to [0, 50] megabytes, writes
        // them back into the log config and recomputes isUpperLimit. Example: a manual limit of
        // "200" becomes 100, or 104857600 bytes, and an auto limit of "-5" becomes 0, which any
        // stored total meets.
        val logConfig = EngineDataProvider.provider.getLogConfig()
        if (logConfig != null) {
            val thresholdDebugPicDayMax = logConfig.thresholdDebugPicDayMax
            if (thresholdDebugPicDayMax != null) {
                val manualCaptureSizeStr = thresholdDebugPicDayMax[1]
                if (manualCaptureSizeStr != null) {
                    var manualCaptureSize = manualCaptureSizeStr.toLong()
                    val thresholdExceptionPicDayMax = logConfig.thresholdExceptionPicDayMax
                    if (thresholdExceptionPicDayMax != null) {
                        val autoCaptureSizeStr = thresholdExceptionPicDayMax[1]
                        if (autoCaptureSizeStr != null) {
                            var autoCaptureSize = autoCaptureSizeStr.toLong()
                            manualCaptureSize = min(manualCaptureSize, 100L)
                            manualCaptureSize = max(manualCaptureSize, 10L)
                            autoCaptureSize = min(autoCaptureSize, 50L)
                            autoCaptureSize = max(autoCaptureSize, 0L)
                            // The arrays are read again from the config before the clamped values
                            // are written into them.
                            val debugPicDayMax = logConfig.thresholdDebugPicDayMax ?: return
                            debugPicDayMax[1] = manualCaptureSize.toString()
                            logConfig.thresholdDebugPicDayMax = debugPicDayMax
                            val exceptionPicDayMax = logConfig.thresholdExceptionPicDayMax ?: return
                            exceptionPicDayMax[1] = autoCaptureSize.toString()
                            logConfig.thresholdExceptionPicDayMax = exceptionPicDayMax
                            val isManualCaptureUpperLimit = SharedPreferencesUtil.get(
                                mContext,
                                Constant.SPKey.MANUAL_CAPTURE_SIZE,
                                0L
                            ) as Long >= manualCaptureSize * 1024 * 1024
                            val isAutoCaptureUpperLimit = SharedPreferencesUtil.get(
                                mContext,
                                Constant.SPKey.AUTO_CAPTURE_SIZE,
                                0L
                            ) as Long >= autoCaptureSize * 1024 * 1024
                            isUpperLimit = isManualCaptureUpperLimit && isAutoCaptureUpperLimit
                            LogUtils.i("ImgBase64 isUpperLimit:$isUpperLimit")
                            LogUtils.i(
                                "logConfig" + logConfig + "manualCaptureSize:" + manualCaptureSize + " autoCaptureSize:" + autoCaptureSize + " "
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 摄像头操作 Initialize camera
     *
     * @throws CameraAccessException Initialize camera
     */
    @Throws(CameraAccessException::class)
    private fun initCamera() {
        isAboveUpperLimit()
        LogUtils.e("init camera...")
        // Clears the stop flag so that the controller can start again after stopAll.
        mIsStopAll = false
        if (mCameraManager == null) {
            mCameraManager = mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        }
        val cameraIdList = mCameraManager!!.cameraIdList
        // With no camera, the host is notified and the method returns before anything is opened.
        if (cameraIdList.isEmpty()) {
            val status: Int = SdkException.StatusCode.NO_CAMERA.ordinal
            EventBus.getDefault()?.post(EventMessage(status))
            return
        }
        mCameraId = cameraIdList[0]
        mCharacteristics = mCameraManager!!.getCameraCharacteristics(mCameraId!!)
        val map = mCharacteristics!![CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
        val cameraConfig = EngineDataProvider.provider.cameraConfig
        // Without a camera config nothing more happens: no size, no ISO bounds and no camera open.
        if (cameraConfig != null) {
            mCurrentISO = cameraConfig.iso
            mCurrentExposure = cameraConfig.exposure
            mCurrentFocus = cameraConfig.focus
            LogManager.e(
                LogManager.FROM_CAMERA,
                "outside parameter [" + mCurrentISO * 0.001 + "," + mCurrentExposure * 0.001 + "," + mCurrentFocus * 0.001 + "]"
            )
            mMaxISO = mCurrentISO
            // The lower ISO bound is a tenth of the configured ISO, in integer math. Example: 800
            // - 800*9/10 = 800 - 720 = 80; onParamsChange then raises it to the sensor minimum if
            // it is lower.
            mMinISO = (mCurrentISO - mCurrentISO * 9 / 10)
            mOutputSize = Size(cameraConfig.width, cameraConfig.height)
            LogUtils.v("OutputSize:" + mOutputSize + " contains:")
            val sizeList =
                listOf(*map!!.getOutputSizes(ImageFormat.YUV_420_888))
            // getOutputSizes 获取支持的分辨率
            val containsOutputSize = sizeList.contains(mOutputSize)
            // When the configured size is not offered for YUV_420_888, a supported size is chosen
            // by getDetectFrame instead.
            if (!containsOutputSize) {
                mOutputSize = getDetectFrame(
                    map.getOutputSizes(ImageFormat.YUV_420_888),
                    mOutputSize!!
                )
            }
            LogUtils.v("OutputSize:" + mOutputSize + " contains:" + containsOutputSize)
            // getDetectFrame returns null only when the device offers no sizes; the listener is
            // then not told of any size.
            if (mOutputSize != null) {
                mLightDetectInterface?.init(mOutputSize!!, ImageFormat.YUV_420_888)
            }
            // The ISO range is read before onResume, because onResume registers the listener that
            // depends on it.
            retrieveCameraCharacteristics()
            onResume()
        }
    }

    /**
     * Returns the first supported size with the same pixel count as oSize, and otherwise the
     * largest by area. Example: for 1280x720 (921600 pixels) and the list [640x480, 1920x1080,
     * 720x1280], 720x1280 is returned; with no match, 1920x1080 is returned. An empty list gives
     * null.
     */
    fun getDetectFrame(outputSize: Array<Size>, oSize: Size): Size? {
        //不支持配置的分辨率时，优先取像素数相同的分辨率，否则取最大分辨率
        var supportSize: Size? = null
        for (size in outputSize) {
            if (supportSize == null) {
                supportSize = size
            } else {
                val pfFrame = supportSize.width * supportSize.height
                val support = size.width * size.height
                if (pfFrame < support) {
                    supportSize = size
                }
            }
            LogUtils.e("getDetectFrame support pic width: ${size.width}" + ",support pic  Height: ${size.height}")
            if ((size.height * size.width) == (oSize.width * oSize.height)) {
                return size
            }
        }
        if (supportSize != null) {
            LogUtils.e("适配得到的分辨率：$supportSize")
        }
        return supportSize
    }

    /**
     * 调试用
     */
    private fun debugPreviewFunction() {
        if (mTextureView != null) {
        }
    }

    fun onResume() {
        // The camera is opened only when no TextureView has been set and the preview has not
        // started yet.
        val noPreview = mTextureView == null && !mIsStartPreview
        LogUtils.e("onResume:$noPreview")
        startBackgroundThread()

        // Registered on every call, so the ISO feedback is active whenever the controller is
        // resumed.
        JniUtil.addCameraParamsChangeListener(mCameraParamsListener)
        if (!mIsStopAll) {
            if (noPreview) {
                openCamera()
            } else {
                debugPreviewFunction()
            }
        }
    }

    /**
     * 清空容器内堆积的帧，该容器为apicallback将帧存入的容器
     */
    override fun stopAll() {
        // The flags are set first, so that running callbacks and the repeat guards stop sending
        // requests before any teardown begins.
        LogUtils.e("stopAll@@")
        isCameraSessionsClosed = true
        isCameraDevicesClosed = true
        mIsStopAll = true
        mTextureView = null
        mImageQueue.clear()
        mImuQueue.clear()
        JniUtil.removeCameraParamsChangeListener()
        EngineDataProvider.provider.removeAsynSubscribe(this)
        if (mAlgHandler != null) {
            //移除队列还未接收到的Runnable 和Message
            mAlgHandler!!.removeMessages(0)
            mAlgHandler!!.removeCallbacksAndMessages(null)
        }
        if (mAlgThread != null) {
            mAlgThread!!.quitSafely()
            try {
                mAlgThread!!.join()
                mAlgThread = null
                mAlgHandler = null
            } catch (e: InterruptedException) {
                LogUtils.printStackTrace(e)
            } finally {
                // The device and session are closed only on this path, after the algorithm thread
                // has ended; when mAlgThread is already null, no release takes place.
                clearDataRemoveTasks()
                stopBackgroundThread()
            }
        }
    }

    /**
     * Pending camera-thread work is dropped before the device is closed, so queued callbacks do
     * not act on a device that is closing.
     */
    private fun clearDataRemoveTasks() {
        LogUtils.e("clearDataRemoveTasks@@@~~~")
        removeAsynTasks()
        release()
    }

    /**
     * clear background task
     */
    private fun removeAsynTasks() {
        // Removes message 0 and then every callback and message still queued on the camera thread.
        if (mBackgroundHandler != null) { //移除队列还未接收到的Runnable 和Message
            mBackgroundHandler!!.removeMessages(0)
            mBackgroundHandler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Clears native's queued images, then waits for the open lock so that a device still opening
     * is not closed half-way. The session is closed before its device, and the reader is left open
     * while detection runs, for the runnable to close.
     */
    private fun release() {
        JniUtil.clearImageQueue()
        try {
            mCameraOpenCloseLock.acquire()
            if (mCameraCaptureSessions != null) {
                mCameraCaptureSessions!!.close()
                mCameraCaptureSessions = null
            }
            if (mCameraDevice != null) {
                mCameraDevice!!.close()
                mCameraDevice = null
            }
            if (!isDetecting) {
                closeImageReader()
            }
        } catch (e: InterruptedException) {
            LogManager.e(LogManager.FROM_CAMERA, "Interrupted while trying to lock camera closing.$e")
        } finally {
            mCameraOpenCloseLock.release()
        }
        mCameraCaptureSessions = null
        mIsStartPreview = false
        // Resets the shared companion counters so that a later start begins again at frame 0 with
        // capture off.
        sFrameIndex = 0
        sIsCapturePicture = false
        sFrameDuration = 0
        LogUtils.e("release: 拍照线程结束了 ")
    }

    /**
     * Also sets the field to null, so that newImageReader builds a fresh reader on the next
     * openCamera.
     */
    private fun closeImageReader() {
        if (mImageReader != null) {
            mImageReader!!.close()
            mImageReader = null
        }
    }

    /**
     * Only stored; a non-null view makes onResume skip opening the camera.
     */
    override fun setPreview(textureView: TextureView) {
        mTextureView = textureView
    }

    /**
     * FINISH until initCamera has obtained the camera service, then PREVIEWING while started and
     * not stopped, and READY otherwise; the manager is never cleared, so a stopped controller
     * reports READY.
     */
    override val status: QuicmoManager.STATUS
        get() {
        if (mCameraManager != null) {
            return if (mIsStartPreview && !mIsStopAll) {
                QuicmoManager.STATUS.STATUS_PREVIEWING
            } else {
                QuicmoManager.STATUS.STATUS_READY
            }
        }
        return QuicmoManager.STATUS.STATUS_FINISH
    }

    /**
     * receiver the  data notices
     *
     * @param event
     */
    override fun notice(event: EngineDataProvider.AsynSubscribe.ASYN_EVENT) {
        // Any event other than CAMERA_CONFIG just clears the flag; a camera access failure here is
        // logged and not raised.
        LogUtils.e("ASYN_EVENT notice:")
        isCameraConfigComplete = event == EngineDataProvider.AsynSubscribe.ASYN_EVENT.CAMERA_CONFIG
        if (isCameraConfigComplete) {
            try {
                initCamera()
            } catch (e: CameraAccessException) {
                LogUtils.printStackTrace(e)
            }
        }
    }

    /**
     * 用于debug调试，和交互执行后的回调流程有关
     */
    companion object {
        /**
         * 整个sdk运行周期内处理过的帧数，软件一直运行，该属性会一直++，初始值设置为0，
         */
        @Volatile
        var sFrameIndex = 0

        /**
         * 手动采集状态
         */
        @Volatile
        var sIsCapturePicture = false

        /**
         * 调试模式工作时间持续的帧数,默认为32
         */
        @Volatile
        var sDebugFrameCounts = 32

        /**
         * debug模式的使用前提只用于手动采集图片或者只有日志等级为3时
         */
        @Volatile
        var sIsDebugLog = false

        /**
         * 与手动采集相关，collect image and detect the mouth opening process is executing
         */
        @Volatile
        var sIsPerforming = false

        /**
         * 当前帧与前一帧的时间差
         */
        var sFrameDuration: Long = 0
        /**
         * Serves both as the ImageReader's maxImages and as the limit on in-flight frames that
         * decides between the direct path and the cache path.
         */
        private const val MAX_IMG_BUFFER = 4
        /**
         * Capacity of the LRU cache that holds first-sighting times per innerIndex.
         */
        const val MAX_CACHE_ENTRIES = 100

        /**
         * Milliseconds an innerIndex may keep returning zero before checkStatusCapture logs it and
         * may start the debug window.
         */
        private const val sLocalDetectTimeout = 6000L
    }
}
