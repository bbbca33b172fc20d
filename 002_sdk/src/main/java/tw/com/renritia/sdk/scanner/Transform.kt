/*
 * Adds pose accessors to Matrix4x4: elements 12–14 of data hold the translation, and the upper 3x3
 * part is converted to a quaternion; the constructors only pass through.
 */
package tw.com.renritia.sdk.scanner

import android.os.Parcel

@Suppress("Unused", "MemberVisibilityCanBePrivate")
open class Transform : Matrix4x4 {

    constructor() : super()

    constructor(data: FloatArray) : super(data)

    constructor(matrix: Matrix4x4) : super(matrix)

    constructor(parcel: Parcel) : super(parcel)

    fun getTranslation(): Vector3 {
        return Vector3(data[12], data[13], data[14])
    }

    fun getRotation(): Quaternion {
        val rotation = Quaternion()
        // The positive-trace case or the largest diagonal element picks the branch, which keeps s
        // well away from zero. Example: the identity gives tr = 3, s = 4, w = 1, x = y = z = 0.
        val tr: Float = data[0] + data[5] + data[10]
        if (tr > 0) {
            val s: Float = Math.sqrt(tr + 1.0).toFloat() * 2f // S=4*qw
            rotation.w = 0.25f * s
            rotation.x = (data[6] - data[9]) / s
            rotation.y = (data[8] - data[2]) / s
            rotation.z = (data[1] - data[4]) / s
        } else if (data[0] > data[5] && data[0] > data[10]) {
            val s: Float = Math.sqrt((1.0f + data[0] - data[5] - data[10]).toDouble()).toFloat() * 2f // S=4*qx
            rotation.w = (data[6] - data[9]) / s
            rotation.x = 0.25f * s
            rotation.y = (data[4] + data[1]) / s
            rotation.z = (data[8] + data[2]) / s
        } else if (data[5] > data[10]) {
            val s: Float = Math.sqrt((1.0f + data[5] - data[0] - data[10]).toDouble()).toFloat() * 2f // S=4*qy
            rotation.w = (data[8] - data[2]) / s
            rotation.x = (data[4] + data[1]) / s
            rotation.y = 0.25f * s
            rotation.z = (data[9] + data[6]) / s
        } else {
            val s: Float = Math.sqrt((1.0f + data[10] - data[0] - data[5]).toDouble()).toFloat() * 2f // S=4*qz
            rotation.w = (data[1] - data[4]) / s
            rotation.x = (data[8] + data[2]) / s
            rotation.y = (data[9] + data[6]) / s
            rotation.z = 0.25f * s
        }
        return rotation.normalize
    }

    /**
     * Only these three elements change; the rotation part keeps its values.
     */
    fun setTranslation(translation: Vector3) {
        data[12] = translation.x
        data[13] = translation.y
        data[14] = translation.z
    }
}
