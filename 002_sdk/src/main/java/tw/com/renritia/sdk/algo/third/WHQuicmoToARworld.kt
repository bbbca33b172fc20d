package tw.com.renritia.sdk.algo.third

import android.opengl.Matrix
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * quicmoToARworld reads mC0, mRX and mRT. ARworldToQuicmo reads only the matrix that
 * quicmoToARworld last stored.
 */
class WHQuicmoToARworld  private constructor() {
    var mC0 = FloatArray(16)
    var mRX = FloatArray(16)
    private var Quicmo2ARcoreRT = FloatArray(16)
    var mRT = FloatArray(16)

    /**
     * @param mt mt is 4*4 TF matrix
     * @return mY 4*4 rotated around Y axis matrix
     * align to z=0 plane
     */
    fun getCorrectY(mt: FloatArray): FloatArray {
        // Matrices are column-major (android.opengl.Matrix), so a = m00 + m22 and b = m02 - m20.
        // For a pure Y rotation by φ these are 2cosφ and 2sinφ, and atan2 gives φ over the whole
        // turn (-PI, PI]. Example: a = b > 0 gives PI/4, a = b < 0 gives -3PI/4.
        val a = mt[0] + mt[10]
        val b = mt[8] - mt[2]
        val theta = atan2(b.toDouble(), a.toDouble())
        // Keeps only the rotation about Y. The translation column is copied unchanged from mt.
        val mY = FloatArray(16)
        mY[0] = cos(theta).toFloat()
        mY[1] = 0.0f
        mY[2] = -sin(theta).toFloat()
        mY[3] = 0.0f
        mY[4] = 0.0f
        mY[5] = 1.0f
        mY[6] = 0.0f
        mY[7] = 0.0f
        mY[8] = sin(theta).toFloat()
        mY[9] = 0.0f
        mY[10] = cos(theta).toFloat()
        mY[11] = 0.0f
        mY[12] = mt[12]
        mY[13] = mt[13]
        mY[14] = mt[14]
        mY[15] = mt[15]
        return mY
    }


    /**
     * Rodrigues rotation vector (kx,ky,kz) to 3*3 rotation matrix, row-major
     * */
    fun rotation2Matrix(kx: Double, ky: Double, kz: Double): DoubleArray {
        val ks = DoubleArray(3)
        ks[0] = kx
        ks[1] = ky
        ks[2] = kz
        var s: Double
        var c : Double
        var t: Double
        val r = DoubleArray(9)
        // The vector length is the angle in radians. A zero vector is no rotation, the identity.
        val l = Math.sqrt(ks[0] * ks[0] + ks[1] * ks[1] + ks[2] * ks[2])
        if (l == 0.0) return doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)
        c = cos(l)
        s = sin(l)
        ks[0] /= l
        ks[1] /= l
        ks[2] /= l
        t = 1 - c
        // R = cI + (1-c)kkᵀ + s[k]×, written out row by row.
        r[0] = c + t * ks[0] * ks[0]
        r[1] = t * ks[0] * ks[1] + s * -ks[2]
        r[2] = t * ks[0] * ks[2] + s * ks[1]
        r[3] = t * ks[1] * ks[0] + s * ks[2]
        r[4] = c + t * ks[1] * ks[1]
        r[5] = t * ks[1] * ks[2] + s * -ks[0]
        r[6] = t * ks[2] * ks[0] + s * -ks[1]
        r[7] = t * ks[2] * ks[1] + s * ks[0]
        r[8] = c + t * ks[2] * ks[2]
        return r
    }

    /**
     * eidt scene objs transformation from matrix src format to unity display format
     * r1,r2,r3: Rodrigues angles,radian
     * t1,t2,t3: translation(mm)
     * */
    fun quicoRTToMat(
            r1: Float,
            r2: Float,
            r3: Float,
            t1: Float,
            t2: Float,
            t3: Float
    ) {
        val mTrans: Array<DoubleArray>
        val temp = rotation2Matrix(
                r1.toDouble(),
                r2.toDouble(),
                r3.toDouble()
        )
        // Translation goes from mm to metres, e.g. t1 = 1500 gives 1.5. These rows are row-major,
        // but mRT is stored column-major.
        mTrans = arrayOf(
                doubleArrayOf(
                        temp[0],
                        temp[1],
                        temp[2],
                        (t1 / 1000).toDouble()
                ),
                doubleArrayOf(
                        temp[3],
                        temp[4],
                        temp[5],
                        (t2 / 1000).toDouble()
                ),
                doubleArrayOf(
                        temp[6],
                        temp[7],
                        temp[8],
                        (t3 / 1000).toDouble()
                ),
                doubleArrayOf(
                        0.0,
                        0.0,
                        0.0,
                        1.0
                )
        )
        mRT = trans2SceneFormMatrix(mTrans)
    }

    /**
     * quicmo to unity display format
     */
    fun trans2SceneFormMatrix(transform: Array<DoubleArray>): FloatArray {
        // Transposes: transform[i][j] lands at index j*4 + i, the column-major layout
        // android.opengl.Matrix uses.
        val modelOutTransform = FloatArray(16)
        // right x axis
        modelOutTransform[0] = transform[0][0].toFloat()
        modelOutTransform[1] = transform[1][0].toFloat()
        modelOutTransform[2] = transform[2][0].toFloat()
        modelOutTransform[3] = transform[3][0].toFloat()
        // up y axis
        modelOutTransform[4] = transform[0][1].toFloat()
        modelOutTransform[5] = transform[1][1].toFloat()
        modelOutTransform[6] = transform[2][1].toFloat()
        modelOutTransform[7] = transform[3][1].toFloat()
        // front z axis
        modelOutTransform[8] = transform[0][2].toFloat()
        modelOutTransform[9] = transform[1][2].toFloat()
        modelOutTransform[10] = transform[2][2].toFloat()
        modelOutTransform[11] = transform[3][2].toFloat()
        // translation
        modelOutTransform[12] = transform[0][3].toFloat()
        modelOutTransform[13] = transform[1][3].toFloat()
        modelOutTransform[14] = transform[2][3].toFloat()
        modelOutTransform[15] = transform[3][3].toFloat()
        return modelOutTransform
    }

    /*
    ar world to obj/unity world:
    applies the inverse of the transform last computed by quicmoToARworld to objMatrix
    * */
    fun ARworldToQuicmo(objMatrix: FloatArray?): FloatArray {
        val ar2q_C0 = FloatArray(16)
        // Call order matters here. This inverts the matrix stored by the latest quicmoToARworld
        // call.
        Matrix.invertM(ar2q_C0, 0, Quicmo2ARcoreRT, 0)
        val ar2qMatrix = FloatArray(16)
        Matrix.multiplyMM(ar2qMatrix, 0, ar2q_C0, 0, objMatrix, 0)
        return ar2qMatrix
    }

    /**
     * quicmo to arcore proj camera format
     */
    fun quicmoToARworld(mObj: FloatArray?): FloatArray {
        //mt=C0*X*mRT*X
        val temp = FloatArray(16)
        val temp2 = FloatArray(16)
        val mt = FloatArray(16)
        // mRX is a 180° turn about X and is its own inverse, so X·mRT·X is mRT with its Y and Z
        // axes negated.
        Matrix.multiplyMM(temp, 0, mC0, 0, mRX, 0)
        Matrix.multiplyMM(temp2, 0, temp, 0, mRT, 0)
        Matrix.multiplyMM(mt, 0, temp2, 0, mRX, 0)
        val modelOutTransform = FloatArray(16)
        // Only the Y rotation and the translation of mt survive. The result is stored so
        // ARworldToQuicmo can undo it.
        Quicmo2ARcoreRT = getCorrectY(mt)
        Matrix.multiplyMM(modelOutTransform, 0, getCorrectY(mt), 0, mObj, 0)
        return modelOutTransform
    }

    init {
        Matrix.setRotateM(mRX, 0, 180f, 1f, 0f, 0f)
    }


    companion object {
        private val TAG = WHQuicmoToARworld::class.java.simpleName

        /**
         * Synchronized so that concurrent first calls create only one instance. The result is
         * never null, and every caller shares its matrix state.
         */
        @Synchronized
        fun getInstance(): WHQuicmoToARworld? {
            if (instance == null) {
                instance = WHQuicmoToARworld()
            }
            return instance
        }

        private var instance: WHQuicmoToARworld? = null
    }
}
