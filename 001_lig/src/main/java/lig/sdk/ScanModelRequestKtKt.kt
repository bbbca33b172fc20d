@file:kotlin.jvm.JvmName("ScanModelRequestKtKt")

package lig.sdk

/**
 * Constructs a [ScanModelRequest] using the given initializer function.
 *
 * @param block A function responsible for configuring the [ScanModelRequest] when initialized.
 */
@kotlin.jvm.JvmName("-initializescanModelRequest")
public inline fun scanModelRequest(block: ScanModelRequestKt.Dsl.() -> kotlin.Unit): ScanModelRequest =
  ScanModelRequestKt.Dsl._create(ScanModelRequest.newBuilder()).apply { block() }._build()

/**
 * Starts from a builder copy of this message, so the receiver is unchanged. Untouched fields,
 * including existing logs, carry over, and logs added in the block are appended.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun lig.sdk.ScanModelRequest.copy(block: lig.sdk.ScanModelRequestKt.Dsl.() -> kotlin.Unit): lig.sdk.ScanModelRequest =
  lig.sdk.ScanModelRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
