/*
 * Sets up every engine test. It clears the SDK's static singletons by reflection and starts a
 * VendorCloud from stubs/cloud with one registered light. It points the SDK at that cloud and
 * installs CameraStandIn, with or without Camera2 as the subclass chooses. Helpers step the
 * Robolectric main looper in real time while background threads work, poll conditions with a
 * timeout, and build synthetic camera frames holding light codes. Teardown stops and releases the
 * SDK, then stops the cloud.
 */
package tw.com.renritia.sdk.algo.engine

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import tw.com.renritia.sdk.algo.interfaces.QuicmoCallBack
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.network.retrofit.RetrofitService
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.algo.utils.SharedPreferencesUtil
import tw.com.renritia.sdk.stubs.CameraStandIn
import tw.com.renritia.sdk.stubs.AndroidHost
import tw.com.renritia.sdk.stubs.VendorCloud

/**
 * What every engine test shares: the app, the cloud and camera stand-ins, and the SDK's
 * process-wide singletons reset to a fresh process between tests.
 */
abstract class EngineTestSupport {
    protected lateinit var app: Application
    protected lateinit var cloud: VendorCloud
    /**
     * The callback appends here and the test reads it while the engine runs, so a copy-on-write
     * list is used. Each result keeps a copy of the list, so later changes to the engine's list do
     * not alter it.
     */
    protected val results = java.util.concurrent.CopyOnWriteArrayList<Pair<Int, List<QuicmoInfo>?>>()
    protected val callback = object : QuicmoCallBack {
        override fun result(code: Int, quicMoInfo: List<QuicmoInfo>?) {
            results.add(code to quicMoInfo?.toList())
        }
    }

    /**
     * Subclasses override this with false to get a camera without Camera2 support.
     */
    protected open val camera2 = true

    @Before
    fun setUpEngine() {
        app = RuntimeEnvironment.getApplication() as Application
        // Each singleton is cleared before AndroidHost.install and the cloud start, so the SDK
        // rebuilds its file, preference, log, Retrofit, gRPC and provider state for this test's
        // app and cloud.
        ReflectionHelpers.setStaticField(FileUtils::class.java, "mInstance", null)
        ReflectionHelpers.setStaticField(SharedPreferencesUtil::class.java, "preference", null)
        ReflectionHelpers.setStaticField(LogManager::class.java, "sLogManager", null)
        ReflectionHelpers.setStaticField(RetrofitService::class.java, "_instance", null)
        ReflectionHelpers.setStaticField(tw.com.renritia.sdk.algo.network.grpc.GrpcManager::class.java, "mGrpcManager", null)
        ReflectionHelpers.setStaticField(tw.com.renritia.sdk.algo.camera.EngineDataProvider::class.java, "sProvider", null)
        ReflectionHelpers.setStaticField(RetrofitService::class.java, "activeServerUrl", null)
        AndroidHost.install()
        cloud = VendorCloud(File("stubs/cloud")).start()
        // Registers the light coded REGISTERED under id 1001. Camera1ScanTest waits for that id.
        cloud.register(VendorCloud.Light(REGISTERED, 1001, 100, 121.5f, 25.0f, 10f, 3f))
        cloud.pointSdkAtIt()
        CameraStandIn.install(app, camera2)
    }

    @After
    fun tearDownEngine() {
        // Stop runs first. Release runs only when init got as far as setting a context.
        QuicmoManager.stop()
        try {
            if (QuicmoManager.context != null) QuicmoManager.releaseQuicmo()
        } catch (e: IllegalArgumentException) {
            // the network receiver was never registered (an init that stopped early)
            ReflectionHelpers.setStaticField(tw.com.renritia.sdk.algo.camera.LightLibEngine::class.java, "mLightEngine", null)
        }
        cloud.stop()
    }

    protected fun setOnline(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (online) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true,
            if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
    }

    /**
     * Runs for ms of wall time. Each 10 ms step advances the main looper's clock by 10 ms and
     * sleeps 10 ms, so posted tasks and background threads both progress.
     */
    protected fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Polls done every 20 ms until it holds or ms pass. The last done() is asserted, and the
     * failure message lists every request the cloud saw.
     */
    protected fun waitFor(what: String, ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) idle(20)
        assertTrue("timed out waiting for $what; cloud saw ${cloud.requests}", done())
    }

    /** Init, then wait until the config is loaded and the camera streams after start. */
    protected fun initAndStart() {
        // check throws IllegalStateException rather than an assertion failure if init or start
        // returns nonzero.
        check(QuicmoManager.initQuicmo(app) == 0)
        waitFor("config") { tw.com.renritia.sdk.algo.camera.EngineDataProvider.provider.isConfigComplete }
        check(QuicmoManager.start(callback) == 0)
        waitFor("camera") { CameraStandIn.isStreaming() }
    }

    /** A 1280x720 frame with one light per code digits, at (x, y). */
    protected fun frame(vararg lights: Pair<String, Pair<Int, Int>>): CameraStandIn.Frame {
        // A light is 8 bands, each 24 pixels wide and 48 rows high, so it spans 192 by 48 pixels
        // from (x, y) and must fit inside 1280x720. Each band's luma is 144 + 32 per digit, so the
        // REGISTERED digits 0, 1, 2, 3 give 144, 176, 208 and 240. The code string needs at least
        // 8 characters.
        val y = ByteArray(1280 * 720)
        for ((digits, at) in lights) {
            for (c in 0 until 8) for (row in at.second until at.second + 48) for (x in at.first + c * 24 until at.first + (c + 1) * 24) {
                y[row * 1280 + x] = (144 + 32 * (digits[c] - '0')).toByte()
            }
        }
        return CameraStandIn.Frame(y, 1280, 720)
    }

    /** Posts the frame until a result satisfies [done]. */
    protected fun scanUntil(frame: CameraStandIn.Frame, done: (List<QuicmoInfo>) -> Boolean): List<QuicmoInfo> {
        // Makes up to 20 attempts. Each clears results, posts the frame, waits for any result, and
        // tests the newest. A null list counts as empty.
        repeat(20) {
            results.clear()
            assertTrue(CameraStandIn.post(frame))
            waitFor("a result") { results.isNotEmpty() }
            val list = results.last().second ?: emptyList()
            if (done(list)) return list
        }
        // This is reached only after 20 results that all failed done.
        throw AssertionError("no result matched; last: ${results.lastOrNull()}")
    }

    companion object {
        const val REGISTERED = "01230123"
        const val UNREGISTERED = "22222222"
    }
}
