/*
 * Mutable width and height pair, both starting at 0; toString prints FrameSize{FrameWidth=0,
 * FrameHeight=0}.
 */
package tw.com.renritia.sdk.algo.configuration

class FrameSize {
    var frameWidth = 0
    var frameHeight = 0
    override fun toString(): String {
        return "FrameSize{" +
                "FrameWidth=" + frameWidth +
                ", FrameHeight=" + frameHeight +
                '}'
    }
}
