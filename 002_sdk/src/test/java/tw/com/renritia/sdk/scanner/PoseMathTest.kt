package tw.com.renritia.sdk.scanner

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class PoseMathTest {
    private val eps = 1e-4f

    private fun light(rotation: Vector3, translation: Vector3) = LightID(
        LightID.Status.READY, 0.25f, 0.5f, true, 42L, 10L, 20L, true,
        rotation, translation, Vector3(1f, 2f, 3f)
    )

    @Test
    fun transformKeepsOnlyTheYawAndTheFlippedTranslation() {
        val result = light(Vector3(0f, (PI / 3).toFloat(), 0f), Vector3(1f, 2f, 3f)).transform(Transform())
        // The y/z flip turns a yaw of +60 degrees into -60 degrees.
        assertEquals(0.5f, result.get(0), eps)
        assertEquals(1f, result.get(5), eps)
        assertEquals(sin(-PI / 3).toFloat(), result.get(8), eps)
        assertEquals(-sin(-PI / 3).toFloat(), result.get(2), eps)
        val t = result.getTranslation()
        assertEquals(1f, t.x, eps)
        assertEquals(-2f, t.y, eps)
        assertEquals(-3f, t.z, eps)

        // A yaw past 90 degrees keeps its direction: +120 becomes -120, not -120 + 180.
        val beyond = light(Vector3(0f, (2 * PI / 3).toFloat(), 0f), Vector3(1f, 2f, 3f)).transform(Transform())
        assertEquals(-0.5f, beyond.get(0), eps)
        assertEquals(sin(-2 * PI / 3).toFloat(), beyond.get(8), eps)
    }

    @Test
    fun getRotationGivesTheQuaternionOfAKnownRotation() {
        // Half a turn about z: already a unit quaternion (0, 0, 1, 0), not the identity.
        val halfTurn = Transform().apply { set(0, 0, -1f); set(1, 1, -1f) }
        val q = halfTurn.getRotation()
        assertEquals(0f, q.x, eps)
        assertEquals(0f, q.y, eps)
        assertEquals(1f, q.z, eps)
        assertEquals(0f, q.w, eps)

        // A quarter turn about y.
        val quarter = Transform().apply { set(0, 0, 0f); set(0, 2, 1f); set(2, 0, -1f); set(2, 2, 0f) }
        val r = quarter.getRotation()
        assertEquals(0f, r.x, eps)
        assertEquals(0.70710677f, r.y, eps)
        assertEquals(0.70710677f, r.w, eps)
    }

    @Test
    fun lightIdSurvivesAParcelRoundTrip() {
        val id = light(Vector3(0.1f, 0.2f, 0.3f), Vector3(4f, 5f, 6f))
        val parcel = Parcel.obtain()
        parcel.writeValue(id)
        parcel.setDataPosition(0)
        val back = parcel.readValue(LightID::class.java.classLoader) as LightID
        parcel.recycle()
        assertEquals(id.deviceId, back.deviceId)
        assertEquals(id.status, back.status)
        assertEquals(id.rotation.toString(), back.rotation.toString())
        assertEquals(id.translation.toString(), back.translation.toString())
        assertEquals(id.position.toString(), back.position.toString())
    }
}
