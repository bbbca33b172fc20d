package lig.sdk

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.kotlin.ServerCalls
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import lig.Common

/**
 * 检测相关服务: 流式解码、单次检测、扫描、时间同步
 *
 * Holder for Kotlin coroutine-based client and server APIs for lig.sdk.DetectService.
 */
object DetectServiceGrpcKt {
  /**
   * The UNIMPLEMENTED descriptions below spell out this same name.
   */
  const val SERVICE_NAME: String = "lig.sdk.DetectService"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = DetectServiceGrpc.getServiceDescriptor()

  /**
   * The annotation sits on the getter because it is a property without a backing field. That gives
   * Java a static getDecodeMethod().
   */
  val decodeMethod: MethodDescriptor<Decode, DecodeRet>
    @JvmStatic
    get() = DetectServiceGrpc.getDecodeMethod()

  /**
   * This uses the same static getter pattern as decodeMethod. It is paired with unaryRpc in the
   * stub and unaryServerMethodDefinition on the server.
   */
  val logDetectMethod: MethodDescriptor<DetectLogModelRequest, DetectLogResponse>
    @JvmStatic
    get() = DetectServiceGrpc.getLogDetectMethod()

  /**
   * This shares DetectLogResponse as its response type with logDetect, so one response handler can
   * serve both RPCs.
   */
  val logScanMethod: MethodDescriptor<ScanModelRequest, DetectLogResponse>
    @JvmStatic
    get() = DetectServiceGrpc.getLogScanMethod()

  /**
   * The request type is Common.Empty, so syncTime carries no input and every call sends the same
   * request.
   */
  val syncTimeMethod: MethodDescriptor<Common.Empty, SyncTimeResponse>
    @JvmStatic
    get() = DetectServiceGrpc.getSyncTimeMethod()

  /**
   * A stub for issuing RPCs to a(n) lig.sdk.DetectService service as suspending coroutines.
   */
  @StubFor(DetectServiceGrpc::class)
  class DetectServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<DetectServiceCoroutineStub>(channel, callOptions) {
    // The stub's with* copies (deadline, interceptors, call options) are built through this.
    // Returning this subtype keeps chained calls typed as the coroutine stub.
    override fun build(channel: Channel, callOptions: CallOptions): DetectServiceCoroutineStub =
        DetectServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns a [Flow] of response messages.
     *
     * This is a bidirectional streaming RPC: the [requests] [Flow] will be collected exactly once
     * when the [Flow] returned by this method is collected. The calls on that [Flow] will execute
     * the corresponding methods on the [StreamObserver] which is passed to the
     * [io.grpc.BindableService.bindService] implementation of the RPC.
     *
     * If the collection of the returned [Flow] is cancelled before it completes normally then
     * the call will be cancelled and the [Flow] will
     * throw a [kotlinx.coroutines.flow.FlowException] wrapping a [StatusException] when it
     * is collected.
     */
    fun decode(requests: Flow<Decode>, headers: Metadata = Metadata()): Flow<DecodeRet> =
        ClientCalls.bidiStreamingRpc(channel, DetectServiceGrpc.getDecodeMethod(), requests, callOptions, headers)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun logDetect(request: DetectLogModelRequest, headers: Metadata = Metadata()): DetectLogResponse = ClientCalls.unaryRpc(
      channel,
      DetectServiceGrpc.getLogDetectMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun logScan(request: ScanModelRequest, headers: Metadata = Metadata()): DetectLogResponse = ClientCalls.unaryRpc(
      channel,
      DetectServiceGrpc.getLogScanMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun syncTime(request: Common.Empty, headers: Metadata = Metadata()): SyncTimeResponse = ClientCalls.unaryRpc(
      channel,
      DetectServiceGrpc.getSyncTimeMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the lig.sdk.DetectService service based on Kotlin coroutines.
   */
  abstract class DetectServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns a [Flow] of response messages for this RPC.
     *
     * This method is invoked at the beginning of a call to this RPC.  The
     * [requests] [Flow] will be collected exactly once when the [Flow] returned by this
     * method is collected.  The calls on that [Flow] will execute the corresponding methods
     * on this implementation, both of which happen inside the
     * [CoroutineScope] returned by `coroutineScope`.  This method itself is not
     * marked `suspend`, so it does not allow suspending before it returns the [Flow].
     *
     * Cancelling the collection of this method's result will cancel its
     * [CoroutineScope].  If the [requests]
     * [Flow] throws an exception other than an [kotlinx.coroutines.flow.FlowException]
     * generated by it for a failure reported by the server then the [CoroutineScope] will be
     * cancelled.  If the returned [Flow] of this method throws an exception, the
     * [requests] [Flow] will be cancelled.
     *
     * The default implementation of this method throws a [StatusException] with a
     * status of `UNIMPLEMENTED`.
     */
    open fun decode(requests: Flow<Decode>): Flow<DecodeRet> =
        // decode is not suspend, so this throw happens when the call starts, before any Flow
        // exists. The client then gets UNIMPLEMENTED without a single request being collected.
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method lig.sdk.DetectService.decode is unimplemented"))

    /**
     * Returns the response to an RPC for lig.sdk.DetectService.LogDetect.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [io.grpc.Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the
     * RPC will fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun logDetect(request: DetectLogModelRequest): DetectLogResponse =
        // Until a subclass overrides this, the call fails with UNIMPLEMENTED. Per the contract
        // above, a StatusException passes its status through to the client unchanged.
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method lig.sdk.DetectService.logDetect is unimplemented"))

    /**
     * Returns the response to an RPC for lig.sdk.DetectService.LogScan.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [io.grpc.Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the
     * RPC will fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun logScan(request: ScanModelRequest): DetectLogResponse =
        // Each RPC has its own default, so a server may implement only a subset. The rest keep
        // answering UNIMPLEMENTED, and the call carries this description.
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method lig.sdk.DetectService.logScan is unimplemented"))

    /**
     * Returns the response to an RPC for lig.sdk.DetectService.SyncTime.
     *
     * If this method fails with a [StatusException], the RPC will fail with the
     * corresponding [io.grpc.Status].  If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the
     * RPC will fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun syncTime(request: Common.Empty): SyncTimeResponse =
        // The service name in this description is repeated by hand and does not follow
        // SERVICE_NAME, so keep the two in step.
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method lig.sdk.DetectService.syncTime is unimplemented"))

    /**
     * This is final so that a subclass only overrides the open RPC methods and cannot drop one
     * from the table. Each method reference binds to the override at runtime. A new RPC needs its
     * own addMethod call here with the matching call shape: bidi streaming for decode, unary for
     * the rest. build() rejects a definition whose methods do not cover the service descriptor.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(DetectServiceGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.bidiStreamingServerMethodDefinition(
      context = this.context,
      descriptor = DetectServiceGrpc.getDecodeMethod(),
      implementation = ::decode
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = DetectServiceGrpc.getLogDetectMethod(),
      implementation = ::logDetect
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = DetectServiceGrpc.getLogScanMethod(),
      implementation = ::logScan
    ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = DetectServiceGrpc.getSyncTimeMethod(),
      implementation = ::syncTime
    )).build()
  }
}
