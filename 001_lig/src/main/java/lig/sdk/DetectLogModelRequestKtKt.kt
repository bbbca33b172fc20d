/*
 * Builds DetectLogModelRequest messages by running a caller block against a Dsl that wraps a fresh
 * protobuf builder.
 */
package lig.sdk

@kotlin.jvm.JvmName("-initializedetectLogModelRequest")
public inline fun detectLogModelRequest(block: DetectLogModelRequestKt.Dsl.() -> kotlin.Unit): lig.sdk.DetectLogModelRequest =
  lig.sdk.DetectLogModelRequestKt.Dsl._create(lig.sdk.DetectLogModelRequest.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block leaves alone keep their current values.
 */
public inline fun lig.sdk.DetectLogModelRequest.copy(block: lig.sdk.DetectLogModelRequestKt.Dsl.() -> kotlin.Unit): lig.sdk.DetectLogModelRequest =
  lig.sdk.DetectLogModelRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
