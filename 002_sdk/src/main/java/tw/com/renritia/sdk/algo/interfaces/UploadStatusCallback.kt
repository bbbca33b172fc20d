/*
 * Receives one boolean telling a listener whether an upload succeeded.
 */
package tw.com.renritia.sdk.algo.interfaces

interface UploadStatusCallback {
    fun upload(success: Boolean)
}
