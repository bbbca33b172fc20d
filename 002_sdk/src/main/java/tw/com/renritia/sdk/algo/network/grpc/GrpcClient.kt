/*
 * Sends decode requests for recognised code values to a gRPC DetectService and passes each reply
 * to the listener given at construction. The TLS channel trusts only the bundled CA certificate.
 * The constructor builds the channel when an active server is known, registers for network-connect
 * events so that a missing channel is built later on a pool thread, and registers itself with the
 * GrpcManager. onDetectNext checks and packs the values with a header of device and OS info that
 * is built once. It skips a request already cached for the same inner index unless its first send
 * is at least MAX_TIME_OUT ms old. Request start times and the request count sit in the companion
 * object, so every client shares them.
 */
package tw.com.renritia.sdk.algo.network.grpc

import android.util.LruCache

import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.StreamObserver

import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

import lig.sdk.Decode
import lig.sdk.DecodeBody
import lig.sdk.DecodeHead
import lig.sdk.DecodeRet
import lig.sdk.DetectServiceGrpc
import lig.sdk.DeviceInfo
import lig.sdk.LidSecret
import lig.sdk.OsInfo
import lig.sdk.UUID
import lig.sdk.Uint32Arr

import tw.com.renritia.sdk.algo.broadcast.NetStateChangeReceiver
import tw.com.renritia.sdk.algo.camera.LightLibEngine
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.deviceInfo.GetDeviceId
import tw.com.renritia.sdk.algo.engine.QuicmoManager
import tw.com.renritia.sdk.algo.engine.QuicmoProperty
import tw.com.renritia.sdk.algo.engine.QuicmoStatus
import tw.com.renritia.sdk.algo.jni.BaseQuicmoInfo
import tw.com.renritia.sdk.algo.log.LogManager
import tw.com.renritia.sdk.algo.utils.DeviceUtil
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.StringUtil
import tw.com.renritia.sdk.algo.utils.ThreadPoolManager

/**
 * Implements StreamObserver<BaseQuicmoInfo> so that it can register with GrpcManager, but its
 * three callbacks are empty; work enters through onDetectNext.
 */
class GrpcClient(
    private val mGrpcManager: GrpcManager?,
    private val mActiveServer: String?,
    listener: StreamObserver<DecodeRet>
) : StreamObserver<BaseQuicmoInfo> {
    @Volatile
    private var mRequestMap: LruCache<Int, Decode> = LruCache(GrpcManager.MAX_CACHE_ENTRIES)

    /**
     * Milliseconds; onDetectNext compares it with the time since the first send of an index.
     */
    private val MAX_TIME_OUT: Long = 500L

    private val mResponseObserver: StreamObserver<DecodeRet>
    private var mChannel: ManagedChannel? = null
    var mGrpcServiceStub: DetectServiceGrpc.DetectServiceStub? = null
    private val mNetStateListener: NetStateChangeReceiver.NetStateListener = object : NetStateChangeReceiver.NetStateListener {
        override fun onConnect() {
            // Builds a channel only when none exists; onDetectNext handles a channel that exists
            // but is shut down.
            if (mChannel == null){
                requestConnect()
            }
        }

        override fun disConnect() {}
    }
    /**
     * Filled on the first pack and then reused, so device and OS info are read once per client.
     */
    private var mDecodeHeader: DecodeHead.Builder? = null

    /**
     * Runs grpcConnect on a pool thread; with no active server it logs and does nothing.
     */
    fun requestConnect(){
        ThreadPoolManager.instance?.execute(Runnable {
            if (mActiveServer == null) {
                LogUtils.e("lid-dns grpc ActiveServer null... ")
                return@Runnable
            }
            grpcConnect()
        })

    }

    init {
        LogUtils.i("lid-dns grpc active server :$mActiveServer")
        mResponseObserver = listener
        // The channel is built at once (it connects lazily), so calls made right after
        // GrpcManager.init find a stub.
        if (mActiveServer != null) grpcConnect()
        // The listener stays registered until release is called.
        NetStateChangeReceiver.registerObserver(mNetStateListener)
        mGrpcManager?.addRequestObserver(this)
    }


    /**
     * Connect to GRPC Server
     */
    private fun grpcConnect() {
        LogUtils.e("lid-dns grpc on jwt ok and  then grpcConnect... ")

        // 重启Grpc  需要先清空缓存
        clearRequestMap()
        //增加CA证书
        var sslFactory: SSLSocketFactory? = null
        // A failure to load the certificate is only logged; sslFactory then stays null and is
        // handed to the builder as it is.
        try {
            sslFactory = getSslSocketFactory(Constant.GRPC.CA)
        } catch (e: Exception) {
            LogUtils.e("getSslSocketFactory:$e")
            LogUtils.printStackTrace(e)
        }
        // A live channel is reused and only the stub is rebuilt; a shut-down or terminated channel
        // is replaced.
        if (mChannel != null && !mChannel!!.isShutdown && !mChannel!!.isTerminated) {
            createStub()
            return
        }
        LogUtils.e("grpc test recreate channel")

        // Sends keep-alive pings every 10 seconds even while no call is open, and goes idle only
        // after 24 hours.
        mChannel = OkHttpChannelBuilder.forAddress(mActiveServer, Constant.GRPC.PORT)
            .sslSocketFactory(sslFactory)
            .keepAliveTime(10L, TimeUnit.SECONDS)
            .keepAliveTimeout(100L, TimeUnit.MINUTES)
            .keepAliveWithoutCalls(true)
            .idleTimeout(24L, TimeUnit.HOURS)
            .enableRetry()
            .userAgent("lig-algo-sdk-android-4.2.0")
            .build()
        createStub()
    }

    @Throws(Exception::class)
    private fun getSslSocketFactory(path: String): SSLSocketFactory {
        // Loads the one certificate at path into an empty in-memory keystore, so the trust manager
        // accepts only servers that chain to it. QuicmoManager.context must be set, or the !!
        // below throws.
        val cf = CertificateFactory.getInstance("X.509")
        var ca: Certificate? = null
        val context = QuicmoManager.context
        context!!.assets.open(path).use { caInput -> ca = cf.generateCertificate(caInput) }
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore)
        // Asks for the AndroidOpenSSL provider by name; getInstance throws if the platform lacks
        // it.
        val sslContext = SSLContext.getInstance("TLS", "AndroidOpenSSL")
        sslContext.init(null, tmf.trustManagers, null)
        return sslContext.socketFactory
    }

    /**
     * 生成 stub
     */
    private fun createStub() {
        // The stub is asynchronous and is bound to whatever mChannel holds at this moment.
        mGrpcServiceStub = DetectServiceGrpc.newStub(mChannel)
    }

    //清除请求队列
    fun clearRequestMap() {
        // Every inner index counts as new on the next onDetectNext, so repeated codes are sent
        // again.
        mRequestMap = LruCache(GrpcManager.MAX_CACHE_ENTRIES)
    }

    /**
     * build the decode request from the code values and the shared header
     */
    @Synchronized
    private fun pack(message: IntArray, innerIndex: Int): Decode {
        val decodeHeader = getDecodeHeader()

        val decodeBody = DecodeBody.newBuilder()
        // Each value is wrapped in its own Uint32Arr at its own position; for example, [2,0,3]
        // gives entries 0, 1 and 2.
        for ((i,value) in message.withIndex()) {
            val uint32Arr: Uint32Arr = Uint32Arr.newBuilder()
                .setValue(value)
                .build()
            decodeBody.addDecodevalue(i, uint32Arr)
        }

        decodeBody.decodeindex = innerIndex.toLong()
        val payload: DecodeBody = decodeBody.build()

        val decodeRequest: Decode = Decode.newBuilder()
            .setHead(decodeHeader)
            .setBody(payload)
            .build()

        return decodeRequest
    }

    private fun getDecodeHeader(): DecodeHead.Builder? {
        // The version comes from LightLibEngine.engine, which must be non-null on the first call.
        if (mDecodeHeader == null){
            mDecodeHeader = DecodeHead.newBuilder()
            val lidSecret = LidSecret.newBuilder()
            lidSecret.apply {
                lidvertion = LightLibEngine.engine!!.queryProperty(QuicmoProperty.VERSION)
            }

            val deviceInfo = DeviceInfo.newBuilder()
            val context = QuicmoManager.context
            var deviceId: String? = null
            var deviceUUID: String? = null
            deviceId = DeviceUtil.getIMEI(context)
            // IMEI and then IMSI are set only when they are non-empty; deviceId is reused for the
            // second lookup.
            if (!(deviceId ==null || deviceId.isEmpty())){
                deviceInfo.setDeviceimei(deviceId)
            }
            deviceId = DeviceUtil.getIMSI(context)
            if (!(deviceId ==null || deviceId.isEmpty())){
                deviceInfo.setDeviceimsi(deviceId)
            }
            deviceUUID = GetDeviceId.readDeviceID(context)

            // The UUID is set whatever readDeviceID returns.
            deviceInfo.deviceuuid = UUID.newBuilder().apply { setUuid(deviceUUID) }.build()

            deviceInfo.setDeviceModel(DeviceUtil.getDeviceBrand())
            val osInfo = OsInfo.newBuilder().apply {
                osVersion = DeviceUtil.getOSVersion().toString()
                platform = Constant.PLATFORM
            }

            mDecodeHeader?.apply {
                deviceinfo = deviceInfo.build()
                lidsecret = lidSecret.build()
            }

            LogUtils.i("grpc head:" + lidSecret.build())
            LogUtils.i("grpc head:$lidSecret")

            mDecodeHeader?.apply {
                osinfo = osInfo.build()
            }
        }
        return mDecodeHeader
    }

    private fun getSignature(appKey: String, secret: String): String {
        return StringUtil.MD5("$appKey$secret")?.uppercase(Locale.getDefault()) ?: ""
    }

    private fun getSignatureWithNonce(
        appKey: String,
        secret: String,
        nonce: String,
        timestamp: Long,
        serverDomain: String
    ): String {
        val md5 = StringUtil.MD5("$appKey$secret$nonce$timestamp$serverDomain")
        return md5?.uppercase(Locale.getDefault()) ?: ""
    }

    @Throws(InterruptedException::class)
    fun shutdown() {
        // Waits at most 5 ms for termination and keeps mChannel, so a later onDetectNext sees
        // isShutdown and reconnects.
        if (mChannel != null && !mChannel!!.isShutdown) {
            LogUtils.e("grpc channel is to be shutdown...")
            mChannel!!.shutdown().awaitTermination(5, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * request grpc service once detect picture changed
     *
     * @param info base quicmo info cache
     */
    fun onDetectNext(info: BaseQuicmoInfo): Boolean {
        // The status is reset before any check, so rejected input also ends up NOT_DECODED.
        info.setQuicmoStatus(QuicmoStatus.NOT_DECODED)
        val message = info.buf
        val innerIndex = info.getInnerIndex()
        val stringBuffer = StringBuffer()
        // buf must be non-null. Every value must lie in 0..3; for example, [1,2,4] is rejected at
        // the 4, and nothing is cached or sent.
        for (value in message!!) {
            if (value < 0 || value > 3) {
                LogUtils.i("grpc onnext local id = " + info.getQuicmo() + ",message[i]:" + value)
                return false
            }
            stringBuffer.append(value)
        }
        LogUtils.i("grpc onNext java package :" + stringBuffer.toString())
        val decodeRequest = pack(message, innerIndex)
        //判重
        val size = mRequestMap.size()
        LogUtils.i("grpc onNext java RequestMap size1:$size")
        val cachedRequest = mRequestMap[innerIndex]
        // Protobuf equality: the header object is shared, so a match comes down to the same values
        // and the same index.
        if (cachedRequest != null && cachedRequest == decodeRequest) {
            LogUtils.i("grpc onNext java package codes has same cache...")
            if (sRequestTimeUsedMap[innerIndex] != null) {
                val startTime = sRequestTimeUsedMap[innerIndex]
                val endTime = System.nanoTime()
                // Nanoseconds to milliseconds. For example, a start at 1,000,000,000 ns and a now
                // of 1,600,000,000 ns give 600 ms, which is at least 500, so the timeout path
                // runs.
                val timeUsed = (endTime - startTime!!) / 1000 / 1000 //纳秒转毫秒
                LogUtils.i("grpc onNext java package codes has same cache...timeUsed:$timeUsed")
                if (timeUsed >= MAX_TIME_OUT) {
                    // 1.解码超时，停掉连续解码
                    mGrpcManager!!.continuousRequestNoResponse(info)
                    // 2.从新解码
                    mRequestMap.remove(innerIndex)
                    LogUtils.i("grpc onNext this is requested...< request server id >remove....")
                    // The cache entry is gone, so the recursive call packs and sends the codes
                    // again; this call still returns false.
                    onDetectNext(info)
                    LogUtils.i("grpc onNext java package codes has same cache...but time out >$MAX_TIME_OUT")
                    return false
                }
            }
            return false
        } else {
            mRequestMap.put(innerIndex, decodeRequest)
        }
        if (mChannel == null) {
            LogUtils.i("grpc onNext mChannel is null ")
        } else {
            // A terminated or shut-down channel is rebuilt at once on the calling thread.
            if (mChannel!!.isTerminated) {
                LogUtils.i("grpc recreate Stub...")
                grpcConnect()
            } else if (mChannel!!.isShutdown) {
                LogUtils.i("grpc recreate Stub...")
                grpcConnect()
            }
        }
        // Not connected yet (no active server, or the connect still runs): nothing is sent, and
        // the codes are dropped from the cache so that they are sent once a stub exists.
        val stub = mGrpcServiceStub ?: run {
            mRequestMap.remove(innerIndex)
            return false
        }
        //记录请求开始时间
        if (sRequestTimeUsedMap[innerIndex] == null) {
            sRequestTimeUsedMap.put(innerIndex, System.nanoTime())
        }
        // Each request opens its own call, sends one message and half-closes; the reply arrives on
        // mResponseObserver.
        val decodeStream = stub.decode(mResponseObserver)
        // A single message followed by onCompleted makes each call unary in effect.
        decodeStream.onNext(decodeRequest)
        decodeStream.onCompleted()
        calcRequestTimes(info)
        LogUtils.i("grpc onNext this is requested...< request server id >" + (mRequestMap[innerIndex] == null) + " use:" + innerIndex)
        return true
    }

    override fun onNext(value: BaseQuicmoInfo?) {}
    override fun onError(t: Throwable) {}
    override fun onCompleted() {}


    private fun calcRequestTimes(info: BaseQuicmoInfo) {
        // Increments the counter shared by all clients and logs it with the inner index to the
        // statistics log.
        netDecodeCounts++
        val activeCount = StringUtil.format(
            Constant.Format.DECODE_REQUEST,
            netDecodeCounts,
            info.getInnerIndex()
        )
        LogUtils.i("activeCount:$activeCount")
        LogManager.e(LogManager.FROM_STATISTICS, activeCount)
    }

    /**
     * Unregisters both observers but leaves the channel open; shutdown is a separate call.
     */
    fun release() {
        NetStateChangeReceiver.unRegisterObserver(mNetStateListener)
        mGrpcManager?.removeRequestObserver()
    }

    fun removeAllCodes(innerIndex: Int) {
        // After this, the same codes for this index count as new and are sent again.
        mRequestMap.remove(innerIndex)
    }

    /**
     * Shared by all GrpcClient instances and outlives each of them.
     */
    companion object {
        //请求次数 统计
        @Volatile
        var netDecodeCounts = 0

        //时间间隔
        @Volatile
        var sRequestTimeUsedMap: LruCache<Int, Long> = LruCache(GrpcManager.MAX_CACHE_ENTRIES)
    }
}
