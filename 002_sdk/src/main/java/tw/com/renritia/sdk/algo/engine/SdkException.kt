/*
 * Exception carrying an integer code; its message is the name of the StatusCode at that ordinal,
 * so code 2 gives "PERMISSION_LACK".
 */
package tw.com.renritia.sdk.algo.engine

/**
 * A code outside 0..16 throws ArrayIndexOutOfBoundsException while the exception is still being
 * built.
 */
class SdkException(var mErrorCode: Int) : Exception(StatusCode.values()[mErrorCode].name) {

    /**
     * Exposes the message as non-null; the constructor always supplies a name.
     */
    override val message: String
        get() = super.message.toString()

    /**
     * Declaration order is the mapping: reordering changes the name each existing code resolves
     * to.
     */
    enum class StatusCode {
        CORRECT,                            //0
        INIT_ERROR_NOT_SUPPORT,             //1
        PERMISSION_LACK,                    //2
        INIT_LACK,                          //3
        IMAGE_LOW_QUALITY,                  //4
        NO_CAMERA,                          //5
        NO_SUPPORT_DEVICE,                  //6
        CAMERA_ACCESS_EXCEPTION,            //7
        INTERNET_ANOMALY,                   //8
        LACK_INTERNET_PERMISSION,           //9
        LACK_ACCESS_WIFI_STATE_PERMISSION,  //10
        LACK_CAMERA_PERMISSION,             //11
        LACK_EXTERNAL_STORAGE_PERMISSION,   //12
        LACK_ACCESS_NETWORK_STATE_PERMISSION,   //13
        SERVER_ANOMALY,                     //14
        TOKEN_EXPIRED,                      //15
        CONFIG_FILE_ERROR                   //16
    }
}
