/*
 * decodeBody builds a new DecodeBody from an empty builder, while copy seeds the Dsl with
 * toBuilder(), so the receiver stays unchanged.
 */
@file:kotlin.jvm.JvmName("DecodeBodyKtKt")

package lig.sdk

@kotlin.jvm.JvmName("-initializedecodeBody")
public inline fun decodeBody(block: lig.sdk.DecodeBodyKt.Dsl.() -> kotlin.Unit): lig.sdk.DecodeBody =
  lig.sdk.DecodeBodyKt.Dsl._create(lig.sdk.DecodeBody.newBuilder()).apply { block() }._build()
/**
 * ```
 * 解析数据中的body部分
 * ```
 */
public inline fun lig.sdk.DecodeBody.copy(block: lig.sdk.DecodeBodyKt.Dsl.() -> kotlin.Unit): lig.sdk.DecodeBody =
  lig.sdk.DecodeBodyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
