/*
 * Adds quaternion helpers on top of Vector4's x, y, z, w storage: an identity value, and a
 * normalize that scales to unit length. The companion's dot product and tolerant float comparison
 * serve only normalize.
 */
package tw.com.renritia.sdk.scanner

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

open class Quaternion : Vector4 {

    constructor(): super()

    constructor(data: Quaternion): super(data)

    constructor(_x: Float, _y: Float, _z: Float, _w: Float): super(_x, _y, _z, _w)

    fun set(data: Quaternion) {
        super.set(data)
    }

    /**
     * Builds a new (0, 0, 0, 1) on every access and ignores this quaternion's own values.
     */
    val indentiy: Quaternion
        get() {
            return Quaternion(0f, 0f, 0f, 1f)
        }

    /**
     * Returns a new unit quaternion: (0, 0, 3, 4) has ss 25 and becomes (0, 0, 0.6, 0.8). A
     * near-zero length gives identity; a unit quaternion comes back as a copy.
     */
    val normalize: Quaternion
        get() {
            // The dot product of a quaternion with itself is its squared length, so the checks
            // below need no square root.
            val ss = dot(this, this)
            if (almostEqualRelativeAndAbs(ss, 0.0f))
                return indentiy
            if (ss == 1.0f)
                return Quaternion(this)

            val n = (1.0 / sqrt(ss)).toFloat()
            val ret = Quaternion()
            ret.x = x * n
            ret.y = y * n
            ret.z = z * n
            ret.w = w * n
            return ret
        }

    companion object {
        private fun dot(lhs: Quaternion, rhs: Quaternion): Float {
            return lhs.x * rhs.x + lhs.y * rhs.y + lhs.z * rhs.z + lhs.w * rhs.w
        }

        private fun almostEqualRelativeAndAbs(lhs: Float, rhs: Float): Boolean {
            val diff = abs(lhs - rhs)
            // Absolute floor for values near zero, where the relative test fails: an ss of 1e-11
            // compared with 0 passes here, so normalize returns identity.
            if (diff <= 0.0000000001f) {
                return true
            }

            val largest = max(abs(lhs), abs(rhs))
            // relative tolerance of FLT_EPSILON
            return diff <= largest * 1.1920929e-07f
        }
    }

}
