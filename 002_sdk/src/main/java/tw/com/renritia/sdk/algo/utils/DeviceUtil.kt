/*
 * Supplies device and app identity helpers: brand and model strings, SDK version checks, app
 * folder creation, Uri-to-file lookup, MD5 hex digests, IMEI and manifest meta-data reads, and a
 * persistent device id. getDeviceId is the main path. It first reads an id cached in the
 * "device_info" SharedPreferences. If there is none, it tries getIMEI, then falls back to
 * createUUID, and stores whichever result it gets. createUUID keeps its random id in a shared file
 * under the Downloads/system_config folder, so a later call reads the stored id back instead of
 * making a new one. On Android Q and later it reaches that file through MediaStore; on earlier
 * versions it uses direct file access.
 */
package tw.com.renritia.sdk.algo.utils

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.NetworkInterface
import java.security.MessageDigest
import java.util.Collections
import java.util.UUID
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import tw.com.renritia.sdk.algo.deviceInfo.GetDeviceId
import tw.com.renritia.sdk.algo.utils.LogUtils.Companion.printStackTrace

object DeviceUtil {
    private val TAG: String = DeviceUtil::class.java.simpleName
    /**
     * SharedPreferences file and key that getDeviceId uses to cache the id.
     */
    private const val SP_NAME: String = "device_info"
    private const val SP_KEY_DEVICE_ID: String = "device_id"
    /**
     * Folder, file name (also used as the MediaStore title) and MIME type of the shared file in
     * which createUUID keeps its id.
     */
    private const val TEMP_DIR: String = "system_config"
    private const val TEMP_FILE_NAME: String = "system_file"
    private const val TEMP_FILE_NAME_MIME_TYPE: String = "application/octet-stream"

    /**
     * 返回設備廠商型號
     */
    @JvmStatic
    fun getDeviceBrand(): String {
        // Joins brand and model with an underscore, so brand "X" and model "Y" give "X_Y".
        return SystemUtil.deviceBrand + "_" + SystemUtil.systemModel
    }

    /**
     * 当前系统版本是否高于指定版本
     */
    fun isUpperVersion(apiVersion: Int): Boolean {
        // The comparison is strict: on API 29, isUpperVersion(29) is false and isUpperVersion(28)
        // is true.
        return Build.VERSION.SDK_INT > apiVersion
    }

    /**
     * 返回系统API版本
     */
    @JvmStatic
    fun getOSVersion(): Int {
        return Build.VERSION.SDK_INT
    }


    /**
     * 判断是否有sd卡
     */
    val isSDCardAvailable: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * 创建目录
     */
    @JvmOverloads
    fun createAPPFolder(
        appName: String?,
        application: Application,
        folderName: String? = null
    ): String {
        var file: File
        var externalStorageDirectory: File? = Environment.getExternalStorageDirectory()
        // When storage is mounted, the folder goes under the external storage root. Otherwise it
        // goes under the app cache dir, so appName "demo" yields either <external root>/demo or
        // <cacheDir>/demo.
        if (isSDCardAvailable && externalStorageDirectory != null) {
            file = File(externalStorageDirectory, appName)
            if (!file.exists()) {
                file.mkdirs()
            }
        } else {
            externalStorageDirectory = application.cacheDir
            file = File(externalStorageDirectory, appName)
            if (!file.exists()) {
                file.mkdirs()
            }
        }

        // With folderName "logs" the result is <base>/demo/logs. A null folderName returns the
        // appName folder itself.
        if (folderName != null) {
            file = File(file, folderName)
            if (!file.exists()) {
                file.mkdirs()
            }
        }

        return file.absolutePath
    }


    /**
     * 从Uri中获取File的绝对路径
     */
    fun uri2File(context: Activity, uri: Uri): File {
        // Takes the DATA column of the first row. When the query gives no cursor or no row, the
        // uri's own path is used instead.
        val proj: Array<String> = arrayOf(MediaStore.Images.Media.DATA)
        val actualImageCursor: Cursor? = context.contentResolver.query(uri, proj, null, null, null)
        val file: File
        if (actualImageCursor != null && actualImageCursor.moveToFirst()) {
            // Throws IllegalArgumentException if the provider's result has no DATA column, rather
            // than falling back to the uri path.
            val columnIndex: Int = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val imagePath: String = actualImageCursor.getString(columnIndex)
            file = File(imagePath)
        }else{
            file =  File(uri.path)
        }
        // Closes the cursor in both branches, but only after the path has been read from it.
        actualImageCursor?.close()
        return file
    }

    /**
     * MD5加密
     */
    fun md5(str: String): String {
        val digest: MessageDigest?
        try {
            // getInstance throws NoSuchAlgorithmException if MD5 is unavailable. The exception is
            // logged and "" is returned, so callers see an empty string, never an exception.
            digest = MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            printStackTrace(e)
            return ""
        }


        if (digest == null) {
            return ""
        } else {
            // Feeds the whole string's bytes in the platform default charset and yields the
            // 16-byte MD5 result.
            val bytes:ByteArray = digest.update(str.toByteArray()).let { digest.digest() }
            val hexValue:StringBuilder = StringBuilder()
            for (aByte in bytes) {
                // Masking maps signed bytes into 0..255, so byte -1 becomes 255 ("ff") instead of
                // a sign-extended value.
                val value: Int = aByte.toInt() and 0xFF
                // Pads values below 16 with a leading zero, so 10 becomes "0a" and the result is
                // always 32 lowercase hex characters.
                if (value < 16) {
                    hexValue.append("0")
                }
                hexValue.append(Integer.toHexString(value))
            }
            return hexValue.toString()
        }

    }

    /**
     * 获取wlan0网卡的MAC地址
     */
    private val newMac: String?
        get() {
            try {
                val all: List<NetworkInterface> =
                    Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                    val macBytes = nif.hardwareAddress ?: return null
                    val mac = StringBuilder()
                    for (b in macBytes) {
                        mac.append(String.format("%02X:", b))
                    }
                    if (mac.length > 0) {
                        mac.deleteCharAt(mac.length - 1)
                    }
                    return mac.toString()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }

    /**
     * 获取imei
     */
    fun getIMEI(context: Context?): String {
        // A null context gives "" without calling GetDeviceId.
        if (context == null) {
            return ""
        }
        var imei: String? = ""
        try {
            // A null result or any exception from getClientId becomes "". Callers therefore only
            // need to test for emptiness.
            imei = GetDeviceId.instance.getClientId(context)
            if (imei == null) {
                imei = ""
            }
        } catch (e: Exception) {
            // 获取失败时返回空字符串
        }

        return imei ?: ""
    }

    /**
     * 取得SubcriberId
     */
    fun getIMSI(context: Context?): String {
        var imsi = ""
        try {
        } catch (e: Exception) {
        }

        return imsi
    }


    /**
     * 读取 meta-data 信息
     */
    fun getMetaData(context: Context, key: String?): String? {
        // Reads the application's manifest meta-data bundle through PackageManager using the app's
        // own package name.
        try {
            val appInfo =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            val metaData = appInfo.metaData
            // getString returns null when the key is absent or not a string. "" is returned only
            // when the app has no meta-data bundle or the package lookup fails.
            if (metaData != null) {
                return metaData.getString(key)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            printStackTrace(e)
        }

        return ""
    }


    fun getDeviceId(context: Context): String? {
        val sp:SharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        var deviceId:String? = sp.getString(SP_KEY_DEVICE_ID, null)
        // isEmpty treats both null and "" as missing, so an empty stored value leads to a new
        // lookup.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId
        }
        // A non-empty IMEI is preferred. createUUID is used only when getIMEI yields "".
        deviceId = getIMEI(context)
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = createUUID(context)
        }
        // Stores the id whatever its source, so the next call returns at the cache check without
        // touching the IMEI or shared storage. apply writes asynchronously.
        sp.edit().putString(SP_KEY_DEVICE_ID, deviceId).apply()
        return deviceId
    }

    /**
     * Returns a random id that stays the same across calls while the shared file exists. The first
     * call writes a fresh id, and later calls read the stored one back.
     */
    private fun createUUID(context: Context): String {
        // Removing the dashes leaves 32 hex characters.
        var uuid: String = UUID.randomUUID().toString().replace("-".toRegex(), "")
        // Q and later go through the MediaStore Downloads collection. Earlier versions work on the
        // public Downloads folder directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection: Uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            val contentResolver: ContentResolver = context.getContentResolver()
            // Looks for an existing entry whose title equals TEMP_FILE_NAME. Only _ID is fetched,
            // and only the first matching row is used.
            val cursor: Cursor? = contentResolver.query(
                collection,
                arrayOf<String>(MediaStore.MediaColumns._ID),
                "title=?",
                arrayOf<String>(TEMP_FILE_NAME),
                null
            )
            // No cursor or no row means nothing is stored yet, so a new entry is inserted under
            // Downloads/system_config and the fresh id is written into it.
            if (cursor == null || !cursor.moveToFirst()) {
                cursor?.close()
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.TITLE, TEMP_FILE_NAME)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, TEMP_FILE_NAME_MIME_TYPE)
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, TEMP_FILE_NAME)
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + File.separator + TEMP_DIR
                )
                // If insert returns null, nothing is written and the fresh id is returned.
                val insertUri: Uri? = contentResolver.insert(collection, contentValues)
                if (insertUri != null) {
                    var outputStream: OutputStream? = null
                    try {
                        outputStream = contentResolver.openOutputStream(insertUri)
                        if (outputStream == null) {
                            // If no stream can be opened, the fresh id is returned without being
                            // stored. The finally block still runs.
                            return uuid
                        }
                        outputStream.write(uuid.toByteArray())
                    } catch (e: IOException) {
                        printStackTrace(e)
                    } finally {
                        try {
                            outputStream?.close()
                        } catch (e: IOException) {
                            printStackTrace(e)
                        }
                    }
                }
            } else {
                // Builds the entry's content uri from the _ID in column 0, the only projected
                // column.
                val uri: Uri =
                    ContentUris.withAppendedId(collection, cursor.getLong(0))
                // The cursor is closed before the stream is opened, because only the id is needed
                // from it.
                cursor.close()
                var inputStream: InputStream? = null
                var reader: BufferedReader? = null
                try {
                    inputStream = contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        reader = BufferedReader(InputStreamReader(inputStream))
                        // An empty file keeps the generated id.
                        uuid = reader.readLine() ?: uuid
                    }
                } catch (e: IOException) {
                    printStackTrace(e)
                } finally {
                    try {
                        reader?.close()
                    } catch (e: IOException) {
                        printStackTrace(e)
                    }
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        printStackTrace(e)
                    }
                }
            }
        } else {
            // Before Q the id file lives at <public Downloads>/system_config/system_file.
            val sharedFileDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                TEMP_DIR
            )
            if (!sharedFileDir.exists()) {
                // A mkdirs failure is only logged. createNewFile then throws or fails below, and
                // the fresh id is still returned.
                if (!sharedFileDir.mkdirs()) {
                    Log.e(TAG, "文件夹创建失败: " + sharedFileDir.path)
                }
            }
            val tmpFile = File(sharedFileDir, TEMP_FILE_NAME)
            if (!tmpFile.exists()) {
                var writer: FileWriter? = null
                try {
                    // createNewFile returns false if the file appeared in the meantime. Nothing is
                    // written in that case, and the fresh id is returned.
                    if (tmpFile.createNewFile()) {
                        writer = FileWriter(tmpFile, false)
                        writer.write(uuid)
                    } else {
                        Log.e(TAG, "文件创建失败：" + tmpFile.path)
                    }
                } catch (e: IOException) {
                    Log.e(TAG, "文件创建失败：" + tmpFile.path)
                    printStackTrace(e)
                } finally {
                    try {
                        writer?.close()
                    } catch (e: IOException) {
                        printStackTrace(e)
                    }
                }
            } else {
                var reader: FileReader? = null
                var bufferedReader: BufferedReader? = null
                try {
                    reader = FileReader(tmpFile)
                    bufferedReader = BufferedReader(reader)
                    // Only the first line of the file is taken as the id; an empty file keeps the
                    // generated one.
                    uuid = bufferedReader.readLine() ?: uuid
                    // These closes run before finally, which closes the same readers again.
                    bufferedReader.close()
                    reader.close()
                } catch (e: IOException) {
                    printStackTrace(e)
                } finally {
                    try {
                        bufferedReader?.close()
                    } catch (e: IOException) {
                        printStackTrace(e)
                    }
                    try {
                        reader?.close()
                    } catch (e: IOException) {
                        printStackTrace(e)
                    }
                }
            }
        }

        // Holds the stored id when one was read, otherwise the id generated at the start.
        return uuid
    }
}
