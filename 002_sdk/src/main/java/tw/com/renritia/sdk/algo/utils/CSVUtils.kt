/*
 * Stores lists as JSON text in a file, one compact array per line, and reads them back into a
 * single list. writeListToFile appends one line per call, and readListFromFile parses each line as
 * one array and joins them in file order. replaceBlank removes newline characters from a string.
 */
package tw.com.renritia.sdk.algo.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

/** CSV工具類 */
object CSVUtils {

    // 將列表以一行JSON追加寫入文件
    fun<T> writeListToFile(file: File, list: List<T>?):Boolean {
        var writer: BufferedWriter? = null
        try {
            // The list is copied into a snapshot, and that snapshot is what gets serialized.
            val temp = CopyOnWriteArrayList<T>(list)
            if (!file.exists()) {
                val first = file.createNewFile()
                if (!first) {
                    LogUtils.e("file:${file.path} create failed..")
                    return false
                }
            }
            // Opened in append mode, so earlier lines stay and each call adds one array.
            writer = BufferedWriter(FileWriter(file, true))
            val gson: Gson = GsonBuilder().create()
            val json = gson.toJson(temp)
            writer.write(json)
            writer.flush()
            // Ends the line so the next append starts on a new line, which the line-by-line reader
            // needs.
            writer.newLine()
            writer.close()
            return true
        } catch (e: IOException) {
            LogUtils.printStackTrace(e)
        }
        return false
    }


    fun replaceBlank(src: String?): String {
        // A null input gives an empty string.
        var dest = ""
        if (src != null) {
            // Only "\n" is removed, so "a\r\nb" becomes "a\rb".
            val pattern = Pattern.compile("\n")
            val matcher: Matcher = pattern.matcher(src.toString())
            dest = matcher.replaceAll("")
        }
        return dest
    }

    /**
     * 逐行解析文件中的JSON陣列並合併為列表
     * @param file 要讀取的文件
     */
    inline fun<reified T> readListFromFile(file: File): MutableList<T>? {
        var readerArr: MutableList<T> = mutableListOf()
        if (!file.exists()) {
            LogUtils.e("readCsv path:${file.name} not exists...")
            // A missing file gives null, not an empty list.
            return null
        }

        //将csv文件编码存入输入流中
        try {
            BufferedReader(FileReader(file)).use { bf ->
                var str: String? = null

                val gson: Gson = GsonBuilder().create()
                while (bf.readLine().also { str = it } != null) {

                    // Each line is the JSON text of one array, as writeListToFile writes it.
                    val entities: List<T> = gson.fromJson(
                        str,
                        object : TypeToken<List<T>>() {}.type
                    )
                    // The lines [1,2] and [3] give [1,2,3].
                    readerArr.addAll(entities)
                }
            }
        } catch (e: Exception) {
            // A parse failure stops reading, and the lines already merged are still returned.
            LogUtils.e("Exception:${e.message}")
            LogUtils.printStackTrace(e)
        }
        return readerArr
    }

}
