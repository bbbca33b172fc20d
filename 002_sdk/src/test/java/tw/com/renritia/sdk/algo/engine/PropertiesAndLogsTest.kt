/*
 * Tests QuicmoManager properties and the SDK's logs. IDENTITY becomes the appUserId of uploaded
 * run logs, and an oversized value is refused. Queries such as version and UUID are answered, and
 * the service domain is validated before it drives a new network start. Debug commands switch
 * Camera2Controller flags, capture honours the daily size limit from the server's config, and run
 * logs flushed at release are uploaded at the next init. Crashes are saved by CrashHandler and
 * passed on to the previous default handler, and those saved are uploaded at the next start-up.
 */
package tw.com.renritia.sdk.algo.engine

import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import tw.com.renritia.sdk.algo.camera.Camera2Controller
import tw.com.renritia.sdk.algo.camera.LightLibEngine
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.crash.CrashHandler
import tw.com.renritia.sdk.algo.interfaces.UploadStatusCallback
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.utils.FileUtils
import tw.com.renritia.sdk.algo.utils.SharedPreferencesUtil

@RunWith(RobolectricTestRunner::class)
class PropertiesAndLogsTest : EngineTestSupport() {

    /**
     * Each uploaded run log is parsed as a JSON object, and its appUserId string is returned. A
     * log without that field makes this throw.
     */
    private fun uploadedUserIds(): List<String> = cloud.runLogs.map {
        JsonParser.parseString(it).asJsonObject["appUserId"].asString
    }

    @Test
    fun identityIsSentAsTheAppUserIdOfUploadedRunLogs() {
        assertEquals(0, QuicmoManager.initQuicmo(app))
        waitFor("config complete") { tw.com.renritia.sdk.algo.camera.EngineDataProvider.provider.isConfigComplete }
        QuicmoManager.setProperty(QuicmoProperty.IDENTITY, "user-7")
        // Posts a text entry to be uploaded as a run log. The upload that follows must carry the
        // identity set just before.
        QuicmoManager.setProperty("upload_log", "first upload")
        waitFor("run log upload") { uploadedUserIds().contains("user-7") }
        assertTrue(cloud.runLogs.any { it.contains("first upload") })

        // 43 three-byte characters are 129 UTF-8 bytes: refused, the identity stays.
        QuicmoManager.setProperty(QuicmoProperty.IDENTITY, "光".repeat(43))
        assertEquals("user-7", org.robolectric.util.ReflectionHelpers.getField<String>(
            tw.com.renritia.sdk.algo.log.LogManager.instance, "mAppUserID"))
    }

    @Test
    fun queriedPropertiesAnswerFromTheEngine() {
        assertEquals(0, QuicmoManager.initQuicmo(app))
        // The version is answered right after init, before start.
        assertEquals("quicmo-sdk-android-4.2.0", QuicmoManager.getProperty(QuicmoProperty.VERSION))
        // The debug info is a JSON object whose version field is spelled vERSION.
        val info = JsonParser.parseString(QuicmoManager.getProperty("DEBUG_QCM_GET_INFO")).asJsonObject
        assertEquals("quicmo-sdk-android-4.2.0", info["vERSION"].asString)
        QuicmoManager.start(callback)
        // The UUID becomes a 36-character string only after start, so this polls.
        waitFor("device id") { QuicmoManager.getProperty(QuicmoProperty.UUID).length == 36 }
        // An unknown key answers with an empty string, not null.
        assertEquals("", QuicmoManager.getProperty("NO_SUCH_KEY"))
    }

    @Test
    fun serviceDomainIsValidatedThenUsedForTheNetworkStart() {
        // before init it is only kept, for init's own network start
        QuicmoManager.setProperty(QuicmoProperty.DECODE_DOMAIN_NAME, "early.g.example.com")
        // Setting the domain before init writes DEFAULT_DNS1 at once. pointSdkAtIt runs again
        // afterwards so init still reaches the local cloud.
        assertEquals("early.g.example.com", Constant.DNS_DEFAULT.DEFAULT_DNS1)
        cloud.pointSdkAtIt()
        assertEquals(0, QuicmoManager.initQuicmo(app))
        val before = Constant.DNS_DEFAULT.DEFAULT_DNS1
        QuicmoManager.setProperty(QuicmoProperty.DECODE_DOMAIN_NAME, "lig.example.io")
        // The domain lig.example.io is refused, and DEFAULT_DNS1 keeps its value.
        assertEquals(before, Constant.DNS_DEFAULT.DEFAULT_DNS1)

        val dns = cloud.requests.count { it.endsWith("lid-dns-manager") }
        // The domain lig.g.example.com is accepted: it replaces DEFAULT_DNS1 and starts the
        // network again, which shows up as a new DNS request.
        QuicmoManager.setProperty(QuicmoProperty.DECODE_DOMAIN_NAME, "lig.g.example.com")
        assertEquals("lig.g.example.com", Constant.DNS_DEFAULT.DEFAULT_DNS1)
        // that domain is unreachable here, so the next discovery entry (the stand-in) answers
        waitFor("network start") { cloud.requests.count { it.endsWith("lid-dns-manager") } > dns }
    }

    @Test
    fun debugLogLevelAndCaptureFollowTheirCommands() {
        assertEquals(0, QuicmoManager.initQuicmo(app))
        Camera2Controller.sIsDebugLog = false
        // An unknown value leaves the debug-log flag unchanged. Only CMD_TRIG sets it, and the
        // flag is reset to false afterwards.
        QuicmoManager.setProperty("DEBUG_QCM_DO_LOG_LEVEL", "nonsense")
        assertFalse(Camera2Controller.sIsDebugLog)
        QuicmoManager.setProperty("DEBUG_QCM_DO_LOG_LEVEL", "CMD_TRIG")
        assertTrue(Camera2Controller.sIsDebugLog)
        Camera2Controller.sIsDebugLog = false

        var uploaded: Boolean? = null
        LightLibEngine.engine!!.mUploadStatusCallback = object : UploadStatusCallback {
            override fun upload(success: Boolean) {
                uploaded = success
            }
        }
        QuicmoManager.setProperty("DEBUG_QCM_DO_CAPTURE", "CMD_TRIG")
        assertTrue(Camera2Controller.sIsCapturePicture)
        // Setting the capture flag calls no upload callback yet.
        assertEquals(null, uploaded)
        Camera2Controller.sIsCapturePicture = false

        // the server's log config (stubs/cloud/custom/v1/parameters.conf.e) sets the daily limit to
        // 20 MB, below the built-in 100: once it has loaded, a stored total at that limit is refused
        waitFor("server log config") { File(FileUtils.getExternalCacheDir(app), "WH_CONFIG/parameters-conf-e").exists() }
        // 20 × 1024 × 1024 = 20,971,520 bytes stored as today's capture total equals the server's
        // limit, so the next capture is refused and reports false.
        SharedPreferencesUtil.post(app, "Manual_CAPTURE_SIZE", 20L * 1024 * 1024)
        QuicmoManager.setProperty("DEBUG_QCM_DO_CAPTURE", "CMD_TRIG")
        assertFalse(Camera2Controller.sIsCapturePicture)
        assertEquals(false, uploaded)
    }

    @Test
    fun runLogsFlushedToDiskAreUploadedAtTheNextStartUp() {
        assertEquals(0, QuicmoManager.initQuicmo(app))
        waitFor("config complete") { tw.com.renritia.sdk.algo.camera.EngineDataProvider.provider.isConfigComplete }
        // The entry goes into the log buffer. Release writes it to disk, and only the next init
        // uploads it.
        LogManager.e(LogManager.FROM_ALG, "kept on disk")
        QuicmoManager.releaseQuicmo() // flushes the buffer to a file
        assertEquals(0, QuicmoManager.initQuicmo(app))
        waitFor("run log upload from disk") { cloud.runLogs.any { it.contains("kept on disk") } }
    }

    @Test
    fun aCrashThatCannotBeRecordedStillReachesTheDefaultHandler() {
        // The default handler and CrashHandler's fields are process-wide, so they are saved here
        // and restored in finally for the tests that follow.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val before = ReflectionHelpers.getField<Thread.UncaughtExceptionHandler?>(CrashHandler.instance, "mDefaultHandler")
        val context = ReflectionHelpers.getField<android.content.Context?>(CrashHandler.instance, "mContext")
        val passedOn = ArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn.add(e) }
        try {
            CrashHandler.instance.init(null) // no context: collecting the device info fails
            val crash = IllegalStateException("not recorded")
            CrashHandler.instance.uncaughtException(Thread.currentThread(), crash)
            // The crash must reach the previous default handler unchanged, though init(null)
            // cannot collect device info.
            assertEquals(listOf<Throwable>(crash), passedOn)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
            ReflectionHelpers.setField(CrashHandler.instance, "mDefaultHandler", before)
            ReflectionHelpers.setField(CrashHandler.instance, "mContext", context)
        }
    }

    @Test
    fun aCrashIsSavedAndUploadedAtTheNextStartUp() {
        assertEquals(0, QuicmoManager.initQuicmo(app))
        // The start-up upload of earlier crash logs is awaited first, so the crash below is
        // recorded after it.
        waitFor("start-up crash log upload") { cloud.detectLogs.isNotEmpty() }
        idle(200)
        CrashHandler.instance.uncaughtException(Thread.currentThread(), IllegalStateException("scanner crashed here"))
        // The crash is saved to the readable log at once, before any upload.
        assertTrue(CrashHandler.instance.readLogs().contains("scanner crashed here"))
        QuicmoManager.releaseQuicmo()

        assertEquals(0, QuicmoManager.initQuicmo(app))
        // The next init uploads the saved crash. Its error description carries the exception's
        // message.
        waitFor("crash upload") {
            cloud.detectLogs.any { r -> r.logsList.any { it.errorDesc.contains("scanner crashed here") } }
        }
    }
}
