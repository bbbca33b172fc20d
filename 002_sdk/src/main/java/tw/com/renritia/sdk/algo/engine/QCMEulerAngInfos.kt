package tw.com.renritia.sdk.algo.engine

/**
 * Orientation of a light as the decode service registers it.
 */
class QCMEulerAngInfos {
    var roll = 0.0
    var pitch = 0.0
    var yaw = 0.0
}
