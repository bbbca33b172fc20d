/*
 * Delivers a three-state support answer: supported, unsupported or unknown.
 */
package tw.com.renritia.sdk.algo.interfaces

interface SupportCallback {
    enum class Status {
        SUPPORTED,
        UNSUPPORTED,
        UNKNOWN
    }

    fun isSupport(support: Status)
}
