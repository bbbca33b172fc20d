/*
 * Key names for QuicmoManager.getProperty and setProperty. IDENTIFIES is a plain val rather than a
 * compile-time constant.
 */
package tw.com.renritia.sdk.algo.engine

object QuicmoProperty {
    const val VERSION = "VERSION"
    const val TOKEN = "TOKEN"
    const val UUID = "QUICMO_UUID"

    /**
     * deprecated, unique identifier
     */
    @Deprecated("")
    val IDENTIFIES = "IDENTIFIES"

    const val IDENTITY = "IDENTITY"
    const val DECODE_DOMAIN_NAME="SERVICE_SHELL_DOMAIN_NAME"
}
