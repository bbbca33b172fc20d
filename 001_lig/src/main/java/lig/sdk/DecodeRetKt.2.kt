package lig.sdk

import kotlin.jvm.JvmName

/**
 * Fields not set in block keep their proto defaults. The hyphenated JVM name keeps this out of
 * reach from Java.
 */
@JvmName("-initializedecodeRet")
public inline fun decodeRet(block: lig.sdk.DecodeRetKt.Dsl.() -> kotlin.Unit): lig.sdk.DecodeRet =
  lig.sdk.DecodeRetKt.Dsl._create(lig.sdk.DecodeRet.newBuilder()).apply { block() }._build()
/**
 * Fields the block leaves alone keep this message's values, and the receiver itself stays
 * unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun lig.sdk.DecodeRet.copy(block: lig.sdk.DecodeRetKt.Dsl.() -> kotlin.Unit): lig.sdk.DecodeRet =
  lig.sdk.DecodeRetKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null when the field is unset rather than a default instance; the three getters below
 * behave the same way.
 */
public val lig.sdk.DecodeRetOrBuilder.lightstructindexOrNull: lig.sdk.LightStructIndex?
  get() = if (hasLightstructindex()) getLightstructindex() else null

public val lig.sdk.DecodeRetOrBuilder.correctarrayOrNull: lig.sdk.CorrectArray?
  get() = if (hasCorrectarray()) getCorrectarray() else null

public val lig.sdk.DecodeRetOrBuilder.coordinateOrNull: lig.sdk.Coordinate?
  get() = if (hasCoordinate()) getCoordinate() else null

public val lig.sdk.DecodeRetOrBuilder.positionangleOrNull: lig.sdk.YawAngle?
  get() = if (hasPositionangle()) getPositionangle() else null
