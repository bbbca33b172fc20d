/*
 * Builds the runtime protobuf schema for package lig.sdk and exposes it to reflection-based
 * message code. A static initializer parses an embedded serialized file descriptor, which depends
 * on lig.Common's descriptor. It then fetches twenty message descriptors by position and pairs
 * each with a FieldAccessorTable listing that message's property names. The JVM runs the static
 * block once, on first use of the class, so every descriptor field is set before getDescriptor or
 * any package-private field can be read. Each positional lookup relies on the order of message
 * types inside the serialized data.
 */
package lig.sdk;

/**
 * Only static members are declared, and the constructor is private, so the class works purely as a
 * holder of shared, process-wide schema state.
 */
public final class Detect {

  /**
   * Private so no instance can be created; all state lives in static fields.
   */
  private Detect() {}
  /**
   * The body is empty, so any registry passed in comes back unchanged; callers may still invoke it
   * uniformly alongside other schema holders.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Overload for the full registry, which extends ExtensionRegistryLite. The cast at the call
   * below is what selects the lite overload. Without it, Java would resolve the call to this same
   * method, which would recurse until a StackOverflowError.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of the first message type, index 0. Like every descriptor field here, it is
   * assigned exactly once in the static block and is read-only afterwards; package-private access
   * lets other classes in lig.sdk reach it.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_ScanModelRequest_descriptor;
  /**
   * Protobuf's FieldAccessorTable pairs each field of a descriptor, by position, with a property
   * name. Once ensureFieldAccessorsInitialized is called with concrete message and builder
   * classes, it binds those names to the classes' accessor methods, which reflection-based
   * getField and setField calls use.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_ScanModelRequest_fieldAccessorTable;
  /**
   * Descriptor at index 1; its accessor table lists seven field names plus two more for
   * optional-field oneofs.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_DeviceLogModel_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_DeviceLogModel_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_SyncTimeResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_SyncTimeResponse_fieldAccessorTable;
  /**
   * Descriptor at index 3; it differs from the index-0 descriptor by one extra non-optional field,
   * LogsLevel.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_DetectLogModelRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_DetectLogModelRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_DetectLogModel_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_DetectLogModel_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_DetectLogResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_DetectLogResponse_fieldAccessorTable;
  /**
   * Descriptor at index 6, whose table has just two names, Head and Body.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_Decode_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_Decode_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_Uint32Arr_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_Uint32Arr_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_DecodeBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_DecodeBody_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_DecodeHead_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_DecodeHead_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_LightStructIndex_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_LightStructIndex_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_DeviceInfo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_DeviceInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_OsInfo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_OsInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_LidSecret_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_LidSecret_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_UUID_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_UUID_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_DecodeRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_DecodeRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_Coordinate_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_Coordinate_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_YawAngle_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_YawAngle_fieldAccessorTable;
  /**
   * Descriptor at index 18; its table holds a single name, Value.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_A_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_A_fieldAccessorTable;
  /**
   * Last of the twenty descriptors, index 19; the indices run 0 through 19 with no gaps.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_lig_sdk_CorrectArray_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_lig_sdk_CorrectArray_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block. Class initialization finishes before
   * any outside caller gets here, so the result is never null for them. The static block itself
   * calls this method only after the assignment that sets the field.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only once, inside the static block; all other reads go through
   * getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is split into many adjacent literals. Java joins these constant
    // pieces into one string, so the array has a single element. The escapes are raw byte values
    // and must stay byte-exact: any change alters the parsed schema or makes parsing fail during
    // class initialization.
    String[] descriptorData = {
      "\n\026lig/sdk/decoding.proto\022\007lig.sdk\032\020lig/co" +
      "mmon.proto\"\373\004\n\020ScanModelRequest\022%\n\004logs\030" +
      "\001 \003(\0132\027.lig.sdk.DeviceLogModel\022\027\n\ndevic" +
      "eUuid\030\002 \001(\tH\000\210\001\001\022\027\n\ndeviceImei\030\003 \001(\tH\001\210\001" +
      "\001\022\027\n\ndeviceImsi\030\004 \001(\tH\002\210\001\001\022\027\n\ndeviceIdf" +
      "a\030\005 \001(\tH\003\210\001\001\022\027\n\ndeviceIdfv\030\006 \001(\tH\004\210\001\001\022\030" +
      "\n\013deviceModel\030\007 \001(\tH\005\210\001\001\022\026\n\tosVersion\030\010" +
      " \001(\tH\006\210\001\001\022\027\n\nappVersion\030\t \001(\tH\007\210\001\001\022\025\n\bpl" +
      "atform\030\n \001(\tH\010\210\001\001\022\027\n\nlidVersion\030\013 \001(\tH\t" +
      "\210\001\001\022\023\n\006lidKey\030\014 \001(\tH\n\210\001\001\022\032\n\rlidSingnatu" +
      "re\030\r \001(\tH\013\210\001\001\022\022\n\005appId\030\016 \001(\tH\014\210\001\001\022\026\n\tapp" +
      "UserId\030\017 \001(\tH\r\210\001\001\022\025\n\blidNonce\030\020 \001(\tH\016\210\001\001" +
      "B\r\n\013_deviceUuidB\r\n\013_deviceImeiB\r\n\013_device" +
      "ImsiB\r\n\013_deviceIdfaB\r\n\013_deviceIdfvB\016\n\f_de" +
      "viceModelB\f\n\n_osVersionB\r\n\013_appVersionB\013" +
      "\n\t_platformB\r\n\013_lidVersionB\t\n\007_lidKeyB\020\n" +
      "\016_lidSingnatureB\010\n\006_appIdB\014\n\n_appUserIdB\013" +
      "\n\t_lidNonce\"\264\001\n\016DeviceLogModel\022\021\n\tlocatio" +
      "nX\030\001 \001(\001\022\021\n\tlocationY\030\002 \001(\001\022\021\n\tlocationZ\030" +
      "\003 \001(\001\022\013\n\003lid\030\004 \001(\005\022\022\n\nrecordDate\030\005 \001(\t\022\026\n" +
      "\tlongitude\030\006 \001(\001H\000\210\001\001\022\025\n\blatitude\030\007 \001(\001H" +
      "\001\210\001\001B\014\n\n_longitudeB\013\n\t_latitude\"8\n\020SyncT" +
      "imeResponse\022\021\n\tlogsLevel\030\001 \001(\005\022\021\n\ttimest" +
      "amp\030\002 \001(\005\"\223\005\n\025DetectLogModelRequest\022%\n\004" +
      "logs\030\001 \003(\0132\027.lig.sdk.DetectLogModel\022\027\n\nd" +
      "eviceUuid\030\004 \001(\tH\000\210\001\001\022\027\n\ndeviceImei\030\005 \001(\tH" +
      "\001\210\001\001\022\027\n\ndeviceImsi\030\006 \001(\tH\002\210\001\001\022\027\n\ndeviceI" +
      "dfa\030\007 \001(\tH\003\210\001\001\022\027\n\ndeviceIdfv\030\010 \001(\tH\004\210\001\001\022\030" +
      "\n\013deviceModel\030\t \001(\tH\005\210\001\001\022\026\n\tosVersion\030\n " +
      "\001(\tH\006\210\001\001\022\027\n\nappVersion\030\013 \001(\tH\007\210\001\001\022\025\n\bpla" +
      "tform\030\f \001(\tH\010\210\001\001\022\027\n\nlidVersion\030\r \001(\tH\t" +
      "\210\001\001\022\023\n\006lidKey\030\016 \001(\tH\n\210\001\001\022\032\n\rlidSingnature\030\017 \001(\tH\013\210\001\001\022\022" +
      "\n\005appId\030\020 \001(\tH\014\210\001\001\022\026\n\tappUserId\030\021 \001(\tH\r\210" +
      "\001\001\022\025\n\blidNonce\030\022 \001(\tH\016\210\001\001\022\021\n\tlogsLevel\030" +
      "\002 \001(\005B\r\n\013_deviceUuidB\r\n\013_deviceImeiB\r\n\013_d" +
      "eviceImsiB\r\n\013_deviceIdfaB\r\n\013_deviceIdfvB\016" +
      "\n\f_deviceModelB\f\n\n_osVersionB\r\n\013_appVersi" +
      "onB\013\n\t_platformB\r\n\013_lidVersionB\t\n\007_lidKey" +
      "B\020\n\016_lidSingnatureB\010\n\006_appIdB\014\n\n_appUserId" +
      "B\013\n\t_lidNonce\"\204\001\n\016DetectLogModel\022\021\n\terro" +
      "rType\030\001 \001(\005\022\021\n\terrorDesc\030\002 \001(\t\022\022\n\nrecord" +
      "Date\030\003 \001(\t\022\021\n\tlongitude\030\004 \001(\001\022\020\n\blatitud" +
      "e\030\005 \001(\001\022\023\n\013lidLogModel\030\006 \001(\t\"/\n\021DetectLo" +
      "gResponse\022\014\n\004code\030\001 \001(\005\022\014\n\004text\030\002 \001(\t\"N\n" +
      "\006Decode\022!\n\004head\030\001 \001(\0132\023.lig.sdk.DecodeHe" +
      "ad\022!\n\004body\030\002 \001(\0132\023.lig.sdk.DecodeBody\"\032\n" +
      "\tUint32Arr\022\r\n\005value\030\001 \001(\005\"J\n\nDecodeBody\022'" +
      "\n\013decodevalue\030\001 \003(\0132\022.lig.sdk.Uint32Arr\022\023" +
      "\n\013decodeindex\030\002 \001(\003\"}\n\nDecodeHead\022\'\n\ndevi" +
      "ceinfo\030\001 \001(\0132\023.lig.sdk.DeviceInfo\022%\n\tlids" +
      "ecret\030\002 \001(\0132\022.lig.sdk.LidSecret\022\037\n\006osinfo" +
      "\030\003 \001(\0132\017.lig.sdk.OsInfo\"\367\002\n\020LightStructIn" +
      "dex\0227\n\004code\030\001 \001(\0162).lig.sdk.LightStructIn" +
      "dex.LightStructCode\"\251\002\n\017LightStructCode\022" +
      "\014\n\010SIZESN00\020\000\022\014\n\010SIZESN01\020d\022\014\n\010SIZESN02\020e" +
      "\022\014\n\010SIZESN03\020f\022\014\n\010SIZESN04\020g\022\014\n\010SIZESN05\020" +
      "h\022\014\n\010SIZESN06\020i\022\014\n\010SIZESN07\020j\022\014\n\010SIZESN08\020" +
      "l\022\014\n\010SIZESN09\020m\022\014\n\010SIZESN10\020n\022\014\n\010SIZESN11\020" +
      "o\022\014\n\010SIZESN12\020p\022\014\n\010SIZESN13\020q\022\014\n\010SIZESN14\020" +
      "r\022\014\n\010SIZESN15\020s\022\014\n\010SIZESN16\020t\022\014\n\010SIZESN17\020" +
      "u\022\014\n\010SIZESN18\020v\022\014\n\010SIZESN19\020w\"\224\001\n\nDeviceI" +
      "nfo\022!\n\ndeviceuuid\030\001 \001(\0132\r.lig.sdk.UUID\022\022\n" +
      "\ndeviceimei\030\002 \001(\t\022\022\n\ndeviceimsi\030\003 \001(\t\022\022\n" +
      "\ndeviceidfa\030\004 \001(\t\022\022\n\ndeviceidfv\030\005 \001(\t\022\023\n\013" +
      "deviceModel\030\006 \001(\t\"P\n\006OsInfo\022\021\n\tosVersion" +
      "\030\007 \001(\t\022\r\n\005appId\030\010 \001(\t\022\022\n\nappVersion\030\t \001(" +
      "\t\022\020\n\010platform\030\n \001(\t\"F\n\tLidSecret\022\022\n\nlidv" +
      "ertion\030\001 \001(\t\022\016\n\006lidkey\030\002 \001(\t\022\025\n\rlidsingna" +
      "ture\030\003 \001(\t\"\024\n\004UUID\022\014\n\004uuid\030\001 \001(\t\"\342\001\n\tDec" +
      "odeRet\022\013\n\003lid\030\001 \001(\003\022\023\n\013decodeindex\030\002 \001(\005\022" +
      "3\n\020lightstructindex\030\003 \001(\0132\031.lig.sdk.Ligh" +
      "tStructIndex\022+\n\014correctarray\030\004 \001(\0132\025.lig." +
      "sdk.CorrectArray\022\'\n\ncoordinate\030\005 \001(\0132\023.l" +
      "ig.sdk.Coordinate\022(\n\rpositionangle\030\006 \001(\013" +
      "2\021.lig.sdk.YawAngle\"S\n\nCoordinate\022\021\n\tlong" +
      "itude\030\001 \001(\002\022\020\n\blatitude\030\002 \001(\002\022\020\n\baltitude" +
      "\030\003 \001(\002\022\016\n\006height\030\004 \001(\002\"4\n\010YawAngle\022\013\n\003ya" +
      "w\030\001 \001(\002\022\r\n\005pitch\030\002 \001(\002\022\f\n\004roll\030\003 \001(\002\"\022\n\001A" +
      "\022\r\n\005value\030\001 \001(\002\"\'\n\014CorrectArray\022\027\n\003arr\030\004 " +
      "\003(\0132\n.lig.sdk.A2\210\002\n\rDetectService\0223\n\006deco" +
      "de\022\017.lig.sdk.Decode\032\022.lig.sdk.DecodeRet\"\000" +
      "(\0010\001\022I\n\tlogDetect\022\036.lig.sdk.DetectLogMode" +
      "lRequest\032\032.lig.sdk.DetectLogResponse\"\000\022B\n" +
      "\007logScan\022\031.lig.sdk.ScanModelRequest\032\032.lig" +
      ".sdk.DetectLogResponse\"\000\0223\n\010syncTime\022\n.li" +
      "g.Empty\032\031.lig.sdk.SyncTimeResponse\"\000B\023B\006D" +
      "etectP\001\242\002\006LiGSdkP\000b\006proto3"
    };
    // Parses the data and resolves its references against the dependency array. Calling
    // lig.Common.getDescriptor() here forces that class to initialize first. If parsing or
    // validation throws, the exception escapes the static initializer, and the JVM reports this
    // class as failed to initialize on every later use.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          lig.Common.getDescriptor(),
        });
    // Message types are fetched by position, so each index must match the order of messages in the
    // serialized data. Pairing an index with the wrong table would bind property names to another
    // message's fields.
    internal_static_lig_sdk_ScanModelRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Holds thirty-one names: sixteen field names in field order, then fifteen oneof names. Each
    // proto3 optional field gets its own oneof, so those trailing names repeat the fifteen
    // optional fields. Logs appears only once because it is repeated, not optional, and has no
    // oneof.
    internal_static_lig_sdk_ScanModelRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_ScanModelRequest_descriptor,
        new String[] { "Logs", "DeviceUuid", "DeviceImei", "DeviceImsi", "DeviceIdfa", "DeviceIdfv", "DeviceModel", "OsVersion", "AppVersion", "Platform", "LidVersion", "LidKey", "LidSingnature", "AppId", "AppUserId", "LidNonce", "DeviceUuid", "DeviceImei", "DeviceImsi", "DeviceIdfa", "DeviceIdfv", "DeviceModel", "OsVersion", "AppVersion", "Platform", "LidVersion", "LidKey", "LidSingnature", "AppId", "AppUserId", "LidNonce", });
    // Index 1 must stay aligned with the serialized message order, as above.
    internal_static_lig_sdk_DeviceLogModel_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Seven field names plus two oneof names, giving nine. Only Longitude and Latitude repeat, so
    // they are the only optional fields; the other five have no presence tracking.
    internal_static_lig_sdk_DeviceLogModel_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_DeviceLogModel_descriptor,
        new String[] { "LocationX", "LocationY", "LocationZ", "Lid", "RecordDate", "Longitude", "Latitude", "Longitude", "Latitude", });
    internal_static_lig_sdk_SyncTimeResponse_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Two names, with no oneofs, so neither field tracks presence.
    internal_static_lig_sdk_SyncTimeResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_SyncTimeResponse_descriptor,
        new String[] { "LogsLevel", "Timestamp", });
    // Index 3; the same positional rule applies.
    internal_static_lig_sdk_DetectLogModelRequest_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Thirty-two names in total. The first seventeen are fields in descriptor order, with
    // LogsLevel in seventeenth place. The last fifteen are oneofs for the optional fields.
    // LogsLevel has no oneof entry, so it is a plain field without presence.
    internal_static_lig_sdk_DetectLogModelRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_DetectLogModelRequest_descriptor,
        new String[] { "Logs", "DeviceUuid", "DeviceImei", "DeviceImsi", "DeviceIdfa", "DeviceIdfv", "DeviceModel", "OsVersion", "AppVersion", "Platform", "LidVersion", "LidKey", "LidSingnature", "AppId", "AppUserId", "LidNonce", "LogsLevel", "DeviceUuid", "DeviceImei", "DeviceImsi", "DeviceIdfa", "DeviceIdfv", "DeviceModel", "OsVersion", "AppVersion", "Platform", "LidVersion", "LidKey", "LidSingnature", "AppId", "AppUserId", "LidNonce", });
    internal_static_lig_sdk_DetectLogModel_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Six field names and no oneof entries, so every field of this message uses default-value
    // semantics.
    internal_static_lig_sdk_DetectLogModel_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_DetectLogModel_descriptor,
        new String[] { "ErrorType", "ErrorDesc", "RecordDate", "Longitude", "Latitude", "LidLogModel", });
    internal_static_lig_sdk_DetectLogResponse_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // A two-field table for the response type at index 5.
    internal_static_lig_sdk_DetectLogResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_DetectLogResponse_descriptor,
        new String[] { "Code", "Text", });
    internal_static_lig_sdk_Decode_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // Two message-typed fields; the names follow field order, so Head pairs with the first field
    // and Body with the second.
    internal_static_lig_sdk_Decode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_Decode_descriptor,
        new String[] { "Head", "Body", });
    internal_static_lig_sdk_Uint32Arr_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // Index 7 holds a one-field message with the single name Value.
    internal_static_lig_sdk_Uint32Arr_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_Uint32Arr_descriptor,
        new String[] { "Value", });
    internal_static_lig_sdk_DecodeBody_descriptor =
      getDescriptor().getMessageTypes().get(8);
    // Two names; the accessor table does not distinguish repeated fields, so Decodevalue takes one
    // slot like the scalar Decodeindex.
    internal_static_lig_sdk_DecodeBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_DecodeBody_descriptor,
        new String[] { "Decodevalue", "Decodeindex", });
    internal_static_lig_sdk_DecodeHead_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // Three field names in order, and no oneof entries.
    internal_static_lig_sdk_DecodeHead_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_DecodeHead_descriptor,
        new String[] { "Deviceinfo", "Lidsecret", "Osinfo", });
    internal_static_lig_sdk_LightStructIndex_descriptor =
      getDescriptor().getMessageTypes().get(10);
    // One name, Code; the nested enum type belongs to the descriptor and needs no entry in the
    // accessor table.
    internal_static_lig_sdk_LightStructIndex_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_LightStructIndex_descriptor,
        new String[] { "Code", });
    internal_static_lig_sdk_DeviceInfo_descriptor =
      getDescriptor().getMessageTypes().get(11);
    // Six names at index 11. The capitalization follows the field names as stored, so Deviceuuid
    // and DeviceModel differ in case pattern; these strings must match the accessor method names
    // exactly.
    internal_static_lig_sdk_DeviceInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_DeviceInfo_descriptor,
        new String[] { "Deviceuuid", "Deviceimei", "Deviceimsi", "Deviceidfa", "Deviceidfv", "DeviceModel", });
    internal_static_lig_sdk_OsInfo_descriptor =
      getDescriptor().getMessageTypes().get(12);
    // Four names at index 12; the list order must follow the field order of that message.
    internal_static_lig_sdk_OsInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_OsInfo_descriptor,
        new String[] { "OsVersion", "AppId", "AppVersion", "Platform", });
    internal_static_lig_sdk_LidSecret_descriptor =
      getDescriptor().getMessageTypes().get(13);
    // Three names at index 13; their spelling must match the accessor methods exactly as written,
    // or binding fails.
    internal_static_lig_sdk_LidSecret_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_LidSecret_descriptor,
        new String[] { "Lidvertion", "Lidkey", "Lidsingnature", });
    internal_static_lig_sdk_UUID_descriptor =
      getDescriptor().getMessageTypes().get(14);
    // One name, Uuid, at index 14.
    internal_static_lig_sdk_UUID_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_UUID_descriptor,
        new String[] { "Uuid", });
    internal_static_lig_sdk_DecodeRet_descriptor =
      getDescriptor().getMessageTypes().get(15);
    // Six names at index 15. The last four refer to message-typed fields, but the table treats
    // them the same as the scalar Lid and Decodeindex.
    internal_static_lig_sdk_DecodeRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_DecodeRet_descriptor,
        new String[] { "Lid", "Decodeindex", "Lightstructindex", "Correctarray", "Coordinate", "Positionangle", });
    internal_static_lig_sdk_Coordinate_descriptor =
      getDescriptor().getMessageTypes().get(16);
    // Four names at index 16, in field order.
    internal_static_lig_sdk_Coordinate_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_Coordinate_descriptor,
        new String[] { "Longitude", "Latitude", "Altitude", "Height", });
    internal_static_lig_sdk_YawAngle_descriptor =
      getDescriptor().getMessageTypes().get(17);
    // Three names at index 17, in field order.
    internal_static_lig_sdk_YawAngle_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_YawAngle_descriptor,
        new String[] { "Yaw", "Pitch", "Roll", });
    internal_static_lig_sdk_A_descriptor =
      getDescriptor().getMessageTypes().get(18);
    // A single name at index 18; the string Value also appears in the index-7 table, and each
    // table binds it only to its own message's accessors.
    internal_static_lig_sdk_A_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_A_descriptor,
        new String[] { "Value", });
    internal_static_lig_sdk_CorrectArray_descriptor =
      getDescriptor().getMessageTypes().get(19);
    // The final table, at index 19, has one name, Arr.
    internal_static_lig_sdk_CorrectArray_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_lig_sdk_CorrectArray_descriptor,
        new String[] { "Arr", });
    // The return value is discarded; the call only references lig.Common once all twenty tables
    // exist, and its initialization had already been triggered by the dependency array above.
    lig.Common.getDescriptor();
  }
}
