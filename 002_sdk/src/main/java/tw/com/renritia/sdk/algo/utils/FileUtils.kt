/*
 * A lazily created singleton holds a cache directory and an X.509 certificate parsed from an app
 * asset, and static helpers read, write, list, delete and size files. initWithContext must run
 * before getInstance, which throws until then; getExternalCacheDir initialises on demand, while
 * read depends on an earlier call. The remaining helpers work on plain paths and keep no state.
 */
package tw.com.renritia.sdk.algo.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.ObjectInputStream
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import tw.com.renritia.sdk.algo.configuration.Constant

class FileUtils private constructor() {
    var externalCacheDir: File? = null
    var ligCertificate: Certificate? = null

    fun init(context: Context) {
        // The external cache is used when shared storage is mounted or is built in (not
        // removable); otherwise the app's internal cache directory is used.
        externalCacheDir =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                @Suppress("deprecation")
                context.externalCacheDir
            } else {
                context.cacheDir
            }

        val cf: CertificateFactory = CertificateFactory.getInstance("X.509")
        // The asset stream is closed by use once the certificate has been parsed; an unreadable or
        // malformed asset makes init throw.
        context.assets?.open(Constant.GRPC.CA).use { caInput ->
                ligCertificate = cf.generateCertificate(caInput)
            }
    }

    companion object {
        /** The extension separator.  */
        const val FILE_EXTENSION_SEPARATOR: String = "."
        private var mInstance: FileUtils? = null

        @JvmStatic
        fun getInstance(): FileUtils {
            // Reached whenever initWithContext has not yet run.
            if (mInstance == null) {
                throw RuntimeException("FileUtils must init")
            }
            return mInstance!!
        }

        fun initWithContext(context: Context) {
            // Only the first call's context is used; later calls are ignored. mInstance is
            // assigned before init runs, so if init throws, the instance stays set and init is not
            // run again.
            if (mInstance == null) {
                mInstance = FileUtils()
                mInstance?.init(context)
            }
        }

        /**
         * The SDK's cache directory (external when available), or null without a context.
         */
        @JvmStatic
        fun getExternalCacheDir(context: Context?): File? {
            if (context == null) return null
            initWithContext(context)
            return getInstance().externalCacheDir
        }

        /**
         * Root for files kept across cache clears: app-specific external storage for apps that
         * target Android 10 (29) or later, the shared external storage before that.
         */
        @Suppress("deprecation")
        fun getExternalFile(context: Context, targetSdkVersion: Int): File? {
            // Q is API level 29. getExternalFilesDir can return null when storage is unavailable,
            // so the app's internal files directory is used instead.
            return if (targetSdkVersion >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(null) ?: context.filesDir
            } else {
                Environment.getExternalStorageDirectory()
            }
        }

        @Throws(IOException::class)
        fun readToByteArray(filename: String?): ByteArray? {
            val f = File(filename)
            if (!f.exists()) {
                return null
            }
            // The file length only sets the initial buffer capacity; the array grows as needed.
            val bos = ByteArrayOutputStream(f.length().toInt())
            try {
                val input = BufferedInputStream(FileInputStream(f))
                val bufferSize = 1024
                val buffer = ByteArray(bufferSize)
                var len = 0
                // read returns -1 at end of stream; a 2500-byte file is copied in chunks of 1024,
                // 1024 and 452 bytes.
                while ((input.read(buffer, 0, bufferSize).also { len = it }) != -1) {
                    bos.write(buffer, 0, len)
                }
                try {
                    input.close()
                } catch (ex: IOException) {
                    LogUtils.printStackTrace(ex)
                }
                val result = bos.toByteArray()
                bos.close()
                return result
            } catch (ex: IOException) {
                LogUtils.printStackTrace(ex)
                throw ex
            }
        }

        fun writeFile(filePath: String?, fileName: String?, data: ByteArray?) {
            if (data == null) return

            val file = File(filePath, fileName)
            try {
                // A failure here is only logged; the FileOutputStream below creates the file
                // itself if it is still missing.
                file.createNewFile()
            } catch (e: IOException) {
                LogUtils.printStackTrace(e)
            }

            var fos: FileOutputStream
            try {
                // append=false truncates any existing content, so the file ends up holding exactly
                // data.
                fos = FileOutputStream(file, false)
                fos.use {
                    fos.write(data, 0, data.size)
                    fos.flush()
                }
            } catch (e: IOException) {
                LogUtils.printStackTrace(e)
                // A partly written file is not kept, so it is not read later as a whole one.
                file.delete()
            }
        }

        /**
         * Returns bare names of regular files directly inside the directory; subdirectories are
         * skipped, and an empty path or an unlistable directory gives an empty list.
         */
        fun getFileNameList(dirPath: String?): List<String> {
            if (TextUtils.isEmpty(dirPath)) {
                return emptyList()
            }
            val dir = File(dirPath)
            val files = dir.listFiles() ?: return emptyList()
            val conList: MutableList<String> = mutableListOf<String>()
            for (file in files) {
                if (file.isFile) {
                    val path = file.name
                    conList.add(path)
                }
            }

            return conList
        }

        /**
         * 取得檔名，無副檔名
         */
        fun getFileNameWithoutExtension(filePath: String): String {
            if (TextUtils.isEmpty(filePath)) return filePath

            // Only a dot after the last separator counts as an extension: "a/b.txt" gives "b",
            // "b.txt" gives "b", "a/b" gives "b", and "a.d/c" gives "c".
            val extenPosi = filePath.lastIndexOf(FILE_EXTENSION_SEPARATOR)
            val filePosi = filePath.lastIndexOf(File.separator)
            if (filePosi == -1) {
                return if (extenPosi == -1)
                    filePath
                else (filePath.substring(0, extenPosi))
            }
            if (extenPosi == -1) {
                return filePath.substring(filePosi + 1)
            }

            return if (filePosi < extenPosi)
                (filePath.substring(filePosi + 1, extenPosi))
            else (filePath.substring(filePosi + 1))
        }

        /**
         * 刪除檔案
         */
        fun deleteFile(path: String?): Boolean {
            // An empty path counts as a successful deletion.
            if (TextUtils.isEmpty(path)) {
                return true
            }
            return deleteFile(File(path))
        }

        /**
         * Deletes a file, or a directory tree depth first. Failures on children are not reported
         * directly, but a directory that is not empty cannot be deleted, so the final delete
         * returns false.
         */
        fun deleteFile(file: File?): Boolean {
            if (file == null) {
                LogUtils.i("file is null")
                return false
            }

            if (!file.exists()) {
                // Nothing to delete is treated as success.
                return true
            }

            if (file.isFile) {
                return file.delete()
            }

            // Exists but is neither a regular file nor a directory.
            if (!file.isDirectory) {
                return false
            }

            // When the listing fails, true is returned and the directory itself is left in place.
            for (f in file.listFiles() ?: return true) {
                if (f.isFile) {
                    f.delete()
                } else if (f.isDirectory) {
                    deleteFile(f.absolutePath)
                }
            }
            return file.delete()
        }

        /**
         * When dir is a directory, deletes only the regular files directly inside it that pass
         * filter, or all of them when filter is null; subdirectories are kept. When dir is a file,
         * that file is deleted.
         */
        fun delete(dir: String?, filter: FilenameFilter?) {
            if (TextUtils.isEmpty(dir)) {
                return
            }
            val file = File(dir)

            if (!file.exists()) {
                return
            }
            if (file.isFile) {
                file.delete()
            }

            if (!file.isDirectory) {
                return
            }

            val lists =
                (if (filter != null) file.listFiles(filter) else file.listFiles()) ?: return

            for (f in lists) {
                if (f.isFile) {
                    f.delete()
                }
            }
        }

        fun getFileSize(path: String?): Long {
            if (TextUtils.isEmpty(path)) {
                return -1
            }

            val file = File(path)
            // -1 marks an empty path, a missing path or a directory; otherwise the length in
            // bytes.
            return if (file.exists() && file.isFile) file.length() else -1
        }

        /**
         * Deserialises one Java-serialised object from fileName inside the cache directory. Any
         * exception, including an uninitialised singleton, a missing file or an unknown class, is
         * logged and gives null.
         */
        fun <T> read(fileName: String?): T? {
            var obj: Any? = null
            try {
                val file = File(getInstance().externalCacheDir, fileName)
                val inStream = FileInputStream(file)
                // Closed also when the content cannot be read.
                inStream.use {
                    val oin = ObjectInputStream(inStream)

                    obj = oin.readObject()
                }
            } catch (e: Exception) {
                LogUtils.i("read file exception:" + e.message)
            }
            // The cast is unchecked, so a wrong T shows up as a ClassCastException where the
            // caller uses the value, not here.
            return obj as T?
        }
    }
}
