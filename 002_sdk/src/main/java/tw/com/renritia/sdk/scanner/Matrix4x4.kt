package tw.com.renritia.sdk.scanner

import android.os.Parcel

/**
 * A 4x4 matrix kept column by column: entry (row, col) is data[col * 4 + row], so the
 * translation of a transform sits in data[12..14]. A new matrix is the identity.
 */
open class Matrix4x4 {
    val data: FloatArray

    constructor() {
        data = FloatArray(16)
        for (i in 0 until 4) data[i * 5] = 1f
    }

    constructor(data: FloatArray) {
        this.data = data.copyOf(16)
    }

    constructor(matrix: Matrix4x4) : this(matrix.data)

    constructor(parcel: Parcel) : this(FloatArray(16) { parcel.readFloat() })

    fun set(row: Int, col: Int, value: Float) {
        data[col * 4 + row] = value
    }

    fun get(index: Int): Float = data[index]

    /**
     * This matrix times [other]; neither operand changes.
     */
    fun multiply(other: Matrix4x4): Matrix4x4 {
        val result = FloatArray(16)
        for (col in 0 until 4) {
            for (row in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) {
                    sum += data[k * 4 + row] * other.data[col * 4 + k]
                }
                result[col * 4 + row] = sum
            }
        }
        return Matrix4x4(result)
    }
}
