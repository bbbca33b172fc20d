/*
 * Runs a REST server and a TLS gRPC server on loopback at free ports, and keeps what clients send
 * in synchronized or copy-on-write collections. start must run before pointSdkAtIt, because
 * pointSdkAtIt reads the gRPC port and writes the REST URL and that port into the SDK's shared
 * settings; stop shuts both servers down. Every REST request is recorded as its method and decoded
 * path. A path listed in cutOff is disconnected unanswered as many times as its stored count.
 * Config files come from configDir with Last-Modified and 304 handling. Decode requests look up
 * registered lights by their joined digits, and an unknown code gets the digits read in base 4
 * plus one, with size code -1.
 */
package tw.com.renritia.sdk.stubs

import com.google.gson.Gson
import io.grpc.Server
import io.grpc.TlsServerCredentials
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.stub.StreamObserver
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import lig.Common
import lig.sdk.Decode
import lig.sdk.DecodeRet
import lig.sdk.DetectLogModelRequest
import lig.sdk.DetectLogResponse
import lig.sdk.DetectServiceGrpc
import lig.sdk.ScanModelRequest
import lig.sdk.SyncTimeResponse
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import tw.com.renritia.sdk.algo.camera.EngineDataProvider
import tw.com.renritia.sdk.algo.configuration.Constant

/**
 * STAND-IN for the vendor's cloud: a REST server (the calls of APIService) and a gRPC server
 * (DetectService, over TLS with the key of assets/lig.pem), both on this machine's loopback at
 * free ports. It is not the vendor's service; it does the same jobs on a small scale: answers
 * the active server, serves config files from a folder with Last-Modified, 304 and 404, decodes
 * code digits through a registry of lights, stores logs and images, and tells the server time.
 */
class VendorCloud(private val configDir: File) {

    /** A registered light: its code digits, id, size code and where it hangs. */
    class Light(
        val digits: String, val lid: Long, val sizeCode: Int,
        val longitude: Float = 0f, val latitude: Float = 0f, val altitude: Float = 0f,
        val height: Float = 0f, val yaw: Float = 0f
    )

    val lights: MutableMap<String, Light> = Collections.synchronizedMap(LinkedHashMap())
    val runLogs: MutableList<String> = CopyOnWriteArrayList()
    val images: MutableList<ByteArray> = CopyOnWriteArrayList()
    val detectLogs: MutableList<DetectLogModelRequest> = CopyOnWriteArrayList()
    val scanLogs: MutableList<ScanModelRequest> = CopyOnWriteArrayList()
    val decodeRequests: MutableList<Decode> = CopyOnWriteArrayList()
    val requests: MutableList<String> = CopyOnWriteArrayList()
    /** Paths whose next requests (how many: the value) are cut off unanswered, as in a brief network failure. */
    val cutOff: MutableMap<String, Int> = Collections.synchronizedMap(HashMap())
    @Volatile var logLevel = 2

    private val rest = MockWebServer()
    private var grpc: Server? = null
    private val gson = Gson()

    val restUrl: String get() = "http://127.0.0.1:${rest.port}/"

    fun register(light: Light) {
        lights[light.digits] = light
    }

    fun start(): VendorCloud {
        rest.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        rest.start(InetAddress.getLoopbackAddress(), 0)
        val cert = javaClass.classLoader!!.getResourceAsStream("tls/lig-cert.pem")
            ?: File("002_sdk/src/main/assets/lig.pem").inputStream()
        val key = javaClass.classLoader!!.getResourceAsStream("tls/lig-key.pem")!!
        grpc = NettyServerBuilder.forAddress(
            InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
            TlsServerCredentials.create(cert, key)
        ).addService(DetectService()).build().start()
        return this
    }

    /** Points the SDK's settings at this cloud: the service discovery and the gRPC port. */
    fun pointSdkAtIt() {
        Constant.DNS_DEFAULT.DEFAULT_DNS1 = restUrl
        Constant.DNS_DEFAULT.defaultDns2 = restUrl
        Constant.GRPC.PORT = grpc!!.port
        EngineDataProvider.provider.serverDomain = "localhost"
    }

    fun stop() {
        grpc?.shutdownNow()
        try {
            rest.shutdown()
        } catch (e: java.io.IOException) {
            // a client connection still open; the server thread ends with the run
        }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = URLDecoder.decode(url.encodedPath, "UTF-8").trimStart('/')
        requests.add("${request.method} $path")
        if ((cutOff.computeIfPresent(path) { _, n -> n - 1 } ?: -1) >= 0) {
            return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        }
        return when {
            path == "log/lid-dns-manager" -> json(mapOf("resData" to mapOf(
                "serverDesc" to "stand-in", "activeServer" to "http://localhost:${rest.port}/")))
            path == "lightDevice/lidList" -> json(mapOf("errcode" to 0, "updateTime" to System.currentTimeMillis(),
                "data" to lights.values.map { mapOf("lightId" to it.lid, "dimensionId" to it.sizeCode) }))
            path.startsWith("sdk-file/") -> configFile(path.removePrefix("sdk-file/"), request.getHeader("If-Modified-Since"))
            path == "log/detect-collect/v1" || path == "log/scan-collect/v1" -> {
                runLogs.add(request.body.readUtf8())
                json(mapOf("code" to 200, "message" to "stored"))
            }
            path == "sdklog/binlog" -> {
                val bytes = request.body.readByteArray()
                images.add(bytes)
                MockResponse().setBody(MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) })
            }
            path == "log/level" -> json(mapOf("code" to 200, "resData" to logLevel, "timestamp" to System.currentTimeMillis() / 1000))
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun configFile(relative: String, ifModifiedSince: String?): MockResponse {
        val file = File(configDir, relative)
        if (!file.isFile || !file.canonicalPath.startsWith(configDir.canonicalPath)) {
            return MockResponse().setResponseCode(404)
        }
        val modified = file.lastModified() / 1000 * 1000
        val lastModified = httpDate().format(Date(modified))
        val since = try { ifModifiedSince?.let { httpDate().parse(it)?.time } } catch (e: Exception) { null }
        if (since != null && modified <= since) {
            return MockResponse().setResponseCode(304).setHeader("Last-Modified", lastModified)
        }
        return MockResponse().setHeader("Last-Modified", lastModified).setBody(Buffer().write(file.readBytes()))
    }

    private fun httpDate() = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private inner class DetectService : DetectServiceGrpc.DetectServiceImplBase() {
        override fun decode(responseObserver: StreamObserver<DecodeRet>): StreamObserver<Decode> {
            return object : StreamObserver<Decode> {
                override fun onNext(value: Decode) {
                    decodeRequests.add(value)
                    val digits = value.body.decodevalueList.joinToString("") { it.value.toString() }
                    val light = lights[digits]
                    val ret = DecodeRet.newBuilder().setDecodeindex(value.body.decodeindex.toInt())
                    if (light == null) {
                        // Unregistered: the digits as a number, and no light size (-1).
                        ret.setLid(digits.toLong(4) + 1)
                            .setLightstructindex(lig.sdk.LightStructIndex.newBuilder().setCodeValue(-1))
                    } else {
                        ret.setLid(light.lid)
                            .setLightstructindex(lig.sdk.LightStructIndex.newBuilder().setCodeValue(light.sizeCode))
                            .setCoordinate(lig.sdk.Coordinate.newBuilder().setLongitude(light.longitude)
                                .setLatitude(light.latitude).setAltitude(light.altitude).setHeight(light.height))
                            .setPositionangle(lig.sdk.YawAngle.newBuilder().setYaw(light.yaw))
                    }
                    responseObserver.onNext(ret.build())
                }

                override fun onError(t: Throwable) {}

                override fun onCompleted() {
                    responseObserver.onCompleted()
                }
            }
        }

        override fun logDetect(request: DetectLogModelRequest, responseObserver: StreamObserver<DetectLogResponse>) {
            detectLogs.add(request)
            ok(responseObserver)
        }

        override fun logScan(request: ScanModelRequest, responseObserver: StreamObserver<DetectLogResponse>) {
            scanLogs.add(request)
            ok(responseObserver)
        }

        override fun syncTime(request: Common.Empty, responseObserver: StreamObserver<SyncTimeResponse>) {
            responseObserver.onNext(SyncTimeResponse.newBuilder().setLogsLevel(logLevel)
                .setTimestamp((System.currentTimeMillis() / 1000).toInt()).build())
            responseObserver.onCompleted()
        }

        private fun ok(responseObserver: StreamObserver<DetectLogResponse>) {
            responseObserver.onNext(DetectLogResponse.newBuilder().setCode(200).setText("stored").build())
            responseObserver.onCompleted()
        }
    }
}
