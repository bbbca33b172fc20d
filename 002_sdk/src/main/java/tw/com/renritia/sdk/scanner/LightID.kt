/*
 * Holds one scanner reading of a light tag as an immutable value that Parcelize can write to a
 * Parcel, so it can travel in Intents or Bundles. status takes one of the Status codes, and the
 * three Vector3 fields carry pose data. transform derives a result from a camera pose, while
 * toString gives a multi-line dump for logs.
 */
package tw.com.renritia.sdk.scanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LightID(val status: Int,
                   val coordinateX: Float,
                   val coordinateY: Float,
                   val isDetected: Boolean,
                   val deviceId: Long,
                   val detectionTime: Long,
                   val decodedTime: Long,
                   val isReady: Boolean,
                   val rotation: Vector3,
                   val translation: Vector3,
                   val position: Vector3) : Parcelable {

    /**
     * These are plain Int constants, and the constructor accepts any Int, so status is not checked
     * to lie in 0..6.
     */
    object Status {
        const val READY = 0
        const val NOT_DETECTED = 1
        const val NOT_DECODED = 2
        const val INVALID_POSITION = 3
        const val NOT_REGISTERED = 4
        const val INVALID_POSITION_TOO_CLOSE = 5
        const val INVALID_POSITION_UNKNOWN = 6
    }

    /**
     * Hands this reading's rotation and translation, together with the given camera pose, to
     * Transformation.getTransformation and returns its result; position is not used.
     */
    fun transform(cameraPose: Transform): Transform {
        return Transformation.getTransformation(cameraPose, rotation, translation)
    }

    /**
     * Replaces the generated data-class string with one field per line, printing each vector as
     * [x, y, z]; the position vector is labelled "positioning".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("LightID = {").append("\n")
        builder.append("   ").append("status = ").append(status).append("\n")
        builder.append("   ").append("coordinateX = ").append(coordinateX).append("\n")
        builder.append("   ").append("coordinateY = ").append(coordinateY).append("\n")
        builder.append("   ").append("isDetected = ").append(isDetected).append("\n")
        builder.append("   ").append("deviceId = ").append(deviceId).append("\n")
        builder.append("   ").append("detectionTime = ").append(detectionTime).append("\n")
        builder.append("   ").append("decodedTime = ").append(decodedTime).append("\n")
        builder.append("   ").append("isReady = ").append(isReady).append("\n")
        builder.append("  ").append(" rotation [").append(rotation.x).append(", ").append(rotation.y).append(", ").append(rotation.z).append("]").append("\n")
        builder.append("  ").append(" translation [").append(translation.x).append(", ").append(translation.y).append(", ").append(translation.z).append("]").append("\n")
        builder.append("  ").append(" positioning [").append(position.x).append(", ").append(position.y).append(", ").append(position.z).append("]").append("\n")
        builder.append("}")
        return builder.toString()
    }

}
