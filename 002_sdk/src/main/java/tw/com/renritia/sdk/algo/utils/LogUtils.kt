/*
 * Provides the SDK's logcat wrappers and an optional recorder that copies this process's logcat
 * output into a file. The companion's logging functions take the caller's method name and line
 * number from a fresh stack trace, store them in shared companion fields, and build the message
 * from those fields. Because isDebuggable returns false, each of these functions returns before
 * doing any of this. A LogUtils singleton holds the log directory and the process id. start()
 * launches a LogDumper thread that runs logcat, filters its lines and appends them to a file in
 * that directory, and stop() ends the thread; the directory and pid are set only when the
 * context-taking getInstance is the first call to create the instance.
 */
package tw.com.renritia.sdk.algo.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

class LogUtils private constructor() {
    /**
     * Null while no recorder is running; start() creates one lazily, and stop() clears it so the
     * next start() builds a fresh thread.
     */
    private var mLogDumper: LogDumper? = null
    /**
     * Used as the text filter for logcat lines; stays 0 when the instance came from the
     * no-argument constructor.
     */
    private var mPId = 0

    /**
     * Uses external storage when it is mounted and the app's files directory otherwise, then
     * creates the LIDLOG folder there; the path is stored in the companion so every LogDumper
     * writes into it.
     */
    fun init(context: Context) {
        PATH_LOGCAT = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory()
                .absolutePath + File.separator + "LIDLOG"
        } else {
            context.filesDir.absolutePath + File.separator + "LIDLOG"
        }
        val file = File(PATH_LOGCAT)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * Only this constructor sets the directory and the pid, and getInstance(context) is the way to
     * reach it.
     */
    private constructor(context: Context) : this() {
        init(context)
        mPId = android.os.Process.myPid()
    }

    fun start() {
        if (mLogDumper == null)
            mLogDumper = LogDumper(mPId.toString(), PATH_LOGCAT)
        // A Thread can be started only once, so start() must not be called again until stop() has
        // cleared the field.
        mLogDumper!!.start()
    }

    fun stop() {
        if (mLogDumper != null) {
            // stopLogs only lowers a flag; the thread exits once readLine next returns, and then
            // it destroys logcat and closes its streams.
            mLogDumper!!.stopLogs()
            mLogDumper = null
        }
    }

    /**
     * Background thread that reads logcat output and appends the matching lines to the log file.
     */
    private inner class LogDumper(
        private val pid: String,
        dir: String?
    ) :
        Thread() {
        /**
         * Passed to Runtime.exec, which splits the string on whitespace into program and
         * arguments.
         */
        var cmds: String? = null
        private var out: FileOutputStream? = null
        private var logcatProc: Process? = null
        private var mReader: BufferedReader? = null
        private var mRunning = true
        fun stopLogs() {
            mRunning = false
        }

        override fun run() {
            try {
                logcatProc = Runtime.getRuntime().exec(cmds)
                mReader = BufferedReader(
                    InputStreamReader(
                        logcatProc!!.inputStream
                    ),
                    1024
                )
                while (mRunning) {
                    // readLine blocks until logcat emits a line, so mRunning is checked again
                    // right after it returns as well as in the loop condition.
                    val line = mReader!!.readLine()
                    if (line == null || !mRunning) {
                        break
                    }
                    // Keep only lines of this process or marked DEBUG
                    if (line.isEmpty() || !(line.contains(pid) || line.contains("DEBUG"))) {
                        continue
                    }
                    // Does nothing when the file could not be opened in the init block, so the
                    // lines are read and dropped.
                    out?.write((line + "\n").toByteArray())
                }
            } catch (e: IOException) {
                printStackTrace(e)
            } finally {
                // Destroying the logcat process ends the stream the reader is attached to, and the
                // reader and file are then closed.
                if (logcatProc != null) {
                    logcatProc!!.destroy()
                    logcatProc = null
                }
                mReader?.close()
                mReader = null
                out?.close()
                out = null
            }
        }

        init {
            // Runs without a shell, so no pipe: run() filters the lines itself
            cmds = "logcat"
            try {
                // Opened in append mode, so each start with the same DateUtil.getToday() value
                // adds to one file instead of replacing it.
                out = FileOutputStream(
                    File(
                        dir,
                        "Setp-" + DateUtil.getToday() + ".log"
                    ), true
                )
            } catch (e: FileNotFoundException) {
                printStackTrace(e)
            }
        }
    }

    companion object {
        private const val TAG = "WH_SDK "
        private var CLASS_NAME: String? = null
        private var METHOD_NAME: String? = null
        /**
         * CLASS_NAME, METHOD_NAME and LINE_NUMBER are overwritten on every log call and read by
         * createLog immediately afterwards.
         */
        private var LINE_NUMBER = 0
        private var instance: LogUtils? = null
        private var PATH_LOGCAT: String? = null

        // Logging is switched off
        @JvmStatic
        val isDebuggable: Boolean
            get() = false

        /**
         * Example: with METHOD_NAME "onCreate", LINE_NUMBER 42 and log "ready", the result is
         * "WH_SDK onCreate(:42)ready".
         */
        private fun createLog(log: String): String {
            val buffer = StringBuilder()
            buffer.append(TAG)
            buffer.append(METHOD_NAME)
            buffer.append("(:")
            buffer.append(LINE_NUMBER)
            buffer.append(')')
            buffer.append(log)
            return buffer.toString()
        }

        /**
         * Index 0 is the logging function that created the Throwable, so index 1 is the frame one
         * level above it, which is taken as the caller.
         */
        private fun getMethodNames(sElements: Array<StackTraceElement>) {
            CLASS_NAME = sElements[1].fileName
            METHOD_NAME = sElements[1].methodName
            LINE_NUMBER = sElements[1].lineNumber
        }

        /**
         * If an instance already exists, it is returned unchanged, even when it was made without a
         * context.
         */
        fun getInstance(context: Context): LogUtils? {
            if (instance == null) {
                instance = LogUtils(context)
            }
            return instance
        }

        fun getInstance(): LogUtils? {
            if (instance == null) {
                instance = LogUtils()
            }
            return instance
        }

        @JvmStatic
        fun e(message: String) {
            // isDebuggable is false, so this and every other logging function here return at once.
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.e(CLASS_NAME, createLog(message))
        }

        @JvmStatic
        fun i(message: String) {
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.i(CLASS_NAME, createLog(message))
        }

        @JvmStatic
        fun d(message: String) {
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.d(CLASS_NAME, createLog(message))
        }

        @JvmStatic
        fun v(message: String) {
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.v(CLASS_NAME, createLog(message))
        }

        fun w(message: String) {
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.w(CLASS_NAME, createLog(message))
        }

        fun wtf(message: String) {
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.wtf(CLASS_NAME, createLog(message))
        }

        fun info(message: String) {
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.d(CLASS_NAME, createLog(message))
        }

        fun output(message: String) {
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.i(CLASS_NAME, createLog(message))
        }

        fun error(message: String) {
            if (!isDebuggable) {
                return
            }
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.e(CLASS_NAME, createLog(message))
        }

        val methodName: String
            get() {
                // Index 0 is this getter and index 1 is the code reading it, so index 2 is the
                // function that called that code.
                val caller = Throwable().stackTrace[2]
                return caller.methodName
            }

        fun printStackTrace(e: Exception?) {
            // Also gated by isDebuggable, so IO errors from the recorder thread are not printed.
            if (!isDebuggable) {
                return
            }
            e?.printStackTrace()
        }
    }
}
