/*
 * Runs the SDK's lifecycle as a lazily created singleton. init resets the daily capture counters,
 * sets up crash handling, checks the internet permission, builds the camera manager and network
 * transaction, and starts network requests. start attaches the result callback and sensors,
 * stopDetect detaches them, and release tears everything down and drops the singleton. Status
 * codes pass through the shared sSdkStatus field and the callback given to start, while EventBus
 * messages either rerun the config and support queries or are forwarded as status codes. Calls
 * must go init, start, stopDetect: start returns early while started and stopDetect while stopped.
 */
package tw.com.renritia.sdk.algo.camera

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.TextureView
import com.google.gson.Gson
import java.util.concurrent.Semaphore
import java.util.regex.Pattern
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile
import tw.com.renritia.sdk.algo.broadcast.NetStateChangeReceiver
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.crash.CrashHandler
import tw.com.renritia.sdk.algo.deviceInfo.GetDeviceId
import tw.com.renritia.sdk.algo.engine.PermissionsChecker
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.engine.QuicmoProperty
import tw.com.renritia.sdk.algo.engine.SdkException
import tw.com.renritia.sdk.algo.engine.SdkException.StatusCode.CORRECT
import tw.com.renritia.sdk.algo.engine.SdkException.StatusCode.LACK_ACCESS_NETWORK_STATE_PERMISSION
import tw.com.renritia.sdk.algo.engine.SdkException.StatusCode.LACK_ACCESS_WIFI_STATE_PERMISSION
import tw.com.renritia.sdk.algo.engine.SdkException.StatusCode.LACK_CAMERA_PERMISSION
import tw.com.renritia.sdk.algo.engine.SdkException.StatusCode.LACK_INTERNET_PERMISSION
import org.greenrobot.eventbus.EventBus
import tw.com.renritia.sdk.algo.eventbus.EventMessage
import org.greenrobot.eventbus.Subscribe
import tw.com.renritia.sdk.algo.interfaces.QuicmoCallBack
import tw.com.renritia.sdk.algo.interfaces.SupportCallback
import tw.com.renritia.sdk.algo.interfaces.UploadStatusCallback
import tw.com.renritia.sdk.algo.jni.JniUtil
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.model.CameraIntrinsics
import tw.com.renritia.sdk.algo.model.QCMInfo
import tw.com.renritia.sdk.algo.network.grpc.GrpcManager
import tw.com.renritia.sdk.algo.utils.DateUtil
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.NetUtil
import tw.com.renritia.sdk.algo.utils.SharedPreferencesUtil
import tw.com.renritia.sdk.algo.utils.ThreadPoolManager
import tw.com.renritia.sdk.scanner.BuildConfig

/**
 * The constructor is private, so instances come only from the companion's engine getter.
 */
class LightLibEngine private constructor() {

    /**
     * Null before init and after release; start, stopDetect and setPreview check it before
     * touching the camera.
     */
    private var mCameraManager: IEngine? = null

    /**
     * Set by uploadCEIPData; uploadFailed reports false to it when a capture request is refused.
     */
    @JvmField
    var mUploadStatusCallback: UploadStatusCallback? = null

    /**
     * Set true by uploadCEIPData and reset to false by uploadFailed.
     */
    var isManualCapture = false

    /**
     * Holds the Application passed to init until release clears it; most helpers skip their work
     * through ?.let while it is null.
     */
    @JvmField
    var mApp: Context? = null
    private var mLocalChecker: PermissionsChecker? = null
    /**
     * Only START and STOP are ever assigned; start, stopDetect, redirectDNS and clearCacheData
     * gate on it.
     */
    private var mStatus = Status.STOP
    private var mDetectResultCallBack: QuicmoCallBack? = null
    private enum class Status {
        START, STOP, RESTART
    }
    /**
     * checkAllPermissions either returns true or throws, so once this is true start skips the
     * permission checks for good.
     */
    private var hasAllPermissions = false
    var networkTransact: NetworkTransact? = null
        private set
    /**
     * Lets the reconnect listener start network requests only if none were started, e.g. when init
     * ran offline.
     */
    private var mHasInitNetworkRequest = false
    @Volatile private var hasInitQuicmo = false
    /**
     * One permit, so only one clearCacheData call runs its clearing steps at a time.
     */
    private val mSemaphore = Semaphore(1)


    /**
     * Each instance subscribes as soon as it is built; release unregisters it.
     */
    init {
        EventBus.getDefault()?.register(this)
    }

    /**
     * Registered in networkTransactInit; a reconnect starts the first network request if none ran
     * yet, and a disconnect does nothing.
     */
    private val netStateListener = object : NetStateChangeReceiver.NetStateListener {
        override fun onConnect() {
            if (!mHasInitNetworkRequest) {
                initNetworkRequest()
            }
        }

        override fun disConnect() {

        }
    }

    /**
     * Runs the ID setup on the thread pool so start is not blocked; exceptions are only logged,
     * and nothing runs if the pool instance is null.
     */
    private fun initDeviceId(context: Context) {
        val initDeviceIdRunnable = Runnable {
            try {
                GetDeviceId.initDeviceId(context)
            } catch (e: Exception) {
                LogUtils.i("initDeviceId:$e")
                LogUtils.printStackTrace(e)
            }
        }
        ThreadPoolManager.instance?.execute(initDeviceIdRunnable)

    }

    private fun checkHasInit(): Boolean = hasInitQuicmo

    /**
     * A second call only logs and returns. When the stored day is missing or differs from today,
     * the manual and auto capture sizes are reset to 0, so the capture limit in setProperty counts
     * per day. mApp is set before the later steps because they read it. Throws SdkException when
     * the internet permission is missing or the network is offline.
     */
    @Throws(SdkException::class)
    fun init(context: Application) {
        if (checkHasInit()) {
            LogUtils.output("SDK has init..")
            return
        }
        SharedPreferencesUtil.init(context)

        val lastInitDay = SharedPreferencesUtil[context, Constant.SPKey.SDK_INIT_DATE, ""] as String
        val today = DateUtil.getToday()
        if (lastInitDay.isEmpty() || lastInitDay != today) {
            LogUtils.i("ImgBase64 lastInitDay:$lastInitDay today:$today")
            SharedPreferencesUtil.post(context, Constant.SPKey.SDK_INIT_DATE, today)
            SharedPreferencesUtil.post(context, Constant.SPKey.MANUAL_CAPTURE_SIZE, 0L)
            SharedPreferencesUtil.post(context, Constant.SPKey.AUTO_CAPTURE_SIZE, 0L)
        }
        hasInitQuicmo = true
        mApp = context
        FileUtils.initWithContext(context)
        debugLogStatusInit(context)
        crashHandlerInit(context)
        checkNetworkPermission()
        cameraManagerInit()
        networkTransactInit()
        LogUtils.output("sdk init start, version :${getVersion()}")
    }

    /**
     * The callback is stored before any early return, so the INIT_LACK status can still reach it.
     * mStatus becomes START before the connectivity check, so even when INTERNET_ANOMALY is thrown
     * the engine counts as started and stopDetect is needed before the next start.
     */
    @Throws(SdkException::class)
    fun start(callBack: QuicmoCallBack?) {
        mDetectResultCallBack = callBack

        if (!checkHasInit()) {
            statusCallback(SdkException.StatusCode.INIT_LACK.ordinal)
            LogUtils.output("please init quicmo first...")
            return
        }

        // This check comes before the already-started test, so a missing permission throws even
        // while running.
        if (!hasAllPermissions) { // 检查权限
            hasAllPermissions = checkAllPermissions()
        }

        if (mStatus == Status.START) {
            LogUtils.output("please call stop first...")
            return
        }
        networkTransact?.checkConfigBuffer()
        if (mCameraManager == null) {
            LogUtils.output("CameraManager init lack...wait")
            return
        }

        // A device ID is generated in the background only when none is stored yet.
        mApp?.let {
            val uuid = GetDeviceId.readDeviceID(it)
            if (uuid.isNullOrEmpty()) {
                initDeviceId(it)
            }
        }

        if (callBack !=  null) {
            mCameraManager?.attach(callBack)
        }
        mCameraManager?.init()
        mApp?.let { EngineDataProvider.provider.registerSensor(it) }
        EngineDataProvider.provider.locationGPS()

        mStatus = Status.START
        LogUtils.output("Quicmo start...")
        if (!NetUtil.isConnected) {
            throw SdkException(SdkException.StatusCode.INTERNET_ANOMALY.ordinal)
        }
    }

    /**
     * Resets sSdkStatus to CORRECT and throws INIT_LACK if there is no camera manager. Log buffers
     * are flushed before the camera is detached, then sensors and gRPC are released.
     */
    @Throws(SdkException::class)
    fun stopDetect() {
        if (mStatus == Status.STOP) {
            LogUtils.output("please call start first...")
            return
        }
        sSdkStatus = SdkException.StatusCode.CORRECT.ordinal
        if (mCameraManager == null) {
            throw SdkException(SdkException.StatusCode.INIT_LACK.ordinal)
        }
        LogManager.instance?.flushBuffer()
        if (mCameraManager != null) {
            mCameraManager?.detach()
            mCameraManager?.stopAll()
        }
        EngineDataProvider.provider.unregisterSensor()
        releaseGrpc()
        mStatus = Status.STOP
        LogUtils.output("Quicmo stop...")
    }

    /**
     * mStatus is left unchanged. A failing stopAll is only logged so teardown continues. Clearing
     * mLightEngine makes the next engine call build a fresh instance, which starts in STOP.
     * QuicmoManager.context must be non-null here or the !! throws.
     */
    fun release() {
        if (!checkHasInit()) return

        hasInitQuicmo = false
        LogManager.instance?.flushBuffer()
        if (mCameraManager != null) {
            mCameraManager?.detach()
            try {
                mCameraManager?.stopAll()
            } catch (e: SdkException) {
                LogUtils.printStackTrace(e)
            }
            mCameraManager?.release()
            mCameraManager = null
        }

        if (mApp != null) {
            mApp = null
        }

        EventBus.getDefault()?.unregister(this)
        LogManager.instance?.release()
        NetStateChangeReceiver.unRegisterReceiver(QuicmoManager.context!!)
        JniUtil.release()
        mLightEngine = null
    }

    /**
     * The debug logger is started only in debuggable builds.
     */
    private fun debugLogStatusInit(context: Application) {
        if (LogUtils.isDebuggable) {
            LogUtils.getInstance(context)?.start()
        }
    }

    /**
     * Only INTERNET is checked here; the other permissions wait for start. On failure sSdkStatus
     * keeps the LACK_INTERNET_PERMISSION code, which is also thrown.
     */
    private fun checkNetworkPermission() {
        val app = mApp ?: return

        if (mLocalChecker == null) {
            mLocalChecker = PermissionsChecker(app)
        }

        if (mLocalChecker?.lackPermission(Manifest.permission.INTERNET) == true) {
            sSdkStatus = SdkException.StatusCode.LACK_INTERNET_PERMISSION.ordinal
            LogUtils.output("${SdkException.StatusCode.LACK_INTERNET_PERMISSION}")
            throw SdkException(sSdkStatus)
        }
    }

    /**
     * Creates the manager once; later calls keep the existing one.
     */
    private fun cameraManagerInit() {
        if (mCameraManager == null) {
            mApp?.let { mCameraManager = CameraManager.getInstance(it) }
        }
    }

    /**
     * The transaction is created, configured and queried for support only once. Online, network
     * requests start at once. Offline with DETECT_LOCAL, the local lib config is loaded. Offline
     * without it, the listener waits for a reconnect. Both offline cases then throw
     * INTERNET_ANOMALY, but only after the listener is registered, so a later reconnect still
     * starts requests.
     */
    private fun networkTransactInit() {
        if (networkTransact == null) {
            mApp?.let {
                networkTransact = NetworkTransact(it)
                networkTransact?.initConfig()
                networkTransact?.querySupport()
            }
        }
        NetStateChangeReceiver.registerReceiver(mApp!!)
        NetStateChangeReceiver.registerObserver(netStateListener)

        if (BuildConfig.DETECT_LOCAL && !NetUtil.isConnected) {
            networkTransact!!.loadLibConfig()
        } else if (NetUtil.isConnected) {
            initNetworkRequest()
        }

        if (!NetUtil.isConnected) {
            LogUtils.output("internet anomaly sth. wrong...")
            throw SdkException(SdkException.StatusCode.INTERNET_ANOMALY.ordinal)
        }
    }

    private fun crashHandlerInit(context: Application) {
        CrashHandler.instance.init(context)
    }

    /**
     * The flag is set only when a transaction exists, so a call before networkTransactInit leaves
     * later retries possible.
     */
    private fun initNetworkRequest() {
        networkTransact?.let {
            mHasInitNetworkRequest = true
            it.startNetworkRequest()
        }
    }

    /**
     * Delivers the code with null data, then resets sSdkStatus to CORRECT.
     */
    private fun statusCallback(statusCode: Int) {
        mDetectResultCallBack?.result(statusCode, null)
        resetStatusCode()
    }

    private fun resetStatusCode() {
        sSdkStatus = CORRECT.ordinal
    }

    /**
     * Runs only when some permission is lacking. Each listed permission goes through
     * checkPermission, and the first of the four known ones that is lacking throws, so reaching
     * the return means none did.
     */
    private fun checkAllPermissions(): Boolean {
        mLocalChecker!!.let { checker ->
            if (checker.lacksPermissions()) {
                val permissions = checker.getPermissions()
                permissions.forEach {
                    checkPermission(it)
                }
            }
        }
        return true
    }

    /**
     * Example: a lacking CAMERA maps to LACK_CAMERA_PERMISSION, whose ordinal is stored, sent to
     * the callback, reset to CORRECT, and then thrown. Permissions outside the four map to CORRECT
     * and pass.
     */
    private fun checkPermission(permission: String) {
        val status = when (permission) {
            Manifest.permission.INTERNET -> LACK_INTERNET_PERMISSION
            Manifest.permission.ACCESS_NETWORK_STATE -> LACK_ACCESS_NETWORK_STATE_PERMISSION
            Manifest.permission.CAMERA -> LACK_CAMERA_PERMISSION
            Manifest.permission.ACCESS_WIFI_STATE -> LACK_ACCESS_WIFI_STATE_PERMISSION
            else -> CORRECT
        }
        // sSdkStatus holds the lacking permission's code until statusCallback resets it, so the
        // exception takes the code from status.
        sSdkStatus = status.ordinal

        if (status != CORRECT) {
            statusCallback(sSdkStatus)
            LogUtils.output("$status")
            throw SdkException(status.ordinal)
        }
    }

    private fun releaseGrpc() {
        GrpcManager.sharedInstance().release()
    }

    /**
     * Returns before start when there is no camera manager, so the callback is not stored then.
     * SdkException from start is only logged, so callers of this method see failures only through
     * the callback.
     */
    internal fun setPreview(activity: Activity?, textureView: TextureView?, callBack: QuicmoCallBack?) {
        if (mCameraManager == null) {
            LogUtils.i("CameraManager init lack...wait")
            return
        }
        if (textureView != null) {
            mCameraManager?.setPreview(textureView)
        }
        try {
            start(callBack)
        } catch (e: SdkException) {
            LogUtils.printStackTrace(e)
        }
    }

    /**
     * Reports STATUS_UNKNOWN while no camera manager exists.
     */
    val status: QuicmoManager.STATUS
        get() = mCameraManager?.status ?: QuicmoManager.STATUS.STATUS_UNKNOWN

    /**
     * A null or unknown key yields an empty string.
     */
    fun queryProperty(key: String?): String {
        return when (key) {
            QuicmoProperty.VERSION -> getVersion()
            QuicmoProperty.UUID -> getUUID()
            "DEBUG_QCM_GET_INFO" -> getDebugQCMInfo()
            else -> ""
        }
    }

    /**
     * Snapshots Camera2Controller's static capture flags and frame counters into a QCMInfo and
     * serialises it with Gson. When LogManager has no instance, the log level reads as the text
     * "null".
     */
    private fun getDebugQCMInfo(): String {
        val qcmInfo = QCMInfo()
        qcmInfo.setCapturePictureState(if (Camera2Controller.sIsCapturePicture) "yes" else "no")
        qcmInfo.setversion(getVersion())
        qcmInfo.setlogLevel(LogManager.instance?.getLogLevel().toString())
        qcmInfo.setframeIndex(Camera2Controller.sFrameIndex.toString())
        qcmInfo.setframeInterval(Camera2Controller.sFrameDuration.toString() + "ms")
        mApp?.let {
            qcmInfo.uUID = GetDeviceId.readDeviceID(it)
        }
        return Gson().toJson(qcmInfo, QCMInfo::class.java)
    }

    private fun getUUID(): String {
        return mApp?.let {
            GetDeviceId.readDeviceID(it)
        } ?:""
    }

    /**
     * The same fixed string appears in the init log and in the debug info.
     */
    private fun getVersion(): String {
        return "quicmo-sdk-android-4.2.0"
    }

    /**
     * value is generic, so each branch checks for String before use; unknown keys are ignored.
     */
    fun <T> setProperty(key: String?, value: T) {
        when(key) {
            "DEBUG_QCM_DO_LOG_LEVEL" -> {
                // Refused while Camera2Controller is performing; only "CMD_TRIG" arms the debug
                // log, for a single frame.
                if (value !is String || Camera2Controller.sIsPerforming) {
                    LogUtils.i("DEBUG_QCM_DO_LOG_LEVEL value instance is wrong or log is collecting...")
                    return
                }
                if (value == "CMD_TRIG") {
                    Camera2Controller.sIsDebugLog = true
                    Camera2Controller.sDebugFrameCounts = 1 // 只接收一笔
                } else {
                    LogUtils.i("DEBUG_QCM_DO_LOG_LEVEL check input value...")
                    return
                }
            }

            "DEBUG_QCM_DO_CAPTURE" -> {
                // Every refusal in this branch calls uploadFailed, so a caller of uploadCEIPData
                // hears false.
                if (value !is String || Camera2Controller.sIsPerforming) {
                    uploadFailed()
                    LogUtils.i("DEBUG_QCM_DO_CAPTURE value instance is wrong or log is collecting...")
                    return
                }
                val logConfig = EngineDataProvider.provider.getLogConfig() ?: let {
                    uploadFailed()
                    LogUtils.i("DEBUG_QCM_DO_CAPTURE logConfig is null...")
                    return
                }
                // The second threshold entry is scaled by 1024*1024 and compared with the stored
                // manual capture size. Example: threshold 5 gives a limit of 5,242,880, so a
                // stored 6,000,000 refuses the capture. A missing entry returns without calling
                // uploadFailed.
                val threshold = logConfig.thresholdDebugPicDayMax?.get(1) ?: return
                val maxPicture = threshold.toLong()
                mApp?.let { context ->
                    val isManualCaptureUpperLimit = SharedPreferencesUtil[context, Constant.SPKey.MANUAL_CAPTURE_SIZE, 0L] as Long >= maxPicture * 1024 * 1024
                    if (value == "CMD_TRIG" && !isManualCaptureUpperLimit) {
                        Camera2Controller.sIsCapturePicture = true
                        Camera2Controller.sDebugFrameCounts = 1 // 只接收一笔
                    } else {
                        uploadFailed()
                        LogUtils.i("DEBUG_QCM_DO_CAPTURE check input value...")
                        return
                    }
                }
            }

            // Non-String values are logged and ignored.
            QuicmoProperty.DECODE_DOMAIN_NAME -> {
                if (value is String) {
                    redirectDNS(value)
                } else {
                    LogUtils.output("redirectDNS invalid property...")
                }
            }
            QuicmoProperty.IDENTITY -> {
                if (value is String) {
                    // The limit counts UTF-8 bytes, not characters: 50 characters of 3 bytes each
                    // is 150 bytes, so it is rejected.
                    if (value.toByteArray(Charsets.UTF_8).size > 128) {
                        LogUtils.output("IDENTITY max length : 128")
                        return
                    }
                    LogManager.instance?.setAppUserID(value)
                } else {
                    LogUtils.output("IDENTITY value need String.class...")
                    return
                }
            }

            "upload_log" -> {
                if (value is String) {
                    LogManager.e(Log.DEBUG, value)
                    LogManager.instance?.tryUploadRunLog()
                }
            }
        }
    }

    /**
     * Does nothing unless an upload callback is set.
     */
    private fun uploadFailed() {
        mUploadStatusCallback?.let {
            isManualCapture = false
            it.upload(false)
        }
    }

    /**
     * Passes the intrinsics to native code and stores them in preferences when mApp is set;
     * clearCacheData removes them. The result is always 0.
     */
    fun setCameraOptions(fx: Int, fy: Int, cx: Int, cy: Int): Int {
        JniUtil.setCameraOptimization(fx, fy, cx, cy)
        mApp?.let {
            val cameraIntrinsics = CameraIntrinsics(fx, fy, cx, cy)
            SharedPreferencesUtil.post(it, Constant.SPKey.CAMERA_INTRINSICS, cameraIntrinsics)
        }
        return 0
    }

    /**
     * Refused while started. The anchored pattern accepts any leading labels, then a literal "g"
     * label, one more label and a com, cc, net or org ending. For example, "x.g.host.net" matches
     * but "host.net" does not. Each label starts with a letter or digit and has at most 63
     * characters.
     */
    private fun redirectDNS(value: String) {
        if (mStatus == Status.START) {
            LogUtils.output("please call stop first...")
            return
        }
        val regEx = "^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*g\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.(com|cc|net|org)$"
        val p = Pattern.compile(regEx)
        val m = p.matcher(value)
        if (m.find()) {
            Constant.DNS_DEFAULT.DEFAULT_DNS1 = value
            // Before init there is no network start yet; init's own start then uses the domain.
            networkTransact?.startNetworkRequest()
        } else {
            LogUtils.output(Constant.Message.REDIRECT_DNS_INVALID_PROPERTY)
        }
    }

    /**
     * Works only in STOP. Clears camera intrinsics, then log cache files, then the algorithm
     * config. An interrupt while waiting for the permit is logged and skips all three.
     */
    @Throws(SdkException::class)
    fun clearCacheData(context: Context) {
        if (mStatus != Status.STOP) {
            LogUtils.output("please call stop first...")
            return
        }
        var acquired = false
        try {
            mSemaphore.acquire()
            acquired = true
            clearCameraOptions(context)
            clearLogCacheFile()
            clearAlgorithmConfig()
        } catch (e: InterruptedException) {
            LogManager.e(Log.ERROR, "Interrupted resetSDKConfigFile while trying to: $e")
        } finally {
            // Only a permit that was taken is given back.
            if (acquired) mSemaphore.release()
        }
    }

    private fun clearCameraOptions(context: Context) {
        LogUtils.i("clearCacheData:clearCameraOptions")
        SharedPreferencesUtil.remove(context, Constant.SPKey.CAMERA_INTRINSICS)
    }

    /**
     * With DETECT_LOCAL the lib config is kept, since offline init loads it.
     */
    private fun clearAlgorithmConfig() {
        if (networkTransact != null && !BuildConfig.DETECT_LOCAL) {
            networkTransact!!.clearLibConfig()
        }
    }

    private fun clearLogCacheFile() {
        LogManager.instance?.clearLogCacheFiles()
    }

    /**
     * networkTransact exists only after init, so an earlier call just logs.
     */
    fun isSDKSupport(callBack: SupportCallback?) {
        if (networkTransact == null) {
            LogUtils.output("please init quicmo first...")
            return
        }
        networkTransact!!.isSDKSupport(callBack)
    }

    /**
     * Routes through the DEBUG_QCM_DO_CAPTURE branch, so its refusals report false to this
     * callback.
     */
    fun uploadCEIPData(callback: UploadStatusCallback?) {
        mUploadStatusCallback = callback
        isManualCapture = true
        setProperty("DEBUG_QCM_DO_CAPTURE", "CMD_TRIG")
    }

    /**
     * With EventBus's default thread mode, this runs on the posting thread. CNAME_INIT reruns the
     * config load and support query, and CNAME_INIT_FAIL gives up the support query. Any other
     * event, including a null one, forwards statusCode to start's callback.
     */
    @Subscribe
    fun onEventMessage(message: EventMessage) {
        LogUtils.i("EventMessage:${message.statusCode}")
        if (message.event != null && message.event == EventMessage.ASYN_EVENT.CNAME_INIT) {
            if (networkTransact != null) {
                networkTransact!!.initConfig()
                networkTransact!!.querySupport()
            }
        } else if (message.event != null && message.event == EventMessage.ASYN_EVENT.CNAME_INIT_FAIL) {
            if (networkTransact != null) {
                networkTransact!!.giveUpQuerySupport()
            }
        } else {
            statusCallback(message.statusCode)
        }
    }

    companion object {

        /**
         * Volatile, so the double-checked locking in engine sees a fully built instance.
         */
        @Volatile
        private var mLightEngine: LightLibEngine? = null

        /**
         * Shared status code read and written by permission checks, stopDetect and statusCallback;
         * JvmField exposes it as a plain static field.
         */
        @JvmField
        @Volatile
        var sSdkStatus: Int = CORRECT.ordinal

        /**
         * Double-checked locking creates one instance. After release clears it, the next call
         * builds a new one, which registers with EventBus again.
         */
        @JvmStatic
        val engine: LightLibEngine?
            get() {
                if (mLightEngine == null) {
                    synchronized(LightLibEngine::class.java) {
                        if (mLightEngine == null) {
                            mLightEngine = LightLibEngine()
                        }
                    }
                }
                return mLightEngine
            }
    }

}
