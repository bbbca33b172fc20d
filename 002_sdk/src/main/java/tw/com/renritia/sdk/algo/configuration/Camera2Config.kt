/*
 * Holds a read-only picture size, declared null.
 */
package tw.com.renritia.sdk.algo.configuration

class Camera2Config {
    val picSize: FrameSize? = null
}
