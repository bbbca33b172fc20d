/*
 * Reply shape of an error code, a message and a list of indexed float lists.
 */
package tw.com.renritia.sdk.algo.network.retrofit.model

class StructListResponseModel {
    var errcode = 0
    var errmsg: String? = null
    var data: List<DataBean>? = null

    class DataBean {
        var strcutIndex = 0
        var strcutDetails: List<Float>? = null
    }
}
