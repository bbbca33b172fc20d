/*
 * Entry points for DeviceLogModel: deviceLogModel fills a fresh builder, and copy edits a
 * toBuilder() clone, keeping longitude and latitude presence from the source.
 */
package lig.sdk

@kotlin.jvm.JvmName("-initializedeviceLogModel")
public inline fun deviceLogModel(block: DeviceLogModelKt.Dsl.() -> kotlin.Unit): lig.sdk.DeviceLogModel =
  lig.sdk.DeviceLogModelKt.Dsl._create(lig.sdk.DeviceLogModel.newBuilder()).apply { block() }._build()
public inline fun lig.sdk.DeviceLogModel.copy(block: lig.sdk.DeviceLogModelKt.Dsl.() -> kotlin.Unit): lig.sdk.DeviceLogModel =
  lig.sdk.DeviceLogModelKt.Dsl._create(this.toBuilder()).apply { block() }._build()
