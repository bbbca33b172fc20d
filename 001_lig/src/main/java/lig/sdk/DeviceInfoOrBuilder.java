package lig.sdk;

/**
 * Read view shared by the DeviceInfo message and its builder. hasDeviceuuid reports whether the
 * message field is set, and getDeviceuuid returns the default instance when it isn't. The string
 * fields have no has-method, so unset and default can't be told apart. Each Bytes getter returns
 * the UTF-8 encoding of its string.
 */
public interface DeviceInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:lig.sdk.DeviceInfo)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * @return Whether the deviceuuid field is set.
   */
  boolean hasDeviceuuid();
  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * @return The deviceuuid.
   */
  lig.sdk.UUID getDeviceuuid();
  /**
   * <pre>
   *设备ID
   * </pre>
   */
  lig.sdk.UUIDOrBuilder getDeviceuuidOrBuilder();

  /**
   * <pre>
   *设备imei信息
   * </pre>
   *
   * @return The deviceimei.
   */
  java.lang.String getDeviceimei();
  /**
   * <pre>
   *设备imei信息
   * </pre>
   *
   * @return The bytes for deviceimei.
   */
  com.google.protobuf.ByteString
      getDeviceimeiBytes();

  /**
   * <pre>
   *设备IMSI
   * </pre>
   *
   * @return The deviceimsi.
   */
  java.lang.String getDeviceimsi();
  /**
   * <pre>
   *设备IMSI
   * </pre>
   *
   * @return The bytes for deviceimsi.
   */
  com.google.protobuf.ByteString
      getDeviceimsiBytes();

  /**
   * <pre>
   *设备IDFA
   * </pre>
   *
   * @return The deviceidfa.
   */
  java.lang.String getDeviceidfa();
  /**
   * <pre>
   *设备IDFA
   * </pre>
   *
   * @return The bytes for deviceidfa.
   */
  com.google.protobuf.ByteString
      getDeviceidfaBytes();

  /**
   * <pre>
   *设备IDFV
   * </pre>
   *
   * @return The deviceidfv.
   */
  java.lang.String getDeviceidfv();
  /**
   * <pre>
   *设备IDFV
   * </pre>
   *
   * @return The bytes for deviceidfv.
   */
  com.google.protobuf.ByteString
      getDeviceidfvBytes();

  /**
   * <pre>
   *设备型号
   * </pre>
   *
   * @return The deviceModel.
   */
  java.lang.String getDeviceModel();
  /**
   * <pre>
   *设备型号
   * </pre>
   *
   * @return The bytes for deviceModel.
   */
  com.google.protobuf.ByteString
      getDeviceModelBytes();
}
