@file:kotlin.jvm.JvmName("SyncTimeResponseKtKt")

package lig.sdk

/**
 * Constructs a [SyncTimeResponse] using the given initializer function.
 *
 * @param block A function responsible for configuring the [SyncTimeResponse] when initialized.
 */
@kotlin.jvm.JvmName("-initializesyncTimeResponse")
public inline fun syncTimeResponse(block: SyncTimeResponseKt.Dsl.() -> kotlin.Unit): SyncTimeResponse =
  SyncTimeResponseKt.Dsl._create(SyncTimeResponse.newBuilder()).apply { block() }._build()

/**
 * Builds from a copy of this response. Fields the block leaves alone keep their current values,
 * and the receiver is not modified.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun lig.sdk.SyncTimeResponse.copy(block: lig.sdk.SyncTimeResponseKt.Dsl.() -> kotlin.Unit): lig.sdk.SyncTimeResponse =
  lig.sdk.SyncTimeResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
