package tw.com.renritia.sdk.scanner

import org.ejml.simple.SimpleMatrix
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object Transformation {
    /**
     * Flips the y and z axes. It is its own inverse, so using it on both sides of the combined
     * pose converts into the flipped frame and back.
     */
    val mrx: Transform =
        Transform().apply {
            set(0, 0, 1.0f)
            set(0, 1, 0.0f)
            set(0, 2, 0.0f)
            set(0, 3, 0.0f)
            set(1, 0, 0.0f)
            set(1, 1, -1.0f)
            set(1, 2, 0.0f)
            set(1, 3, 0.0f)
            set(2, 0, 0.0f)
            set(2, 1, 0.0f)
            set(2, 2, -1.0f)
            set(2, 3, 0.0f)
            set(3, 0, 0.0f)
            set(3, 1, 0.0f)
            set(3, 2, 0.0f)
            set(3, 3, 1.0f)
        }

    fun getTransformation(
        cameraPose: Transform,
        rotation: Vector3,
        translation: Vector3
    ): Transform {
        // corrected then reduces the product to a yaw plus translation.
        return corrected(
            cameraPose
                .multiply(mrx)
                .multiply(combine(rotation, translation))
                .multiply(mrx)
        )
    }

    /**
     * rotation is an axis-angle vector. translation fills the last column, giving a rigid 4x4
     * transform with bottom row 0 0 0 1.
     */
    private fun combine(
        rotation: Vector3,
        translation: Vector3
    ): Matrix4x4 {
        val sm: SimpleMatrix = rotation2Matrix(rotation)
        val matrix4x = Matrix4x4().apply {
            set(0, 0, sm.get(0, 0).toFloat())
            set(0, 1, sm.get(0, 1).toFloat())
            set(0, 2, sm.get(0, 2).toFloat())
            set(0, 3, translation.x)
            set(1, 0, sm.get(1, 0).toFloat())
            set(1, 1, sm.get(1, 1).toFloat())
            set(1, 2, sm.get(1, 2).toFloat())
            set(1, 3, translation.y)
            set(2, 0, sm.get(2, 0).toFloat())
            set(2, 1, sm.get(2, 1).toFloat())
            set(2, 2, sm.get(2, 2).toFloat())
            set(2, 3, translation.z)
            set(3, 0, 0f)
            set(3, 1, 0f)
            set(3, 2, 0f)
            set(3, 3, 1f)
        }
        return matrix4x
    }

    // cos(Θ)I + (1-cos(Θ)) r⊗r + Sin(Θ) r.
    private fun rotation2Matrix(rotation: Vector3): SimpleMatrix {
        // Theta is the vector's length and r its unit axis. A zero vector is no rotation, the
        // identity. Example: (0, π/2, 0) gives rows [0,0,1], [0,1,0], [-1,0,0].
        val theta: Double =
            sqrt(rotation.x.toDouble().pow(2.0) + rotation.y.toDouble().pow(2.0) + rotation.z.toDouble().pow(2.0))
        if (theta == 0.0) return SimpleMatrix.identity(3)
        val cosTheta: Double = cos(theta)
        // r
        val rotationVector: SimpleMatrix = SimpleMatrix(3, 1).apply {
            set(0, 0, rotation.x / theta)
            set(1, 0, rotation.y / theta)
            set(2, 0, rotation.z / theta)
        }
        // (1-cos(Θ))r⊗r
        val cos: SimpleMatrix = SimpleMatrix.identity(3).scale(cosTheta)
        val tmp: SimpleMatrix = rotationVector.mult(rotationVector.transpose()).scale((1 - cosTheta))
        // Sin(Θ)r
        val antisymmetric = SimpleMatrix(3, 3).apply {
            set(0, 0, 0.0)
            set(0, 1, (-rotationVector.get(2, 0)))
            set(0, 2, (rotationVector.get(1, 0)))
            set(1, 0, (rotationVector.get(2, 0)))
            set(1, 1, 0.0)
            set(1, 2, (-rotationVector.get(0, 0)))
            set(2, 0, (-rotationVector.get(1, 0)))
            set(2, 1, (rotationVector.get(0, 0)))
            set(2, 2, 0.0)
        }
        val sinTerm: SimpleMatrix = antisymmetric.scale(sin(theta))
        return cos.plus(tmp).plus(sinTerm)
    }

    // Keeps only the rotation about the y axis and the translation of the pose.
    private fun corrected(matrix: Matrix4x4): Transform {
        val a: Float = matrix.get(0) + matrix.get(10)
        val b: Float = matrix.get(8) - matrix.get(2)
        // For a pure yaw φ, a = 2cos φ and b = 2sin φ, so theta = atan2(b, a) = φ over the whole
        // turn (-π, π]. For example, φ = π/3 gives a = 1, b ≈ 1.732 and theta = π/3; φ = π gives
        // a = -2, b = 0 and theta = π.
        val theta = atan2(b.toDouble(), a.toDouble())
        // Laid out column by column like data: row 0 reads cos, 0, sin, and the last column holds
        // the input translation.
        val mctArray: FloatArray = floatArrayOf(
            cos(theta).toFloat(), 0f, -sin(theta).toFloat(), 0f,
            0f, 1f, 0f, 0f,
            sin(theta).toFloat(), 0f, cos(theta).toFloat(), 0f,
            matrix.get(12), matrix.get(13), matrix.get(14), matrix.get(15)
        )
        return Transform(mctArray)
    }
}
