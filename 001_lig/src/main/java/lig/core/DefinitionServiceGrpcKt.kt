package lig.core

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

/**
 * Coroutine entry points for lig.core.DefinitionService. The descriptors are read from
 * DefinitionServiceGrpc, so the client and server here share one method definition with its
 * marshallers.
 */
object DefinitionServiceGrpcKt {
  const val SERVICE_NAME: String = "lig.core.DefinitionService"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = DefinitionServiceGrpc.getServiceDescriptor()

  /**
   * Same descriptor the stub calls and bindService registers. Both sides must agree on it for
   * GetDef calls to route.
   */
  @JvmStatic
  val getDefMethod: MethodDescriptor<lig.Common.Empty,
      lig.core.Definitions.DefinitionResponse>
    get() = DefinitionServiceGrpc.getGetDefMethod()

  /**
   * A stub for issuing RPCs to a(n) lig.core.DefinitionService service as suspending coroutines.
   */
  @StubFor(DefinitionServiceGrpc::class)
  class DefinitionServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<DefinitionServiceCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this whenever a variant with new call options is derived. It
    // returns a fresh stub and leaves this one unchanged.
    override fun build(channel: Channel, callOptions: CallOptions):
        DefinitionServiceCoroutineStub = DefinitionServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes.
     *
     * @param request The request message to send to the server.
     *
     * @return The single response from the server.
     */
    suspend fun getDef(request: lig.Common.Empty, headers: io.grpc.Metadata = Metadata()):
        lig.core.Definitions.DefinitionResponse = ClientCalls.unaryRpc(
      channel,
      DefinitionServiceGrpc.getGetDefMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the lig.core.DefinitionService service based on Kotlin coroutines.
   */
  abstract class DefinitionServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for lig.core.DefinitionService.GetDef.
     *
     * @param request The request from the client.
     */
    open suspend fun getDef(request: lig.Common.Empty): lig.core.Definitions.DefinitionResponse =
        // A server that does not override getDef answers with UNIMPLEMENTED. Callers then get a
        // typed status rather than an internal error.
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method lig.core.DefinitionService.GetDef is unimplemented"))

    /**
     * Final so every registration binds GetDef as a unary call that runs in the context passed to
     * the constructor.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(DefinitionServiceGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
      context = this.context,
      descriptor = DefinitionServiceGrpc.getGetDefMethod(),
      implementation = ::getDef
    )).build()
  }
}
