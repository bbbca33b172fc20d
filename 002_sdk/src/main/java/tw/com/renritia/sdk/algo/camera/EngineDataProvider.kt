/*
 * Holds the SDK's shared runtime data in one lazily created instance: camera config, lid list, app
 * key and secret, log settings, server time offset, latest GPS fix and a queue of orientation
 * sensor samples. The sensor listener added by registerSensor appends each reading to the queue,
 * and getNearestSensor drains it as frames arrive. registerSensor must therefore be called before
 * frames can get IMU data, and unregisterSensor stops the feed and empties the queue. Assigning a
 * non-null cameraConfig marks the camera as configured and notifies every AsynSubscribe added
 * through addAsynSubscribe.
 */
package tw.com.renritia.sdk.algo.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import java.util.concurrent.ConcurrentLinkedQueue
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.jni.CameraConfig
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.model.LogConfig
import tw.com.renritia.sdk.algo.model.SensorInfo
import tw.com.renritia.sdk.algo.network.retrofit.model.LidListResModel
import tw.com.renritia.sdk.algo.network.retrofit.model.StructListResponseModel
import tw.com.renritia.sdk.algo.utils.DeviceUtil
import tw.com.renritia.sdk.algo.utils.GPSUtils
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.StringUtil

/**
 * 数据提供
 */
class EngineDataProvider private constructor() {
    /** 摄像头参数  */
    var cameraConfig: CameraConfig? = null
        set(cameraConfig) {
            // Each non-null assignment, even of the same object, notifies the subscribers again;
            // null only clears the flag and sends nothing.
            field = cameraConfig
            if (field != null) {
                isCameraConfigOk = true
                notifyCameraConfigComplete()
            } else {
                isCameraConfigOk = false
            }
        }

    /** 是否配置完成 */
    var isConfigComplete = false
        private set

    /** 表征摄像头参数是否已经配置 */
    var isCameraConfigOk = false

    /** 灯号列表  */
    var lidList: List<LidListResModel.DataBean>? = null
        private set
    /** 日志等级  */
    var logLevel = LogManager.WARN
        set(logLevel) {
            // The initial WARN is stored without passing through this setter, so LogManager only
            // hears of levels assigned later.
            field = logLevel
            val manager = LogManager.instance
            manager?.setLogLevel(field)
        }

    /**
     * 服务器返回的时间偏移量
     */
    var serviceTimeOffset: Long = 0
        private set

    fun getLogConfig(): LogConfig? {
        // setLogConfig(null) makes the next call rebuild these defaults. Each default is a list of
        // its own name followed by its value; for example, thresholdDebugPicDayMax becomes
        // [THRESHOLD_DEBUG_PIC_DAY_MAX, 100].
        if (mLogConfig == null) {
            synchronized(this) {
                mLogConfig = LogConfig()
                val THRESHOLD_DEBUG_PIC_DAY_MAX = ArrayList<String>()
                THRESHOLD_DEBUG_PIC_DAY_MAX.add("THRESHOLD_DEBUG_PIC_DAY_MAX")
                THRESHOLD_DEBUG_PIC_DAY_MAX.add("100")
                mLogConfig?.thresholdDebugPicDayMax = THRESHOLD_DEBUG_PIC_DAY_MAX
                val THRESHOLD_EXCEPTION_PIC_DAY_MAX = ArrayList<String>()
                THRESHOLD_EXCEPTION_PIC_DAY_MAX.add("THRESHOLD_EXCEPTION_PIC_DAY_MAX")
                THRESHOLD_EXCEPTION_PIC_DAY_MAX.add("10")
                mLogConfig?.thresholdExceptionPicDayMax = THRESHOLD_EXCEPTION_PIC_DAY_MAX
                val CONFIG_VERSION = ArrayList<String>()
                CONFIG_VERSION.add("CONFIG_VERSION")
                CONFIG_VERSION.add("v0.1")
                CONFIG_VERSION.add("65e9ab3f2fe408f533a10119d758f081")
                mLogConfig?.configVersion = CONFIG_VERSION
                val QUALITY_JPG_PIC = ArrayList<String>()
                QUALITY_JPG_PIC.add("QUALITY_JPG_PIC")
                QUALITY_JPG_PIC.add("0.7")
                mLogConfig?.qualityJpgPic = QUALITY_JPG_PIC
            }
        }
        // The server's config once setLogConfig has stored it; the built-in defaults until then.
        return mLogConfig
    }

    fun setLogConfig(logConfig: LogConfig?) {
        mLogConfig = logConfig
    }

    /** 公司的结构列表  */
    var structList: List<StructListResponseModel.DataBean> = ArrayList()

    /** 日志配置  */
    private var mLogConfig: LogConfig? = null

    /** 灯号需要的应用SECRET  */
    var appSecret: String? = null

    /** 应用KEY  */
    var appKey: String? = null

    /** 灯号验证串  */
    val lidSignature: String
        get() {
            // Recomputed on every read as the MD5 of appKey followed by the meta-data value read
            // under Constant.MetaData.QUICMO_SECRET. It is an empty string when there is no
            // context or MD5 returns null.
            val context = QuicmoManager.context
                ?: return ""
            val meta: String? = DeviceUtil.getMetaData(
                context,
                Constant.MetaData.QUICMO_SECRET
            )
            var md5: String? = StringUtil.MD5(appKey + meta)
            if (md5 == null) {
                md5 = ""
            }
            return md5
        }

    /** 服务器域名  */
    var serverDomain = "d.sdk.example"

    companion object {
        private var sProvider: EngineDataProvider? = null

        /** 获取数据提供实例  */
        @JvmStatic
        val provider: EngineDataProvider
            get() {
                // Double-checked creation: the lock is taken only while no instance exists, and
                // the second check stops two threads that both saw null from each creating one.
                if (sProvider == null) {
                    synchronized(EngineDataProvider::class.java) {
                        if (sProvider == null) {
                            sProvider =
                                EngineDataProvider()
                        }
                    }
                }
                return sProvider!!
            }
    }

    /** 设置灯号列表  */
    fun setIDList(resData: List<LidListResModel.DataBean>?) {
        lidList = resData
    }

    private var sensorManager: SensorManager? = null

    /** 注册传感器  */
    fun registerSensor(activity: Context) {
        // The SensorManager is fetched once and reused on later calls.
        if (sensorManager == null) {
            sensorManager =
                activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (sensorManager != null) {
            val sensorMgr = sensorManager!!
            val sensor =
                sensorMgr.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            // Readings then arrive at the game-rate delay on mSensorEventListener until
            // unregisterSensor is called.
            sensorMgr.registerListener(
                mSensorEventListener,
                sensor,
                SensorManager.SENSOR_DELAY_GAME
            )
        } else {
            LogUtils.i("sensorManager is null...")
        }
    }

    /** 注销传感器  */
    fun unregisterSensor() {
        if (sensorManager != null) {
            val sensorManager = sensorManager!!
            sensorManager.unregisterListener(mSensorEventListener)
        }
        if (mOrientationQueue != null) {
            // Emptying the queue keeps samples taken before a later registerSensor from being
            // matched to new frames.
            mOrientationQueue.clear()
        }
    }

    /**
     * The sensor callback appends at the tail and getNearestSensor removes from the head, so
     * samples stay in arrival order, oldest first.
     */
    private val mOrientationQueue =
        ConcurrentLinkedQueue<SensorInfo>()

    private val mSensorEventListener =
        object : SensorEventListener {
            override fun onSensorChanged(sensorEvent: SensorEvent) {
                val timestamp = sensorEvent.timestamp
                // Values 0 to 2 of an orientation event are azimuth, pitch and roll in degrees,
                // and the event timestamp is in nanoseconds.
                mOrientationQueue.add(
                    SensorInfo(
                        timestamp,
                        sensorEvent.values[0],
                        sensorEvent.values[1],
                        sensorEvent.values[2]
                    )
                )
            }

            override fun onAccuracyChanged(
                sensor: Sensor,
                accuracy: Int
            ) {

            }
        }

    /**
     * 获取最近的imu数据
     */
    fun getNearestSensor(timestamp: Long): FloatArray? {
        // Goes from the oldest sample and returns the one nearest the frame within the window.
        // Samples up to the frame's time are used up; the first newer one ends the search and
        // stays queued, with all after it, for the frames that follow. With no match, null is
        // returned.
        var nearest: SensorInfo? = null
        while (!mOrientationQueue.isEmpty()) {
            val sample = mOrientationQueue.peek()
            if (sample != null) {
                // 时间差小于10ms视为匹配
                val diff = Math.abs(timestamp - sample.timestamp)
                // The 10000000 window is in nanoseconds, so frame timestamps must use the same
                // clock as SensorEvent.timestamp. Take a frame at 100 ms with samples at 85, 95,
                // 103 and 120 ms. The 85 ms sample is 15 ms away and is dropped. The 95 ms sample
                // becomes nearest and is dropped. The 103 ms sample is 3 ms away, replaces it,
                // ends the loop and stays queued with 120. The result is the values of the 103 ms
                // sample.
                if (diff < 10000000 && (nearest == null || diff < Math.abs(timestamp - nearest.timestamp))) {
                    nearest = sample
                }
                if (sample.timestamp > timestamp) {
                    break
                }
                mOrientationQueue.poll()
            } else {
                LogUtils.i("not find nearest imu data...")
            }
        }
        return nearest?.let { floatArrayOf(it.x, it.y, it.z) }
    }

    var gPSLocation: Location? = null

    fun locationGPS() {
        // Without a context no location request is made, and gPSLocation keeps its previous value.
        val context = QuicmoManager.context
            ?: return

        GPSUtils.getInstance(context)?.getLngAndLat(object : GPSUtils.OnLocationResultListener {
            // Both the first result and later changes overwrite gPSLocation, so it holds the
            // latest fix and stays null until one arrives.
            override fun onLocationResult(location: Location) {
                val provider = EngineDataProvider.provider
                if (provider != null) {
                    provider.gPSLocation = location
                }
            }

            override fun OnLocationChange(location: Location) {
                val provider = EngineDataProvider.provider
                if (provider != null) {
                    provider.gPSLocation = location
                }
            }
        })
    }

    fun setConfigFileStatus(status: Boolean) {
        isConfigComplete = status
    }

    fun notifyCameraConfigComplete() {
        LogUtils.e("mSubList:" + mSubList.size)
        // Subscribers are notified in the order they were added; in this class only CAMERA_CONFIG
        // is sent.
        for (subscribe in mSubList) {
            subscribe.notice(AsynSubscribe.ASYN_EVENT.CAMERA_CONFIG)
        }
    }

    private val mSubList = mutableListOf<AsynSubscribe>()

    fun addAsynSubscribe(subscribe: AsynSubscribe) {
        // Adding the same subscriber twice is ignored, so it gets one notice per event.
        if (!mSubList.contains(subscribe)) {
            mSubList.add(subscribe)
        }
    }

    fun removeAsynSubscribe(subscribe: AsynSubscribe) {
        mSubList.remove(subscribe)
    }

    interface AsynSubscribe {
        enum class ASYN_EVENT {
            CAMERA_CONFIG, LABEL, MODEL
        }

        fun notice(event: ASYN_EVENT)
    }

    fun setTimeOffset(serviceTimePlus: Long) {
        serviceTimeOffset = serviceTimePlus
    }
}
