/*
 * Reply to the log-level query: resData holds the level the server wants, and utc is read from the
 * JSON key "UTC+8". Gson writes timestamp directly into the field. Code can set it only through
 * setTimestamp, which widens an Int, so 1700 becomes 1700L.
 */
package tw.com.renritia.sdk.algo.network.retrofit.model

import com.google.gson.annotations.SerializedName

class LogResponseModel {
    var code = 0

    @SerializedName("UTC+8")
    var utc: String? = null
    var message: String? = null
    var resData //resData 为后台目前需要的日志等级
            = 0
    var timestamp: Long = 0
        private set

    fun setTimestamp(timestamp: Int) {
        this.timestamp = timestamp.toLong()
    }

    override fun toString(): String {
        return "LogResponseModel{" +
                "code=" + code +
                ", utc='" + utc + '\'' +
                ", message='" + message + '\'' +
                ", resData=" + resData +
                ", timestamp=" + timestamp +
                '}'
    }
}
