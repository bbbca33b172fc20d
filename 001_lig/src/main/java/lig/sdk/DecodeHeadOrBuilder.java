/*
 * Read access shared by a header message and its builder to three optional sub-messages,
 * DeviceInfo, LidSecret and OsInfo, each with its own presence check.
 */
package lig.sdk;

import com.google.protobuf.MessageOrBuilder;

public interface DecodeHeadOrBuilder extends MessageOrBuilder {

    boolean hasDeviceinfo();

    DeviceInfo getDeviceinfo();

    DeviceInfoOrBuilder getDeviceinfoOrBuilder();

    boolean hasLidsecret();

    LidSecret getLidsecret();

    LidSecretOrBuilder getLidsecretOrBuilder();

    boolean hasOsinfo();

    OsInfo getOsinfo();

    OsInfoOrBuilder getOsinfoOrBuilder();
}
