/*
 * Holds one constant key string, SP_DEVICES_ID, equal to its own name.
 */
package tw.com.renritia.sdk.algo.configuration

object SpConstant {
    const val SP_DEVICES_ID = "SP_DEVICES_ID"
}
