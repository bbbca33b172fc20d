package tw.com.renritia.sdk.algo.engine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.renritia.sdk.stubs.CameraStandIn

@RunWith(RobolectricTestRunner::class)
class Camera1ScanTest : EngineTestSupport() {
    override val camera2 = false

    @Test
    fun aCameraWithoutCamera2SupportScansThroughCamera1() {
        initAndStart()
        assertTrue(CameraStandIn.isCamera1())
        val list = scanUntil(frame(REGISTERED to (400 to 300))) { it.firstOrNull()?.quicmo == 1001L }
        assertEquals(QuicmoStatus.READY, list.single().quicmoStatus)
        QuicmoManager.stop()
        assertTrue(!CameraStandIn.isStreaming())
    }
}
