/*
 * Plain holder for an error code, error message and data string.
 */
package tw.com.renritia.sdk.algo.network.grpc

class JWTBean {
    var errcode = 0

    var errmsg: String? = null

    var data: String? = null
}
