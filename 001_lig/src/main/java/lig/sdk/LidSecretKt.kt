/*
 * Wraps the LidSecret protobuf builder in a Kotlin DSL with three string fields, each cleared back
 * to the empty string, and declares the lidSecret and copy builders alongside it. Property access
 * forwards to the builder, and _build snapshots it into an immutable LidSecret.
 */
package lig.sdk

public object LidSecretKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.LidSecret.Builder
  ) {
    public companion object {
      /**
       * Internal yet PublishedApi, so the public inline lidSecret and copy at the bottom can call
       * it once inlined into caller code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.LidSecret.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.LidSecret = _builder.build()

    /**
     * <code>string lidvertion = 1;</code>
     */
    public var lidvertion: kotlin.String
      @JvmName("getLidvertion")
      get() = _builder.getLidvertion()
      @JvmName("setLidvertion")
      set(value) {
        _builder.setLidvertion(value)
      }
    /**
     * <code>string lidvertion = 1;</code>
     */
    public fun clearLidvertion() {
      _builder.clearLidvertion()
    }

    /**
     * <code>string lidkey = 2;</code>
     */
    public var lidkey: kotlin.String
      @JvmName("getLidkey")
      get() = _builder.getLidkey()
      @JvmName("setLidkey")
      set(value) {
        _builder.setLidkey(value)
      }
    /**
     * <code>string lidkey = 2;</code>
     */
    public fun clearLidkey() {
      _builder.clearLidkey()
    }

    /**
     * <code>string lidsingnature = 3;</code>
     */
    public var lidsingnature: kotlin.String
      @JvmName("getLidsingnature")
      get() = _builder.getLidsingnature()
      @JvmName("setLidsingnature")
      set(value) {
        _builder.setLidsingnature(value)
      }
    /**
     * <code>string lidsingnature = 3;</code>
     */
    public fun clearLidsingnature() {
      _builder.clearLidsingnature()
    }
  }
}
/**
 * The hyphen in the JVM name hides this function from Java callers, leaving it a Kotlin-only entry
 * point.
 */
@kotlin.jvm.JvmName("-initializelidSecret")
inline fun lidSecret(block: lig.sdk.LidSecretKt.Dsl.() -> kotlin.Unit): lig.sdk.LidSecret =
    lig.sdk.LidSecretKt.Dsl._create(lig.sdk.LidSecret.newBuilder()).apply { block() }._build()
/**
 * JvmSynthetic hides copy from Java; it rebuilds from toBuilder(), so fields the block skips keep
 * their values.
 */
@kotlin.jvm.JvmSynthetic
inline fun lig.sdk.LidSecret.copy(block: lig.sdk.LidSecretKt.Dsl.() -> kotlin.Unit): lig.sdk.LidSecret =
    lig.sdk.LidSecretKt.Dsl._create(this.toBuilder()).apply { block() }._build()
