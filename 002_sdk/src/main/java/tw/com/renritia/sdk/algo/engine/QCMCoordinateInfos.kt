package tw.com.renritia.sdk.algo.engine

/**
 * Geographic position of a light as the decode service registers it.
 */
class QCMCoordinateInfos {
    var latitude = 0f
    var longitude = 0f
    var altitude = 0.0
    var height = 0.0
}
