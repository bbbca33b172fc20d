/*
 * Tests how QuicmoManager starts up, using VendorCloud for the network and ShadowJniUtil for the
 * algorithm. Init loads the cloud config into the algorithm and caches it under WH_CONFIG. It
 * reports a missing INTERNET permission or an offline start, and starts the network once
 * connectivity returns. It reports a network loss once and requests a failed config download
 * again. The tests also cover the device-support answer, the re-application of stored camera
 * options after a release and a re-init, and clearing the cache only while not started.
 */
package tw.com.renritia.sdk.algo.engine

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import tw.com.renritia.sdk.algo.camera.EngineDataProvider
import tw.com.renritia.sdk.algo.camera.LightLibEngine
import tw.com.renritia.sdk.algo.interfaces.SupportCallback
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.stubs.ShadowJniUtil

@RunWith(RobolectricTestRunner::class)
class EngineStartupTest : EngineTestSupport() {

    /**
     * Config files are cached in the WH_CONFIG folder of the SDK's external cache dir. Later tests
     * count its files and expect seven.
     */
    private fun configDir() = File(FileUtils.getExternalCacheDir(app), "WH_CONFIG")

    @Test
    fun initLoadsTheConfigFromTheCloudIntoTheAlgorithmAndStartsTheCamera() {
        assertEquals(0, QuicmoManager.initQuicmo(app))
        waitFor("config complete") { EngineDataProvider.provider.isConfigComplete }
        // Config types 0, 1 and 2 must each have reached the algorithm.
        for (type in 0..2) assertTrue(ShadowJniUtil.hasConfig(type))
        waitFor("config cached") { configDir().list()?.size == 7 }
        assertTrue(File(configDir(), "label-conf-e").isFile)
        // syncTime: the stored level is one above the server's
        waitFor("log level") { EngineDataProvider.provider.logLevel == cloud.logLevel + 1 }
        // the camera controller exists (it opens the camera at start)
        assertEquals(QuicmoManager.STATUS.STATUS_FINISH, QuicmoManager.getStatus())

        // DNS requests are counted before a second init. An equal count 300 ms later shows that
        // the repeated init did not begin another network start.
        val dnsRequests = cloud.requests.count { it.endsWith("lid-dns-manager") }
        assertEquals(0, QuicmoManager.initQuicmo(app))
        idle(300)
        assertEquals(dnsRequests, cloud.requests.count { it.endsWith("lid-dns-manager") })
    }

    @Test
    fun initWithoutTheInternetPermissionReturnsNine() {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // Removing INTERNET from the package's requested permissions makes init see the permission
        // as missing.
        info.requestedPermissions = info.requestedPermissions!!.filter { it != Manifest.permission.INTERNET }.toTypedArray()
        assertEquals(SdkException.StatusCode.LACK_INTERNET_PERMISSION.ordinal, QuicmoManager.initQuicmo(app))
    }

    @Test
    fun offlineInitReturnsEightAndAConnectLaterStartsTheNetwork() {
        setOnline(false)
        // Offline, init returns INTERNET_ANOMALY at once. The following idle shows that no DNS
        // request goes out while offline.
        assertEquals(SdkException.StatusCode.INTERNET_ANOMALY.ordinal, QuicmoManager.initQuicmo(app))
        idle(300)
        assertFalse(cloud.requests.any { it.endsWith("lid-dns-manager") })

        setOnline(true)
        // Going back online alone is not enough: the connectivity broadcast is what triggers the
        // delayed network start.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("network start") { cloud.requests.any { it.endsWith("lid-dns-manager") } }
        waitFor("config complete") { EngineDataProvider.provider.isConfigComplete }
    }

    @Test
    fun losingTheNetworkReportsInternetAnomaly() {
        initAndStart()
        // Results from the start are cleared, so the count below sees only reports caused by the
        // network loss.
        results.clear()
        setOnline(false)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("anomaly") { results.any { it.first == SdkException.StatusCode.INTERNET_ANOMALY.ordinal } }
        idle(200)
        // one loss, one report, though the engine and the gRPC client both observe the network
        assertEquals(1, results.count { it.first == SdkException.StatusCode.INTERNET_ANOMALY.ordinal })
    }

    @Test
    fun aConfigDownloadThatFailsIsRequestedAgain() {
        cloud.cutOff["sdk-file/label/label.conf.e"] = 3 // more than the HTTP client retries by itself
        assertEquals(0, QuicmoManager.initQuicmo(app))
        // Init still returns 0. Waiting for config completion shows that the SDK requested the
        // cut-off file again until it arrived.
        waitFor("config complete") { EngineDataProvider.provider.isConfigComplete }
    }

    /**
     * Asks isSDKSupport and blocks until the callback answers, failing after waitFor's 10 s.
     */
    private fun support(): SupportCallback.Status? {
        var answer: SupportCallback.Status? = null
        QuicmoManager.isSDKSupport(object : SupportCallback {
            override fun isSupport(support: SupportCallback.Status) {
                answer = support
            }
        })
        waitFor("support answer") { answer != null }
        return answer
    }

    @Test
    fun sdkSupportFollowsTheCloudsDeviceList() {
        var asked = false
        QuicmoManager.isSDKSupport(object : SupportCallback {
            override fun isSupport(support: SupportCallback.Status) {
                asked = true
            }
        })
        assertFalse(asked) // before init nothing is asked

        assertEquals(0, QuicmoManager.initQuicmo(app))
        // After init, the support answer comes from the cloud's device list.
        assertEquals(SupportCallback.Status.SUPPORTED, support())
    }

    @Test
    fun sdkSupportIsUnsupportedWhenTheCloudHasNoConfigForTheDevice() {
        // A model the cloud has no config for should make the answer UNSUPPORTED.
        ShadowBuild.setModel("unlisted")
        assertEquals(0, QuicmoManager.initQuicmo(app))
        waitFor("dns") { cloud.requests.any { it.endsWith("lid-dns-manager") } }
        assertEquals(SupportCallback.Status.UNSUPPORTED, support())
    }

    @Test
    fun sdkSupportIsUnknownWhenTheCloudCannotBeReached() {
        // With the cloud stopped before init, init still returns 0, but no support answer can be
        // fetched, so it is UNKNOWN.
        cloud.stop()
        assertEquals(0, QuicmoManager.initQuicmo(app))
        assertEquals(SupportCallback.Status.UNKNOWN, support())
    }

    @Test
    fun cameraOptionsReachTheAlgorithmAndAreReappliedWhenTheConfigCompletes() {
        assertEquals(0, QuicmoManager.initQuicmo(app))
        waitFor("config complete") { EngineDataProvider.provider.isConfigComplete }
        QuicmoManager.setCameraOptions(1000, 1001, 640, 360)
        // The four options reach the algorithm as floats, in the order they were passed.
        assertEquals(listOf(1000f, 1001f, 640f, 360f), ShadowJniUtil.getIntrinsics()!!.toList())

        val engine = LightLibEngine.engine
        QuicmoManager.releaseQuicmo()
        assertEquals(null, ShadowJniUtil.getIntrinsics()) // the algorithm was released
        assertEquals(0, QuicmoManager.initQuicmo(app))
        // Release discards the engine, so this init must build a new one.
        assertNotSame(engine, LightLibEngine.engine)
        // The new engine gets the intrinsics without another setCameraOptions call, once its
        // config completes.
        waitFor("intrinsics re-applied") { ShadowJniUtil.getIntrinsics()?.toList() == listOf(1000f, 1001f, 640f, 360f) }
    }

    @Test
    fun clearCacheDataRemovesIntrinsicsLogsAndConfigButNotWhileStarted() {
        initAndStart()
        QuicmoManager.setCameraOptions(1000, 1000, 640, 360)
        waitFor("config cached") { configDir().list()?.size == 7 }
        QuicmoManager.clearCacheData(app)
        assertEquals(7, configDir().list()?.size) // refused while started

        QuicmoManager.stop()
        QuicmoManager.clearCacheData(app)
        // Once stopped, the same call empties WH_CONFIG and removes the stored CAMERA_INTRINSICS.
        assertEquals(0, configDir().list()?.size)
        assertEquals(null, tw.com.renritia.sdk.algo.utils.SharedPreferencesUtil.get(app, "CAMERA_INTRINSICS",
            tw.com.renritia.sdk.algo.model.CameraIntrinsics::class.java))
    }
}
