package tw.com.renritia.sdk.algo.network.retrofit

class HttpResult<T> {
    var code = 0
    var status = false
    var message: String? = null
    var payload: T? = null
    /**
     * Success depends on code alone. status is never consulted.
     */
    val isSuccess: Boolean
        get() = code == 200
}
