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
import kotlin.jvm.JvmOverloads

/**
 * Holder for Kotlin coroutine-based client and server APIs for lig.core.UserService.
 */
object UserServiceGrpcKt {
  /**
   * Equals the service name in the UNIMPLEMENTED message below and the full name that clients and
   * servers use to route Login calls.
   */
  const val SERVICE_NAME: String = "lig.core.UserService"

  /**
   * The descriptor comes from the Java class UserServiceGrpc, so Java and Kotlin code share one
   * descriptor for this service.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = UserServiceGrpc.getServiceDescriptor()

  /**
   * The stub and bindService both take this same descriptor from UserServiceGrpc, so client and
   * server agree on the method name and message types.
   */
  val loginMethod: MethodDescriptor<Users.UserLoginParams, Users.UserLoginResponse>
    @JvmStatic
    get() = UserServiceGrpc.getLoginMethod()

  /**
   * A stub for issuing RPCs to a(n) lig.core.UserService service as suspending coroutines.
   */
  @StubFor(UserServiceGrpc::class)
  class UserServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<UserServiceCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this when a stub is derived with new call options, so derived
    // stubs keep this type.
    override fun build(channel: Channel, callOptions: CallOptions): UserServiceCoroutineStub =
        UserServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.
     *
     * @return The single response from the server.
     */
    suspend fun login(request: Users.UserLoginParams, headers: Metadata = Metadata()): Users.UserLoginResponse =
        ClientCalls.unaryRpc(
          channel,
          UserServiceGrpc.getLoginMethod(),
          request,
          callOptions,
          headers
        )
  }

  /**
   * Skeletal implementation of the lig.core.UserService service based on Kotlin coroutines.
   */
  abstract class UserServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for lig.core.UserService.Login.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun login(request: Users.UserLoginParams): Users.UserLoginResponse =
        // Default for subclasses that don't override login: clients get UNIMPLEMENTED rather than
        // UNKNOWN.
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method lig.core.UserService.Login is unimplemented"))

    /**
     * Final, so the Login table can't be changed. Handlers run in the constructor's coroutine
     * context, and ::login dispatches to the override.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(UserServiceGrpc.getServiceDescriptor())
          .addMethod(ServerCalls.unaryServerMethodDefinition(
          context = this.context,
          descriptor = UserServiceGrpc.getLoginMethod(),
          implementation = ::login
        )).build()
  }
}
