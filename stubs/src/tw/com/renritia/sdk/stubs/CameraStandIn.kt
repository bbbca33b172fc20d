package tw.com.renritia.sdk.stubs

import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.graphics.ImageFormat
import android.os.Looper
import android.util.Range
import android.util.Size
import android.view.Surface
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * STAND-IN for the device's camera: Robolectric's camera shadows with one back camera, and a
 * frame source that Robolectric lacks. Frames are grey images (the Y plane), read from image
 * files or made by a caller; each is posted to the capture session's surfaces (Camera2) or to
 * the preview callback (Camera1, as NV21), one at a time.
 */
object CameraStandIn {
    class Frame(@JvmField val y: ByteArray, @JvmField val width: Int, @JvmField val height: Int)

    @Volatile private var targets: List<Surface>? = null
    @Volatile private var previewCamera: Camera? = null
    private val taken = LinkedBlockingQueue<Frame>()
    @Volatile private var current: Frame? = null

    @JvmStatic fun setTargets(surfaces: List<Surface>?) { targets = surfaces }
    @JvmStatic fun setPreviewCamera(camera: Camera?) { previewCamera = camera }

    /** A closing camera stops the stream only if it is the one streaming. */
    @JvmStatic @Synchronized fun dropTargets(surfaces: List<Surface>?) { if (targets === surfaces) targets = null }
    @JvmStatic @Synchronized fun dropPreviewCamera(camera: Camera) { if (previewCamera === camera) previewCamera = null }

    @JvmStatic fun takeFrame(): Frame {
        val frame = current!!
        taken.offer(frame)
        return frame
    }

    /**
     * One back camera at [width] x [height]. With [camera2] its Camera2 level is LIMITED, so the
     * SDK takes the Camera2 route; otherwise LEGACY, and the SDK falls back to Camera1.
     */
    fun install(context: Context, camera2: Boolean, width: Int = 1280, height: Int = 720) {
        targets = null
        previewCamera = null
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
            if (camera2) CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
            else CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.YUV_420_888, Size(width, height)).build())
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, Range(50, 3200))
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)

        val info = Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK }
        ShadowCamera.addCameraInfo(0, info)
        val camera = Camera.open(0)
        val parameters = camera.parameters
        shadowOf(parameters).addSupportedPreviewSize(width, height)
        camera.parameters = parameters
        camera.release()
    }

    /** The luminance of an image file as a frame. */
    fun read(file: File): Frame {
        val image = ImageIO.read(file)
        val y = ByteArray(image.width * image.height)
        for (row in 0 until image.height) {
            for (x in 0 until image.width) {
                val luma = if (image.raster.numBands == 1) image.raster.getSample(x, row, 0) else {
                    val rgb = image.getRGB(x, row)
                    (299 * (rgb shr 16 and 0xff) + 587 * (rgb shr 8 and 0xff) + 114 * (rgb and 0xff)) / 1000
                }
                y[row * image.width + x] = luma.toByte()
            }
        }
        return Frame(y, image.width, image.height)
    }

    /** Whether the preview goes through Camera1 (the fallback route). */
    fun isCamera1(): Boolean = previewCamera != null

    /** Whether the camera is streaming to the SDK now. */
    fun isStreaming(): Boolean = targets != null || previewCamera != null

    /**
     * Posts one frame and waits until the SDK has taken it (Camera2) or handed it on (Camera1),
     * idling the main looper meanwhile. Returns false when no camera is streaming or it was not
     * taken within the timeout.
     */
    fun post(frame: Frame, timeoutMs: Long = 3000): Boolean {
        val surfaces = targets
        val camera = previewCamera
        taken.clear()
        current = frame
        if (surfaces != null) {
            for (surface in surfaces) {
                val canvas = surface.lockCanvas(Rect(0, 0, frame.width, frame.height))
                surface.unlockCanvasAndPost(canvas)
            }
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                if (taken.poll(20, TimeUnit.MILLISECONDS) != null) return true
            }
            return false
        }
        if (camera != null) {
            val nv21 = frame.y + ByteArray(frame.y.size / 2) { 128.toByte() }
            shadowOf(camera).invokePreviewCallback(nv21)
            return true
        }
        return false
    }
}
