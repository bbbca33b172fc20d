@file:kotlin.jvm.JvmName("UUIDKtKt")

package lig.sdk

/**
 * Constructs a [UUID] using the given initializer function.
 *
 * @param block A function responsible for configuring the [UUID] when initialized.
 */
@kotlin.jvm.JvmName("-initializeuUID")
public inline fun uUID(block: UUIDKt.Dsl.() -> kotlin.Unit): UUID =
  UUIDKt.Dsl._create(UUID.newBuilder()).apply { block() }._build()

/**
 * Edits a builder copy, so this UUID stays unchanged, and the result keeps uuid unless the block
 * sets it.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun lig.sdk.UUID.copy(block: lig.sdk.UUIDKt.Dsl.() -> kotlin.Unit): lig.sdk.UUID =
  lig.sdk.UUIDKt.Dsl._create(this.toBuilder()).apply { block() }._build()
