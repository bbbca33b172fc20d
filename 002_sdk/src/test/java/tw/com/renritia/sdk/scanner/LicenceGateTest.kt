package tw.com.renritia.sdk.scanner

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LicenceGateTest {

    @Test
    fun aProductKeyIsRefusedAndTheScannerStaysUninitialised() {
        val got = mutableListOf<ScannerStatusListener.Status>()
        LiGScanner.setStatusListener(object : ScannerStatusListener {
            override fun onScannerStatus(status: ScannerStatusListener.Status) {
                got.add(status)
            }
        })
        LiGScanner.initialize(RuntimeEnvironment.getApplication() as Application, "any-product-key")
        assertEquals(listOf(ScannerStatusListener.Status.AUTHENTICATION_FAILED), got)
        assertFalse(LiGScanner.isInitialized())

        LiGScanner.start()
        assertEquals(ScannerStatusListener.Status.INIT_LACK, got.last())
        assertFalse(LiGScanner.isRunning())
        assertEquals("", LiGScanner.getAccessToken())
    }
}
