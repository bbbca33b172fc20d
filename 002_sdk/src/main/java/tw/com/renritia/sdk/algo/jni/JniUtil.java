/*
 * Java entry point to the native library. It configures the native algorithm, feeds camera frames
 * in and returns lists of BaseQuicmoInfo. The static blocks run in textual order: the library
 * loads first, then the capture cache directory is set and detectByLocal(false) is sent. Frames
 * reach detection either directly through the buffer-based detectQuicmo, or through pushImgQueue
 * followed by the cache-based detectQuicmo. sCompleteDetect is false while a native detection call
 * runs and true after it returns. release tears down the listener, the algorithm and the image
 * queues.
 */
package tw.com.renritia.sdk.algo.jni;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import tw.com.renritia.sdk.algo.camera.EngineDataProvider;
import tw.com.renritia.sdk.algo.camera.ICameraParamsListener;
import tw.com.renritia.sdk.algo.configuration.Constant;
import tw.com.renritia.sdk.algo.engine.QuicmoManager;
import tw.com.renritia.sdk.algo.network.grpc.IAlgLogCallbackListener;
import tw.com.renritia.sdk.algo.network.retrofit.APIService;
import tw.com.renritia.sdk.algo.utils.FileUtils;
import tw.com.renritia.sdk.algo.utils.LogUtils;

public class JniUtil {

	// 是否完成偵測
	public static volatile boolean sCompleteDetect;

	static {
		// Must run before the later static block, which calls native methods; if the library
		// cannot be found, class initialization fails with UnsatisfiedLinkError.
		System.loadLibrary("lightIDSDK");
	}

	/**
	 * 监听Camera参数变化
	 * @param Listener
	 */
	public static void addCameraParamsChangeListener(ICameraParamsListener listener) {
		EventPublisher.addCameraParamsChangeListener(listener);
	}

	/**
	 * 注销Camera参数变化
	 */
	public static void removeCameraParamsChangeListener() {
		EventPublisher.removeCameraParamsChangeListener();
	}

	/**
	 * add alg log print
	 * @param listener
	 */
	public static void addLogListener(IAlgLogCallbackListener listener) {
		EventPublisher.addLogListener(listener);
	}

	public static void removeLogListener() {
		EventPublisher.removeLogListener();
	}

	/**
	 * 设置Alg Log Level
	 * @param logLevel
	 */
	public static void setAlgLogLevel(int logLevel) { _setAlgLogLevel(logLevel); }

	/**
	 * @param cachePath
	 *            for save capture path
	 */
	private static void setCaptureCachePath(String cachePath) {
		// Called from the static initializer, so QuicmoManager.getContext() is read at the moment
		// JniUtil is first used. The relative cachePath is resolved under the external cache dir,
		// created if missing, and its full path is what native code receives.
		File externalCacheDir = FileUtils.getExternalCacheDir(QuicmoManager.getContext());
		File newPath = new File(externalCacheDir, cachePath);
		if (!newPath.exists()) {
			newPath.mkdirs();
			LogUtils.e( "C2ROI path2:" + cachePath);
		}
		cachePath = newPath.getPath();
		LogUtils.e( "C2ROI path:" + cachePath);
		_setCaptureCachePath(cachePath);
	}

	public static String getCaptureCachePath() {
		String cachePath = _getCaptureCachePath();
		return cachePath;
	}

	/**
	 * Alg初始化配置
	 *
	 * @param data
	 *            配置数据
	 * @return 初始化状态，0为成功
	 */
	public static int loadConfig(byte[] data, int length, APIService.ConfigType type) {
		// Native code receives the ConfigType ordinal, so the enum's declaration order is part of
		// the contract with the native side. Only a TYPE config that returns 0 pushes the native
		// camera config to EngineDataProvider.
		int init = _lidAlgInit(data, length, type.ordinal());
		if (type.equals(APIService.ConfigType.TYPE) && init == 0) {
			EngineDataProvider.getProvider().setCameraConfig(getCameraParams());
		}
		return init;
	}

	private static native void _setCaptureCachePath(String cachePath);

	private static native String _getCaptureCachePath();

	public static CameraConfig getCameraParams(){
		CameraConfig cameraConfig = _getCameraParams();
		return cameraConfig;
	}

	private static native CameraConfig _getCameraParams();

	// 设置JNI层Log
	private static native void _setAlgLogLevel(int logLevel);

	/**
	 * Synchronized on the JniUtil class, so calls to this byte-array overload run one at a time;
	 * the other detectQuicmo overloads are not synchronized.
	 */
	public static synchronized List<BaseQuicmoInfo> detectQuicmo(float[] imu, byte[] img_data, int img_type, int width,
																 int height, int frameIndex, CameraParams params) {
		// Null params are replaced by a fresh CameraParams whose previous ISO value is 701, so
		// native code never receives null from this path.
		if(params == null){
			params = new CameraParams();
			params.setPreIosValue(701);
			LogUtils.e( "detectQuicmo cameraParams is null!!!");
		}
		// NV21: the Y plane, then interleaved V/U at half resolution.
		int ySize = width * height;
		// Example: 640x480 gives ySize 307200, so the Y slice covers bytes 0 to 307199 and the VU
		// slice covers the rest, which is 153600 bytes for a full frame. slice() starts each
		// buffer at its plane and shares img_data without copying. wrap throws
		// IndexOutOfBoundsException if img_data is shorter than ySize.
		ByteBuffer yBuffer = ByteBuffer.wrap(img_data, 0, ySize).slice();
		ByteBuffer vuBuffer = ByteBuffer.wrap(img_data, ySize, img_data.length - ySize).slice();
		// Passes a null V buffer and uses width as the stride, which fits tightly packed rows with
		// V and U interleaved in one buffer. The timestamp is taken now with System.nanoTime.
		return detectQuicmo(imu, yBuffer, vuBuffer, null, System.nanoTime(), img_type, width, height, frameIndex,
				params, width);
	}

	public static void C1ROI(int width, int height, int x, int y, int roi_width, int roi_height, byte[] data,
			String path) {
		long startTime = System.currentTimeMillis();
		_C1ROI(width, height, x, y, roi_width, roi_height, data, path, startTime);
	}

	public static void C2ROI(int width, int height, float x, float y, int roi_width, int roi_height, ByteBuffer jY,
							 ByteBuffer jUV, ByteBuffer jV, String saveImgPath, int stride) {
		long startTime = System.currentTimeMillis();

		// Uses the same resolution as setCaptureCachePath: saveImgPath is taken relative to the
		// external cache dir, created if absent, and replaced by its full path before the native
		// save.
		File externalCacheDir = FileUtils.getExternalCacheDir(QuicmoManager.getContext());
		File newPath = new File(externalCacheDir, saveImgPath);
		if (!newPath.exists()) {
			newPath.mkdirs();
			LogUtils.e( "C2ROI path2:" + saveImgPath);
		}
		saveImgPath = newPath.getPath();
		LogUtils.e( "C2ROI path:" + saveImgPath);
		_C2ROI(width, height, x, y, roi_width, roi_height, jY, jUV, jV, saveImgPath, startTime, stride);
	}


	// JNI层计算
	private static native List<BaseQuicmoInfo> _detectQuicmo(float[] imu, ByteBuffer buffer_y, ByteBuffer buffer_uv,
			ByteBuffer buffer_v, long timestamp, int format, int w, int h, int frameIndex, CameraParams params,
			String path, int stride);

	private static native void _C1ROI(int width, int height, int x, int y, int roi_width, int roi_height,
			byte[] data, String path, long startTime);

	// 用于保存图片
	private static native void _C2ROI(int width, int height, float x, float y, int roi_width, int roi_height,
			ByteBuffer jy, ByteBuffer juv, Buffer jv, String saveImgPath, long startTime, int stride);

	public static native void releaseImageQueue();

	public static native void releaseAlg();

	public static native boolean isImgQueueEmpty();

	private static native void _clearImageQueue();

	private static native int _getBitMask();

	public static void clearImageQueue() { _clearImageQueue(); }

	private static void detectByLocal(Boolean isDetectLocal) { _detectByLocal(isDetectLocal); }

	public static native List<BaseQuicmoInfo> _detectQuicmoByCache(float[] imu, int format, int frameIndex,
			CameraParams params);

	private static native int _lidAlgInit(byte[] data, int length, int configType);

	private static native void _detectByLocal(boolean isDetectLocal);

	private static native void _setCameraOptimization(float fx, float fy, float cx, float cy);

	private static native void _isCapture(boolean isCapture);

	private static native String _queryLog();

	public static int getBitMask() { return _getBitMask(); }

	private static native int _pushImgQueue(int w, int h, long timestamp, ByteBuffer buffer_y,
			ByteBuffer buffer_uv, ByteBuffer buffer_v, int stride);

	static {
		// 初始化设置存储快取路徑
		setCaptureCachePath(Constant.Debug.CAPTURE_CACHE_PATH);
		// 初始化设置sdk为云端解码模式
		detectByLocal(false);
		//判断是否呼叫完侦测
		sCompleteDetect = false;
	}

	public static void release() {
		// The log listener is removed first, so any log callback after this point finds no
		// listener and is dropped. The native algorithm is then released before the image queue is
		// cleared and released.
		removeLogListener();
		releaseAlg();
		_clearImageQueue();
		releaseImageQueue();
	}

	/**
	 * 设置相机的参数到算法中以优化
	 * 
	 * @param fx
	 * @param fy
	 * @param cx
	 * @param cy
	 */
	public static void setCameraOptimization(int fx, int fy, int cx, int cy) {
		// The int arguments widen to the float parameters of the native method.
		_setCameraOptimization(fx, fy, cx, cy);
	}

	public static int pushImgQueue(int w, int h, long timestamp, ByteBuffer buffer_y, ByteBuffer buffer_uv,
			ByteBuffer buffer_v, int stride) {
		return _pushImgQueue(w, h, timestamp, buffer_y, buffer_uv, buffer_v, stride);
	}

	/**
	 * 使用已推入队列的图像进行侦测
	 */
	public static List<BaseQuicmoInfo> detectQuicmo(float[] imu, int format, int frameIndex,
			CameraParams params) {
		// The flag is false for the duration of the native call; it is set back to true only when
		// the call returns normally.
		sCompleteDetect = false;
		List<BaseQuicmoInfo> baseLightIDSInfos = _detectQuicmoByCache(imu, format, frameIndex, params);
		sCompleteDetect = true;
		return baseLightIDSInfos;
	}

	public static List<BaseQuicmoInfo> detectQuicmo(float[] imu, ByteBuffer buffer_y, ByteBuffer buffer_uv,
			ByteBuffer buffer_v, long timeStamp, int format, int w, int h, int frameIndex, CameraParams params,
			int stride) {
		// Same null substitution as the byte-array overload, with a previous ISO value of 701.
		if(params == null){
			params = new CameraParams();
			params.setPreIosValue(701);
			LogUtils.e( "detectQuicmo cameraParams is null!!!");
		}

		sCompleteDetect = false;
		// The save path argument is always the fixed string "save" from this overload.
		List<BaseQuicmoInfo> nativeLightIDS = _detectQuicmo(imu, buffer_y, buffer_uv, buffer_v, timeStamp, format,
				w, h, frameIndex, params, "save", stride);
		sCompleteDetect = true;
		LogUtils.e( "nativeLightIDS size: " + nativeLightIDS);
		// An empty or null native result becomes null, so callers get either a non-empty list or
		// null.
		if (nativeLightIDS != null && !nativeLightIDS.isEmpty()) {
			LogUtils.e( "nativeLightIDS size: " + nativeLightIDS + " id :"
					+ nativeLightIDS.get(0).getQuicmo());
			return nativeLightIDS;
		}
		LogUtils.e( "nativeLightIDS is null ");
		return null;
	}

	/**
	 * set save coredump or log
	 *
	 * @param isCapture
	 */
	public static void isCapture(boolean isCapture) { _isCapture(isCapture); }

	/**
	 * 测试方法获得alg log信息
	 *
	 * @return alg log
	 */
	public static String queryLog() {
		String queryLog = _queryLog();
		return queryLog;
	}
}
