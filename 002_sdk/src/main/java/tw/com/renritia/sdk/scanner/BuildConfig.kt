package tw.com.renritia.sdk.scanner

object BuildConfig {
    /**
     * false: lights are decoded by the cloud service, as JniUtil's start-up sets the algorithm.
     */
    const val DETECT_LOCAL = false
}
