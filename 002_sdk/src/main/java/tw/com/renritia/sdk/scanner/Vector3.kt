/*
 * Holds an immutable three-float vector and makes it Parcelable: writeToParcel writes x, y, z in
 * order and the Parcel constructor reads them back in the same order, so both must change
 * together.
 */
package tw.com.renritia.sdk.scanner

import android.os.Parcel
import android.os.Parcelable

open class Vector3 : Parcelable{

    val x: Float
    val y: Float
    val z: Float

    constructor() {
        this.x = 0.0f
        this.y = 0.0f
        this.z = 0.0f
    }

    constructor(x: Float, y: Float, z: Float) {
        this.x = x
        this.y = y
        this.z = z
    }

    /**
     * Kotlin evaluates the arguments left to right, so the reads map to x, y, z.
     */
    constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat(), parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(z)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vector3> {
        override fun createFromParcel(parcel: Parcel): Vector3 {
            return Vector3(parcel)
        }

        override fun newArray(size: Int): Array<Vector3?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "[x=$x, y=$y, z=$z]"
    }
}
