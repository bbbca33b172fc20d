/*
 * Turns engine results into LightIDs for the scanner's result listener, and turns a nonzero status
 * code or a null list into a status report chosen by that code as an index. Support answers map
 * onto three SDK support statuses.
 */
package tw.com.renritia.sdk.stubs;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tw.com.renritia.sdk.algo.engine.QCMVector3;
import tw.com.renritia.sdk.algo.engine.QuicmoInfo;
import tw.com.renritia.sdk.algo.engine.QuicmoStatus;
import tw.com.renritia.sdk.algo.interfaces.SupportCallback;
import tw.com.renritia.sdk.scanner.LightID;
import tw.com.renritia.sdk.scanner.ScannerStatusListener;
import tw.com.renritia.sdk.scanner.Vector3;

/**
 * STAND-IN for the native side of LiGCallback (library ligscanner): hands engine results on as
 * LightIDs to the scanner's result listener, and status codes and support answers to its status
 * listener. Status codes follow SdkException.StatusCode, whose order the listener's enum repeats.
 */
@Implements(className = "tw.com.renritia.sdk.scanner.internal.LiGCallback")
public class ShadowLiGCallback {

    @Implementation
    protected void onResult(int statusCode, List<QuicmoInfo> list) {
        if (statusCode != 0 || list == null) {
            ShadowLiGScanner.report(ScannerStatusListener.Status.values()[statusCode]);
            return;
        }
        List<LightID> ids = new ArrayList<>();
        for (QuicmoInfo info : list) {
            int status = info.quicmoStatus == QuicmoStatus.INVALID_POSITION_UNKNOWN
                    ? LightID.Status.INVALID_POSITION_UNKNOWN : info.quicmoStatus.getState();
            ids.add(new LightID(status, info.getIconPosInCameraFrameX(), info.getIconPosInCameraFrameY(),
                    info.isDetected, info.quicmo, info.timeDetection, info.timeNetworkDecode,
                    info.quicmoStatus == QuicmoStatus.READY, vector(info.rotaionInfos),
                    vector(info.translationInfos), new Vector3(info.x, info.y, info.z)));
        }
        if (ShadowLiGScanner.resultListener != null) {
            ShadowLiGScanner.resultListener.onScannerResult(ids);
        }
    }

    @Implementation
    protected void onSDKSupported(SupportCallback.Status status) {
        switch (status) {
            case SUPPORTED:
                ShadowLiGScanner.report(ScannerStatusListener.Status.SDK_SUPPORTED);
                break;
            case UNSUPPORTED:
                ShadowLiGScanner.report(ScannerStatusListener.Status.SDK_NOT_SUPPORTED);
                break;
            default:
                ShadowLiGScanner.report(ScannerStatusListener.Status.SDK_UNKNOWN_SUPPORTED);
        }
    }

    private static Vector3 vector(QCMVector3 v) {
        return v == null ? new Vector3() : new Vector3(v.getValue1(), v.getValue2(), v.getValue3());
    }
}
