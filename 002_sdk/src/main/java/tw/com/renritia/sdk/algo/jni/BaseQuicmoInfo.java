/*
 * Holds one quicmo detection result. It carries the code value, its size and ROI in the frame,
 * confidence, background size and, once a reverse position is supplied, a world position with pose
 * and positioning confidence. Java code outside the class cannot construct it with new; callers
 * receive instances in the lists that JniUtil's native detection methods return. Status starts as
 * NOT_DETECTED and becomes READY when setReversePosition copies the world coordinates, pose flag
 * and confidence into plain fields. The translation and rotation vector getters read through that
 * same stored reverse position, so they yield null until it has been set.
 */
package tw.com.renritia.sdk.algo.jni;

import java.util.ArrayList;

import tw.com.renritia.sdk.algo.engine.QCMCoordinateInfo;
import tw.com.renritia.sdk.algo.engine.QCMCoordinateInfos;
import tw.com.renritia.sdk.algo.engine.QCMCorrectArray;
import tw.com.renritia.sdk.algo.engine.QCMEulerAngInfos;
import tw.com.renritia.sdk.algo.engine.QCMRelativeCoordinates;
import tw.com.renritia.sdk.algo.engine.QCMVector3;
import tw.com.renritia.sdk.algo.engine.QuicmoStatus;

public class BaseQuicmoInfo {
    /**
     * Stays -1 until setInnerIndex assigns it; that setter is protected, so only this package or
     * subclasses can change the value.
     */
    private int innerIndex = -1;
    private QCMCoordinateInfos coordinate;
    private QCMCorrectArray correctArray;
    private QCMEulerAngInfos eulerAngInfos;
    private QCMCoordinateInfo reversePosition;
    private ArrayList<QCMCoordinateInfo> coordinateInfoList;

    private float qcmPosX;
    private float qcmPosY;
    private int Width;
    private int Height;
    private long quicmo;
    private float distance;
    private float confidence;
    private int[] buf;
    private boolean quicMoValid = false;
    /**
     * Stays -1 until setQuicmoStructindex assigns a value.
     */
    private int quicMoStructIndex = -1;

    public long timeDetection;
    public long timeNetworkDecode;
    private int backgroundWidth;
    private int backgroundHeight;
    private boolean isPositioningAreaValid;
    private float positioningAreaConfidence;
    /**
     * Public copies of the world position; they are 0 until setReversePosition fills them from the
     * reverse position, or until something assigns them directly.
     */
    public float x;
    public float y;
    public float z;
    /**
     * true:值可信
     * false:值可忽略
     */
    public boolean isPoseStatus;
    public boolean isDetected;
    private float roiX;
    private float roiY;
    private int roiWidth;
    private int roiHeight;
    /**
     * Starts as NOT_DETECTED. setReversePosition moves it to READY, and setQuicmoStatus can
     * overwrite it with any value.
     */
    private QuicmoStatus quicmoStatus = QuicmoStatus.NOT_DETECTED;

    /**
     * With a private constructor and no factory method, the only Java-level creation is inside
     * this class.
     */
    private BaseQuicmoInfo() {
    }

    public int getBackgroundWidth() {
        return backgroundWidth;
    }

    public int getBackgroundHeight() {
        return backgroundHeight;
    }

    public void setBackgroundWidth(int backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
    }

    public void setBackgroundHeight(int backgroundHeight) {
        this.backgroundHeight = backgroundHeight;
    }

    public boolean getPoseStatus() {
        return isPoseStatus;
    }

    /**
     * true:值可信
     * false:值可忽略
     */
    public void setPoseStatus(boolean poseStatus) {
        isPoseStatus = poseStatus;
    }

    @Deprecated
    public float getQcmPosX() {
        return qcmPosX;
    }

    @Deprecated
    public float getQcmPosY() {
        return qcmPosY;
    }

    public void setQcmPosX(float qcmPosX) {
        this.qcmPosX = qcmPosX;
    }

    public void setQcmPosY(float qcmPosY) {
        this.qcmPosY = qcmPosY;
    }

    public long getQuicmo() {
        return quicmo;
    }

    public void setQuicmo(long code) {
        quicmo = code;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }


    /**
     * distance has only private accessors; outside this class it appears only in toString output.
     */
    private float getDistance() {
        return distance;
    }

    private void setDistance(float distance) {
        this.distance = distance;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }


    public boolean isQuicmoValid() {
        return quicMoValid;
    }

    /**
     * Despite the parameter name, this sets the quicmo validity flag that isQuicmoValid returns,
     * which is false by default.
     */
    public void setQuicmoValid(boolean lidValid) {
        this.quicMoValid = lidValid;
    }


    public QCMCoordinateInfo getReversePosition() {
        return reversePosition;
    }

    /**
     * Precondition: reversePosition and its getPositionInWorld() result must be non-null, since
     * both are dereferenced without a check.
     */
    public void setReversePosition(QCMCoordinateInfo reversePosition) {
        this.reversePosition = reversePosition;
        QCMRelativeCoordinates positionInWorld = reversePosition.getPositionInWorld();
        this.x = positionInWorld.x;
        this.y = positionInWorld.y;
        this.z = positionInWorld.z;
        this.isPoseStatus = positionInWorld.pose_status;
        this.positioningAreaConfidence = positionInWorld.confidenceLevel;
        // Status is set to READY only after x, y, z, the pose flag and the confidence have been
        // copied, so a reader that sees READY also sees these fields filled.
        setQuicmoStatus(QuicmoStatus.READY);
    }

    public boolean isPositioningAreaValid() {
        return isPositioningAreaValid;
    }

    /**
     * Defaults to false; only this package or subclasses can set it, while isPositioningAreaValid
     * is public.
     */
    protected void setPositioningAreaValid(boolean positioningAreaValid) {
        isPositioningAreaValid = positioningAreaValid;
    }

    public float getPositioningAreaConfidence() {
        return positioningAreaConfidence;
    }

    public void setPositioningAreaConfidence(float positioningAreaConfidence) {
        this.positioningAreaConfidence = positioningAreaConfidence;
    }

    private QCMCoordinateInfos getQuicmoPosition() {
        return coordinate;
    }

    private void setQuicmoPosition(QCMCoordinateInfos coordinate) {
        this.coordinate = coordinate;
    }


    private QCMCorrectArray getCorrectArray() {
        return correctArray;
    }

    private void setCorrectArray(QCMCorrectArray correctArray) {
        this.correctArray = correctArray;
    }

    private QCMEulerAngInfos getEulerAngInfos() {
        return eulerAngInfos;
    }

    private void setEulerAngInfos(QCMEulerAngInfos yawAngle) {
        this.eulerAngInfos = yawAngle;
    }

    public ArrayList<QCMCoordinateInfo> getCoordinateInfoList() {
        return coordinateInfoList;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list are
     * visible through getCoordinateInfoList.
     */
    public void setCoordinateInfoList(ArrayList<QCMCoordinateInfo> coordinateInfoList) {
        this.coordinateInfoList = coordinateInfoList;
    }

    public int[] getBuf() {
        return buf;
    }

    /**
     * Stores the array reference as given, and getBuf returns that same array.
     */
    public void setBuf(int[] buf) {
        this.buf = buf;
    }

    public int getInnerIndex() {
        return innerIndex;
    }

    protected void setInnerIndex(int innerIndex) {
        this.innerIndex = innerIndex;
    }


    public int getQuicmoStructindex() {
        return quicMoStructIndex;
    }

    public void setQuicmoStructindex(int lightstructindex) {
        this.quicMoStructIndex = lightstructindex;
    }

    @Override
    public String toString() {
        // Lists only size, position, code and confidence values; it leaves out the world
        // coordinates, ROI, pose and status.
        return "BaseQuicmoInfo{" +
                "qcmPosX=" + qcmPosX +
                ", qcmPosY=" + qcmPosY +
                ", Width=" + Width +
                ", Height=" + Height +
                ", quicmo=" + quicmo +
                ", distance=" + distance +
                ", confidence=" + confidence +
                ", backgroundWidth=" + backgroundWidth +
                ", backgroundHeight=" + backgroundHeight +
                '}';
    }

    /**
     * 获得平移向量
     */
    public QCMVector3 getTranslationVector() {
        // Reads the stored reverse position, so the result is null until setReversePosition has
        // run.
        QCMCoordinateInfo reversePosition = getReversePosition();
        return reversePosition != null ? reversePosition.getTranslationVector() : null;
    }

    /**
     * 获取旋转向量
     */
    public QCMVector3 getRotationVector() {
        QCMCoordinateInfo reversePosition = getReversePosition();
        return reversePosition != null ? reversePosition.getRotationVector() : null;
    }

    public float getRoiX() {
        return roiX;
    }

    public void setRoiX(float roiX) {
        this.roiX = roiX;
    }

    public float getRoiY() {
        return roiY;
    }

    public void setRoiY(float roiY) {
        this.roiY = roiY;
    }

    public int getRoiHeight() {
        return roiHeight;
    }

    public void setRoiHeight(int roiHeight) {
        this.roiHeight = roiHeight;
    }

    public int getRoiWidth() {
        return roiWidth;
    }

    public void setRoiWidth(int roiWidth) {
        this.roiWidth = roiWidth;
    }

    public QuicmoStatus getQuicmoStatus() {
        return quicmoStatus;
    }

    public void setQuicmoStatus(QuicmoStatus quicmoStatus) {
        this.quicmoStatus = quicmoStatus;
    }

}
