/*
 * Installs itself as the process-wide uncaught-exception handler and builds a text report for each
 * crash: a timestamp, the app's version, every readable Build field and the stack traces of the
 * throwable and its causes. A report is appended to one text file under the external cache
 * directory only when its text mentions the SDK's own package. Afterwards the previously installed
 * default handler gets the crash unless handleException reports it as intercepted. recordException
 * appends reports for caught exceptions to the same file, readLogs returns its text and deleteLog
 * removes it. init must run first, because the file location is derived from the stored Context
 * and cached in fields shared by every read and write.
 */
package tw.com.renritia.sdk.algo.crash

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.lang.Thread.UncaughtExceptionHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.system.exitProcess
import tw.com.renritia.sdk.algo.utils.DateUtil
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.algo.utils.LogUtils

/**
 * The constructor is private, so the only instance is the eagerly created companion instance.
 */
class CrashHandler private constructor() : UncaughtExceptionHandler {

    // When true, a crash from the SDK's own package is not passed on to the default handler
    private var isIntercept = false

    /**
     * The handler that was the default before init ran, kept so crashes can be forwarded to it.
     */
    private var mDefaultHandler: UncaughtExceptionHandler? = null
    private var mContext: Context? = null
    /**
     * Shared by every report: entries are overwritten by key and never cleared, so each report
     * contains the most recently collected values.
     */
    private val mInfo: MutableMap<String, String> = HashMap()

    /**
     * Cached log file, rebuilt by filePath when the cached file no longer exists.
     */
    private var mLogFileName: File? = null
    /**
     * Cached directory path, resolved once by globalPath.
     */
    private var mLogFilePath: String? = null

    fun init(context: Context?) {
        mContext = context
        // The takeIf guard keeps a second init call from storing this handler as its own
        // predecessor, which would make forwarding call back into itself; the earlier saved
        // handler is kept instead.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler().takeIf { it !== this } ?: mDefaultHandler
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private fun deleteCrashFile(): Boolean {
        val file = filePath
        return FileUtils.deleteFile(file)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        LogUtils.e("捕获异常~~")
        // Forwarding happens only when the crash was not intercepted and a previous handler
        // exists; otherwise only crashDebugDialog runs.
        if (!handleException(ex) && mDefaultHandler != null) {
            LogUtils.e("@@@系统默认的异常处理器")
            mDefaultHandler!!.uncaughtException(thread, ex)
        } else {
            crashDebugDialog(thread, ex) //检测debug模式崩溃提示
            if (!LogUtils.isDebuggable) {
                return
            }
        }
    }

    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        try {
            collectDeviceInfo(mContext)
            val log = saveCrashInfoFile(ex)
            // The whole report is lowercased before the package check, so the match ignores case.
            if (log.lowercase(Locale.getDefault()).contains("tw.com.renritia.sdk")) {
                LogUtils.i("saveCrashInfoFile:$log")
                writeFile(log)
                return isIntercept
            }
        } catch (e: Exception) {
            // This also catches a NullPointerException from a missing Context in
            // collectDeviceInfo, so the crash still reaches the default handler.
            LogUtils.printStackTrace(e)
            // A failure while collecting or saving leaves the crash to the default handler.
            return false
        }
        return false
    }

    private fun restartApp() {
        SystemClock.sleep(1000)
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    /**
     * 收集设备参数信息
     */
    private fun collectDeviceInfo(ctx: Context?) {
        try {
            // Throws if init was never called with a Context; that is not a NameNotFoundException,
            // so it propagates to the caller.
            val pm = ctx!!.packageManager
            val pi =
                pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                val versionName = pi.versionName.toString()
                val versionCode = pi.versionCode.toString()
                mInfo["versionName"] = versionName
                mInfo["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "an error occured when collect package info", e)
        }
        // Each declared field of Build is read reflectively as a static value; a field that cannot
        // be read is logged and skipped without stopping the rest.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                mInfo[field.name] = field[null].toString()
            } catch (e: Exception) {
                Log.e(TAG, "an error occured when collect crash info", e)
            }
        }
    }

    private fun saveCrashObjectFile(ex: Throwable): String? {
        val sb = StringBuffer()
        try {
            for ((key, value) in mInfo) {
                sb.append("$key=$value\n")
            }
            val writer: Writer = StringWriter()
            val printWriter = PrintWriter(writer)
            ex.printStackTrace(printWriter)
            var cause = ex.cause
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }
            printWriter.flush()
            printWriter.close()
            val result = writer.toString()
            sb.append(result)
            return writeFile(result)
        } catch (e: Exception) {
            Log.e(TAG, "an error occured while writing file...", e)
        }
        return null
    }

    private fun crashDebugDialog(thread: Thread, ex: Throwable) {
        LogUtils.e("crashDebugDialog@@@@@@")
        val debug = StringBuffer()
        try {
            val result: String
            val writer: Writer = StringWriter()
            val printWriter = PrintWriter(writer)
            ex.printStackTrace(printWriter)
            var cause = ex.cause
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }
            printWriter.flush()
            printWriter.close()
            result = writer.toString()
            debug.append(result)
        } catch (e: Exception) {
            LogUtils.e("${TAG}an error occured while writing file...$e")
        }
    }

    /**
     * Builds a blank line, a line with the current time, then one key=value line per mInfo entry
     * in HashMap order, then the traces. Because printStackTrace already prints the Caused by
     * sections, each cause's trace appears again after the top-level one.
     */
    private fun saveCrashInfoFile(ex: Throwable): String {
        val sb = StringBuffer()
        try {
            val sDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sDateFormat.format(Date())
            sb.append("\r\n")
            sb.append(date)
            sb.append("\n")
            for ((key, value) in mInfo) {
                sb.append("$key=$value\n")
            }
            val writer: Writer = StringWriter()
            val printWriter = PrintWriter(writer)
            ex.printStackTrace(printWriter)
            var cause = ex.cause
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }
            printWriter.flush()
            printWriter.close()
            val result = writer.toString()
            sb.append(result)
            return sb.toString()
        } catch (e: Exception) {
            LogUtils.e("${TAG}an error occured while writing file...$e")
            // On failure, the partial report so far is returned with a fixed error line appended,
            // so callers always get a string.
            sb.append("an error occured while writing file...\r\n")
        }
        return sb.toString()
    }

    /**
     * 写入文件string
     */
    private fun writeFile(sb: String?): String? {
        var fos: FileOutputStream? = null
        try {
            val filePath = filePath
            LogUtils.i("\n    $sb\n    $filePath\n    ".trimIndent())
            // When no file is available, nothing is written and no error is raised.
            if (filePath != null && filePath.exists()) {
                // Append mode, so every report accumulates in the same file.
                fos = filePath.run { FileOutputStream(this, true) }
                fos.use {
                    // The text is encoded as UTF-8; a null argument throws here rather than being
                    // skipped.
                    val bytes = sb!!.encodeToByteArray()
                    it.write(bytes)
                    it.flush()
                }
            }
        } catch (e: IOException) {
            LogUtils.printStackTrace(e)
        }
        // The constant file name is returned whether or not anything was written.
        return FILE_NAME
    }

    /**
     * 写入异常信息
     */
    fun recordException(e: Exception?) {
        if (e == null) {
            return
        }
        // Runs outside the try, so a missing Context surfaces to the caller of recordException.
        collectDeviceInfo(mContext)
        var log: String? = null
        try {
            log = saveCrashInfoFile(e)
            // Goes through the same writeFile path as uncaught crashes, so both kinds of report
            // share one file.
            writeFile("\n    $log\n    \n    ".trimIndent())
        } catch (exception: Exception) {
            LogUtils.printStackTrace(exception)
        }
    }

    /**
     * 获取日志文件（缓存区/QUICMO_LOG/quicmo_java.txt）
     */
    private val filePath: File?
        get() {
            if (!hasWriteExternalPermission()) {
                return null
            }
            // The file is resolved once and cached; after it is deleted (uploaded) it is created
            // again here, so later crashes are still written.
            if (mLogFileName?.exists() == true) {
                return mLogFileName
            }
            val filePath = globalPath
            val logFile = File(filePath)
            if (!logFile.exists()) {
                // If the directory cannot be made, createNewFile throws, that is logged, and the
                // missing file is still returned; writeFile then skips it.
                logFile.mkdirs()
            }
            mLogFileName = File(logFile.absoluteFile, FILE_NAME)
            if (!mLogFileName!!.exists()) {
                try {
                    mLogFileName!!.createNewFile()
                } catch (e: IOException) {
                    LogUtils.printStackTrace(e)
                }
            }
            return mLogFileName
        }

    /**
     * 获取缓存区全路径
     */
    private val globalPath: String
        get() {
            if (!hasWriteExternalPermission()) {
                return ""
            }
            // The directory's existence is checked only on the first call; filePath makes the
            // directories again if they disappear later.
            if (mLogFilePath != null) {
                return mLogFilePath!!
            }
            // Requires init to have stored a non-null Context.
            val cacheFile = FileUtils.getExternalCacheDir(mContext!!)
            val file = File(cacheFile, PATH_NAME)
            if (!file.exists()) {
                file.mkdirs()
            }
            mLogFilePath = file.path
            return file.path
        }

    /**
     * 是否有写入外部存储卡的权限（始终返回 true）
     */
    private fun hasWriteExternalPermission(): Boolean {
        return true
    }

    /**
     * 自动清除过期文件
     */
    private fun autoClear(autoClearDay: Int) {
        // Deletes entries in the log directory whose name without extension sorts at or before
        // "crash-" plus the date given by DateUtil.getOtherDay for the cutoff day, compared as
        // plain strings.
        FileUtils.delete(globalPath, object :
            FilenameFilter {
            override fun accept(file: File, filename: String): Boolean {
                val time = FileUtils.getFileNameWithoutExtension(filename)
                // The sign is normalized to negative, so 7 and -7 both give -7, meaning seven days
                // back.
                val day = if (autoClearDay < 0) autoClearDay else -1 * autoClearDay
                //过期的日志文件
                val timing = "crash-" + DateUtil.getOtherDay(day)
                return timing.compareTo(time) >= 0
            }
        })
    }

    /**
     * Returns the file's text line by line joined with "\n", so "\r\n" endings become "\n".
     * Because filePath creates a missing file, calling this may leave an empty log behind. It
     * returns "" when there is no file or reading fails.
     */
    fun readLogs(): String {
        val file = filePath
        if (file != null && file.exists()) {
            try {
                val inStream = FileInputStream(filePath) //打开文件
                inStream.use { // 关闭输入流
                    val inputReader = InputStreamReader(inStream)
                    val bufferedReader = BufferedReader(inputReader)
                    var line: String? = ""
                    // 分行读取
                    var sb=StringBuffer()
                    while (bufferedReader.readLine().also { line = it } != null) {
                        sb.append(line)
                        sb.append("\n")
                    }
                    return  sb.toString()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun deleteLog() {
        // After deletion, the next filePath access creates a fresh empty file.
        deleteCrashFile()
    }


    companion object {
      val instance = CrashHandler()

        /**
         * 错误信息前缀标识
         */
        private var TAG = "CrashHandler"

        /**
         * Changes the prefix used in later log messages for every use of the handler, since TAG
         * lives in the companion.
         */
        fun setTag(tag: String) {
            TAG = tag
        }

        private const val PATH_NAME = "QUICMO_LOG"
        private const val FILE_NAME = "quicmo_java.txt"
    }

}
