/*
 * Reports device and runtime facts. Locale, OS release, model and brand come straight from Locale
 * and Build. Memory figures come from Runtime in whole megabytes and are fetched afresh on each
 * access. CPU data comes from running /system/bin/cat on a kernel file and parsing what it prints.
 * readSystemFileAsInt relies on readFully to collapse that output into one string, and wraps any
 * failure in a plain Exception.
 */
package tw.com.renritia.sdk.algo.utils

import android.os.Build
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.Scanner
import java.util.regex.MatchResult
import kotlin.jvm.JvmStatic

object SystemUtil {
    /**
     * Get system language
     * @return current system language
     */
    val systemLanguage: String
        get() = Locale.getDefault().language

    /**
     * Get system language list
     * @return language list
     */
    val systemLanguageList: Array<Locale>
        get() = Locale.getAvailableLocales()

    /**
     * Get system version
     * @return system version string
     */
    @JvmStatic
    val systemVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Get device system's model
     * @return system's model
     */
    @JvmStatic
    val systemModel: String
        get() = Build.MODEL

    /**
     * Get device's brand
     * @return brand name
     */
    @JvmStatic
    val deviceBrand: String
        get() = Build.BRAND

    private val MEMTOTAL_PATTERN = "MemTotal[\\s]*:[\\s]*(\\d+)[\\s]*kB\n"
    private val MEMFREE_PATTERN = "MemFree[\\s]*:[\\s]*(\\d+)[\\s]*kB\n"
    /**
     * Whether the allocated JVM memory exceeds scale times the max memory
     */
    fun largeMemory(scale: Float):Boolean {
        var freeMemory:Long = 0
        var maxMemory:Long = 0
        var totalMemory:Long = 0
        var usedMemory:Long = 0
        // Integer division truncates, so 1.5 MB of free heap is reported as 1 MB; every memory
        // figure here is whole megabytes.
        val byteToMb = 1024 * 1024

        val rt = Runtime.getRuntime()
        usedMemory = totalMemory - freeMemory
        freeMemory = rt.freeMemory() / byteToMb
        totalMemory = rt.totalMemory() / byteToMb
        maxMemory = rt.maxMemory() / byteToMb
        LogUtils.i("JVM总内存total空间为：$totalMemory MB")
        LogUtils.i("JVM总内存空间为：$maxMemory MB")

        // Compares the heap already reserved against a fraction of the heap ceiling: with
        // totalMemory 300, maxMemory 512 and scale 0.5 the threshold is 256, so the result is
        // true.
        return totalMemory > maxMemory * scale
    }

    /**
     * Get MaxMemory
     * @return MaxMemory in MB
     */
    @JvmStatic
    val maxMemory: Long
        get() {
            val rt = Runtime.getRuntime()
            val byteToMb = 1024 * 1024
            // This is the ceiling the heap may grow to, not the amount currently in use.
            return rt.maxMemory() / byteToMb
        }

    /**
     * Get used memory
     * @return allocated JVM memory in MB
     */
     val usedMemory: Long
        get() {
            val rt = Runtime.getRuntime()
            val byteToMb = 1024 * 1024
            // Reports Runtime.totalMemory, the heap reserved so far with its free part included,
            // so it is at least what live objects occupy.
            return rt.totalMemory() / byteToMb
        }

    private val BOGOMIPS_PATTERN = "BogoMIPS[\\s]*:[\\s]*(\\d+\\.\\d+)[\\s]*\n"

    /**
     * Get CPU Frequency Max.
     * @return CPU Frequency Max
     */
    @Throws(Exception::class)
    fun getCPUFrequencyMax():Int {
        return readSystemFileAsInt("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")
    }

    @Throws(Exception::class)
    private fun readSystemFileAsInt(pSystemFile:String): Int {
        var input:InputStream? = null
        var process:Process? = null
        try {
            // The file is read through a cat child process, and only that process's standard
            // output is consumed.
            process = ProcessBuilder( "/system/bin/cat", pSystemFile).start()
            input = process.inputStream
            val content = readFully(input)
            // Empty or non-numeric output, such as an empty string when cat cannot read the file,
            // makes parseInt throw, and the catch wraps that in a generic Exception.
            return Integer.parseInt(content)
        } catch (e:Exception) {
            throw Exception(e)
        } finally {
            // Runs on success and failure alike, closing the stream and ending the child process.
            input?.close()
            process?.destroy()
        }
    }

    @Throws(IOException::class)
    fun readFully(pInputStream:InputStream?): String {
        val sb = StringBuilder()
        val sc = Scanner(pInputStream)
        while (sc.hasNextLine()) {
            // nextLine drops line terminators, so "1800000\n" becomes "1800000", and the two lines
            // "12" and "34" join as "1234".
            sb.append(sc.nextLine())
        }
        return sb.toString()
    }

    @Throws(Exception::class)
    private fun matchSystemFile(pSystemFile:String, pPattern:String, pHorizon:Int): MatchResult {
        var input:InputStream? = null
        var process:Process? = null
        try {
            val process = ProcessBuilder("/system/bin/cat", pSystemFile).start()
            input = process.inputStream
            val scanner = Scanner(input)
            if (scanner.findWithinHorizon(pPattern, pHorizon) == null) {
                throw Exception()
            }
            return scanner.match()
        } catch (e:IOException) {
            throw Exception(e)
        }
    }
}
