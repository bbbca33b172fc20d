/*
 * Collects SDK logs on the device, buffers them in memory, spills them to files named by timestamp
 * under the external cache dir, and uploads them. Run logs go over Retrofit; scan (detection)
 * results and crash logs go over gRPC. Run logs enter through the companion's v/d/i/w/e filters
 * into one pair of swapped lists, and detection results enter through recordDetect into another
 * pair. A background HandlerThread checks both pairs every 10 seconds and starts uploads, each
 * upload kind guarded by its own volatile flag that its entry points test. On success the run-log
 * and scan disk paths delete the oldest file and call themselves again until the folder is empty.
 * All kinds share one retry counter, and QuicmoManager.context must be set before the singleton is
 * built, or the lateinit folder fields stay unset.
 */
package tw.com.renritia.sdk.algo.log

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.LinkedList
import kotlin.jvm.JvmStatic
import lig.sdk.DetectLogModel
import lig.sdk.DetectLogModelRequest
import lig.sdk.DetectLogResponse
import lig.sdk.DeviceLogModel
import lig.sdk.ScanModelRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tw.com.renritia.sdk.algo.camera.EngineDataProvider
import tw.com.renritia.sdk.algo.camera.LightLibEngine
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.crash.CrashHandler
import tw.com.renritia.sdk.algo.deviceInfo.GetDeviceId
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.engine.QuicmoProperty
import tw.com.renritia.sdk.algo.engine.SdkException
import org.greenrobot.eventbus.EventBus
import tw.com.renritia.sdk.algo.eventbus.EventMessage
import tw.com.renritia.sdk.algo.jni.BaseQuicmoInfo
import tw.com.renritia.sdk.algo.jni.JniUtil
import tw.com.renritia.sdk.algo.network.grpc.GrpcManager
import tw.com.renritia.sdk.algo.network.grpc.IAlgLogCallbackListener
import tw.com.renritia.sdk.algo.network.retrofit.RetrofitService
import tw.com.renritia.sdk.algo.network.retrofit.model.ResponseModel
import tw.com.renritia.sdk.algo.network.retrofit.model.SDKRunLogRequestBody
import tw.com.renritia.sdk.algo.network.retrofit.model.UserRequestBody
import tw.com.renritia.sdk.algo.utils.CSVUtils
import tw.com.renritia.sdk.algo.utils.DateUtil
import tw.com.renritia.sdk.algo.utils.DeviceUtil
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.NetUtil
import tw.com.renritia.sdk.algo.utils.ThreadPoolManager

class LogManager private constructor() {
    /**
     * 日志存放路径
     */
    private lateinit var mRunLogFile: File
    /**
     * Folder of scan-result files. Like mRunLogFile, it is set only in init when
     * QuicmoManager.context is non-null, and it is read by detectLogFile, readDetectResult and
     * requestScanResultUpload.
     */
    private lateinit var mScanFile: File
    // 待写入缓冲区
    @Volatile
    private var mRunLogList: MutableList<SDKRunLogRequestBody.LogsEntity>? = null

    // 备用的缓冲区，用于在写入文件时，新的记录有新的位置可以写入
    @Volatile
    private var mRunLogBackupList: MutableList<SDKRunLogRequestBody.LogsEntity>? = null

    // 正在被使用的Buffer列表
    @Volatile
    private var mRunLogRecordList: MutableList<SDKRunLogRequestBody.LogsEntity>? = null

    /**
     * The list that the upload paths send or spill to disk. It aliases mRunLogList until the
     * record list first reaches MAX_CACHE_LENGTH; after that, it and mRunLogRecordList point at
     * different lists of the pair.
     */
    @Volatile
    private var mRunLogUploadList: MutableList<SDKRunLogRequestBody.LogsEntity>? = null

    /**
     * Retry count shared by all three upload kinds; any successful upload resets it.
     */
    private var mNetworkRequestTimes = 0

    /**
     * Sent as appUserId in the run-log and detect-log requests; while it is null, toString()
     * yields the text "null".
     */
    private var mAppUserID: String? = null

    //ALG-LOG
    private val mLogBuf = StringBuffer()
    /**
     * Holds at most MAX_LOGCACHE_SIZE (32) batches from the native listener until uploadCacheLog
     * moves them into the run-log buffer.
     */
    private val mAlgLogCache = ArrayList<String>(MAX_LOGCACHE_SIZE)
    /**
     * Joins every string of one native callback batch into a single entry, so a batch of three
     * strings becomes one cache element; mLogBuf is reused and emptied at the start of each call.
     */
    private val mLogCallbackListener: IAlgLogCallbackListener = object : IAlgLogCallbackListener {
        override fun onLogsCallback(logList: List<String>) {
            if (logList.isNotEmpty()) {
                mLogBuf.setLength(0)
                for (log in logList) {
                    mLogBuf.append(log)
                }
                val logBuf = mLogBuf.toString()
                if (logBuf.isNotEmpty()) {
                    // At the cap the oldest entry is dropped first, so the 33rd batch evicts the
                    // 1st.
                    if (mAlgLogCache.size >= MAX_LOGCACHE_SIZE) {
                        mAlgLogCache.removeAt(0)
                    }
                    mAlgLogCache.add(logBuf)
                }
            }
        }
    }

    /**
     * Moves the native-log cache into the run-log buffer as FROM_ALG entries. Each entry passes
     * through e(), so it is dropped if mLogLevel is above ERROR.
     */
    fun uploadCacheLog() {
        // The snapshot is taken before clearing, so the loop iterates a list the native callback
        // no longer writes to.
        val cacheList = ArrayList(mAlgLogCache)
        mAlgLogCache.clear()
        for (cache in cacheList) {
            LogUtils.i("uploadCacheLog size :" + cacheList.size + " info:" + cache)
            e(FROM_ALG, cache)
        }
    }

    /**
     * Pulls a log string straight from the native library and records it through the same
     * e(FROM_ALG, ...) path.
     */
    fun queryLog() {
        val str = JniUtil.queryLog()
        LogUtils.i("uploadCacheLog queryLog :$str")
        e(FROM_ALG, str)
    }

    /**
     * Periodic check that reposts itself after each run, so it fires every MAX_TIME_INTERVAL ms
     * until stopTimerThread removes the handler's callbacks.
     */
    private val mTimerRunnable: Runnable = object : Runnable {
        override fun run() {
            checkLogStatus()
            // mTimerHandler is set before the first post in startTimerThread, so it is non-null
            // when this runs.
            mTimerHandler!!.postDelayed(this, MAX_TIME_INTERVAL.toLong())
        }
    }
    private var mTimerHandler: Handler? = null

    /**
     * Its looper runs the timer; null means the timer is not running, which both startTimerThread
     * and stopTimerThread test.
     */
    private var mLogManagerBackground: HandlerThread? = null

    /**
     * Running total of trimmed message characters added since the last reset. queryLogFiles
     * compares it with the space left in the newest run-log file, and it is zeroed when a new file
     * is created or a buffered upload succeeds.
     */
    @Volatile
    private var mMsgLen: Long = 0
    /**
     * Shared by tryUploadRunLog and uploadSDKRunLog, so a buffered upload and a disk upload do not
     * start together; the buffer success callback clears it just before handing over to the disk
     * path.
     */
    @Volatile
    private var isRunLogUploading = false
    /**
     * Shared by the scan-file and buffered detection uploads; recordDetect also reads it to hold
     * off the list swap while an upload is running.
     */
    @Volatile
    private var isScanLogUploading = false
    /**
     * Guards uploadExceptionLog; the failure callback clears it before retrying, so the retry
     * passes the guard.
     */
    @Volatile
    private var isExceptionLogUploading = false




    /**
     * Detection records use the same two-list scheme as run logs. These two lists are fixed, and
     * the nullable record and upload fields below each point at one of them, both starting at
     * mDetectResultList on the first recordDetect.
     */
    private val mDetectResultList = LinkedList<UserRequestBody.LogsEntity>()
    private val mDetectResultCacheList = LinkedList<UserRequestBody.LogsEntity>()
    private var mDetectResultRecordList: LinkedList<UserRequestBody.LogsEntity>? = null
    private var mDetectResultUPloadList: LinkedList<UserRequestBody.LogsEntity>? = null


    /**
     * 检查缓冲区的状态
     */
    private fun checkLogStatus() {
        // Only the record lists are tested. Before the first swap the record and upload fields
        // name the same list, so a non-empty record list there also means there is data to upload.
        mRunLogRecordList?.let {
            if (it.isNotEmpty()) {
                tryUploadRunLog()
            }
        }
        mDetectResultRecordList?.let {
            if (it.isNotEmpty()) {
                tryUploadDetectLog()
            }
        }
    }

    /**
     * 开启定时检查线程
     */
    private fun startTimerThread() {
        // Only one background thread is created; a second call while it runs is ignored.
        if (null == mLogManagerBackground) {
            mLogManagerBackground = HandlerThread("LogManager Background")
            mLogManagerBackground!!.start()
            mTimerHandler = Handler(mLogManagerBackground!!.looper)
            // The first check runs one interval (10 s) after start, not immediately.
            mTimerHandler!!.postDelayed(mTimerRunnable, MAX_TIME_INTERVAL.toLong())
        }
    }

    /**
     * 关闭定时检查线程
     */
    private fun stopTimerThread() {
        // Pending timer posts are removed first, so the runnable cannot repost itself, and the
        // looper then ends after its current message.
        if (null != mLogManagerBackground) {
            mTimerHandler?.removeCallbacksAndMessages(null)
            mLogManagerBackground!!.quitSafely()
            try {
                // The fields are cleared only after join returns. If the wait is interrupted they
                // keep their values, so a later startTimerThread will not create a new thread.
                mLogManagerBackground!!.join()
                mLogManagerBackground = null
                mTimerHandler = null
            } catch (e: InterruptedException) {
                LogUtils.printStackTrace(e)
            }
        }
    }

    fun getLogLevel(): Int {
        return mLogLevel
    }

    /**
     * The level is kept in the companion, so it applies to every v/d/i/w/e call; it is also passed
     * to the native side for its own logs.
     */
    fun setLogLevel(levelIndex: Int) {
        mLogLevel = levelIndex
        JniUtil.setAlgLogLevel(levelIndex)
    }

    /**
     * 强制写入日志
     */
    fun flushBuffer() {
        // Runs on the pool. Because the record and upload fields can name the same list, whichever
        // write runs first empties it and the second returns on the empty check.
        ThreadPoolManager.instance?.execute {
            writeBuffer2File(mRunLogUploadList)
            writeBuffer2File(mRunLogRecordList)
            writeDetectBuffer2File(mDetectResultRecordList)
            writeDetectBuffer2File(mDetectResultUPloadList)
        }
    }

    /**
     *
     * @param from 记录的位置，以便排查
     * @param mess 记录的消息
     */
    @Synchronized
    private fun appendRunLogBuffer(from: Int, mess: String) {
        // Latitude and longitude fall back to 0.0 when no GPS location is known.
        val location = EngineDataProvider.provider.gPSLocation
        // errorType is given the current threshold mLogLevel, not the level of the v/d/i/w/e call
        // that led here.
        addRunLog(
            mLogLevel, mess, DateUtil.getDateTimeFromMillis(System.currentTimeMillis()),
            location?.latitude ?: 0.0, location?.longitude ?: 0.0, from
        )
    }


    /**
     * 创建一个结构化的运行日志
     * @param errorType 日志级别
     * @param mess 日志消息
     * @param time 日志记录时间
     * @param latitude 纬度
     * @param longitude 经度
     * @param from 日志来源
     */
    private fun addRunLog(
        errorType: Int,
        mess: String?,
        time: String?,
        latitude: Double,
        longitude: Double,
        from: Int
    ) {
        // Empty or null messages are dropped before any list is created.
        if (mess == null || mess.isEmpty()) {
            return
        }
        // First use creates the primary list and points both the record and upload fields at it;
        // the backup list is made only at the first swap.
        if (mRunLogList == null) {
            mRunLogList = ArrayList<SDKRunLogRequestBody.LogsEntity>()
            mRunLogRecordList = mRunLogList
            mRunLogUploadList = mRunLogList
        }
        val logMessage = SDKRunLogRequestBody.LogsEntity()
        logMessage.errorType = errorType
        // Trims every char up to and including space, control characters as well, so "  abc\n" is
        // stored as "abc".
        val errorDesc = mess.trim { it <= ' ' }
        // Counted in characters of the trimmed text; queryLogFiles subtracts the newest file's
        // size from MAX_CACHE_SIZE and compares that with this total.
        mMsgLen += errorDesc.length.toLong()
        LogUtils.e("mMsgLen:$mMsgLen")
        logMessage.errorDesc = errorDesc
        logMessage.recordDate = time
        logMessage.latitude = latitude
        logMessage.longitude = longitude
        logMessage.lidLogModel = from
        mRunLogRecordList!!.add(logMessage)
        LogUtils.i("writeRunLogList:" + mRunLogRecordList!!.size + " status:" + isRunLogUploading)
        // Swap point: once the record list holds 20 entries and no upload is in flight, new
        // entries go to the other list and the full one becomes the upload list. While an upload
        // runs, the record list keeps growing past 20. The swap starts no upload itself;
        // tryUploadRunLog, called from the timer when the record list is non-empty, later sends
        // the upload list.
        if (mRunLogRecordList!!.size >= MAX_CACHE_LENGTH && !isRunLogUploading) {
            if (mRunLogBackupList == null) {
                mRunLogBackupList = ArrayList<SDKRunLogRequestBody.LogsEntity>()
            }
            // Alternation example: the first swap sends mRunLogList and records into the backup;
            // the next swap sends the backup and records into mRunLogList again.
            if (mRunLogRecordList === mRunLogList) {
                mRunLogUploadList = mRunLogList
                mRunLogRecordList = mRunLogBackupList
            } else {
                mRunLogUploadList = mRunLogBackupList
                mRunLogRecordList = mRunLogList
            }
        }
    }

    /**
     * 尝试上传运行日志
     */
    fun tryUploadRunLog() {
        LogUtils.v("tryUploadRunLog ...")
        // Returns at once if any run-log upload, buffered or from disk, is in flight.
        if (isRunLogUploading) {
            return
        }
        isRunLogUploading = true
        ThreadPoolManager.instance?.execute {
            // Offline, the pending upload list is spilled to the newest run-log file instead of
            // being kept in memory.
            if (NetUtil.isConnected) {
                uploadSDKRunLogByCache()
            } else {
                LogUtils.i("tryUploadRunLog:writeBuffer2File ")
                writeBuffer2File(mRunLogUploadList)
                isRunLogUploading = false
            }
        }
    }

    /**
     * Sends the in-memory upload list. On success it hands over to uploadSDKRunLog, so files
     * written while offline or after failures are sent next.
     */
    private fun uploadSDKRunLogByCache() {
        val context = QuicmoManager.context
        // The !! relies on addRunLog having created the lists; the timer calls this only after the
        // record list is non-null, and by then the upload list is non-null too.
        if (mRunLogUploadList!!.isEmpty()) {
            isRunLogUploading = false
            return
        }
        LogUtils.i("runlog waiting http request ")
        // As with scan records: a copy is sent and only the sent entries are removed on success.
        val logs = synchronized(this) { ArrayList(mRunLogUploadList!!) }
        val body: SDKRunLogRequestBody =
            builderRunLogRequestBody(context, logs)
        // With no server the flag is cleared and the entries stay in the list for the next
        // attempt.
        val server =
            RetrofitService.getInstance().getServer() ?: run { isRunLogUploading = false; return }
        val runLogCall =
            server.uploadSDKRunLog(body)
        runLogCall.enqueue(object : Callback<ResponseModel?> {
            // Retrofit calls this for any HTTP status, so the sent entries are removed whenever
            // the server answers, whatever the status code.
            override fun onResponse(call: Call<ResponseModel?>, response: Response<ResponseModel?>) {
                isRunLogUploading = false
                mNetworkRequestTimes = 0
                val responseModel = response.body()
                LogUtils.i("writeRunLogList runlog requestUpload onResponse:$response")
                if (responseModel != null) {
                    LogUtils.i("upload SDK Run log success...$responseModel")
                }
                //在上传之前是否会插入数据
                synchronized(this@LogManager) { mRunLogUploadList!!.removeAll { sent -> logs.any { it === sent } } }
                mMsgLen = 0
                //清理完之后继续上传
                uploadSDKRunLog(QuicmoManager.context)
            }

            // On failure the whole upload list, including anything added after the copy, is
            // written to disk and cleared, to be sent later by the disk path. This path does not
            // touch the retry counter.
            override fun onFailure(call: Call<ResponseModel?>, t: Throwable) {
                LogUtils.i("writeRunLogList runlog requestUpload upload SDK Run log failed:$t")
                isRunLogUploading = false
                writeBuffer2File(mRunLogUploadList)
            }
        })
    }

    /**
     * 将缓冲区内容写入到文件存放
     * @param list 需要写入文件的缓冲区列表
     */
    private fun writeBuffer2File(list: MutableList<SDKRunLogRequestBody.LogsEntity>?) {
        LogUtils.i("flushBuffer writeBuffer2File........")
        // Null and empty lists write nothing and do not create or rotate a file.
        if (null == list || list.isEmpty()) {
            return
        }
        val popFile = queryLogFiles()
        CSVUtils.writeListToFile(popFile, list)
        LogUtils.i("flushBuffer ........$popFile")
        // Clearing empties the shared buffer itself, so whichever record or upload field names
        // this list sees it empty.
        list.clear()
    }

    /**
     * 判断日志文件的情况，若文件数量不少于10，则删除最早的。
     * 若最后一个文件剩下的空间已不够写入缓冲区的内容，则新建文件，否则使用最后一个文件。
     * 在无文件的情况下，新建文件。
     * @return 处于可写的日志文件
     */
    private fun queryLogFiles(): File {
        if (!mRunLogFile.exists()) {
            mRunLogFile.mkdirs()
        }
        val filesPathList = getLogSortFilesName(mRunLogFile)
        val totleFilesSize = filesPathList.size
        // Rotation: with 10 or more files, the oldest is deleted before choosing where to write.
        // The name list is not reread, so with 10 files the newest is still at index 9 below.
        if (totleFilesSize >= MAX_TOTAL_FILE_SIZE) {
            // 删除最早的一份
            val lastFilePath = filesPathList[0]
            val filePath = File(mRunLogFile, lastFilePath)
            FileUtils.deleteFile(filePath)
        }
        val file: File
        if (totleFilesSize >= 1) { // 检查是否需要新文件
            val lastFilePath = filesPathList[totleFilesSize - 1]
            val filePath = File(mRunLogFile, lastFilePath)
            val length = FileUtils.getFileSize(filePath.path)
            LogUtils.i("runlog lastFilePath:$filePath")
            // Example: a newest file of 1,000,000 leaves 48,576 of MAX_CACHE_SIZE (1,048,576). An
            // mMsgLen of 50,000 exceeds that, so a new file is made and mMsgLen restarts at 0;
            // 40,000 would append to the existing file.
            if (mMsgLen > MAX_CACHE_SIZE - length) { // 剩下的空间不够写一条数据的就直接重写文件
                mMsgLen = 0
                file = createNewFile(mRunLogFile)
            } else {
                file = filePath
            }
        } else { // 无文件
            file = createNewFile(mRunLogFile)
        }
        return file
    }

    /**
     * 读取对应路径文件夹下的文件名列表
     * 文件名以此文件从旧到新编号
     * @param parentPath 给定文件夹路径
     * @return 给定路径文件夹下的文件名列表以此文件从旧到新编号
     */
    private fun getLogSortFilesName(parentPath: File): MutableList<String> {
        // Names are compared as Long, so every file in the folder must be a number, such as the
        // millisecond names createNewFile gives, or toLong throws NumberFormatException. The
        // result is oldest first, with index 0 holding the smallest value.
        val fileNameList = FileUtils.getFileNameList(parentPath.path).toMutableList()
        Collections.sort(
            fileNameList
        ) { name1, name2 ->
            val time1 = name1.toLong()
            val time2 = name2.toLong()
            // The comparator never returns 0, so equal names count as greater; names are unique
            // within one folder, so that case does not arise.
            if (time1 < time2) {
                -1
            } else {
                1
            }
        }
        return fileNameList
    }

    private fun createNewFile(parentPath: File): File {
        // The file is named by the current millisecond, so a second call in the same millisecond
        // finds it existing and returns the same file. A failed createNewFile is only logged, and
        // the File is returned anyway.
        val temp = File(parentPath, System.currentTimeMillis().toString())
        if (!temp.exists()) {
            try {
                temp.createNewFile()
            } catch (e: IOException) {
                LogUtils.printStackTrace(e)
            }
        }
        LogUtils.i("runlog createNewFile:" + temp.path)
        return temp
    }

    /**
     * Returns the parsed contents of the oldest run-log file, or null when the folder has none;
     * the file itself stays in place until an upload succeeds.
     */
    fun getSDKRunLogDiskCache(): MutableList<SDKRunLogRequestBody.LogsEntity>? {
        val oldestRecordFile = getOldestRecordFile(mRunLogFile) ?: return null
        return CSVUtils.readListFromFile(
            oldestRecordFile
        )
    }

    private fun getOldestRecordFile(parentPath: File): File? {
        val filesPathList = getLogSortFilesName(parentPath)
        if (filesPathList.isEmpty()) {
            return null
        }
        val oldestFileName =
            filesPathList[0]
        val popFile = File(parentPath.path, oldestFileName)
        LogUtils.i("getOldestRecordFile:" + popFile.path)
        return popFile
    }

    /**
     * Send cached run log to server
     */
    fun uploadSDKRunLog(context: Context?) {
        // Shares isRunLogUploading with tryUploadRunLog.
        if (isRunLogUploading) {
            return
        }
        isRunLogUploading = true
        ThreadPoolManager.instance?.execute { requestUpload(context) }
    }

    /**
     * Synchronized on the LogManager, so reading the file excludes addRunLog and the buffer
     * copies; the lock is released after enqueue, before the callbacks run.
     */
    @Synchronized
    private fun requestUpload(context: Context?) {
        // Only the oldest file is sent per request; the loop moves to the next file after this one
        // is deleted.
        val logDirCache = instance!!.getSDKRunLogDiskCache()
        // A missing or empty cache ends the disk loop and frees the flag.
        if (logDirCache == null || logDirCache.isEmpty()) {
            LogUtils.e("logDirCache is null or empty....")
            isRunLogUploading = false
            return
        }
        LogUtils.i("logDirCache:" + logDirCache.size)
        val body: SDKRunLogRequestBody = builderRunLogRequestBody(context, logDirCache)
        val server =
            RetrofitService.getInstance().getServer() ?: run { isRunLogUploading = false; return }
        val runLogCall =
            server.uploadSDKRunLog(body)
        runLogCall.enqueue(object : Callback<ResponseModel?> {
            override fun onResponse(call: Call<ResponseModel?>, response: Response<ResponseModel?>) {
                isRunLogUploading = false
                mNetworkRequestTimes = 0
                val responseModel = response.body()
                LogUtils.i("writeRun requestUpload onResponse:$response")
                if (responseModel != null) {
                    LogUtils.i("upload SDK Run log success...$responseModel")
                }
                // Success deletes the oldest file and calls uploadSDKRunLog again, so files go out
                // one per request, oldest first, until none remain.
                deleteSDKRunLogCache()
            }

            override fun onFailure(call: Call<ResponseModel?>, t: Throwable) {
                LogUtils.i("writeRun requestUpload upload SDK Run log failed:$t")
                isRunLogUploading = false
                // A retry resends the same oldest file. Counts 0 through 10 each allow a retry, so
                // the first attempt plus 11 retries can fail before SERVER_ANOMALY is posted; the
                // counter is shared with the other upload kinds, and any success resets it.
                if (mNetworkRequestTimes <= NETWORK_REQUEST_NUM) {
                    mNetworkRequestTimes++
                    uploadSDKRunLog(context)
                } else {
                    val anomaly = EventMessage()
                    anomaly.statusCode = SdkException.StatusCode.SERVER_ANOMALY.ordinal
                    EventBus.getDefault()?.post(anomaly)
                }
            }

            private fun deleteSDKRunLogCache() {
                LogUtils.i("requestUpload deleteSDKRunLogCache...")
                clearLogCacheFiles()
                uploadSDKRunLog(context)
            }
        })
    }

    /**
     * 清理最旧的日志文件
     * @return 操作状态
     */
    fun clearLogCacheFiles(): Boolean {
        // Deletes whichever file is oldest at call time; it is the success step of the disk upload
        // loop.
        LogUtils.i("clearLogCacheFiles~")
        val lastRunLogFile =
            getOldestRecordFile(mRunLogFile)
        return FileUtils.deleteFile(lastRunLogFile)
    }

    /**
     * The device id needs QuicmoManager.context, and without it an otherwise empty body is
     * returned. IMEI and IMSI come from the passed context and are set only when non-empty.
     */
    private fun builderRunLogRequestBody(
        context: Context?,
        logDirCache: List<SDKRunLogRequestBody.LogsEntity>?
    ): SDKRunLogRequestBody {
        val requestBody = SDKRunLogRequestBody()
        val appContext =
            QuicmoManager.context
        if (appContext == null) {
            return requestBody
        }

        requestBody.deviceUuid = GetDeviceId.readDeviceID(appContext)
        val imei = DeviceUtil.getIMEI(context)
        if (imei.isNotEmpty()) {
            requestBody.deviceImei = imei
        }
        val imsi = DeviceUtil.getIMSI(context)
        if (imsi.isNotEmpty()) {
            requestBody.deviceImsi = imsi
        }
        requestBody.deviceIdfa = ""
        requestBody.deviceIdfv = ""
        // LightLibEngine.engine must already exist, since the !! throws otherwise.
        requestBody.lidVersion = LightLibEngine.engine!!.queryProperty(QuicmoProperty.VERSION)
        requestBody.deviceModel = DeviceUtil.getDeviceBrand()
        requestBody.osVersion = DeviceUtil.getOSVersion().toString()
        requestBody.appVersion = ""
        requestBody.platform = Constant.PLATFORM
        requestBody.appUserId = mAppUserID.toString()
        requestBody.logs = logDirCache
        requestBody.lidNonce = ""
        requestBody.logsLevel = EngineDataProvider.provider.logLevel
        return requestBody
    }

    /**
     * Build the detect log request.
     */
    private fun buildDetectLogModel(
        context: Context?,
        logDirCache: List<SDKRunLogRequestBody.LogsEntity>?
    ): DetectLogModelRequest {
        // Same device fields as builderRunLogRequestBody, but in the protobuf
        // DetectLogModelRequest. Each entity is copied field by field, with its Int lidLogModel
        // source tag turned into a string; latitude and longitude are not carried over.
        val builder = DetectLogModelRequest.newBuilder()
        val appContext =
            QuicmoManager.context
        if (appContext == null) {
            return builder.build()
        }
        builder.setDeviceUuid(GetDeviceId.readDeviceID(appContext))
        val imei = DeviceUtil.getIMEI(context)
        if (imei.isNotEmpty()) {
            builder.setDeviceImei(imei)
        }
        val imsi = DeviceUtil.getIMSI(context)
        if (imsi.isNotEmpty()) {
            builder.setDeviceImsi(imsi)
        }
        builder.setDeviceIdfa("")
        builder.setDeviceIdfv("")
        builder.setLidVersion(LightLibEngine.engine!!.queryProperty(QuicmoProperty.VERSION))
        builder.setDeviceModel(DeviceUtil.getDeviceBrand())
        builder.setOsVersion(DeviceUtil.getOSVersion().toString())
        builder.setAppVersion("")
        builder.setPlatform(Constant.PLATFORM)
        builder.setAppUserId(mAppUserID.toString())
        builder.setLidNonce("")
        builder.setLogsLevel(EngineDataProvider.provider.logLevel)
        if (null != logDirCache) {
            for (logsEntity in logDirCache) {
                val deviceLogModel = DetectLogModel.newBuilder()
                deviceLogModel.errorType = logsEntity.errorType
                deviceLogModel.errorDesc = logsEntity.errorDesc
                deviceLogModel.recordDate = logsEntity.recordDate
                deviceLogModel.lidLogModel = logsEntity.lidLogModel.toString()
                builder.addLogs(deviceLogModel.build())
            }
        }
        return builder.build()
    }

    /**
     *  上传识别结果日志
     */
    fun uploadScanResultLog() {
        if (isScanLogUploading) {
            return
        }
        isScanLogUploading = true
        ThreadPoolManager.instance?.execute { requestScanResultUpload() }
    }

    /**
     * Disk loop for scan results: send the oldest file, delete it on success and recurse. The flag
     * stays set throughout the loop and is cleared only when no file remains or on failure.
     */
    private fun requestScanResultUpload() {
        val logs = readDetectResult()
        // Null means no scan file is left, which ends the loop.
        if (logs == null) {
            LogUtils.i("requestScanResultUpload detect log null...")
            isScanLogUploading = false
            return
        }
        LogUtils.i("requestScanResultUpload detect logs size:" + logs.size)
        val detectLogModelRequest = buildScanLogModelRequest(logs)
        LogUtils.i("lid-logs start request...")
        // Uses the shared retry counter, as requestUpload does.
        GrpcManager.sharedInstance().logScan(detectLogModelRequest, { message ->
            LogUtils.i("requestScanResultUpload scan result success message:$message")
            mNetworkRequestTimes = 0
            val oldestRecordFile =
                getOldestRecordFile(mScanFile)
            FileUtils.deleteFile(oldestRecordFile)
            requestScanResultUpload()
        }, { throwable ->
            LogUtils.e("requestScanResultUpload lid-logs/user-logs-version failed:" + throwable.message)
            isScanLogUploading = false
            // Retries re-enter requestScanResultUpload directly rather than through
            // uploadScanResultLog; once the counter passes NETWORK_REQUEST_NUM, the SERVER_ANOMALY
            // event is posted instead.
            if (mNetworkRequestTimes <= NETWORK_REQUEST_NUM) {
                mNetworkRequestTimes++
                requestScanResultUpload()
            } else {
                val anomaly = EventMessage()
                anomaly.statusCode = SdkException.StatusCode.SERVER_ANOMALY.ordinal
                EventBus.getDefault()?.post(anomaly)
            }
        })
    }

    /**
     * Parses the oldest scan file; the file is deleted only by the success callback in
     * requestScanResultUpload.
     */
    private fun readDetectResult(): List<UserRequestBody.LogsEntity>? {
        val oldestRecordFile =
            getOldestRecordFile(mScanFile)
        return if (oldestRecordFile != null) {
            CSVUtils.readListFromFile(
                oldestRecordFile
            )
        } else null
    }

    private val detectLogFile: File
        /**
         * 描述：判断日志文件的情况，若文件数量不少于10，则删除最早的。
         * 若最后一个文件的大小已经超过阀值，则新建文件，否则使用最后一个文件
         * @return 处于可写的日志文件
         */
        private get() {
            // Unlike queryLogFiles, the size test ignores what is about to be written, and this
            // getter does not create the folder; init does.
            val filesPathList =
                getLogSortFilesName(mScanFile)
            val file: File
            val totleFilesSize = filesPathList.size
            if (totleFilesSize >= MAX_TOTAL_FILE_SIZE) {
                // 删除最早的一份
                val lastFilePath = filesPathList[0]
                val filePath = File(mScanFile, lastFilePath)
                FileUtils.deleteFile(filePath)
            }
            if (totleFilesSize >= 1) { // 检查是否需要新文件
                val lastFilePath =
                    filesPathList[totleFilesSize - 1]
                val filePath = File(mScanFile, lastFilePath)
                val length = FileUtils.getFileSize(filePath.path)
                LogUtils.i("runlog lastFilePath:$filePath")
                // Example: a newest file of 1,048,000 is still under the limit and gets the next
                // batch, so it can grow past 1 MB by one batch; at 1,048,576 or more, a new file
                // is created.
                if (length >= MAX_CACHE_SIZE) {
                    file = createDetectFile(mScanFile)
                } else {
                    file = filePath
                }
            } else { // 无文件
                file = createDetectFile(mScanFile)
            }
            return file
        }

    /**
     * Same naming scheme as createNewFile, so the scan folder's names also parse as Long for
     * getLogSortFilesName.
     */
    private fun createDetectFile(parent: File): File {
        val file = File(parent, System.currentTimeMillis().toString())
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                LogUtils.printStackTrace(e)
            }
        }
        return file
    }

    /**
     * 尝试上传检测日志
     */
    private fun tryUploadDetectLog() {
        // Shares isScanLogUploading with uploadScanResultLog, so a buffered detection upload does
        // not start while scan files are being sent.
        if (isScanLogUploading) {
            return
        }
        isScanLogUploading = true
        ThreadPoolManager.instance?.execute {
            // Offline, the upload list goes to a scan file, which requestScanResultUpload sends
            // later.
            if (NetUtil.isConnected) {
                uploadSDKDetectLogByCache()
            } else {
                writeDetectBuffer2File(mDetectResultUPloadList)
                isScanLogUploading = false
            }
        }
    }

    /**
     * 写入到文件
     * @param list
     */
    private fun writeDetectBuffer2File(list: LinkedList<UserRequestBody.LogsEntity>?) {
        if (null == list || list.isEmpty()) {
            return
        }
        // The getter may delete the oldest file, so it is read once.
        val file = detectLogFile
        CSVUtils.writeListToFile(file, list)
        LogUtils.i("flushBuffer ........" + file)
        list.clear()
    }

    /**
     * 将缓冲区内容发往服务器
     */
    private fun uploadSDKDetectLogByCache() {
        // A copy is sent: records may still be added to the list (it is also the record list
        // until the first swap), and only the sent ones are removed on success.
        val logs = synchronized(this) { mDetectResultUPloadList?.let { ArrayList(it) } }
        // Null only before the first recordDetect; an empty copy is still sent.
        if (logs == null) {
            LogUtils.i("read detect log null...")
            isScanLogUploading = false
            return
        }
        LogUtils.i("writeRunLogList: times:" + logs.size)
        val userRequest =
            buildScanLogModelRequest(logs)
        // Inside these lambdas, this is the LogManager, so the synchronized block below takes the
        // same monitor as recordDetect and the copy above.
        GrpcManager.sharedInstance().logScan(userRequest, { message ->
            LogUtils.i("writeRunLogList upload scan result success message:$message")
            //在上传之前是否会插入数据
            synchronized(this) { mDetectResultUPloadList?.removeAll { sent -> logs.any { it === sent } } }
            mNetworkRequestTimes = 0
            isScanLogUploading = false
        }, { throwable ->
            LogUtils.e("writeRunLogList lid-logs/user-logs-version failed:" + throwable.message)
            // Failure spills the whole upload list to disk, including records added after the
            // copy; the retry counter is not used here.
            writeDetectBuffer2File(mDetectResultUPloadList)
            isScanLogUploading = false
        })
    }

    /**
     * Unlike the two run-log builders, no app user id or log level is set; each record contributes
     * its coordinates, lid and date.
     */
    private fun buildScanLogModelRequest(logs: List<UserRequestBody.LogsEntity>): ScanModelRequest {
        val request = ScanModelRequest.newBuilder()
        // Without a context an empty request is returned, with no logs added.
        val context = QuicmoManager.context
            ?: return request.build()
        request.setDeviceUuid(GetDeviceId.readDeviceID(context))
        val imei = DeviceUtil.getIMEI(context)
        if (imei.isNotEmpty()) {
            request.setDeviceImei(imei)
        }
        val imsi = DeviceUtil.getIMSI(context)
        if (imsi.isNotEmpty()) {
            request.setDeviceImsi(imsi)
        }
        request.setDeviceIdfa("")
        request.setDeviceIdfv("")
        request.setLidVersion(LightLibEngine.engine!!.queryProperty(QuicmoProperty.VERSION))
        request.setDeviceModel(DeviceUtil.getDeviceBrand())
        request.setOsVersion(DeviceUtil.getOSVersion().toString())
        request.setAppVersion("")
        request.setPlatform(Constant.PLATFORM)
        request.setLidNonce("")
        LogUtils.i("writeRunLogList: times:" + logs.size)
        for (logsEntity in logs) {
            val builder = DeviceLogModel.newBuilder()
            builder.setLocationX(logsEntity.locationX)
            builder.setLocationY(logsEntity.locationY)
            builder.setLocationZ(logsEntity.locationZ)
            builder.setLid(logsEntity.lid.toInt())
            builder.setRecordDate(logsEntity.recordDate)
            request.addLogs(builder.build())
        }
        return request.build()
    }

    /**
     * Returns at once; the record is built and stored on a pool thread.
     */
    fun insertLogCache(quicmoInfo: BaseQuicmoInfo) {
        ThreadPoolManager.instance?.execute {
            recordDetect(quicmoInfo)
        }
    }

    /**
     * Synchronized on the LogManager, the same monitor the detect upload takes when copying and
     * removing sent records.
     */
    @Synchronized
    fun recordDetect(quicmoInfo: BaseQuicmoInfo) {
        LogUtils.i("recordDetect  size ...")
        if (mDetectResultRecordList == null) {
            mDetectResultRecordList = mDetectResultList
            mDetectResultUPloadList = mDetectResultList
        }
        val logsEntity = UserRequestBody.LogsEntity()
        logsEntity.locationX = quicmoInfo.x.toDouble()
        logsEntity.locationY = quicmoInfo.y.toDouble()
        logsEntity.locationZ = quicmoInfo.z.toDouble()
        logsEntity.lid = quicmoInfo.quicmo
        val recordDate = DateUtil.getDateTimeFromMillis(System.currentTimeMillis())
        logsEntity.recordDate = recordDate
        // LinkedList.add always returns true, so the size test runs for every record.
        if (mDetectResultRecordList!!.add(logsEntity)) {
            // Example: the 5th record in the list, with no scan upload in flight, swaps the lists
            // and starts an upload. While an upload is in flight, the record list keeps growing
            // past 5 and is swapped on a later record once the flag is clear.
            if (mDetectResultRecordList!!.size >= MAX_SCAN_RESULT_SIZE && !isScanLogUploading) {
                // The swap alternates the two fixed lists, as addRunLog does for run logs.
                if (mDetectResultRecordList === mDetectResultList) {
                    mDetectResultUPloadList = mDetectResultList
                    mDetectResultRecordList = mDetectResultCacheList
                } else {
                    mDetectResultRecordList = mDetectResultList
                    mDetectResultUPloadList = mDetectResultCacheList
                }
                tryUploadDetectLog()
            }
        }
    }

    fun setAppUserID(userID: String?) {
        mAppUserID = userID
    }

    /**
     * 上传异常日志
     */
    fun uploadExceptionLog() {
        // Set here and cleared in both gRPC callbacks.
        if (isExceptionLogUploading) {
            return
        }
        isExceptionLogUploading = true
        ThreadPoolManager.instance?.execute {
            read2UploadExceptionLog()
        }
    }

    /**
     * 读取崩溃日志并上传
     */
    private fun read2UploadExceptionLog() {
        // Sends one entry holding the whole text from CrashHandler.readLogs, with errorType 0 and
        // source FROM_ERROR, through gRPC logDetect.
        val logDirCache =
            ArrayList<SDKRunLogRequestBody.LogsEntity>()
        val logInfo = CrashHandler.instance.readLogs()
        val logsEntity = SDKRunLogRequestBody.LogsEntity()
        logsEntity.errorDesc = logInfo
        logsEntity.errorType = 0
        logsEntity.recordDate = DateUtil.getDateTimeFromMillis(System.currentTimeMillis())
        logsEntity.lidLogModel = FROM_ERROR
        logDirCache.add(logsEntity)
        LogUtils.i("logDirCache:$logsEntity")
        GrpcManager.sharedInstance().logDetect(buildDetectLogModel(QuicmoManager.context, logDirCache),
            { message: DetectLogResponse? ->
                isExceptionLogUploading = false
                mNetworkRequestTimes = 0
                LogUtils.i("upload SDK Run log success...$message")
                // Crash logs are deleted only after the server accepts them; on failure they stay
                // for the next uploadExceptionLog.
                CrashHandler.instance.deleteLog()
            }
        ) { throwable: Throwable ->
            isExceptionLogUploading = false
            LogUtils.i("writeRun requestUpload upload SDK Run log failed:$throwable")
            // Same shared-counter rule as the other uploads; the retry goes through
            // uploadExceptionLog, whose guard passes because the flag was cleared above.
            if (mNetworkRequestTimes <= NETWORK_REQUEST_NUM) {
                mNetworkRequestTimes++
                uploadExceptionLog()
            } else {
                val anomaly = EventMessage()
                anomaly.statusCode = SdkException.StatusCode.SERVER_ANOMALY.ordinal
                EventBus.getDefault()?.post(anomaly)
            }
        }
    }

    /**
     * Stops only the timer thread; it neither removes the native log listener nor writes the
     * buffers to disk.
     */
    fun release() {
        stopTimerThread()
    }

    companion object {
        /**
         * Source tags stored in each run-log entry's lidLogModel field.
         */
        const val FROM_ALG = 1
        const val FROM_CAMERA = 2
        const val FROM_STATISTICS = 3
        const val FROM_PICS = 4
        const val FROM_ADAPTOR = 5
        const val FROM_ERROR = 6

        /**
         * Thresholds compared with mLogLevel; a call is kept when mLogLevel is at or below its
         * level.
         */
        const val VERBOSE = 2
        const val DEBUG = 3
        const val INFO = 4
        const val WARN = 5
        const val ERROR = 6
        private const val S_RUN_FILE_NAME_PREFIX = "runlog"
        private const val S_SCAN_FILE_NAME = "scanlog"
        /**
         * Per-file limit: the run-log path starts a new file when the next write would pass it,
         * and the scan path starts one once the newest file has reached it.
         */
        private const val MAX_CACHE_SIZE = 1024 * 1024L // 1M的外存空间
        private const val MAX_TOTAL_FILE_SIZE = 10L // 最多保留文件数量
        /**
         * Retry cap for the shared counter; counts 0 to 10 still retry.
         */
        private const val NETWORK_REQUEST_NUM = 10
        /**
         * Run-log record list size that triggers a swap.
         */
        private const val MAX_CACHE_LENGTH = 20L
        /**
         * Detection record count that triggers a swap and an upload.
         */
        private const val MAX_SCAN_RESULT_SIZE = 5
        /**
         * Timer period in milliseconds.
         */
        private const val MAX_TIME_INTERVAL = 10000
        private const val MAX_LOGCACHE_SIZE = 32

        /**
         * Created lazily by the synchronized instance getter; the v/d/i/w/e filters do nothing
         * while it is null.
         */
        private var sLogManager: LogManager? = null
        /**
         * Shared threshold, default 0, which lets every level through until setLogLevel raises it.
         */
        private var mLogLevel = 0

        @JvmStatic
        val instance: LogManager?
            @Synchronized
            get() {
                if (sLogManager == null) {
                    sLogManager = LogManager()
                }
                return sLogManager
            }

        /**
         * Example for the filters: with mLogLevel INFO (4), v and d are dropped, while i, w and e
         * are kept.
         */
        fun v(from: Int, message: String) {
            if (sLogManager != null && mLogLevel <= VERBOSE) {
                sLogManager!!.appendRunLogBuffer(from, message)
            }
        }

        fun d(from: Int, message: String) {
            if (sLogManager != null && mLogLevel <= DEBUG) {
                sLogManager!!.appendRunLogBuffer(from, message)
            }
        }

        fun i(from: Int, message: String) {
            if (sLogManager != null && mLogLevel <= INFO) {
                sLogManager!!.appendRunLogBuffer(from, message)
            }
        }

        @JvmStatic
        fun w(from: Int, message: String) {
            if (sLogManager != null && mLogLevel <= WARN) {
                sLogManager!!.appendRunLogBuffer(from, message)
            }
        }

        @JvmStatic
        fun e(from: Int, message: String) {
            if (sLogManager != null && mLogLevel <= ERROR) {
                sLogManager!!.appendRunLogBuffer(from, message)
            }
        }
    }

    /**
     * Folders are created only when QuicmoManager.context is set; otherwise mScanFile and
     * mRunLogFile stay uninitialized, and the file paths throw
     * UninitializedPropertyAccessException on first use.
     */
    init {
        val extContext =
            QuicmoManager.context
        if (extContext != null) {
            val externalFile = FileUtils.getExternalCacheDir(extContext)
            LogUtils.e("externalFile：" + externalFile?.path)
            mScanFile = File(externalFile, S_SCAN_FILE_NAME)
            if (!mScanFile.exists()) {
                mScanFile.mkdirs()
            }
            mRunLogFile = File(externalFile, S_RUN_FILE_NAME_PREFIX)
            if (!mRunLogFile.exists()) {
                mRunLogFile.mkdirs()
            }
        }
        e(FROM_STATISTICS, "cpu:" + Build.HARDWARE)
        // Each new instance starts the 10-second checks here.
        startTimerThread()
        // Registers the listener that fills mAlgLogCache; its entries reach the run-log buffer
        // only through uploadCacheLog.
        JniUtil.addLogListener(mLogCallbackListener)
    }
}
