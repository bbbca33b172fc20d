/*
 * Keeps one shared gRPC decode session for the SDK. Recognition records (BaseQuicmoInfo) from
 * native detection are cached by innerIndex in an LRU and sent to the server when no valid cached
 * result matches. Each streamed DecodeRet answer then fills in the cached record with the same
 * index, in place. decodeIdByNetwork drives the network path through queryCache and updateLidInfo,
 * while detectIdByLocal takes struct indexes from the local lid list instead. Counters for empty
 * packages and for unanswered sends turn repeated failures into EventBus status events. init must
 * run before anything can be sent, and an observer set with addRequestObserver receives the
 * stream's errors and completion.
 */
package tw.com.renritia.sdk.algo.network.grpc

import android.util.LruCache

import io.grpc.stub.StreamObserver

import java.util.Arrays
import java.util.HashMap

import lig.Common
import lig.sdk.DecodeRet
import lig.sdk.DetectLogModelRequest
import lig.sdk.DetectLogResponse
import lig.sdk.ScanModelRequest
import lig.sdk.SyncTimeResponse

import tw.com.renritia.sdk.algo.broadcast.NetStateChangeReceiver
import tw.com.renritia.sdk.algo.camera.EngineDataProvider
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.engine.QCMCoordinateInfos
import tw.com.renritia.sdk.algo.engine.QCMEulerAngInfos
import tw.com.renritia.sdk.algo.engine.QuicmoStatus
import tw.com.renritia.sdk.algo.engine.SdkException
import org.greenrobot.eventbus.EventBus
import tw.com.renritia.sdk.algo.eventbus.EventMessage
import tw.com.renritia.sdk.algo.jni.BaseQuicmoInfo
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.utils.LogUtils

/**
 * Singleton reached through sharedInstance. All state below lives in that one instance and is
 * changed both by the public methods and by the stream callbacks created in attachGrpcClient.
 */
class GrpcManager private constructor() {

    companion object {

        const val MAX_CACHE_ENTRIES = 100

        /**
         * Public and static, so it is shared by every caller. It holds the first measured round
         * trip in milliseconds per decodeindex, at most 10 entries; an evicted index is measured
         * again on its next answer.
         */
        var requestDetectTimeUse = LruCache<Int, Long>(10)

        private var mGrpcManager: GrpcManager? = null

        @JvmStatic
        fun sharedInstance(): GrpcManager {
            // Creates the instance on the first call and returns the same one afterwards; nothing
            // here clears it, so cached records persist.
            if (mGrpcManager == null) {
                mGrpcManager = GrpcManager()
            }
            return mGrpcManager!!
        }

    }

    private var mGrpcClient: GrpcClient? = null

    private var mReqObserver: StreamObserver<BaseQuicmoInfo>? = null

    /**
     * Recognition records keyed by innerIndex. The stream callback looks them up by decodeindex,
     * so an answer lands only when the server's decodeindex equals an innerIndex stored here.
     * Holds 100 entries, and an evicted record loses its decoded result.
     */
    private val mPackageAllCodesList = LruCache<Int, BaseQuicmoInfo>(MAX_CACHE_ENTRIES)

    /**
     * Number of consecutive empty packages (null buf) per innerIndex at which IMAGE_LOW_QUALITY is
     * posted.
     */
    private val MAX_NO_PACKAGE_TIMES = 64

    private var mActiveServer: String? = null

    /**
     * Maps innerIndex to its count of consecutive empty packages; the entry is removed whenever
     * that index arrives with a buffer.
     */
    private val mNoPackageTime = HashMap<Int, Int>()
    
    /**
     * Maps innerIndex to the wall-clock time of its first queryCache call, used to measure local
     * detection time. Only 10 indexes fit, so when more are in play an evicted one starts timing
     * over.
     */
    private val detectTimeUseCache = LruCache<Int, Long>(10)

    /**
     * 连续发出请求但未收到响应的次数(累积到10则发送 SERVER_ANOMALY 事件)
     */
    private var mContinuousRequestNoResponse = 0

    /**
     * Must run before decodeIdByNetwork can send anything. The server is kept so that a missing
     * client can be rebuilt later.
     */
    fun init(activeServer: String?) {
        mActiveServer = activeServer
        attachGrpcClient(activeServer)
    }

    private fun attachGrpcClient(activeServer: String?) {
        // This observer receives every DecodeRet of the detect stream and updates the cached
        // record in place, so callers holding that same object see the result.
        mGrpcClient = GrpcClient(this, activeServer, object : StreamObserver<DecodeRet> {
            override fun onNext(value: DecodeRet?) {

                // Any answer, even a null one, shows the server responded, so the unanswered-send
                // counter restarts.
                mContinuousRequestNoResponse = 0

                if (value == null) {
                    LogUtils.i(Constant.Message.DECODERET_IS_NULL)
                    return
                }
                LogUtils.i("grpc detect2 function DecodeRet:" + value.decodeindex)
                val decodeindex = value.decodeindex
                val curr = System.nanoTime()
                // Only the first answer per index is timed; later answers reuse that value while
                // it stays in the LRU.
                if (requestDetectTimeUse[decodeindex] == null) {
                    val longTime = GrpcClient.sRequestTimeUsedMap[decodeindex] as Long
                    // The nanoTime difference divided by 1000 twice gives milliseconds, e.g.
                    // 250,000,000 ns gives 250 ms. This holds only if the start in
                    // sRequestTimeUsedMap was also taken with System.nanoTime.
                    val timeUsed = (curr - longTime) / 1000 / 1000
                    requestDetectTimeUse.put(decodeindex, timeUsed)
                }

                val quicmoInfo = mPackageAllCodesList.get(decodeindex)

                // A lid of 0 counts as no result: the record is left untouched and only a log line
                // is written.
                if (quicmoInfo != null && value.lid != 0L) {
                    // A timeNetworkDecode of 0 means it has not been reported yet, so the
                    // statistics line is logged once per record.
                    if (quicmoInfo.timeNetworkDecode == 0L) {
                        quicmoInfo.timeNetworkDecode = requestDetectTimeUse[decodeindex]!!


                        val lightstructindex = value.lightstructindex

                        val format =
                                "ID:%s. net decode time=%sms StructIndex=%d"
                        val args = arrayOf(
                                value.lid.toString(),
                                quicmoInfo.timeNetworkDecode.toString(),
                                lightstructindex.codeValue
                        )
                        val decodeTime = String.format(format, *args)
                        LogManager.e(LogManager.FROM_STATISTICS, decodeTime)

                        LogUtils.i("quicmoInfo.decode:" + lightstructindex.codeValue)

                    }
                    // Writes position, status and lid into the very object held in the cache, then
                    // hands it to LogManager.
                    refreshQuicmoData(value, quicmoInfo)

                    insertLogCache(quicmoInfo)

                } else if (value.lid == 0L) {
                    LogUtils.i("grpc detect2 value.getLid() == 0")
                } else {
                    LogUtils.i("grpc detect2 cache is null")
                }

            }

            override fun onError(t: Throwable) {

                // Reset so that a failed stream does not also trip SERVER_ANOMALY on later sends.
                mContinuousRequestNoResponse = 0

                LogUtils.e("grpc detect2 onError:" + t)


                if (null != mReqObserver) {
                    mReqObserver!!.onError(t)
                }

                // INTERNET_ANOMALY is posted only when the receiver reports no connectivity; other
                // stream errors are only logged and forwarded.
                if (mGrpcClient != null && !NetStateChangeReceiver.isConnect) {
                    val bus = EventBus.getDefault()
                    bus?.post(EventMessage(SdkException.StatusCode.INTERNET_ANOMALY.ordinal))
                }


            }

            override fun onCompleted() {
                LogUtils.i("grpc detect2 test onCompleted:")
                if (null != mReqObserver) {
                    mReqObserver!!.onCompleted()
                }
                // Drops the client's request map once the stream has ended, then restarts the
                // unanswered-send count.
                mGrpcClient?.clearRequestMap()
                mContinuousRequestNoResponse = 0
            }
        })
    }

    /**
     * Status follows the returned struct index. -1 means NOT_REGISTERED. Otherwise, with a valid
     * positioning area, the first coordinate entry whose lidSizeIndex matches becomes
     * reversePosition; without a valid area the status is INVALID_POSITION.
     */
    private fun refreshQuicmoData(value: DecodeRet, quicmoInfo: BaseQuicmoInfo) {
        val lightstructindex = value.lightstructindex
        val structIndex = lightstructindex.codeValue
        val coordinateInfoList = quicmoInfo.coordinateInfoList

        if (structIndex != -1) {
            if (quicmoInfo.isPositioningAreaValid) {
                for (coordinateInfo in coordinateInfoList!!) {
                    val infoStructindex = coordinateInfo.lidSizeIndex
                    if (infoStructindex == structIndex) {
                        quicmoInfo.reversePosition = coordinateInfo
                        break
                    } else {
                        LogUtils.i(
                                "no support quicmo struct index! now=" + structIndex + "local struct index " + coordinateInfo.lidSizeIndex + " :" + coordinateInfo.lidSizeIndex
                        )
                    }
                }

            } else {
                quicmoInfo.quicmoStatus = QuicmoStatus.INVALID_POSITION
            }
        } else {
            quicmoInfo.quicmoStatus = QuicmoStatus.NOT_REGISTERED
        }

        quicmoInfo.setQuicmoStructindex(structIndex)

        val coordinate = value.coordinate
        val qcmCoordinateInfos = QCMCoordinateInfos()
        qcmCoordinateInfos.latitude = coordinate.latitude
        qcmCoordinateInfos.longitude = coordinate.longitude
        qcmCoordinateInfos.altitude = coordinate.altitude.toDouble()
        qcmCoordinateInfos.height = coordinate.height.toDouble()

        val positionangle = value.positionangle
        val qcmEulerAngInfos = QCMEulerAngInfos()
        qcmEulerAngInfos.roll = positionangle.roll.toDouble()
        qcmEulerAngInfos.pitch = positionangle.pitch.toDouble()
        qcmEulerAngInfos.yaw = positionangle.yaw.toDouble()

        // Marked valid with the server's lid whatever the status. From now on updateLidInfo copies
        // this lid and validity onto later records for the same index, which lets
        // decodeIdByNetwork return them without a new request.
        quicmoInfo.quicmo = value.lid
        quicmoInfo.isQuicmoValid = true


        LogUtils.i("grpc detect2 refreshQuicmoData:" + mPackageAllCodesList.get(value.decodeindex).quicmo)

    }

    private fun insertLogCache(quicmoInfo: BaseQuicmoInfo) {
        LogManager.instance!!.insertLogCache(quicmoInfo)
    }

    /**
     * Only one observer is held; a second call replaces the first without completing it.
     */
    fun addRequestObserver(observer: StreamObserver<BaseQuicmoInfo>?) {
        this.mReqObserver = observer
    }


    /**
     * Completes the current observer before dropping it, so it hears no later stream events.
     */
    fun removeRequestObserver() {
        if (null != mReqObserver) {
            mReqObserver!!.onCompleted()
        }
        mReqObserver = null
    }

    /**
     * Returns a record carrying a decoded result, or null while the answer is pending or nothing
     * could be sent. Example: index 3's first frame with a buffer and quicmo above 0 is cached by
     * queryCache, which returns null, and is then sent here. Once onNext marks it valid, the next
     * frame for index 3 gets a record carrying that result.
     */
    fun decodeIdByNetwork(nativeLightID: BaseQuicmoInfo): BaseQuicmoInfo? {

        val queryCache = queryCache(nativeLightID)
        val cacheBuf = queryCache?.buf
        val nativeLightIDBuf = nativeLightID.buf
        // When queryCache found a cached entry it returns nativeLightID itself, so both buffers
        // are the same array and this is true; a null on either side also counts as the same.
        val samebuffer =
                if (cacheBuf == null || nativeLightIDBuf == null)
                    true
                else
                    Arrays.equals(cacheBuf, nativeLightIDBuf)
        val cache = if (queryCache != null && queryCache.isQuicmoValid && samebuffer) {
            queryCache
        } else {
            val innerIndex = nativeLightID.innerIndex
            // Rebuilds the client lazily when init supplied a server but no client exists.
            if (mGrpcClient == null && mActiveServer != null) {
                attachGrpcClient(mActiveServer)
            }
            if (mGrpcClient != null && nativeLightID.buf != null) {
                mNoPackageTime.remove(innerIndex)
                var onNextSuccess = false
                // Only records with a positive local id are sent. quicmo is zeroed before caching,
                // so the lid written by onNext is the one that fills it, and this newer record
                // replaces the cached entry.
                if (nativeLightID.quicmo > 0) {
                    nativeLightID.quicmo = 0L
                    mPackageAllCodesList.put(innerIndex, nativeLightID)
                    LogUtils.i("grpc onnext local id = 0,return.")
                    onNextSuccess = mGrpcClient!!.onDetectNext(nativeLightID)
                }

                // Every accepted send counts as unanswered until a stream callback resets the
                // counter.
                if (onNextSuccess) {
                    continuousRequestNoResponse(nativeLightID)
                }

            } else if (nativeLightID.buf == null) {
                emptyDetectPackage(innerIndex)

            }
            null

        }

        return cache
    }

    /**
     * 当返回的是空包的情况下
     */
    private fun emptyDetectPackage(innerIndex: Int) {
        val times =
                if (mNoPackageTime.containsKey(innerIndex)) mNoPackageTime[innerIndex]!! else 0
        val tempTimes = times + 1
        mNoPackageTime[innerIndex] = tempTimes
        // Example: the 64th empty package in a row for one index reaches the limit, posts
        // IMAGE_LOW_QUALITY and restarts the count at 0, so the event repeats every 64 empty
        // packages.
        if (tempTimes >= MAX_NO_PACKAGE_TIMES) {

            val eventMessage: EventMessage = EventMessage()
            eventMessage.statusCode = SdkException.StatusCode.IMAGE_LOW_QUALITY.ordinal
            val bus = EventBus.getDefault()
            bus?.post(eventMessage)

            mNoPackageTime.remove(innerIndex)

        }
    }


    /**
     * 从缓存中获取识别信息，缓存中没有时存入缓存并返回 null
     */
    private fun queryCache(nativeLightID: BaseQuicmoInfo): BaseQuicmoInfo? {
        val innerIndex = nativeLightID.innerIndex

        // On the first call for an index this only records the start time; timeDetection can be
        // measured only on a later call, because startDetectTime is null the first time.
        val startDetectTime = detectTimeUseCache[innerIndex]
        if (startDetectTime == null) {
            detectTimeUseCache.put(innerIndex, System.currentTimeMillis())
        }


        val cacheLightInfo = mPackageAllCodesList.get(innerIndex)
        var result: BaseQuicmoInfo? = null
        if (cacheLightInfo == null) {
            if (nativeLightID.buf != null) {
                // An uncached record with a buffer gets the time since the index was first seen,
                // e.g. first seen at 1,000 ms and now 1,350 ms gives 350 ms. This is set once
                // only, because timeDetection must still be 0.
                if (startDetectTime != null && nativeLightID.timeDetection == 0L) {
                    nativeLightID.timeDetection = System.currentTimeMillis() - startDetectTime


                    val areaValid = if (nativeLightID.isPositioningAreaValid) 1 else 0

                    val format = "ID:%s. local detection time=%sms areaValid=%d"
                    val args = arrayOf(
                            nativeLightID.quicmo.toString(),
                            nativeLightID.timeDetection.toString(),
                            areaValid
                    )
                    val decodeTime = String.format(format, *args)
                    nativeLightID.quicmoStatus = QuicmoStatus.NOT_DETECTED

                    LogManager.e(LogManager.FROM_STATISTICS, decodeTime)
                }
                // Cached so that the next frame takes the branch below; a record without a buffer
                // is not cached here and the method returns null.
                mPackageAllCodesList.put(innerIndex, nativeLightID)
            }
        } else {
            // Arrays.equals treats two null buffers as equal, and the send below also requires
            // both buffers to be present.
            val unsamebuffer = !Arrays.equals(nativeLightID.buf, cacheLightInfo.buf)

            val hasCacheBuf = cacheLightInfo.buf != null
            val hasNativeBuf = nativeLightID.buf != null

            // A changed image for an index that is already cached is sent again, without zeroing
            // quicmo or replacing the cached entry.
            if (hasNativeBuf && hasCacheBuf && unsamebuffer) {
                if (mGrpcClient != null) {
                    var onNextSuccess = false
                    if (nativeLightID.quicmo > 0) {
                        LogUtils.i("grpc onnext local id = 0,return.")
                        onNextSuccess = mGrpcClient!!.onDetectNext(nativeLightID)
                    }

                    if (onNextSuccess) {
                        continuousRequestNoResponse(nativeLightID)
                    }

                }
            }

            // Returns nativeLightID merged with the cached result, not the cached object itself.
            result = updateLidInfo(nativeLightID, cacheLightInfo)

        }
        return result
    }

    /**
     * 连续不响应请求
     */
    fun continuousRequestNoResponse(info: BaseQuicmoInfo) {
        // The counter is checked before it is incremented. Sends 1 to 10 raise it to 10, so the
        // 11th send with no answer in between posts SERVER_ANOMALY, resets the counter to 0 and
        // marks that record NOT_DECODED.
        if (mContinuousRequestNoResponse >= 10) {

            LogManager.e(LogManager.FROM_ERROR, Constant.Message.REQUEST_NO_RESPONSE)

            LogManager.w(LogManager.FROM_ERROR, "SdkException:SERVER_ANOMALY in grpc")
            val bus = EventBus.getDefault()
            bus?.post(EventMessage(SdkException.StatusCode.SERVER_ANOMALY.ordinal))

            mContinuousRequestNoResponse = 0
            info.quicmoStatus = QuicmoStatus.NOT_DECODED
        } else {


            LogUtils.e(Constant.Message.REQUEST_NO_RESPONSE_2)
            mContinuousRequestNoResponse++
        }
    }


    /**
     * Two-way merge. Geometry flows from a record with a new buffer into the cached one. Lid,
     * validity, timings and the derived status flow from the cache into newInfo, which is
     * returned.
     */
    private fun updateLidInfo(
            newInfo: BaseQuicmoInfo,
            cacheInfo: BaseQuicmoInfo
    ): BaseQuicmoInfo {
        if (newInfo.buf != null && !Arrays.equals(newInfo.buf, cacheInfo.buf)) {
            cacheInfo.buf = newInfo.buf
            cacheInfo.qcmPosX = newInfo.qcmPosX
            cacheInfo.qcmPosY = newInfo.qcmPosY
            cacheInfo.width = newInfo.width
            cacheInfo.height = newInfo.height
            cacheInfo.coordinateInfoList = newInfo.coordinateInfoList
            cacheInfo.backgroundWidth = newInfo.backgroundWidth
            cacheInfo.backgroundHeight = newInfo.backgroundHeight
        }
        newInfo.quicmo = cacheInfo.quicmo
        newInfo.isQuicmoValid = cacheInfo.isQuicmoValid
        val lightStructindex = cacheInfo.quicmoStructindex
        LogUtils.e("lightStructindex:" + lightStructindex)
        // Status is recomputed only for a known lid; with quicmo 0, newInfo keeps whatever status
        // it arrived with.
        if (newInfo.quicmo != 0L) {
            val coordinateInfoList = newInfo.coordinateInfoList

            if (lightStructindex != -1) {
                // There is no break, so when several entries match, the last one becomes
                // reversePosition.
                for (coordinateInfo in coordinateInfoList!!) {
                    LogUtils.i("coordinateInfoList lightStructindex:" + coordinateInfo.lidSizeIndex)
                    if (coordinateInfo.lidSizeIndex == lightStructindex) {
                        newInfo.reversePosition = coordinateInfo
                    }
                }
                if (newInfo.isPositioningAreaValid) {
                    newInfo.quicmoStatus = QuicmoStatus.READY
                } else {
                    newInfo.quicmoStatus = QuicmoStatus.INVALID_POSITION
                }
            } else {
                newInfo.quicmoStatus = QuicmoStatus.NOT_REGISTERED
            }
        }

        newInfo.timeNetworkDecode = cacheInfo.timeNetworkDecode
        newInfo.timeDetection = cacheInfo.timeDetection


        LogUtils.e("quicmoInfo.decode:" + newInfo.timeNetworkDecode)
        return newInfo
    }

    /**
     * Releases the client but keeps the reference, so decodeIdByNetwork will not rebuild it;
     * cached records stay as they are.
     */
    fun release() {
        if (mGrpcClient != null) {
            mGrpcClient!!.release()
        }
    }

    /**
     * 在地端缓存中查询识别结果
     */
    fun detectIdByLocal(nativeLightID: BaseQuicmoInfo): BaseQuicmoInfo {

        val queryCache = queryLocalCache(nativeLightID)
        // queryLocalCache returns either null or nativeLightID, so this method always returns
        // nativeLightID. The branch only decides whether the empty-package count is updated, which
        // happens for records that are already cached, or have quicmo 0, and are not valid.
        return if (queryCache != null && queryCache.isQuicmoValid == false) {
            val innerIndex = nativeLightID.innerIndex
            if (nativeLightID.buf == null) {
                emptyDetectPackage(innerIndex)
            } else {
                mNoPackageTime.remove(innerIndex)
            }
            queryCache
        } else {
            nativeLightID
        }
    }


    /**
     * 从缓存中获取识别信息，缓存中没有时按本地 lid 列表设置结构索引并存入缓存
     */
    private fun queryLocalCache(nativeLightID: BaseQuicmoInfo): BaseQuicmoInfo? {
        val innerIndex = nativeLightID.innerIndex
        val cacheLightInfo = mPackageAllCodesList.get(innerIndex)
        // A record not yet cached that has a local id takes its struct index from the lid list,
        // where the last matching lightId wins. It is then cached and yields null. An uncached
        // record with quicmo 0 is never stored here.
        if (cacheLightInfo == null && nativeLightID.quicmo != 0L) {
            val lidList = EngineDataProvider.provider.lidList

            if (lidList != null)
                for (dataBean in lidList) {
                    if (dataBean.lightId.toLong() == nativeLightID.quicmo) {
                        LogUtils.e("setQuicmoStructindex:" + dataBean.dimensionId)
                        nativeLightID.quicmoStructindex = dataBean.dimensionId
                    }
                }

            mPackageAllCodesList.put(innerIndex, nativeLightID)
            return null
        }
        if (cacheLightInfo != null) {
            updateLidInfo(nativeLightID, cacheLightInfo)
        }
        return nativeLightID

    }


    /**
     * Does nothing, not even calling onError, when no client or stub exists, unlike logDetect and
     * logScan. onCompletion runs for each non-null response.
     */
    fun syncTime(
            onCompletion: ((SyncTimeResponse) -> Unit)? = null,
            onError: ((error: Throwable) -> Unit)? = null
    ) {

        if (mGrpcClient != null && mGrpcClient?.mGrpcServiceStub != null) {
            mGrpcClient!!.mGrpcServiceStub!!.syncTime(
                    Common.Empty.getDefaultInstance(),
                    object : StreamObserver<SyncTimeResponse> {
                        override fun onError(t: Throwable) {
                            LogUtils.i("syncTime onError")
                            if (onError != null)
                                onError.invoke(t)

                        }

                        override fun onCompleted() {
                            LogUtils.i("syncTime onCompleted")
                        }

                        override fun onNext(value: SyncTimeResponse?) {
                            if (value == null) {
                                return
                            }
                            onCompletion?.invoke(value)
                        }
                    }
            )

        }

    }

    /**
     * Sends one detect log request. Each non-null response goes to onCompletion and a failure goes
     * to onError, while the stream's completion is only logged.
     */
    fun logDetect(
            request: DetectLogModelRequest?,
            onCompletion: ((DetectLogResponse) -> Unit)? = null,
            onError: ((error: Throwable) -> Unit)? = null
    ) {

        if (mGrpcClient != null && mGrpcClient?.mGrpcServiceStub != null) {
            mGrpcClient!!.mGrpcServiceStub!!.logDetect(
                    request,
                    object : StreamObserver<DetectLogResponse> {
                        override fun onError(t: Throwable) {
                            LogUtils.i("syncTime onError")
                            if (onError != null)
                                onError.invoke(t)

                        }

                        override fun onCompleted() {
                            LogUtils.i("syncTime onCompleted")
                        }

                        override fun onNext(value: DetectLogResponse?) {
                            if (value == null) {
                                return
                            }
                            onCompletion?.invoke(value)

                        }
                    }
            )

        } else {
            // No channel yet: the caller hears of it and keeps its logs for a later try.
            onError?.invoke(IllegalStateException("decode service not connected"))
        }
    }
    
    /**
     * Same flow as logDetect but for scan logs; the response type is also DetectLogResponse.
     */
    fun logScan(
        request: ScanModelRequest?,
        onCompletion: ((DetectLogResponse) -> Unit)? = null,
        onError: ((error: Throwable) -> Unit)? = null
    ) {

        if (mGrpcClient != null && mGrpcClient?.mGrpcServiceStub != null) {
            mGrpcClient!!.mGrpcServiceStub!!.logScan(
                request,
                object : StreamObserver<DetectLogResponse> {
                    override fun onError(t: Throwable) {
                        LogUtils.i("syncTime onError")
                        if (onError != null)
                            onError.invoke(t)

                    }

                    override fun onCompleted() {
                        LogUtils.i("syncTime onCompleted")
                    }

                    override fun onNext(value: DetectLogResponse?) {
                        if (value == null) {
                            return
                        }
                        onCompletion?.invoke(value)

                    }
                }
            )

        } else {
            // Without a stub, onError is called at once with an IllegalStateException and nothing
            // is sent.
            onError?.invoke(IllegalStateException("decode service not connected"))
        }
    }

}
