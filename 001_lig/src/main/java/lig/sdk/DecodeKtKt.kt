/*
 * Entry points for Decode, plus null-returning accessors for head and body. For example, decode {
 * head = h } yields a message where headOrNull equals h and bodyOrNull is null.
 */
@file:kotlin.jvm.JvmName("DecodeKtKt")

package lig.sdk

@kotlin.jvm.JvmName("-initializedecode")
public inline fun decode(block: lig.sdk.DecodeKt.Dsl.() -> kotlin.Unit): lig.sdk.Decode =
  lig.sdk.DecodeKt.Dsl._create(lig.sdk.Decode.newBuilder()).apply { block() }._build()
/**
 * ```
 * 解析的body包含了head和body部分
 * ```
 */
public inline fun lig.sdk.Decode.copy(block: lig.sdk.DecodeKt.Dsl.() -> kotlin.Unit): lig.sdk.Decode =
  lig.sdk.DecodeKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val lig.sdk.DecodeOrBuilder.headOrNull: lig.sdk.DecodeHead?
  get() = if (hasHead()) getHead() else null

public val lig.sdk.DecodeOrBuilder.bodyOrNull: lig.sdk.DecodeBody?
  get() = if (hasBody()) getBody() else null
