package tw.com.renritia.sdk.algo.model

/**
 * One orientation sample: the sensor timestamp in nanoseconds and its three values.
 */
class SensorInfo(val timestamp: Long, val x: Float, val y: Float, val z: Float)
