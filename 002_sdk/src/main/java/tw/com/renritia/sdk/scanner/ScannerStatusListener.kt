/*
 * Declares a single-method callback that hands a listener one Status value at a time, where Status
 * is an enum of outcome codes.
 */
package tw.com.renritia.sdk.scanner

interface ScannerStatusListener {
    /**
     * Receives one Status per call; the interface itself sets no order or threading rule for
     * calls.
     */
    fun onScannerStatus(status: Status)

    /**
     * A flat enum whose groups exist only as comments inside it, so callers must match each value
     * they handle.
     */
    enum class Status {
        // State
        CORRECT,
        INIT_ERROR_NOT_SUPPORT,
        PERMISSION_LACK,
        INIT_LACK,
        IMAGE_LOW_QUALITY,
        NO_CAMERA,
        NO_SUPPORT_DEVICE,
        CAMERA_ACCESS_EXCEPTION,
        INTERNET_ANOMALY,
        LACK_INTERNET_PERMISSION,
        LACK_ACCESS_WIFI_STATE_PERMISSION,
        LACK_CAMERA_PERMISSION,
        LACK_EXTERNAL_STORAGE_PERMISSION,
        LACK_ACCESS_NETWORK_STATE_PERMISSION,
        SERVER_ANOMALY,
        TOKEN_EXPIRED,
        CONFIG_FILE_ERROR,

        // ValidateDeviceStatus
        DEVICE_IS_SUPPORTED,
        DEVICE_STATUS_UNKNOWN,

        // ValidateSDKServicestatus_
        SDK_SUPPORTED,
        SDK_NOT_SUPPORTED,
        SDK_UNKNOWN_SUPPORTED,

        // AUTHENTICATION
        AUTHENTICATION_OK,
        AUTHENTICATION_FAILED,
        AUTHENTICATION_TIMEOUT,
        AUTHENTICATION_INTERRUPTED,

        // UNKNOW
        INTERNAL_ERROR
    }
}
