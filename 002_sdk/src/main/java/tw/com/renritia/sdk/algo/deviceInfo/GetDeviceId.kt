/*
 * Produces and stores identifiers for the device. getClientId finds a client id in the instance
 * field or in the device_cid preference. Failing both, it builds one from an MD5 of a random UUID
 * and the current time. initDeviceId hashes either that client id plus a MAC address (API 28 and
 * lower) or ANDROID_ID (above it), shapes the hash into 8-4-4-4-12 groups, and writes it to a
 * hidden external file and to the DISK_UU_ID preference. readDeviceID reads that value back,
 * trying the preference before the file.
 */
package tw.com.renritia.sdk.algo.deviceInfo

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import kotlin.jvm.JvmStatic
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.SharedPreferencesUtil
import tw.com.renritia.sdk.algo.utils.StringUtil

class GetDeviceId {
    private val TAG = "GetDeviceId"

    /**
     * In-memory copy of the client id; once it is non-empty, getClientId returns it without
     * reading preferences.
     */
    private var sCid: String? = null

    /**
     * 创建客户端ID，优先从内存和自身存储中取出，取不到时本地生成
     */
    fun getClientId(context: Context): String? {
        // if this already has cid, return it
        if (!TextUtils.isEmpty(sCid)) {
            Log.d(TAG, "get client id from RAM : $sCid")
            return sCid
        }

        // Lookup order is memory, then preferences, then a freshly generated id, so a stored id
        // outlives process restarts.
        var cid: String? = ""
        // get id from share preference first
        cid = getPersistClientId(context)
        if (!TextUtils.isEmpty(cid)) {
            Log.d(TAG, "get client id from persist$cid")
            sCid = cid
            return cid
        }
        // md5 yields null only when MD5 is unavailable, and a random UUID string then takes its
        // place.
        cid = generateClientId()
        if (TextUtils.isEmpty(cid)) {
            Log.e(TAG, "generate client id fail!!!, return default id")
            cid = UUID.randomUUID().toString()
        }
        if (TextUtils.isEmpty(cid)) {
            Log.e(TAG, "generate client id error")
            return ""
        }

        // format id
        cid = cid!!.uppercase(Locale.getDefault())
        // Only a generated id is uppercased here; a persisted id is returned exactly as stored.
        sCid = cid
        // The cache is set before persisting, so later calls on this instance hit memory, while
        // new instances read this preference.
        persistClientId(context, cid)
        return cid
    }

    private fun persistClientId(context: Context, dcid: String) {
        SharedPreferencesUtil.post(context, "device_cid", dcid)
    }

    /**
     * A missing or empty preference becomes null, so getClientId falls through to generation.
     */
    private fun getPersistClientId(context: Context): String? {
        val dcid = SharedPreferencesUtil.get(context, "device_cid", "") as String
        return if (!TextUtils.isEmpty(dcid)) {
            dcid
        } else null
    }

    /**
     * A 36-char UUID plus a 13-digit millisecond time is hashed to 32 uppercase hex chars.
     */
    private fun generateClientId(): String? {
        val sb = StringBuffer()
        sb.append(UUID.randomUUID().toString())
        sb.append(System.currentTimeMillis())
        val id = sb.toString().uppercase(Locale.getDefault())
        return md5(id)
    }

    private fun md5(text: String?): String? {
        var hash: String? = null
        try {
            val md = MessageDigest.getInstance("MD5")
            // toByteArray encodes as UTF-8; only NoSuchAlgorithmException is caught, leaving hash
            // null.
            val hashBytes = md.digest(text!!.toByteArray())
            hash = bytes2HexString(hashBytes)
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, e.message, e)
        }
        return hash
    }

    companion object {

        val instance = GetDeviceId()
        private val hexDigits =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

        private const val DEVICES_ID = "DISK_UU_ID"
        private const val DEVICES_FILE_NAME = ".DEVICESUUID"
        private const val CACHE_IMAGE_DIR = "aray/cache/devices"


        /**
         * Recomputes the id on every call and overwrites both stored copies, so readDeviceID
         * always sees the latest result.
         */
        fun initDeviceId(context: Context): String {
            val sb = StringBuffer()
            // Each part has its own catch, so a failure reading the MAC still keeps the client id,
            // and the other way round.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                try {
                    sb.append(getIMIEStatus(context))
                } catch (e: java.lang.Exception) {
                    LogUtils.printStackTrace(e)
                }
                try {
                    sb.append(getLocalMac().replace(":", ""))
                } catch (e: java.lang.Exception) {
                    LogUtils.printStackTrace(e)
                }
            } else {
                // A null ANDROID_ID is appended as the text null, so the buffer is still
                // non-empty.
                val androidId: String? =
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                sb.append(androidId)
            }
            // With every source empty, a random dashless UUID is used, so the id then differs
            // between calls.
            if (sb.length <= 0) {
                sb.append(UUID.randomUUID().toString().replace("-", ""))
            }
            //注意这里用MD5值，未用128位的UUID了
            val md5UUID = getMD5(sb.toString(), false)
            // getMD5 with false gives 32 lowercase hex chars, 36 after the dashes; this stored
            // value stays lowercase, while readDeviceID uppercases it.
            val uuid = uuidFormat(md5UUID)
            if (sb.length > 0) {
                saveDeviceID(uuid, context)
            }
            SharedPreferencesUtil.post(context, DEVICES_ID, uuid) //save uuid
            return uuid
        }

        /**
         * Adds a dash after indices 7, 11, 15 and 19, turning 32 chars into groups of 8, 4, 4, 4
         * and 12; an empty input stays empty.
         */
        private fun uuidFormat(md5: String): String {
            val buffer = StringBuffer()
            val len = md5.length
            for (i in 0 until len) {
                buffer.append(md5[i])
                when (i) {
                    7, 11, 15, 19 -> buffer.append("-")
                }
            }
            return buffer.toString()
        }

        /**
         * Each byte becomes two uppercase hex chars, high nibble first, so the output is twice the
         * input length; null or empty input gives "".
         */
        fun bytes2HexString(bytes: ByteArray?): String {
            if (bytes == null) return ""
            val len = bytes.size
            if (len <= 0) return ""
            val ret = CharArray(len shl 1)
            var i = 0
            var j = 0
            while (i < len) {
                // The mask drops sign bits: byte -1 becomes int -1, shr 4 stays -1, and and 0x0f
                // gives 15, so 0xFF prints as FF.
                ret[j++] = hexDigits[bytes[i].toInt() shr 4 and 0x0f]
                ret[j++] = hexDigits[bytes[i].toInt() and 0x0f]
                i++
            }
            return String(ret)
        }

        /**
         *
         * 功能描述:先从沙盒中读取，没有再从sdcard中读取
         *
         * @param context
         * @return
         */
        @JvmStatic
        fun readDeviceID(context: Context?): String {
            return if(context == null) ""
            else {
                val spDeviceId = SharedPreferencesUtil.get(context, DEVICES_ID, "") as String
                // A blank preference falls through to the file; either source is uppercased.
                if (!StringUtil.isBlank(spDeviceId)) {
                    spDeviceId.uppercase(Locale.getDefault())
                } else {
                    // getDevicesDir creates an empty file when none exists, so a first read gives
                    // "" rather than null; null comes back only after an IOException.
                    val diskDeviceId = readDeviceIDFromFile(context)
                    diskDeviceId?.uppercase(Locale.getDefault()) ?: ""
                }
            }
        }

        private fun readDeviceIDFromFile(context: Context): String? {
            val file = getDevicesDir(context)
            var diskDeviceId: String? = null
            val buffer = StringBuffer()
            var inStream: FileInputStream?
            try {
                inStream = FileInputStream(file)
                var isr: InputStreamReader? = null
                isr = InputStreamReader(inStream, StandardCharsets.UTF_8)
                val reader: Reader = BufferedReader(isr)
                var ch = 0
                // Reads the whole file as UTF-8 one char at a time until end of stream; the file is
                // closed on an error too.
                reader.use {
                    while (reader.read().also { ch = it } > -1) {
                        buffer.append(ch.toChar())
                    }
                }
                diskDeviceId = buffer.toString()
            } catch (e: IOException) {
                LogUtils.printStackTrace(e)
            }
            return diskDeviceId
        }


        private fun getIMIEStatus(context: Context): String? {
            return instance.getClientId(context)
        }

        private fun getLocalMac(): String {
            var networkInterface: NetworkInterface? = null
            try {
                // eth1 is tried before wlan0; if neither exists, the MAC part is empty.
                networkInterface = NetworkInterface.getByName("eth1")
                if (networkInterface == null) {
                    networkInterface = NetworkInterface.getByName("wlan0")
                }
                if (networkInterface == null) {
                    return ""
                }
                // hardwareAddress can be null, and iterating it then throws; initDeviceId's catch
                // absorbs that.
                val addr = networkInterface.hardwareAddress
                val buf = StringBuffer()
                for (b in addr) {
                    // Each byte becomes two uppercase hex digits and a colon, e.g. 0A:1B:, and the
                    // trailing colon is removed below.
                    buf.append(String.format("%02X:", b))
                }
                if (buf.length > 0) {
                    buf.deleteCharAt(buf.length - 1)
                }
                return buf.toString()
            } catch (e: SocketException) {
                LogUtils.printStackTrace(e)
                return ""
            }
        }


        fun saveDeviceID(str: String?, context: Context) {
            val file = getDevicesDir(context)
            try {
                // FileOutputStream without append truncates, so the file holds only the latest id;
                // use closes the writer even on error.
                val out: Writer = OutputStreamWriter(FileOutputStream(file), StandardCharsets.UTF_8)
                out.use { out.write(str) }
            } catch (e: IOException) {
                LogUtils.printStackTrace(e)
            }
        }

        /**
         * Resolves the id file and creates its directories and an empty file on demand, so the
         * reader and writer normally find it present.
         */
        private fun getDevicesDir(context: Context): File {
            val targetSdkVersion = context.getApplicationInfo().targetSdkVersion
            val devicesDir =
                File(FileUtils.getExternalFile(context, targetSdkVersion), CACHE_IMAGE_DIR)
            if (!devicesDir.exists()) {
                devicesDir.mkdirs()
            }
            val devicesFile = File(devicesDir, DEVICES_FILE_NAME)
            if (!devicesFile.exists()) {
                try {
                    devicesFile.createNewFile()
                } catch (e: IOException) {
                    LogUtils.printStackTrace(e)
                }
            }
            return devicesFile
        }

        /**
         * 功能描述:md5加密
         *
         * @param message 输入的字符串
         * @param upperCase 是否转为大写, true：32位大写MD5值, false：32位小写MD5值
         * @return
         */
        fun getMD5(message: String, upperCase: Boolean): String {
            // Stays "" if hashing throws, so initDeviceId can then store and return an empty id.
            var md5str = ""
            try {
                // 1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
                val md = MessageDigest.getInstance("MD5")
                // 2 将消息变成byte数组
                val input = message.toByteArray()
                // 3 计算后获得字节数组
                val buff = md.digest(input)
                // 4 把数组每一字节(一个字节占八位)换成16进制连成md5字符串
                md5str = bytesToHex(buff, upperCase)
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            return md5str
        }


        /**
         * 功能描述:二进制转十六进制
         *
         * @param bytes
         * @param upperCase
         * @return
         */
        fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
            val md5str = StringBuffer()
            // 把数组每一字节换成16进制连成md5字符串
            var digital = 0
            for (i in bytes.indices) {
                digital = bytes[i].toInt()
                // Kotlin bytes are signed, so adding 256 maps -1 to 255 and toHexString prints ff
                // rather than ffffffff.
                if (digital < 0) {
                    digital += 256
                }
                // toHexString drops leading zeros, so values below 16 get a 0 prefix, e.g. 10
                // becomes 0a, keeping two chars per byte.
                if (digital < 16) {
                    md5str.append("0")
                }
                md5str.append(Integer.toHexString(digital))
            }
            val hex: String = md5str.toString()
            // 按需转为大写或小写
            return if (upperCase) {
                hex.uppercase(Locale.getDefault())
            } else {
                hex.lowercase(Locale.getDefault())
            }
        }


    }
}
