/*
 * Runs the engine on a camera set up without Camera2 support and checks that scanning works
 * through the android.hardware.Camera path. It also checks that ISO and preview frame-rate values
 * are chosen only from what the camera's parameters list.
 */
package tw.com.renritia.sdk.algo.engine

import android.hardware.Camera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import tw.com.renritia.sdk.algo.jni.CameraParams
import tw.com.renritia.sdk.stubs.CameraStandIn

@RunWith(RobolectricTestRunner::class)
class Camera1ScanTest : EngineTestSupport() {
    /**
     * false makes setUpEngine install CameraStandIn without Camera2 support, so start must fall
     * back to Camera1.
     */
    override val camera2 = false

    @Test
    fun aCameraWithoutCamera2SupportScansThroughCamera1() {
        initAndStart()
        assertTrue(CameraStandIn.isCamera1())
        // 1001 is the id that setUpEngine registers in the cloud for the REGISTERED code, so this
        // waits until the light in the frame is decoded.
        val list = scanUntil(frame(REGISTERED to (400 to 300))) { it.firstOrNull()?.quicmo == 1001L }
        assertEquals(QuicmoStatus.READY, list.single().quicmoStatus)
        QuicmoManager.stop()
        // stop must also end the Camera1 preview, not just the scan.
        assertTrue(!CameraStandIn.isStreaming())
    }

    @Test
    fun theCameraGetsOnlyValuesItLists() {
        val camera = Camera.open(0)
        // These values are written before init, so the SDK finds them when it opens the camera and
        // must choose among them.
        camera.parameters = camera.parameters.apply {
            set("iso-values", "auto,ISO100,ISO200,ISO400")
            set("iso", "auto")
            set("preview-fps-range-values", "(15000,25000),(30000,30000)")
            set("preview-fps-range", "30000,30000")
        }
        camera.release()
        initAndStart()
        val parameters = Camera.open(0).parameters
        assertEquals("ISO100", parameters["iso"]) // the lowest listed
        assertEquals("30000,30000", parameters["preview-fps-range"]) // 25 fps is no fixed range here

        // the algorithm asks for ISO 380: the camera gets the nearest listed value
        ReflectionHelpers.callStaticMethod<Unit>(Class.forName("tw.com.renritia.sdk.algo.jni.EventPublisher"),
            "cameraParamsCallBack", ClassParameter.from(CameraParams::class.java, CameraParams().apply { setCurIosValue(380) }))
        assertEquals("ISO400", Camera.open(0).parameters["iso"])
    }
}
