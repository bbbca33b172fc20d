/*
 * Defines the client and server bindings for the gRPC service named by SERVICE_NAME, with one
 * bidirectional stream (decode) and three unary calls (logDetect, logScan, syncTime). Each method
 * descriptor is built once on first use and cached in a volatile static field, and the service
 * descriptor collects all four. Clients get async, blocking or future stubs from a Channel, and
 * only the async stub exposes decode. Servers implement AsyncService or extend
 * DetectServiceImplBase, and bindService routes each call to the implementation through
 * MethodHandlers keyed by an integer id.
 */
package lig.sdk;

/**
 * Only static members and nested types are meant to be used here; the private constructor below
 * keeps the outer class from being instantiated.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DetectServiceGrpc {

  private DetectServiceGrpc() {}

  /**
   * Every full method path is this name, a slash and the method name, e.g.
   * "lig.sdk.DetectService/decode", so the server must register the same name for calls to reach
   * it.
   */
  public static final String SERVICE_NAME = "lig.sdk.DetectService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<lig.sdk.Decode,
      lig.sdk.DecodeRet> getDecodeMethod;

  /**
   * The annotation repeats the full name, message classes and call type that the builder below
   * sets; if one is changed, the other must change with it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "decode",
      requestType = lig.sdk.Decode.class,
      responseType = lig.sdk.DecodeRet.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<lig.sdk.Decode,
      lig.sdk.DecodeRet> getDecodeMethod() {
    // The volatile field is copied into a local so the fast path reads it only once and the return
    // uses that copy.
    io.grpc.MethodDescriptor<lig.sdk.Decode, lig.sdk.DecodeRet> getDecodeMethod;
    // Double-checked locking: the unlocked check serves the common case, and the second check
    // inside the lock stops two racing threads from each building a descriptor. Because the field
    // is volatile, a thread that sees it non-null also sees the fully built descriptor.
    if ((getDecodeMethod = DetectServiceGrpc.getDecodeMethod) == null) {
      synchronized (DetectServiceGrpc.class) {
        if ((getDecodeMethod = DetectServiceGrpc.getDecodeMethod) == null) {
          // The descriptor is stored in the field and the local in one expression. BIDI_STREAMING
          // must agree with asyncBidiStreamingCall on both client and server. The marshallers use
          // the default instances as prototypes to parse bytes into Decode and DecodeRet.
          DetectServiceGrpc.getDecodeMethod = getDecodeMethod =
              io.grpc.MethodDescriptor.<lig.sdk.Decode, lig.sdk.DecodeRet>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "decode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  lig.sdk.Decode.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  lig.sdk.DecodeRet.getDefaultInstance()))
              .setSchemaDescriptor(new DetectServiceMethodDescriptorSupplier("decode"))
              .build();
        }
      }
    }
    return getDecodeMethod;
  }

  /**
   * Holds the cached descriptor for the unary logDetect call, filled on first use by the getter
   * below.
   */
  private static volatile io.grpc.MethodDescriptor<lig.sdk.DetectLogModelRequest,
      lig.sdk.DetectLogResponse> getLogDetectMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "logDetect",
      requestType = lig.sdk.DetectLogModelRequest.class,
      responseType = lig.sdk.DetectLogResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<lig.sdk.DetectLogModelRequest,
      lig.sdk.DetectLogResponse> getLogDetectMethod() {
    // Same lazy, lock-guarded build as getDecodeMethod, but UNARY, taking DetectLogModelRequest
    // and answering DetectLogResponse.
    io.grpc.MethodDescriptor<lig.sdk.DetectLogModelRequest, lig.sdk.DetectLogResponse> getLogDetectMethod;
    if ((getLogDetectMethod = DetectServiceGrpc.getLogDetectMethod) == null) {
      synchronized (DetectServiceGrpc.class) {
        if ((getLogDetectMethod = DetectServiceGrpc.getLogDetectMethod) == null) {
          DetectServiceGrpc.getLogDetectMethod = getLogDetectMethod =
              io.grpc.MethodDescriptor.<lig.sdk.DetectLogModelRequest, lig.sdk.DetectLogResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "logDetect"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  lig.sdk.DetectLogModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  lig.sdk.DetectLogResponse.getDefaultInstance()))
              .setSchemaDescriptor(new DetectServiceMethodDescriptorSupplier("logDetect"))
              .build();
        }
      }
    }
    return getLogDetectMethod;
  }

  /**
   * logScan shares its response type DetectLogResponse with logDetect but takes ScanModelRequest,
   * so the two stay separate methods on the wire.
   */
  private static volatile io.grpc.MethodDescriptor<lig.sdk.ScanModelRequest,
      lig.sdk.DetectLogResponse> getLogScanMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "logScan",
      requestType = lig.sdk.ScanModelRequest.class,
      responseType = lig.sdk.DetectLogResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<lig.sdk.ScanModelRequest,
      lig.sdk.DetectLogResponse> getLogScanMethod() {
    // Built under the same class lock as every other descriptor, so two different getters never
    // build at the same time.
    io.grpc.MethodDescriptor<lig.sdk.ScanModelRequest, lig.sdk.DetectLogResponse> getLogScanMethod;
    if ((getLogScanMethod = DetectServiceGrpc.getLogScanMethod) == null) {
      synchronized (DetectServiceGrpc.class) {
        if ((getLogScanMethod = DetectServiceGrpc.getLogScanMethod) == null) {
          DetectServiceGrpc.getLogScanMethod = getLogScanMethod =
              io.grpc.MethodDescriptor.<lig.sdk.ScanModelRequest, lig.sdk.DetectLogResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "logScan"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  lig.sdk.ScanModelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  lig.sdk.DetectLogResponse.getDefaultInstance()))
              .setSchemaDescriptor(new DetectServiceMethodDescriptorSupplier("logScan"))
              .build();
        }
      }
    }
    return getLogScanMethod;
  }

  /**
   * syncTime sends the shared lig.Common.Empty message, so its request carries no fields.
   */
  private static volatile io.grpc.MethodDescriptor<lig.Common.Empty,
      lig.sdk.SyncTimeResponse> getSyncTimeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "syncTime",
      requestType = lig.Common.Empty.class,
      responseType = lig.sdk.SyncTimeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<lig.Common.Empty,
      lig.sdk.SyncTimeResponse> getSyncTimeMethod() {
    io.grpc.MethodDescriptor<lig.Common.Empty, lig.sdk.SyncTimeResponse> getSyncTimeMethod;
    if ((getSyncTimeMethod = DetectServiceGrpc.getSyncTimeMethod) == null) {
      synchronized (DetectServiceGrpc.class) {
        if ((getSyncTimeMethod = DetectServiceGrpc.getSyncTimeMethod) == null) {
          DetectServiceGrpc.getSyncTimeMethod = getSyncTimeMethod =
              io.grpc.MethodDescriptor.<lig.Common.Empty, lig.sdk.SyncTimeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "syncTime"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  lig.Common.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  lig.sdk.SyncTimeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new DetectServiceMethodDescriptorSupplier("syncTime"))
              .build();
        }
      }
    }
    return getSyncTimeMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DetectServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub calls this factory with default CallOptions; later option changes go
    // through the stub's own build method instead.
    io.grpc.stub.AbstractStub.StubFactory<DetectServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DetectServiceStub>() {
        @java.lang.Override
        public DetectServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DetectServiceStub(channel, callOptions);
        }
      };
    return DetectServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DetectServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub has no decode, since a bidirectional stream cannot be driven by one
    // blocking call.
    io.grpc.stub.AbstractStub.StubFactory<DetectServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DetectServiceBlockingStub>() {
        @java.lang.Override
        public DetectServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DetectServiceBlockingStub(channel, callOptions);
        }
      };
    return DetectServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DetectServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub also covers only the three unary calls, each returning a ListenableFuture.
    io.grpc.stub.AbstractStub.StubFactory<DetectServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DetectServiceFutureStub>() {
        @java.lang.Override
        public DetectServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DetectServiceFutureStub(channel, callOptions);
        }
      };
    return DetectServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Each default method answers its call with UNIMPLEMENTED status, so an implementation may
   * override only the methods it serves and still bind all four.
   */
  public interface AsyncService {

    /**
     * <pre>
     * 接收多个上传检测信息，返回多条处理结果.
     * </pre>
     */
    default io.grpc.stub.StreamObserver<lig.sdk.Decode> decode(
        io.grpc.stub.StreamObserver<lig.sdk.DecodeRet> responseObserver) {
      // Returns an observer that ignores incoming Decode messages after the responseObserver has
      // been failed with UNIMPLEMENTED.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getDecodeMethod(), responseObserver);
    }

    /**
     * <pre>
     * 接收单条检测信息，返回一条结果
     * </pre>
     */
    default void logDetect(lig.sdk.DetectLogModelRequest request,
        io.grpc.stub.StreamObserver<lig.sdk.DetectLogResponse> responseObserver) {
      // Fails the call at once with UNIMPLEMENTED when logDetect is not overridden.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLogDetectMethod(), responseObserver);
    }

    /**
     * <pre>
     * 接收单条检测信息，返回一条结果
     * </pre>
     */
    default void logScan(lig.sdk.ScanModelRequest request,
        io.grpc.stub.StreamObserver<lig.sdk.DetectLogResponse> responseObserver) {
      // Fails the call with UNIMPLEMENTED when logScan is not overridden.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLogScanMethod(), responseObserver);
    }

    /**
     * <pre>
     * 拉取时间戳
     * </pre>
     */
    default void syncTime(lig.Common.Empty request,
        io.grpc.stub.StreamObserver<lig.sdk.SyncTimeResponse> responseObserver) {
      // Fails the call with UNIMPLEMENTED when syncTime is not overridden.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSyncTimeMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service DetectService.
   */
  public static abstract class DetectServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so that subclasses change behavior only by overriding the AsyncService methods, never
     * the method registration.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return DetectServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service DetectService.
   */
  public static final class DetectServiceStub
      extends io.grpc.stub.AbstractAsyncStub<DetectServiceStub> {
    /**
     * Private: instances come only from newStub or from build when call options are changed.
     */
    private DetectServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with... option produces a copy, so every copy keeps this
     * stub type and the same channel.
     */
    @java.lang.Override
    protected DetectServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DetectServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 接收多个上传检测信息，返回多条处理结果.
     * </pre>
     */
    public io.grpc.stub.StreamObserver<lig.sdk.Decode> decode(
        io.grpc.stub.StreamObserver<lig.sdk.DecodeRet> responseObserver) {
      // Each call opens a new stream and returns the observer for sending requests: the caller
      // pushes Decode messages with onNext and ends with onCompleted, while DecodeRet results
      // arrive on responseObserver independently.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getDecodeMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * 接收单条检测信息，返回一条结果
     * </pre>
     */
    public void logDetect(lig.sdk.DetectLogModelRequest request,
        io.grpc.stub.StreamObserver<lig.sdk.DetectLogResponse> responseObserver) {
      // Sends the single request and half-closes; responseObserver gets one onNext then
      // onCompleted, or onError with the call's status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLogDetectMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 接收单条检测信息，返回一条结果
     * </pre>
     */
    public void logScan(lig.sdk.ScanModelRequest request,
        io.grpc.stub.StreamObserver<lig.sdk.DetectLogResponse> responseObserver) {
      // Same unary flow as logDetect, with a ScanModelRequest as the request.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLogScanMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 拉取时间戳
     * </pre>
     */
    public void syncTime(lig.Common.Empty request,
        io.grpc.stub.StreamObserver<lig.sdk.SyncTimeResponse> responseObserver) {
      // Same unary flow; the server's answer arrives as one SyncTimeResponse.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSyncTimeMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service DetectService.
   */
  public static final class DetectServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<DetectServiceBlockingStub> {
    /**
     * Private like the async stub's constructor; copies with new options come from build.
     */
    private DetectServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DetectServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DetectServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 接收单条检测信息，返回一条结果
     * </pre>
     */
    public lig.sdk.DetectLogResponse logDetect(lig.sdk.DetectLogModelRequest request) {
      // Blocks the calling thread until the response arrives; a failed call throws
      // StatusRuntimeException rather than returning.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLogDetectMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 接收单条检测信息，返回一条结果
     * </pre>
     */
    public lig.sdk.DetectLogResponse logScan(lig.sdk.ScanModelRequest request) {
      // Blocking like logDetect, but sends a ScanModelRequest.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLogScanMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 拉取时间戳
     * </pre>
     */
    public lig.sdk.SyncTimeResponse syncTime(lig.Common.Empty request) {
      // Blocks until the SyncTimeResponse arrives or the call fails with an exception.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSyncTimeMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service DetectService.
   */
  public static final class DetectServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<DetectServiceFutureStub> {
    /**
     * Private; copies with new call options come from build.
     */
    private DetectServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DetectServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DetectServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 接收单条检测信息，返回一条结果
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<lig.sdk.DetectLogResponse> logDetect(
        lig.sdk.DetectLogModelRequest request) {
      // Starts the call at once and returns a future that completes with the response or fails
      // with the call's status; cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLogDetectMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 接收单条检测信息，返回一条结果
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<lig.sdk.DetectLogResponse> logScan(
        lig.sdk.ScanModelRequest request) {
      // Future-based logScan with the same completion and cancellation behavior.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLogScanMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 拉取时间戳
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<lig.sdk.SyncTimeResponse> syncTime(
        lig.Common.Empty request) {
      // Future-based syncTime; the future holds the SyncTimeResponse once the call completes.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSyncTimeMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids only select a branch in MethodHandlers and must be distinct. The unary ids 0 to 2
   * reach the one-argument-plus-observer invoke, and decode's id 3 reaches the observer-only
   * invoke.
   */
  private static final int METHODID_LOG_DETECT = 0;
  private static final int METHODID_LOG_SCAN = 1;
  private static final int METHODID_SYNC_TIME = 2;
  private static final int METHODID_DECODE = 3;

  /**
   * One class implements all four server handler interfaces, and ServerCalls picks the invoke
   * overload that matches the call type it was wrapped with.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Set once per bound method; several handlers may share one implementation instance.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Casts are unchecked, but bindService pairs each id with the matching request and response
      // types, so they hold.
      switch (methodId) {
        case METHODID_LOG_DETECT:
          serviceImpl.logDetect((lig.sdk.DetectLogModelRequest) request,
              (io.grpc.stub.StreamObserver<lig.sdk.DetectLogResponse>) responseObserver);
          break;
        case METHODID_LOG_SCAN:
          serviceImpl.logScan((lig.sdk.ScanModelRequest) request,
              (io.grpc.stub.StreamObserver<lig.sdk.DetectLogResponse>) responseObserver);
          break;
        case METHODID_SYNC_TIME:
          serviceImpl.syncTime((lig.Common.Empty) request,
              (io.grpc.stub.StreamObserver<lig.sdk.SyncTimeResponse>) responseObserver);
          break;
        // Reached only if an id is passed to the wrong overload, e.g. METHODID_DECODE wrapped as a
        // unary call in bindService.
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Hands the server the client's response observer and returns the implementation's observer,
      // which receives the incoming Decode messages.
      switch (methodId) {
        case METHODID_DECODE:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.decode(
              (io.grpc.stub.StreamObserver<lig.sdk.DecodeRet>) responseObserver);
        default:
          // Any unary id here means bindService wrapped it as a streaming call.
          throw new AssertionError();
      }
    }
  }

  /**
   * Pairs each descriptor with a handler of the matching ServerCalls kind.
   * ServerServiceDefinition's build checks the added methods against getServiceDescriptor(), so a
   * method added there must also be added here.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getDecodeMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              lig.sdk.Decode,
              lig.sdk.DecodeRet>(
                service, METHODID_DECODE)))
        .addMethod(
          getLogDetectMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              lig.sdk.DetectLogModelRequest,
              lig.sdk.DetectLogResponse>(
                service, METHODID_LOG_DETECT)))
        .addMethod(
          getLogScanMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              lig.sdk.ScanModelRequest,
              lig.sdk.DetectLogResponse>(
                service, METHODID_LOG_SCAN)))
        .addMethod(
          getSyncTimeMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              lig.Common.Empty,
              lig.sdk.SyncTimeResponse>(
                service, METHODID_SYNC_TIME)))
        .build();
  }

  /**
   * Gives reflection access to the proto schema through the file descriptor returned by
   * lig.sdk.Detect.getDescriptor().
   */
  private static abstract class DetectServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    DetectServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return lig.sdk.Detect.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short proto name; findServiceByName returns null if the file
      // has no such service.
      return getFileDescriptor().findServiceByName("DetectService");
    }
  }

  private static final class DetectServiceFileDescriptorSupplier
      extends DetectServiceBaseDescriptorSupplier {
    DetectServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor through setSchemaDescriptor, so tools can find the proto
   * definition of a single method.
   */
  private static final class DetectServiceMethodDescriptorSupplier
      extends DetectServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    DetectServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup uses the short method name given at construction, such as "logScan", not the
      // full path.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached like the method descriptors and guarded by the same class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method getters, with the local read once before locking.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DetectServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Calling the four getters while holding the lock is fine because Java monitors are
          // reentrant, so each getter's synchronized block on the same class does not deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DetectServiceFileDescriptorSupplier())
              .addMethod(getDecodeMethod())
              .addMethod(getLogDetectMethod())
              .addMethod(getLogScanMethod())
              .addMethod(getSyncTimeMethod())
              .build();
        }
      }
    }
    return result;
  }
}
