@file:JvmName("Uint32ArrKtKt")

package lig.sdk

/**
 * Generated from protobuf message <code>lig.sdk.Uint32Arr</code>
 */
@JvmName("-initializeuint32Arr")
public inline fun uint32Arr(block: lig.sdk.Uint32ArrKt.Dsl.() -> Unit): lig.sdk.Uint32Arr =
  lig.sdk.Uint32ArrKt.Dsl._create(lig.sdk.Uint32Arr.newBuilder()).apply { block() }._build()
/**
 * Generated from protobuf message <code>lig.sdk.Uint32Arr</code>
 */
public inline fun lig.sdk.Uint32Arr.copy(block: lig.sdk.Uint32ArrKt.Dsl.() -> Unit): lig.sdk.Uint32Arr =
  lig.sdk.Uint32ArrKt.Dsl._create(this.toBuilder()).apply { block() }._build()
