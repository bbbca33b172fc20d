package tw.com.renritia.sdk.algo.engine

/**
 * Position relative to a light; pose_status tells whether it can be trusted.
 */
class QCMRelativeCoordinates {
    @JvmField
    var x = 0f
    @JvmField
    var y = 0f
    @JvmField
    var z = 0f
    @JvmField
    var pose_status = false
    @JvmField
    var confidenceLevel = 0f

    override fun toString(): String {
        return "QCMRelativeCoordinates{x=$x, y=$y, z=$z, pose_status=$pose_status, confidenceLevel=$confidenceLevel}"
    }
}
