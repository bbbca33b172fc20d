/*
 * Holds a lens's initial size index and world position, plus the recognition image's rotation and
 * translation relative to the world.
 */
package tw.com.renritia.sdk.algo.engine

class QCMCoordinateInfo {
    /**
     * 初始镜片大小索引
     */
    var lidSizeIndex = 0

    /**
     * 初始镜片坐标
     */
    var positionInWorld: QCMRelativeCoordinates? = null

    /**
     * 识别图相对于世界的旋转
     */
    var rotationVector: QCMVector3? = null

    /**
     * 识别图相对于世界的平移
     */
    var translationVector: QCMVector3? = null

    /**
     * Object fields print as "null" until they are set; the labels use snake_case rather than the
     * property names.
     */
    override fun toString(): String {
        return "QCMCoordinateInfo{" +
                "lid_size_index=" + lidSizeIndex +
                ", position_in_world=" + positionInWorld +
                ", rotation_vector=" + rotationVector +
                ", translation_vector=" + translationVector +
                '}'
    }
}
