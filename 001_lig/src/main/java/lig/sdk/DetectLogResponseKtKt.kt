/*
 * Top-level builders for DetectLogResponse: detectLogResponse starts from an empty builder, while
 * copy starts from toBuilder() so untouched code and text values carry over.
 */
package lig.sdk

@kotlin.jvm.JvmName("-initializedetectLogResponse")
public inline fun detectLogResponse(block: DetectLogResponseKt.Dsl.() -> kotlin.Unit): lig.sdk.DetectLogResponse =
  lig.sdk.DetectLogResponseKt.Dsl._create(lig.sdk.DetectLogResponse.newBuilder()).apply { block() }._build()
public inline fun lig.sdk.DetectLogResponse.copy(block: lig.sdk.DetectLogResponseKt.Dsl.() -> kotlin.Unit): lig.sdk.DetectLogResponse =
  lig.sdk.DetectLogResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
