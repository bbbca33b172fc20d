package tw.com.renritia.sdk.example

import android.app.Application
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.com.renritia.sdk.algo.engine.QuicmoInfo
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.engine.QuicmoProperty
import tw.com.renritia.sdk.algo.interfaces.QuicmoCallBack
import tw.com.renritia.sdk.algo.interfaces.SupportCallback
import tw.com.renritia.sdk.scanner.LiGScanner
import tw.com.renritia.sdk.scanner.ScannerStatusListener
import tw.com.renritia.sdk.stubs.CameraStandIn
import tw.com.renritia.sdk.stubs.AndroidHost
import tw.com.renritia.sdk.stubs.VendorCloud

/**
 * The example start: an app's part, run by Robolectric with the stand-ins of stubs/.
 * Frames come from -Dexample.frames (a folder of images, default example/frames);
 * -Dexample.camera=camera1 takes the Camera1 route.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleApp {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication() as Application
        AndroidHost.install()
        val cloud = VendorCloud(File("stubs/cloud")).start()
        cloud.register(VendorCloud.Light("01230123", 1001, 100, 121.56f, 25.03f, 10f, 3f))
        cloud.register(VendorCloud.Light("33221100", 1002, 101, 121.57f, 25.04f, 12f, 3f))
        cloud.pointSdkAtIt()
        CameraStandIn.install(app, camera2 = System.getProperty("example.camera") != "camera1")

        LiGScanner.setStatusListener(object : ScannerStatusListener {
            override fun onScannerStatus(status: ScannerStatusListener.Status) = println("licence: $status")
        })
        LiGScanner.initialize(app, "EXAMPLE-PRODUCT-KEY")
        println("scanner initialised: ${LiGScanner.isInitialized()}")

        // Behind the licence: the engine's public facade.
        println("initQuicmo -> ${QuicmoManager.initQuicmo(app)}")
        waitFor(10_000) { CameraStandIn.isStreaming() || QuicmoManager.getStatus() != QuicmoManager.STATUS.STATUS_UNKNOWN }
        QuicmoManager.isSDKSupport(object : SupportCallback {
            override fun isSupport(support: SupportCallback.Status) = println("isSDKSupport -> $support")
        })
        println("VERSION -> ${QuicmoManager.getProperty(QuicmoProperty.VERSION)}")
        println("start -> " + QuicmoManager.start(object : QuicmoCallBack {
            override fun result(code: Int, quicMoInfo: List<QuicmoInfo>?) {
                val lights = quicMoInfo?.joinToString { describe(it) } ?: "none"
                println("result code=$code lights=[$lights]")
            }
        }))
        waitFor(10_000) { CameraStandIn.isStreaming() }
        println("status -> ${QuicmoManager.getStatus()}")

        val folder = File(System.getProperty("example.frames") ?: "example/frames")
        val frames = folder.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
        repeat(4) { // each frame a few times: the decode answer arrives after the first sighting
            for (file in frames) {
                println("frame ${file.name} posted: ${CameraStandIn.post(CameraStandIn.read(file))}")
                idle(300)
            }
        }
        println("stop -> ${QuicmoManager.stop()}")
        println("releaseQuicmo -> ${QuicmoManager.releaseQuicmo()}")
        println("cloud requests: ${cloud.requests}")
        cloud.stop()
    }

    private fun describe(info: QuicmoInfo) =
        "id=${info.quicmo} status=${info.quicmoStatus} frame=(%.3f, %.3f) world=(%.3f, %.3f, %.3f)".format(
            info.iconPosInCameraFrameX, info.iconPosInCameraFrameY, info.x, info.y, info.z)

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun waitFor(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) idle(50)
    }
}
