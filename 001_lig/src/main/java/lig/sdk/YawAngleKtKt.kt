@file:JvmName("YawAngleKtKt")

package lig.sdk

/**
 * Generated from protobuf message <code>lig.sdk.YawAngle</code>
 */
@JvmName("-initializeyawAngle")
public inline fun yawAngle(block: lig.sdk.YawAngleKt.Dsl.() -> Unit): lig.sdk.YawAngle =
  lig.sdk.YawAngleKt.Dsl._create(lig.sdk.YawAngle.newBuilder()).apply { block() }._build()
/**
 * Generated from protobuf message <code>lig.sdk.YawAngle</code>
 */
public inline fun lig.sdk.YawAngle.copy(block: lig.sdk.YawAngleKt.Dsl.() -> Unit):
    lig.sdk.YawAngle =
  lig.sdk.YawAngleKt.Dsl._create(this.toBuilder()).apply { block() }._build()
