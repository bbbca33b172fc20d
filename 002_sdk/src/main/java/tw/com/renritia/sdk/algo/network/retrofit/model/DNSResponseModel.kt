/*
 * Holds the DNS request reply; resData carries the active server and its description.
 */
package tw.com.renritia.sdk.algo.network.retrofit.model

class DNSResponseModel {
    @JvmField
    var resData: ResDataEntity? = null

    inner class ResDataEntity {
        @JvmField
        var serverDesc: String? = null

        @JvmField
        var activeServer: String? = null
    }
}
