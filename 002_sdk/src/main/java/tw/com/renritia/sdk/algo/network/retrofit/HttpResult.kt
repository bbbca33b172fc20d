/*
 * Generic result wrapper whose isSuccess compares code with Constant.HttpCode.OK and ignores
 * status.
 */
package tw.com.renritia.sdk.algo.network.retrofit

import tw.com.renritia.sdk.algo.configuration.Constant

class HttpResult<T> {
    var code = 0
    var status = false
    var message: String? = null
    var payload: T? = null
    val isSuccess: Boolean
        get() = code == Constant.HttpCode.OK
}
