/*
 * Fetches and applies the SDK's camera and algorithm configuration. startNetworkRequest finds an
 * active server through a list of discovery endpoints and refreshes the LID list on a worker
 * thread. initConfig loads each config file from the disk cache first, then asks the server for a
 * newer copy using the stored Last-Modified value and writes downloads back to the cache. Every
 * loaded buffer goes through setFileBufferToAlgConfig, which feeds the native side and, once the
 * label, model and MTCNN parts have all loaded, applies saved camera intrinsics and initializes
 * the camera. A separate probe path reports through a SupportCallback whether the device's config
 * exists, and one shared counter caps retries across the failing requests.
 */
package tw.com.renritia.sdk.algo.camera

import android.content.Context

import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.configuration.Constant.DNS_DEFAULT
import tw.com.renritia.sdk.algo.configuration.Constant.MTCNN.CONFIG_FILES
import tw.com.renritia.sdk.algo.deviceInfo.GetDeviceId
import tw.com.renritia.sdk.algo.configuration.Constant.SPKey
import tw.com.renritia.sdk.algo.engine.QuicmoProperty
import tw.com.renritia.sdk.algo.engine.SdkException
import tw.com.renritia.sdk.algo.engine.SdkException.StatusCode.NO_SUPPORT_DEVICE
import tw.com.renritia.sdk.algo.engine.SdkException.StatusCode.SERVER_ANOMALY
import org.greenrobot.eventbus.EventBus
import tw.com.renritia.sdk.algo.eventbus.EventMessage
import tw.com.renritia.sdk.algo.interfaces.SupportCallback
import tw.com.renritia.sdk.algo.jni.JniUtil
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.model.CameraIntrinsics
import tw.com.renritia.sdk.algo.model.LogConfig
import tw.com.renritia.sdk.algo.network.grpc.GrpcManager
import tw.com.renritia.sdk.algo.network.retrofit.APIService
import tw.com.renritia.sdk.algo.network.retrofit.APIService.ConfigType
import tw.com.renritia.sdk.algo.network.retrofit.RetrofitService
import tw.com.renritia.sdk.algo.network.retrofit.model.LidListResModel
import tw.com.renritia.sdk.algo.utils.DeviceUtil
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.SharedPreferencesUtil
import tw.com.renritia.sdk.algo.utils.ThreadPoolManager
import tw.com.renritia.sdk.scanner.BuildConfig

/**
 * Needs a Context for the disk cache, shared preferences and the device id; all load and probe
 * state below belongs to the instance.
 */
class NetworkTransact(private val mContext: Context) {

    /**
     * Appended to each config name: a name n becomes n.conf.e for server requests and preference
     * keys, and n-conf-e on disk once dots turn into dashes.
     */
    private val SUFFIX = ".conf.e"

    /**
     * MTCNN buffers keyed by file name; native loading starts only when it holds as many entries
     * as CONFIG_FILES has names.
     */
    private val binDataMap: MutableMap<String,ByteArray?> = HashMap()
    /**
     * Keyed by the complete name with SUFFIX; an entry here makes loadCameraParams skip the
     * download and makes the probe report SUPPORTED, and checkConfigBuffer drains it to disk.
     */
    private val mConfigBufferMap: MutableMap<String, ByteArray> = HashMap()

    /**
     * Each is set from a native load result, where 0 means success; all three must be true before
     * the camera is initialized with true.
     */
    private var isLabelLoadSuccess = false
    private var isModelLoadSuccess = false
    private var isMtcnnLoadSuccess = false

    /**
     * Shared retry counter for config downloads, the support probe and the log-level sync; a retry
     * runs while it is at most NETWORK_REQUEST_NUM, and only a successful time sync resets it to
     * 0.
     */
    @Volatile
    var mNetworkRequestTimes = 0
    private var mLogManager: LogManager? = null

    /**
     * The probe's response paths clear it after reporting, so each set callback gets at most one
     * result from them.
     */
    internal var mSupportCallBack: SupportCallback? = null
    /**
     * True when a probe found no server; querySupport then reruns the probe and giveUpQuerySupport
     * reports UNKNOWN instead.
     */
    private var waitQuerySupport = false

    init {
        initLogSystem()
    }

    private fun initLogSystem() {
        mLogManager = LogManager.instance
    }

    /**
     * Finds the active server through the service discovery (Constant.DNS_DEFAULT, in order),
     * builds the REST service on it (which posts CNAME_INIT: config and gRPC follow) and refreshes
     * the LID list. Without an answer, CNAME_INIT_FAIL is posted and the cached LID list is used.
     */
    fun startNetworkRequest() {
        // Runs off the caller's thread because each discovery call and the LID list request use
        // blocking execute().
        ThreadPoolManager.instance?.execute {
            val dnsList = listOf(DNS_DEFAULT.DEFAULT_DNS1, DNS_DEFAULT.defaultDns2, DNS_DEFAULT.defaultDns3,
                DNS_DEFAULT.defaultDns4, DNS_DEFAULT.defaultDns5, DNS_DEFAULT.defaultDns6)
            // Sent to each discovery endpoint: the platform, the persisted device id and the
            // engine's LID version, which is null when there is no engine.
            val params = mapOf<String?, String?>(
                Constant.GRPC.Key.PLATFORM to Constant.PLATFORM,
                Constant.GRPC.Key.DEVICEUUID to GetDeviceId.readDeviceID(mContext),
                Constant.GRPC.Key.LIDVERSION to LightLibEngine.engine?.queryProperty(QuicmoProperty.VERSION)
            )
            var activeServer: String? = null
            for (dns in dnsList) {
                // An entry that does not parse as a URL is skipped without a request.
                val dnsUrl = httpsUrl(dns) ?: continue
                // A thrown error yields null, and so does a reply without a body, so the loop goes
                // on to the next entry.
                activeServer = try {
                    Retrofit.Builder().baseUrl(dnsUrl).addConverterFactory(GsonConverterFactory.create()).build()
                        .create(APIService::class.java).requestDns(params).execute().body()?.resData?.activeServer
                } catch (e: Exception) {
                    LogUtils.i("lid-dns $dns failed:$e")
                    null
                }
                // The first non-empty answer wins; later entries are not asked.
                if (!activeServer.isNullOrEmpty()) break
            }
            // An answer that is not a valid host or URL counts as no answer.
            val serverUrl = activeServer?.let { httpsUrl(it) }
            if (serverUrl == null) {
                EventBus.getDefault()?.post(EventMessage(EventMessage.ASYN_EVENT.CNAME_INIT_FAIL))
                updateIdListByCache()
                return@execute
            }
            // Only the host is kept as the server domain, which initConfig hands to gRPC; the full
            // URL becomes the REST base.
            EngineDataProvider.provider.serverDomain = serverUrl.host
            RetrofitService.activeServerUrl = serverUrl.toString()
            requestLidList()
        }
    }

    /** A bare host means https on the default port; a URL stays as it is. */
    private fun httpsUrl(server: String) = (if (server.contains("://")) server else "https://$server/").toHttpUrlOrNull()

    /**
     * Blocking, so it runs on the worker thread of startNetworkRequest. A reply with data replaces
     * the list and its whole body is saved as JSON for the cache; a null service, missing data or
     * any exception falls back to the cached list.
     */
    private fun requestLidList() {
        try {
            val response = RetrofitService.getInstance().getServer()?.lidList?.execute()
            val body = response?.body()
            if (body?.data != null) {
                EngineDataProvider.provider.setIDList(body.data)
                SharedPreferencesUtil.post(mContext, SPKey.LID_LIST, Gson().toJson(body))
                return
            }
        } catch (e: Exception) {
            LogUtils.i("lidList failed:$e")
        }
        updateIdListByCache()
    }

    /**
     * Reads back the JSON saved by requestLidList; returns false and leaves the list unchanged
     * when nothing was saved, and the callers shown ignore the result.
     */
    private fun updateIdListByCache(): Boolean {
        val idListCache = SharedPreferencesUtil.get(mContext, SPKey.LID_LIST, "") as String
        return if (idListCache.isNotEmpty()) {
            LogUtils.i("LID_LIST:$idListCache")
            val lidListResModel = Gson().fromJson(idListCache, LidListResModel::class.java)
            EngineDataProvider.provider.setIDList(lidListResModel.data)
            true
        }else {
            LogUtils.i("no LID_LIST cache ...")
            false
        }
    }

    /**
     * Load system config file or update config file from server.
     */
    fun initConfig() {
        // Null until startNetworkRequest has found a server, in which case initGrpc does nothing.
        val url = EngineDataProvider.provider.serverDomain

        loadLibConfig()
        requestLogLevel()
        readLogDiskCacheAndUpload()

        // With DETECT_LOCAL set, gRPC is not initialized, just as loadCameraParams does not
        // contact the server for a file it already has on disk.
        if (!BuildConfig.DETECT_LOCAL) {
            initGrpc(url)
        }

    }

    private fun initGrpc(url: String?) {
        url?.let {
            GrpcManager.sharedInstance().init(it)
        }
    }

    /**
     * Loads in the order parameters, MTCNN model files, the TYPE file named by the device brand,
     * then labels; each call may apply a cached copy at once and download asynchronously.
     */
    fun loadLibConfig() {
        loadCameraParams(ConfigType.CUSTOM, Constant.FileName.PARAMETERS)
        for (configFile in CONFIG_FILES) {
            loadCameraParams(ConfigType.MODEL, configFile)
        }
        val configFileName = DeviceUtil.getDeviceBrand()

        loadCameraParams(ConfigType.TYPE, configFileName)
        loadCameraParams(ConfigType.LABEL, ConfigType.LABEL.value)
    }

    /**
     * Deletes the cached files of the same set that loadLibConfig loads; the load flags,
     * binDataMap and the stored Last-Modified values stay as they are.
     */
    fun clearLibConfig() {
        for (configFile in CONFIG_FILES) {
            clearCameraParams(ConfigType.MODEL, configFile)
        }
        val configFileName = DeviceUtil.getDeviceBrand()

        clearCameraParams(ConfigType.TYPE, configFileName)
        clearCameraParams(ConfigType.LABEL, ConfigType.LABEL.value)
        clearCameraParams(ConfigType.CUSTOM, Constant.FileName.PARAMETERS)
    }


    private fun clearCameraParams(configType: ConfigType, fileName:String) {
        val completeName = fileName + SUFFIX
        // Same naming as getFileBytes, e.g. a.b gives a.b.conf.e and then a-b-conf-e.
        val extraName = completeName.replace("\\.".toRegex(), "-")
        // Nothing is deleted or logged when there is no external cache dir.
        FileUtils.getExternalCacheDir(mContext)?.let { externalCacheDir ->
            val file = File(externalCacheDir.path + File.separator + Constant.Address.CONFIG_FILE_PATH, extraName)
            val res  = FileUtils.deleteFile(file)
            if (res){
                LogUtils.i("file:${file.path} is delete success...")
            }else {
                LogUtils.i("file:${file.path} is delete failed...")
            }
        }
    }

    /**
     * Applies a cached copy at once if one exists, then requests the file with its stored
     * Last-Modified value; a download is applied only when no cached copy was, and it is always
     * written back to disk.
     */
    private fun loadCameraParams(configType: ConfigType, fileName:String) {
        val completeName = fileName + SUFFIX
        val buffer = getFileBytes(completeName)
        val hasLocalConfigFile = buffer != null
        if (hasLocalConfigFile) {
            setFileBufferToAlgConfig(buffer!!, fileName, configType)
        }else {
            // Without a disk copy, a buffered entry under the same name means the data is already
            // held, so no request is made.
            if (mConfigBufferMap.containsKey(completeName)){
                LogUtils.i("containsKey:$fileName")
                return
            }
            // Clears the stored Last-Modified, so the request below sends an empty time and the
            // server has nothing to answer 304 against.
            SharedPreferencesUtil.post(mContext, completeName, "")
        }

        LogUtils.i("loadCameraParams:$fileName")
        // In local-detect builds a cached copy is final; otherwise it is applied and still checked
        // against the server.
        if (hasLocalConfigFile && BuildConfig.DETECT_LOCAL) {
            return
        }

        val loadTime = SharedPreferencesUtil.get(mContext, completeName, "") as String

        val call = RetrofitService.getInstance().getServer()?.loadConfigFile(
                configType.value, completeName,
                loadTime
        )

        call?.enqueue(object: Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val isSuccess = response.isSuccessful
                val headers = response.headers()
                val responseTime = headers["Last-Modified"]
                // The header is saved whatever the code, so the next request for this file sends
                // it.
                SharedPreferencesUtil.post(mContext, completeName, responseTime)
                LogUtils.e("load response:$responseTime")

                val code = response.code()
                LogUtils.e("loadConfigFile onResponse:$isSuccess call:$response code:$code")

                val body = response.body()
                when (code) {
                    Constant.HttpCode.OK -> if (isSuccess && body != null) {
                        try {
                            // With a cached copy already applied, the new bytes are only written
                            // to disk and take effect on the next load; without one they are
                            // applied now as well.
                            body.bytes().apply {
                                if (!hasLocalConfigFile) {
                                    setFileBufferToAlgConfig(this, fileName, configType)
                                }
                                writeConfigFile(this,completeName)
                            }
                        } catch (e: IOException) {
                            LogUtils.printStackTrace(e)
                        }
                    }else {
                        LogUtils.i("Last-Modified requst: $completeName code:$code no message.")
                    }
                    Constant.HttpCode.NO_MODIFIED ->
                        LogUtils.i("Last-Modified requst: $completeName code:$code .")
                    // A 404 only matters for the TYPE file: the device has no config, so
                    // NO_SUPPORT_DEVICE is posted and the camera is initialized with false instead
                    // of the true used when config is complete.
                    Constant.HttpCode.NOT_FOUNT -> if (configType == ConfigType.TYPE) {
                        LogUtils.i("$fileName not in support devices list")
                        LogManager.e(LogManager.FROM_ERROR, "no support device : $fileName")
                        LogManager.instance?.flushBuffer()
                        EventBus.getDefault()?.post(EventMessage(NO_SUPPORT_DEVICE.ordinal))

                        try {
                            val cameraManager = CameraManager.getInstance(mContext)
                            cameraManager!!.initCamera(false)
                        }catch (e: SdkException) {
                            LogUtils.printStackTrace(e)
                        }

                    }else ->{

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // With NETWORK_REQUEST_NUM at 10, counter values 0 through 10 each allow a retry,
                // so at most 11 retries run from a reset; SERVER_ANOMALY is posted on every
                // failure, retried or not.
                if (mNetworkRequestTimes <= NETWORK_REQUEST_NUM) {
                    // A failed download is requested again, so the config can still complete.
                    loadCameraParams(configType, fileName)
                    mNetworkRequestTimes += 1
                }
                val event = EventMessage()
                event.statusCode = SERVER_ANOMALY.ordinal
                EventBus.getDefault()?.post(event)
                LightLibEngine.sSdkStatus = event.statusCode
            }
        })
    }

    /**
     * Checks the config without loading it: a disk copy or a buffered entry reports SUPPORTED at
     * once, otherwise the server's code decides. Only TYPE probes report, and nothing is written,
     * applied or saved as Last-Modified.
     */
    private fun isDeviceSupport(configType: ConfigType, fileName:String) {
        val completeName = "$fileName$SUFFIX"
        val buffer = getFileBytes(completeName)
        val hasLocalConfigFile = buffer != null
        if (hasLocalConfigFile) {
            if (configType == ConfigType.TYPE && mSupportCallBack != null) {
                mSupportCallBack!!.isSupport(SupportCallback.Status.SUPPORTED)
                mSupportCallBack = null
            }
            return
        }
        if (mConfigBufferMap.containsKey(completeName)){
            if (configType == ConfigType.TYPE && mSupportCallBack != null) {
                mSupportCallBack!!.isSupport(SupportCallback.Status.SUPPORTED)
                mSupportCallBack = null
            }
            return
        }

        LogUtils.i("loadCameraParams:$fileName")
        val loadTime = SharedPreferencesUtil.get(mContext, completeName, "") as String

        val call = RetrofitService.getInstance().getServer()?.loadConfigFile(
                configType.value, completeName,
                loadTime
        )

        // No server yet: this counts toward the retry cap and leaves the probe pending for
        // querySupport or giveUpQuerySupport.
        if (call == null) {
            mNetworkRequestTimes += 1
            waitQuerySupport = true
            return
        }

        call.enqueue(object: Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val isSuccess = response.isSuccessful
                val code = response.code()
                LogUtils.e("loadConfigFile onResponse:$isSuccess call:$response code:$code")
                val body = response.body()
                // For TYPE, 200 with a body or 304 gives SUPPORTED, 404 gives UNSUPPORTED, and 200
                // without a body or any other code gives UNKNOWN.
                when (code) {
                    Constant.HttpCode.OK -> if (isSuccess && body != null) {
                        if (configType == ConfigType.TYPE && mSupportCallBack != null) {
                            mSupportCallBack!!.isSupport(SupportCallback.Status.SUPPORTED)
                            mSupportCallBack = null
                        }
                    } else if (configType == ConfigType.TYPE && mSupportCallBack != null) {
                        mSupportCallBack!!.isSupport(SupportCallback.Status.UNKNOWN)
                        mSupportCallBack = null
                    }
                    Constant.HttpCode.NO_MODIFIED -> if (configType == ConfigType.TYPE && mSupportCallBack != null) {
                        mSupportCallBack!!.isSupport(SupportCallback.Status.SUPPORTED)
                        mSupportCallBack = null
                    }
                    Constant.HttpCode.NOT_FOUNT -> if (configType == ConfigType.TYPE) {
                        if (mSupportCallBack != null) {
                            mSupportCallBack!!.isSupport(SupportCallback.Status.UNSUPPORTED)
                            mSupportCallBack = null
                        }
                    }else -> {
                        if (configType == ConfigType.TYPE && mSupportCallBack != null) {
                            mSupportCallBack!!.isSupport(SupportCallback.Status.UNKNOWN)
                            mSupportCallBack = null
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Shares the retry cap with config downloads and the log-level sync; the retry
                // re-sets the callback and enqueues a new probe before UNKNOWN is reported below.
                if (mNetworkRequestTimes <= NETWORK_REQUEST_NUM) {
                    isSupportDevice(configType, fileName, mSupportCallBack)
                    mNetworkRequestTimes += 1
                }
                if (configType == ConfigType.TYPE && mSupportCallBack != null) {
                    mSupportCallBack!!.isSupport(SupportCallback.Status.UNKNOWN)
                    mSupportCallBack = null
                }
                val event = EventMessage()
                event.statusCode = SERVER_ANOMALY.ordinal
                EventBus.getDefault()?.post(event)
                LightLibEngine.sSdkStatus = event.statusCode
            }
        })
    }

    /**
     * Reads the cached copy for a complete name; null means no external cache dir or an
     * IOException, and loadCameraParams treats null as no local copy.
     */
    private fun getFileBytes(completeName: String): ByteArray? {
        val extraName = completeName.replace("\\.".toRegex(), "-")
        val externalCacheDir = FileUtils.getExternalCacheDir(mContext) ?: return null
        val file = File(externalCacheDir.path + File.separator + Constant.Address.CONFIG_FILE_PATH, extraName)
        return try {
            FileUtils.readToByteArray(file.path)
        } catch (e: IOException) {
            LogUtils.printStackTrace(e)
            null
        }
    }

    /**
     * Creates the config directory on the calling thread but writes on the pool, so the file may
     * not exist yet when this returns; dots become dashes to match getFileBytes.
     */
    fun writeConfigFile(buffer: ByteArray, completeName: String) {
        val fileName = completeName.replace("\\.".toRegex(), "-")
        LogUtils.v("file name :$completeName")
        val externalFile = FileUtils.getExternalCacheDir(mContext)
        val file = File(externalFile, Constant.Address.CONFIG_FILE_PATH)
        if (!file.exists()) {
            file.mkdirs()
        }
        ThreadPoolManager.instance?.execute {
            FileUtils.writeFile(file.path, fileName, buffer)
        }
    }

    /**
     * The first matching branch wins: the LABEL name, then any name containing the device brand,
     * then CUSTOM parsed as a JSON log config, and anything else goes into the MTCNN set.
     */
    private fun setFileBufferToAlgConfig(buffer: ByteArray?, fileName: String, configType: ConfigType) {
        if (fileName == ConfigType.LABEL.value) {
            val code = JniUtil.loadConfig(buffer!!, buffer.size, configType)
            // A later failing load sets the flag back to false.
            isLabelLoadSuccess = code == 0
        } else if (fileName.contains(DeviceUtil.getDeviceBrand())) {
            val code = JniUtil.loadConfig(buffer!!, buffer.size, configType)
            isModelLoadSuccess = code == 0
        } else if (configType === ConfigType.CUSTOM) {
            if (buffer != null) {
                // Decoded with the platform default charset.
                val logConfig = Gson().fromJson(String(buffer, Charset.defaultCharset()), LogConfig::class.java)
                EngineDataProvider.provider.setLogConfig(logConfig)
            }
        } else {
            loadMtcnnFile(fileName, buffer)
        }

        // Recomputed and published on every call, so once all three are true, each later call,
        // such as a CUSTOM load, repeats the intrinsics and camera init below.
        val isConfigComplete = isLabelLoadSuccess && isModelLoadSuccess && isMtcnnLoadSuccess
        EngineDataProvider.provider.setConfigFileStatus(isConfigComplete)
        LogUtils.v("loadCameraParams isLabelLoadSuccess:$isLabelLoadSuccess isModelLoadSuccess:$isModelLoadSuccess isMtcnnLoadSuccess:$isMtcnnLoadSuccess")
        if (isConfigComplete) {
            // Intrinsics saved under CAMERA_INTRINSICS; when none are saved, the native call and
            // the log query are skipped, but the camera is still initialized.
            val cameraIntrinsics = SharedPreferencesUtil.get(
                    mContext,
                    SPKey.CAMERA_INTRINSICS,
                    CameraIntrinsics::class.java
            ) as? CameraIntrinsics
            cameraIntrinsics?.let {

                JniUtil.setCameraOptimization(
                    it.fx,
                    it.fy,
                    it.cx,
                    it.cy
                )
                LogUtils.i("Reset Camera Intrinsics...；$it")

                JniUtil.setCameraOptimization(
                    it.fx,
                    it.fy,
                    it.cx,
                    it.cy
                )
                LogUtils.i("Reset Camera Intrinsics...；$it")
                LogUtils.i("config files prepared...")
                //query log
                LogManager.instance?.queryLog()
            }
            try {
                val cameraManager = CameraManager.getInstance(mContext)
                cameraManager!!.initCamera(true)
            }catch (e: SdkException) {
                LogUtils.printStackTrace(e)
            }
        }
    }

    /**
     * Collects buffers until the map holds one entry per CONFIG_FILES name, then loads them in
     * CONFIG_FILES order; the first non-zero code stops there and leaves the flag false. A
     * repeated name overwrites its entry and does not count twice.
     */
    private fun loadMtcnnFile(fileName: String, buffer: ByteArray?) {
        binDataMap[fileName] = buffer
        if (binDataMap.size == CONFIG_FILES.size) {
            for (configFile in CONFIG_FILES) {
                val code = loadBinFile(configFile)
                if (code != 0) {
                    return
                }
            }
            isMtcnnLoadSuccess = true
        }
    }

    /**
     * Expects a non-null buffer for the name; the shown callers only store bytes read from disk or
     * from a response body.
     */
    private fun loadBinFile(fileName: String): Int {
        val bytes = binDataMap[fileName]
        return JniUtil.loadConfig(bytes!!, bytes.size, ConfigType.MODEL)
    }

    /**
     * Request to get log level from server.
     */
    private fun requestLogLevel() {
        LogUtils.i("requestLogLevel start...")
        val client = GrpcManager.sharedInstance()
        client.let {
            it.syncTime({ serverResp->
                LogUtils.i(" requestLogLevel is success :$serverResp")
                // A successful sync resets the shared retry counter, so earlier failures no longer
                // count against later requests.
                mNetworkRequestTimes = 0
                val serverLogLevel = serverResp.logsLevel
                // Server seconds minus device seconds: e.g. a server time of 1000 and a device
                // clock of 990500 ms give 1000 - 990 = 10.
                val serviceTimeOffset = serverResp.timestamp/*SECONDS*/ - System.currentTimeMillis() / 1000/*TRANS SECOND*/
                // Stored as one above the server's value.
                EngineDataProvider.provider.logLevel = serverLogLevel + 1
                EngineDataProvider.provider.setTimeOffset(serviceTimeOffset)
                LogUtils.i("requestLogLevel level:$serverLogLevel")
                LogUtils.i("requestLogLevel getServiceTimestamp:$serviceTimeOffset")
            },{ throwable ->
                LogUtils.w("requestLogLevel is failed :$throwable")
                // The retry is started before the counter is incremented.
                if (mNetworkRequestTimes <= NETWORK_REQUEST_NUM) {
                    requestLogLevel()
                    mNetworkRequestTimes += 1
                } else {
                    EngineDataProvider.provider.logLevel = EngineDataProvider.provider.logLevel
                }
                // SERVER_ANOMALY is posted and the SDK status set on every failure, retried or
                // not.
                val event = EventMessage()
                event.statusCode = SERVER_ANOMALY.ordinal
                EventBus.getDefault()?.post(event)
                LightLibEngine.sSdkStatus = event.statusCode
            })
        }
    }

    private fun readLogDiskCacheAndUpload() {
        LogUtils.i("upload logs by engine init ...")

        // Nothing is uploaded when no LogManager instance existed at construction.
        mLogManager?.let {
            it.uploadSDKRunLog(mContext)
            it.uploadScanResultLog()
            it.uploadExceptionLog()
        }
    }


    /**
     * Writes every buffered config to disk under its complete name and removes it through the
     * iterator, which is what allows changing the map during the loop.
     */
    fun checkConfigBuffer() {
        if (mConfigBufferMap.isNotEmpty()) {
            val iterator  = mConfigBufferMap.entries.iterator()
            while ((iterator.hasNext())){
                val entry = iterator.next()
                val key = entry.key
                val value = entry.value
                writeConfigFile(value, key)
                iterator.remove()
            }
        }
    }

    /**
     * Probes the TYPE config named by the device brand and reports through callBack.
     */
    fun isSDKSupport(callBack: SupportCallback?){
        isSupportDevice(ConfigType.TYPE, DeviceUtil.getDeviceBrand(), callBack)
    }

    internal fun isSupportDevice(configType: ConfigType, fileName:String, supportCallBack: SupportCallback?) {
        // Replaces any earlier pending callback, which then gets no result.
        mSupportCallBack = supportCallBack
        isDeviceSupport(configType, fileName)
    }

    /**
     * Reruns a probe left pending for lack of a server, with the same callback.
     */
    fun querySupport() {
        if (waitQuerySupport){
            waitQuerySupport = false
            isSDKSupport(mSupportCallBack)
        }
    }

    /**
     * Ends a pending probe with UNKNOWN; unlike the response paths, this keeps the callback set.
     */
    fun giveUpQuerySupport(){
        if (waitQuerySupport){
            waitQuerySupport = false
            if (mSupportCallBack != null) {
                mSupportCallBack!!.isSupport(SupportCallback.Status.UNKNOWN)
            }
        }
    }

    companion object {
        private const val DEFAULT_CONFIG = "SHARP_SH-Z10"
        /**
         * A retry runs while the shared counter is at most this value.
         */
        private const val NETWORK_REQUEST_NUM = 10
        private val sDefaultDns = arrayOf("8.8.8.8", "208.67.222.222", "180.76.76.76", "223.5.5.5")
    }
}
