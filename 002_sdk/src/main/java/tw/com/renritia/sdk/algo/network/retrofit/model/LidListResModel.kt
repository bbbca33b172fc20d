/*
 * Reply shape for lidList: error code and message, update time, and light/dimension id entries,
 * filled by Gson through fields.
 */
package tw.com.renritia.sdk.algo.network.retrofit.model

class LidListResModel {
    var errcode = 0
        private set
    var errmsg: String? = null
        private set
    var updateTime: Long = 0
        private set
    var data: List<DataBean>? = null

    class DataBean {
        var lightId = 0
        var dimensionId = 0
            private set
        var createTime: Long = 0
            private set
    }
}
