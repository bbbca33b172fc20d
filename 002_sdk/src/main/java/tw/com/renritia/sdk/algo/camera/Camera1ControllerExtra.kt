/*
 * Runs the back camera through the legacy android.hardware.Camera API at a fixed 1280x720 NV21
 * preview, and hands each frame, with the nearest IMU sample, to a LightDetectInterface on its own
 * handler thread. init or onResume either waits for the TextureView's surface listener or calls
 * initCamera directly. initCamera opens the camera, checks the size, sets flash, focus, frame
 * rate, ISO and exposure lock, queues two callback buffers and starts the preview. A JniUtil
 * parameter listener snaps each requested ISO to a value the device lists and writes it to the
 * camera. stopAll sets a flag that blocks delivery and then releases the camera and threads, while
 * release alone lets onResume reopen.
 */
package tw.com.renritia.sdk.algo.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES11Ext
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.view.TextureView
import java.io.IOException
import java.util.regex.Pattern
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.engine.SdkException
import tw.com.renritia.sdk.algo.jni.CameraParams
import tw.com.renritia.sdk.algo.jni.JniUtil
import tw.com.renritia.sdk.algo.utils.LogUtils

/**
 * setPreview has to run before init or onResume, because the TextureView is read only when the
 * camera is opened and the preview started.
 */
class Camera1ControllerExtra constructor(private val mContext: Context, private val mLightDetectInterface: LightDetectInterface<*>) :
    ICameraCycleLife {
    private var mCamera: Camera? = null
    private var mSurfaceTexture: SurfaceTexture? = null
    /**
     * Two slots are sized and queued in addTextureBuffer; the preview callback returns one of them
     * to the camera after each frame.
     */
    private var mPreviewBuffer = arrayOfNulls<ByteArray>(2)

    /**
     * Counts frames since the last release. It is passed to the algorithm, and its parity picks
     * the buffer slot to return.
     */
    private var mFrameIndex = 0
    private val mPreviewCallback = Camera.PreviewCallback { data, camera ->
        LogUtils.e("onPreviewFrame PreviewFormat:" + mCamera!!.parameters.previewFormat)
        // The buffer goes back to the camera below, so the algorithm gets its own copy.
        val frame = data.copyOf()
        val frameIndex = mFrameIndex
        // Takes the sensor sample nearest to the current time, or a zero three-float array when
        // the provider has none.
        val imu = EngineDataProvider.provider.getNearestSensor(System.nanoTime()) ?: FloatArray(3)
        // frameIndex is captured before the increment below, so the posted task keeps this frame's
        // number. If mAlgHandler is null, the frame is dropped.
        mAlgHandler?.post {
            // The flag is checked when the task runs, so frames already queued when stopAll is
            // called are never delivered.
            if (!mIsStopAll) {
                mLightDetectInterface.frameOnResult(imu, frame, sImageFormat, mExpectWidth, mExpectHeight, frameIndex, CameraParams())
            }
        }
        // Hand the buffer back to the camera, alternating between the two slots
        camera.addCallbackBuffer(mPreviewBuffer[mFrameIndex % 2])
        mFrameIndex++
    }

    private var mBackgroundThread: HandlerThread? = null
    private var mBackgroundHandler: Handler? = null

    private var mIsStopAll = false
    private var mIsStartPreview = false
    private var mTextureView: TextureView? = null

    private val mSurfaceTextureListener: TextureView.SurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // A failure is only logged, so the camera stays closed until onResume or a new
                // surface tries again.
                try {
                    initCamera()
                } catch (e: SdkException) {
                    LogUtils.printStackTrace(e)
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // The camera stops drawing into the texture and is released (onSurfaceTextureAvailable
                // opens it again); returning true lets the TextureView release the texture.
                release()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }

    private var mAlgThread: HandlerThread? = null

	/**
	 * Filled by loadISOList and never cleared, so each reopen appends the list again. Duplicates
	 * do not change the result of getNearest.
	 */
	private val mISOValueList: MutableList<Int> = ArrayList()
     /**
      * Linear scan for the smallest absolute difference. The strict comparison keeps the earlier
      * entry on a tie: with [100, 200] and 150, both differ by 50 and 100 is returned. An empty
      * list returns -1.
      */
     fun getNearest(iso: Int): Int {
        
        var diffNum = Int.MAX_VALUE
        var result = -1
        for (isoValue in mISOValueList) {
            val diffNumTemp = Math.abs(isoValue - iso)
            if (diffNumTemp < diffNum) {
                diffNum = diffNumTemp
                result = isoValue
            }
        }
        return result
    }

    /**
     * Handler of the algorithm thread. It is null until startBackgroundThread runs and again after
     * stopBackgroundThread.
     */
    private var mAlgHandler: Handler? = null
    @Throws(SdkException::class)
    private fun initCamera() {
        
        mCamera = openCamera(Camera.CameraInfo.CAMERA_FACING_BACK)
        // Parameters are read only on the first open and then reused, along with any values set on
        // them, each time the camera is reopened.
        if(mParameters == null){
            mParameters = mCamera!!.parameters
        }
        val size =  Size(mExpectWidth, mExpectHeight)
        // The preview size must match 1280x720 exactly. Otherwise the error is thrown before the
        // algorithm is initialised.
        if (!isPreviewSize()) {
            LogUtils.output("camera  preview size: " + size + "not support")
            throw SdkException(SdkException.StatusCode.INIT_ERROR_NOT_SUPPORT.ordinal)
        }
        // Order matters: setParameters sets the preview format that addTextureBuffer reads to size
        // the buffers, and startPreview needs those buffers queued.
        mLightDetectInterface.init(size, sImageFormat)
        setParameters()
        addTextureBuffer()
        startPreview()
    }

    private fun isPreviewSize(): Boolean {
        var isPreviewSize = false
        val sizes = mParameters!!.supportedPreviewSizes
        for (size in sizes) {
            if (size.width == mExpectWidth && size.height == mExpectHeight) {
                isPreviewSize = true
                break
            }
        }
        return isPreviewSize
    }

    @Throws(SdkException::class)
    private fun openCamera(cameraId: Int): Camera {
        val camera: Camera
        try {
            // Any exception from Camera.open, for example a camera held by another client, is
            // reported as NO_CAMERA.
            camera = Camera.open(cameraId)
        } catch (e: Exception) {
            throw SdkException(SdkException.StatusCode.NO_CAMERA.ordinal)
        }
        return camera
    }

    private fun addTextureBuffer() {
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                if (mSurfaceTexture == null) {
                    // Created once and kept across reopens. It is the preview target when no
                    // TextureView is set; startPreview replaces it with the view's texture
                    // otherwise.
                    mSurfaceTexture = SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
                    mSurfaceTexture!!.setDefaultBufferSize(mExpectWidth, mExpectHeight)
                }
                mCamera!!.setPreviewTexture(mSurfaceTexture)
                val parameters = mCamera!!.parameters
                val format = parameters.previewFormat
                // A format of 0 (ImageFormat.UNKNOWN) falls back to NV21. For NV21 at 12 bits per
                // pixel, 720 * 1280 * 12 / 8 = 1,382,400 bytes per buffer.
                val bitsPerPixel = ImageFormat.getBitsPerPixel(if (format == 0) sImageFormat else format)
                val bufferSize = mExpectHeight * mExpectWidth * bitsPerPixel / 8
                mPreviewBuffer = arrayOfNulls(2)
                mPreviewBuffer[0] = ByteArray(bufferSize)
                mPreviewBuffer[1] = ByteArray(bufferSize)
                mCamera!!.addCallbackBuffer(mPreviewBuffer[0])
                mCamera!!.addCallbackBuffer(mPreviewBuffer[1])
            } catch (e: IOException) {
                // On failure the camera is released and nulled, so startPreview returns early and
                // status reports FINISH.
                mCamera!!.release()
                mCamera = null
                LogUtils.printStackTrace(e)
            }
        }
    }

    private fun stopPreviewDisplay() {
        
        if (mCamera == null) {
            return
        }
        // Stopping the threads first removes their pending tasks, so no queued frame reaches the
        // algorithm after the preview stops.
        stopBackgroundThread()
        try {
            // The buffer callback is detached before the preview stops.
            mCamera!!.setPreviewCallbackWithBuffer(null)
            mCamera!!.setPreviewTexture(null)
            mCamera!!.stopPreview()
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "Error while STOP preview for mCamera", e)
        }
        mIsStartPreview = false
    }

    private fun setParameters() {
        
        if (mCamera != null) {
            //1、setDisplayOrientation
            mCamera!!.setDisplayOrientation(90)
            //2、setParameters
            mParameters!!.flashMode = Camera.Parameters.FLASH_MODE_OFF
            mParameters!!.previewFormat = sImageFormat
            val focusList = mParameters!!.supportedFocusModes
            if (focusList.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                mParameters!!.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            } else {
                mParameters!!.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            }
            mParameters!!.setPreviewSize(mExpectWidth, mExpectHeight)
            // Exposure compensation is pinned to the lowest value the device allows.
            mParameters!!.exposureCompensation = mParameters!!.minExposureCompensation
            
            //Camera 帧率查询
            val supportedFramerates = mParameters!!.supportedPreviewFpsRange
            for (range in supportedFramerates) {
                for (rangeRate in range) {
                    // FPS_VALUE is in thousandths of a frame per second, so 25000 means a fixed 25
                    // fps, set only when the camera lists that fixed range. The break leaves only
                    // the inner loop, so later matching ranges set the same value again.
                    if (rangeRate == FPS_VALUE && range[0] == range[1]) {
                        mParameters!!.setPreviewFpsRange(FPS_VALUE, FPS_VALUE)
                        break
                    }
                }
            }
            // The main settings are applied here, before the ISO steps make their own writes.
            mCamera!!.parameters = mParameters
            // queryISOKey must run before setMinISO, because setMinISO writes under isoKey and
            // skips the write when it is null.
            queryISOKey()
            // loadISOList reads from several vendor keys, but setMinISO reads only "iso-values",
            // so the two can work from different lists.
            loadISOList(mParameters)
            setMinISO()
            lockExposure(true)
        }
    }

    private fun loadISOList(parameters: Camera.Parameters?) {
        
        val isoValues = getISOValues(parameters)
        if (isoValues != null) {
            // Example: "auto,ISO100,ISO400" splits into three entries; "auto" is skipped and 100
            // and 400 are added.
            val values = isoValues.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in values.indices) {
                if (values[i].startsWith("ISO")) {
                    val isoText = values[i].substring(3, values[i].length)
                    if (isDigit2(isoText)) {
                        val checkIso = isoText.toInt()
                        mISOValueList.add(checkIso)
                        LogUtils.i("mISOValueList:$checkIso")
                    }
                }
            }
        }
    }

    /**
     * Works on a fresh copy of the camera's parameters rather than mParameters. Autofocus is
     * cancelled before the lock is written.
     */
    private fun lockExposure(islock: Boolean) {
        if (mCamera != null) {
            val parameters = mCamera!!.parameters
            parameters.setAutoExposureLock(islock)
            mCamera!!.cancelAutoFocus()
            mCamera!!.parameters = parameters
        }
    }

    /**
     * Clears the stop flag, so init can restart the camera after stopAll.
     */
    override fun init() {
        
        mIsStopAll = false
        onResume()
    }

    fun onResume() {
        
        // The ISO listener is registered on every call; stopAll is the path that removes it.
        JniUtil.addCameraParamsChangeListener(mCameraParamsListener)
        if (!mIsStopAll) {
            if (!mIsStartPreview) {
                if (mTextureView != null) {
                    // When the view's surface is not ready yet, opening waits for
                    // onSurfaceTextureAvailable in the listener.
                    if (!mTextureView!!.isAvailable) {
                        mTextureView!!.surfaceTextureListener = mSurfaceTextureListener
                        return
                    }
                }
                // With no TextureView, the preview goes only to the offscreen SurfaceTexture.
                try {
                    initCamera()
                } catch (e: SdkException) {
                    LogUtils.printStackTrace(e)
                }
            }
        }
    }

    fun release() {
        
        if (mCamera == null) {
            return
        }
        LogUtils.e("reloadCameraConfiguration releaseQuicmo@")
        stopBackgroundThread()
        stopCamera()
        // Resetting the index means the next session again returns slot 0 first.
        mFrameIndex = 0
    }

    override fun stopAll() {
        // The flag is set before release, so any algorithm task still running skips delivery.
        mIsStopAll = true
        JniUtil.removeCameraParamsChangeListener()
        release()
    }

    private fun startBackgroundThread() {
        LogUtils.e("startBackgroundThread")
        // Each thread is created only when absent, so repeated starts reuse the existing ones.
        if (mBackgroundThread == null) {
            mBackgroundThread = HandlerThread("Camera Background")
            mBackgroundThread!!.start()
            mBackgroundHandler = Handler(mBackgroundThread!!.looper)
        }
        if (mAlgThread == null) {
            mAlgThread = HandlerThread("Camera Background")
            mAlgThread!!.start()
            mAlgHandler = Handler(mAlgThread!!.looper)
        }
    }

    private fun stopBackgroundThread() {
        LogUtils.e("stopBackgroundThread")
        if (mBackgroundThread != null) {
            // Pending messages are dropped, then quitSafely and join wait for the current task to
            // finish. If join is interrupted, the fields stay set.
            if (mBackgroundHandler != null) mBackgroundHandler!!.removeCallbacksAndMessages(null)
            mBackgroundThread!!.quitSafely()
            try {
                mBackgroundThread!!.join()
                mBackgroundThread = null
                mBackgroundHandler = null
            } catch (e: InterruptedException) {
                LogUtils.printStackTrace(e)
            }
        }

        // Frames still queued on the algorithm thread are discarded here.
        if (mAlgThread != null) {
            if (mAlgHandler != null) mAlgHandler!!.removeCallbacksAndMessages(null)
            mAlgThread!!.quitSafely()
            try {
                mAlgThread!!.join()
                mAlgThread = null
                mAlgHandler = null
            } catch (e: InterruptedException) {
                LogUtils.printStackTrace(e)
            }
        }
    }

    override fun setPreview(textureView: TextureView) {
        // Only stored; it takes effect the next time initCamera runs.
        mTextureView = textureView
    }

    override val status: QuicmoManager.STATUS
        get() {
            
            // PREVIEWING needs an open camera with the preview started and no stopAll. An open
            // camera otherwise is READY, and a null camera is FINISH.
            if (mCamera != null) {
                return if (mIsStartPreview && !mIsStopAll) {
                    QuicmoManager.STATUS.STATUS_PREVIEWING
                } else QuicmoManager.STATUS.STATUS_READY
            }
            return QuicmoManager.STATUS.STATUS_FINISH
        }

    private fun startPreview() {
        
        if (mCamera == null) {
            return
        }
        startBackgroundThread()
        try {
            if (mTextureView != null) {
                // The view's texture replaces the offscreen one set in addTextureBuffer. An
                // IOException is only logged, and the preview still starts.
                mCamera!!.setPreviewTexture(mTextureView!!.surfaceTexture)
            }
        } catch (e: IOException) {
            LogUtils.printStackTrace(e)
        }
        // With a buffer callback, frames arrive only while a queued buffer is free, so returning a
        // buffer in the callback keeps the stream going.
        mCamera!!.setPreviewCallbackWithBuffer(mPreviewCallback)
        mCamera!!.startPreview()
        mIsStartPreview = true
    }

    /**
     * Chosen by queryISOKey. A null value makes setMinISO skip its write.
     */
    private var isoKey: String? = "iso"
    private var mParameters: Camera.Parameters? = null
    private fun setMinISO() {
        if (mCamera != null) {
            // Reads only the "iso-values" key. Without it, no minimum ISO is set and mCurrentISO
            // keeps its old value.
            val supportedList = mParameters!!["iso-values"]
            if (supportedList != null) {
                val values = supportedList.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // 10000 is the starting value for the minimum. Example: "ISO100,ISO200,ISO800"
                // gives 100.
                var minIso = 10000
                for (value in values) {
                    if (value.startsWith("ISO")) {
                        try {
                            val isoText = value.substring(3, value.length)
                            if (isDigit2(isoText)) {
                                val iso = isoText.toInt()
                                if (minIso > iso) {
                                    minIso = iso
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            LogUtils.printStackTrace(e)
                        }
                    }
                }
                mCurrentISO = minIso
                if (isoKey != null) {
                    mParameters!![isoKey] = "ISO$minIso"
                }
                LogUtils.e("miniso:$minIso")
                // The parameters go to the camera only when the minimum is below 1000; if no entry
                // parsed, 10000 remains and nothing is sent.
                if (minIso < 1000) {
                    mCamera!!.parameters = mParameters
                }
            }
        }
    }

    /**
     * Keys are checked in order, "iso-values" first, and the first non-null one wins; null means
     * the device lists no ISO values.
     */
    private fun getISOValues(parameters: Camera.Parameters?): String? {
        var isoValues = parameters!!["iso-values"]
        val HTC_VALUES = "iso-mode-values"
        val SONY_VALUES = "iso-speed-values"
        val NV_VALUES = "nv-picture-iso-values"
        if (isoValues == null) isoValues = parameters[HTC_VALUES]
        if (isoValues == null) isoValues = parameters[SONY_VALUES]
        if (isoValues == null) isoValues = parameters[NV_VALUES]
        return isoValues
    }

    private fun stopCamera() {
        
        if (mCamera == null) {
            return
        }
        stopPreviewDisplay()
        mCamera!!.stopPreview()
        // release frees the camera for other clients. Nulling it makes status report FINISH and
        // turns later stop calls into no-ops.
        mCamera!!.release()
        mCamera = null
    }

    /**
     * The ISO last set. setMinISO seeds it and setCameraIso updates it. The listener compares
     * against it to skip redundant writes.
     */
    private var mCurrentISO = 0
    /**
     * Keys are tried in order: "iso", then "iso-speed", then "nv-picture-iso". If none is present,
     * isoKey stays null, except on models whose name contains "Z00".
     */
    private fun queryISOKey() {
        isoKey = "iso"
        if (mParameters!![isoKey] == null) {
            isoKey = "iso-speed"
            if (mParameters!![isoKey] == null) {
                isoKey = "nv-picture-iso"
                if (mParameters!![isoKey] == null) {
                    isoKey = null
                    if (Build.MODEL.contains("Z00"))
                        isoKey = "iso"
                }
            }
        }
    }

    private val mCameraParamsListener: ICameraParamsListener = object : ICameraParamsListener {
        override fun onParamsChange(cameraParams: CameraParams) {
            
            // The reported value is truncated to an Int before it is snapped.
            val iso = cameraParams.curIosValue
            if (cameraParams.isUp) {
                LogUtils.i("onParamsChange~~~~~ isUp")
            } else if (cameraParams.isDown) {
                LogUtils.i("onParamsChange~~~~~ isDown")
            }
            // The reported value is snapped to the nearest listed ISO. An unchanged nearest value
            // leaves the ISO alone.
            val checkIso = getNearest(iso.toInt())
            if (mCurrentISO != checkIso) {
                setCameraIso(checkIso)
            }
        }

        private fun setCameraIso(iso: Int) {
            // -1, which getNearest returns when the list is empty, is ignored. The write goes to a
            // fresh copy of the camera's parameters, not mParameters.
            if (mCamera != null && iso != -1) {
                val parameters = mCamera!!.parameters
                parameters[isoKey] = "ISO$iso"
                mCamera!!.parameters = parameters
                LogUtils.i("onParamsChange  mCurrentISO::$mCurrentISO")
                mCurrentISO = iso
            }
        }
    }


    companion object {
        private const val TAG = "CameraEngine"
        private const val mExpectWidth = 1280
        private const val mExpectHeight = 720
        private const val sImageFormat = ImageFormat.NV21

        /**
         * 判断是不是一个数字
         */
        fun isDigit2(strNum: String?): Boolean {
            // Compiled on each call. It allows one optional sign followed by zero or more digits.
            val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
            return pattern.matcher(strNum).matches()
        }

        private const val FPS_VALUE = 25 * 1000
    }
}
