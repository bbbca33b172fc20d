/*
 * Top-level constructors for DeviceInfo, plus a nullable view of its UUID field.
 */
package lig.sdk

@kotlin.jvm.JvmName("-initializedeviceInfo")
public inline fun deviceInfo(block: DeviceInfoKt.Dsl.() -> kotlin.Unit): lig.sdk.DeviceInfo =
  lig.sdk.DeviceInfoKt.Dsl._create(lig.sdk.DeviceInfo.newBuilder()).apply { block() }._build()
public inline fun lig.sdk.DeviceInfo.copy(block: lig.sdk.DeviceInfoKt.Dsl.() -> kotlin.Unit): lig.sdk.DeviceInfo =
  lig.sdk.DeviceInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on messages and builders alike; an unset deviceuuid maps to null instead of the default
 * UUID.
 */
public val lig.sdk.DeviceInfoOrBuilder.deviceuuidOrNull: lig.sdk.UUID?
  get() = if (hasDeviceuuid()) getDeviceuuid() else null
