/*
 * Keeps at most one camera-parameter listener and one algorithm-log listener in static fields
 * shared across the process, and forwards events to them. Adding a listener replaces the previous
 * one rather than accumulating. Each forward is skipped when either the payload or the listener is
 * null.
 */
package tw.com.renritia.sdk.algo.jni;

import java.util.List;

import tw.com.renritia.sdk.algo.camera.ICameraParamsListener;
import tw.com.renritia.sdk.algo.network.grpc.IAlgLogCallbackListener;
import tw.com.renritia.sdk.algo.utils.LogUtils;

class EventPublisher {

	private static ICameraParamsListener mCameraParamsListener;
	private static IAlgLogCallbackListener mAlgLogListener;

	public static void addCameraParamsChangeListener(ICameraParamsListener listener) {
		mCameraParamsListener = listener;
	}

	public static void removeCameraParamsChangeListener() {
		mCameraParamsListener = null;
	}

	public static void addLogListener(IAlgLogCallbackListener listener) {
		mAlgLogListener = listener;
	}

	public static void removeLogListener() {
		mAlgLogListener = null;
	}

	public static void cameraParamsCallBack(CameraParams cameraParams) {
		if (cameraParams != null && mCameraParamsListener != null) {
			LogUtils.i( "cameraParams call back");
			mCameraParamsListener.onParamsChange(cameraParams);
		}
	}

	private static void algLogsUpdateCallBack(List<String> logsList) {
		if (logsList != null && mAlgLogListener != null) {
			LogUtils.i( "algLogsUpdateCallBack :" + logsList.size());
			mAlgLogListener.onLogsCallback(logsList);
		}
	}


}
