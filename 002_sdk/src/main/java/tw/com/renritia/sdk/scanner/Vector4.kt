/*
 * Four float components that start at zero; set copies each value from another vector, so the copy
 * constructor gives a vector that later changes to the source leave untouched.
 */
package tw.com.renritia.sdk.scanner

open class Vector4 {
    var x: Float = 0f
    var y: Float = 0f
    var z: Float = 0f
    var w: Float = 0f

    constructor()

    constructor(data: Vector4) {
        set(data)
    }

    constructor(_x: Float, _y: Float, _z: Float, _w: Float) {
        x = _x
        y = _y
        z = _z
        w = _w
    }

    fun set(data: Vector4) {
        x = data.x
        y = data.y
        z = data.z
        w = data.w
    }

    override fun toString(): String {
        return "[x=$x, y=$y, z=$z, w=$w]"
    }
}
