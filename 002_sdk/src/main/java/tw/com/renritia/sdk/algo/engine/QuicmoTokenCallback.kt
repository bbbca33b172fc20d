/*
 * Listener with a single update method that takes no arguments and returns nothing.
 */
package tw.com.renritia.sdk.algo.engine

interface QuicmoTokenCallback {
    fun update()
}
