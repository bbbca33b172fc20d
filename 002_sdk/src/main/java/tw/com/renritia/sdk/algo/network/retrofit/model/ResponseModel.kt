/*
 * Reply with a code and message returned by the upload endpoints; toString prints both.
 */
package tw.com.renritia.sdk.algo.network.retrofit.model

class ResponseModel {
    var code = 0
    var message: String? = null
    override fun toString(): String {
        return "ResponseModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}'
    }
}
