package tw.com.renritia.sdk.algo.engine

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import tw.com.renritia.sdk.algo.camera.EngineDataProvider
import tw.com.renritia.sdk.stubs.CameraStandIn

@RunWith(RobolectricTestRunner::class)
class ScanTest : EngineTestSupport() {

    private val light = frame(REGISTERED to (400 to 300))

    private fun assertRegisteredLightFound(list: List<QuicmoInfo>) {
        val info = list.single()
        assertEquals(1001L, info.quicmo)
        assertEquals(QuicmoStatus.READY, info.quicmoStatus)
        assertTrue(info.isDetected)
        // centre (495.5, 323.5) in a 1280x720 frame
        assertEquals(323.5f / 720, info.iconPosInCameraFrameX, 1e-4f)
        assertEquals(495.5f / 1280, info.iconPosInCameraFrameY, 1e-4f)
        // a 0.10 m light 192 px wide, 1280 px focal length: 0.667 m in front of the camera
        assertEquals(-0.6667f, info.z, 1e-3f)
        assertTrue(info.translationInfos!!.value3 > 0f)
    }

    @Test
    fun aRegisteredLightIsDecodedWithItsIdAndPosition() {
        initAndStart()
        assertFalse(CameraStandIn.isCamera1())
        assertEquals(QuicmoManager.STATUS.STATUS_PREVIEWING, QuicmoManager.getStatus())
        assertRegisteredLightFound(scanUntil(light) { it.firstOrNull()?.quicmo == 1001L })
        assertEquals(REGISTERED, cloud.decodeRequests.last().body.decodevalueList.joinToString("") { it.value.toString() })
    }

    @Test
    fun framesWithoutALightGiveNoLightAndUnregisteredLightsSaySo() {
        initAndStart()
        assertEquals(emptyList<QuicmoInfo>(), scanUntil(frame()) { true })
        val list = scanUntil(frame(UNREGISTERED to (200 to 500))) { it.firstOrNull()?.quicmoStatus == QuicmoStatus.NOT_REGISTERED }
        assertEquals(0f, list.single().z, 0f)
    }

    @Test
    fun theDetectionWindowMovesToStartAfterSixteenFramesWithALight() {
        initAndStart()
        scanUntil(light) { it.firstOrNull()?.quicmo == 1001L }
        repeat(16) { scanUntil(light) { true } }
        QuicmoManager.setProperty("upload_log", "window check")
        waitFor("run log upload", 25_000) { cloud.runLogs.any { it.contains("start quicmo") } }
    }

    @Test
    fun decodedScansAreUploadedThroughLogScan() {
        initAndStart()
        scanUntil(light) { it.firstOrNull()?.quicmo == 1001L }
        repeat(5) { scanUntil(light) { true } }
        waitFor("scan log (five records, or the 10 s timer)", 25_000) { cloud.scanLogs.any { r -> r.logsList.any { it.lid == 1001 } } }
    }

    @Test
    fun startAndStopFollowTheEngineState() {
        assertEquals(0, QuicmoManager.start(callback))
        assertEquals(SdkException.StatusCode.INIT_LACK.ordinal, results.single().first)

        initAndStart()
        val second = java.util.concurrent.CopyOnWriteArrayList<Int>()
        QuicmoManager.start(object : tw.com.renritia.sdk.algo.interfaces.QuicmoCallBack {
            override fun result(code: Int, quicMoInfo: List<QuicmoInfo>?) {
                second.add(code)
            }
        })
        scanUntil(light) { true } // refused: results still reach the first callback only
        assertTrue(second.isEmpty())

        assertEquals(0, QuicmoManager.stop())
        assertFalse(CameraStandIn.isStreaming())
        assertEquals(QuicmoManager.STATUS.STATUS_READY, QuicmoManager.getStatus())
        assertEquals(0, QuicmoManager.start(callback))
        waitFor("camera again") { CameraStandIn.isStreaming() }
        assertEquals(QuicmoManager.STATUS.STATUS_PREVIEWING, QuicmoManager.getStatus())
    }

    @Test
    fun startWithoutTheCameraPermissionIsRefused() {
        assertEquals(0, QuicmoManager.initQuicmo(app))
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.requestedPermissions = info.requestedPermissions!!.filter { it != Manifest.permission.CAMERA }.toTypedArray()
        assertEquals(SdkException.StatusCode.LACK_CAMERA_PERMISSION.ordinal, QuicmoManager.start(callback))
        assertEquals(SdkException.StatusCode.LACK_CAMERA_PERMISSION.ordinal, results.single().first)
    }

    @Test
    fun aFrameGetsTheNearestOrientationSampleAndLaterSamplesWaitForLaterFrames() {
        val sensors = app.getSystemService(SensorManager::class.java)
        val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(sensors).addSensor(orientation)
        val provider = EngineDataProvider.provider
        provider.registerSensor(app)
        for ((ms, x) in listOf(95L to 1f, 99L to 2f, 150L to 3f)) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(x, 0f, 0f))
                .setTimestamp(ms * 1_000_000).build())
        }
        assertEquals(2f, provider.getNearestSensor(100_000_000)!![0])
        assertEquals(3f, provider.getNearestSensor(152_000_000)!![0])
        provider.unregisterSensor()
    }
}
