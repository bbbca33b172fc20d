package tw.com.renritia.sdk.algo.third

import android.opengl.Matrix
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WHQuicmoToARworldTest {

    @Test
    fun arWorldConversionRoundTripsTheObjectMatrix() {
        val converter = WHQuicmoToARworld.getInstance()!!
        Matrix.setIdentityM(converter.mC0, 0)
        Matrix.translateM(converter.mC0, 0, 0.5f, 0f, -1f)
        converter.quicoRTToMat(0.1f, 0.7f, -0.2f, 1500f, -200f, 3000f)
        // mRT is column-major with the translation in metres.
        assertEquals(1.5f, converter.mRT[12], 1e-6f)
        assertEquals(3f, converter.mRT[14], 1e-6f)

        val obj = FloatArray(16)
        Matrix.setRotateM(obj, 0, 30f, 0f, 1f, 0f)
        Matrix.translateM(obj, 0, 0.2f, 0.3f, 0.4f)
        val inAr = converter.quicmoToARworld(obj)
        // Only a yaw survives: the y axis stays upright.
        assertEquals(1f, inAr[5], 1e-5f)
        assertArrayEquals(obj, converter.ARworldToQuicmo(inAr), 1e-5f)

        // a yaw past 90 degrees survives as it is
        Matrix.setRotateM(obj, 0, 150f, 0f, 1f, 0f)
        assertArrayEquals(obj, converter.getCorrectY(obj), 1e-5f)

        // no rotation gives the identity rotation, not NaN
        converter.quicoRTToMat(0f, 0f, 0f, 1000f, 0f, 0f)
        assertEquals(1f, converter.mRT[0], 1e-6f)
        assertEquals(1f, converter.mRT[12], 1e-6f)
    }
}
