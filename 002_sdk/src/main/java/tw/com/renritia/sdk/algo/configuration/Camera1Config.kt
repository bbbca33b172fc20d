/*
 * Holds mutable camera settings: a nullable frame size, a recreate count defaulting to 4, an index
 * starting at 0, and an exposure time settable only inside this class.
 */
package tw.com.renritia.sdk.algo.configuration

class Camera1Config {
    var frameSize: FrameSize? = null
    var recreateNum = 4
    var reCreateIndex = 0
    var exposureTime = 0f
        private set
    override fun toString(): String {
        return "Camera1Config{" +
                "pic_size=" + frameSize +
                ", recreateNum=" + recreateNum +
                ", reCreateIndex=" + reCreateIndex +
                ", exposure_time='" + exposureTime + '\'' +
                '}'
    }
}
