/*
 * Provides the two entry points for the DetectLogModel block syntax: detectLogModel starts from an
 * empty builder, while copy starts from an existing message's builder, so fields the block leaves
 * alone keep their values.
 */
@file:JvmName("DetectLogModelKtKt")

package lig.sdk

import kotlin.jvm.JvmName

@JvmName("-initializedetectLogModel")
inline fun detectLogModel(block: lig.sdk.DetectLogModelKt.Dsl.() -> kotlin.Unit): lig.sdk.DetectLogModel =
  lig.sdk.DetectLogModelKt.Dsl._create(lig.sdk.DetectLogModel.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun lig.sdk.DetectLogModel.copy(block: lig.sdk.DetectLogModelKt.Dsl.() -> kotlin.Unit): lig.sdk.DetectLogModel =
  lig.sdk.DetectLogModelKt.Dsl._create(this.toBuilder()).apply { block() }._build()
