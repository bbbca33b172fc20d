/*
 * Adds construction and copy functions for DecodeHead, plus nullable accessors for its three
 * message fields.
 */
@file:kotlin.jvm.JvmName("DecodeHeadKtKt")

package lig.sdk

@kotlin.jvm.JvmName("-initializedecodeHead")
public inline fun decodeHead(block: lig.sdk.DecodeHeadKt.Dsl.() -> kotlin.Unit): lig.sdk.DecodeHead =
  lig.sdk.DecodeHeadKt.Dsl._create(lig.sdk.DecodeHead.newBuilder()).apply { block() }._build()
/**
 * ```
 * 解析数据中的head部分
 * ```
 */
public inline fun lig.sdk.DecodeHead.copy(block: lig.sdk.DecodeHeadKt.Dsl.() -> kotlin.Unit): lig.sdk.DecodeHead =
  lig.sdk.DecodeHeadKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when deviceinfo was never set, instead of the default instance the plain getter
 * gives. It works on both messages and builders through DecodeHeadOrBuilder.
 */
public val lig.sdk.DecodeHeadOrBuilder.deviceinfoOrNull: lig.sdk.DeviceInfo?
  get() = if (hasDeviceinfo()) getDeviceinfo() else null

public val lig.sdk.DecodeHeadOrBuilder.lidsecretOrNull: lig.sdk.LidSecret?
  get() = if (hasLidsecret()) getLidsecret() else null

public val lig.sdk.DecodeHeadOrBuilder.osinfoOrNull: lig.sdk.OsInfo?
  get() = if (hasOsinfo()) getOsinfo() else null
