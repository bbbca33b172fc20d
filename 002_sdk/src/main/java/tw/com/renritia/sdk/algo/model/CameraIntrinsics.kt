/*
 * Holds four mutable integer camera intrinsics, fx, fy, cx and cy; toString prints all four in
 * braces.
 */
package tw.com.renritia.sdk.algo.model

/**
 * 相机的内参
 */
class CameraIntrinsics(var fx: Int, var fy: Int, var cx: Int, var cy: Int) {
    override fun toString(): String {
        return "CameraIntrinsics{" +
                "fx=" + fx +
                ", fy=" + fy +
                ", cx=" + cx +
                ", cy=" + cy +
                '}'
    }
}
