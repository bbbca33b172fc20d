/*
 * Holds the DSL, the top-level build and copy functions and the nullable accessors for DecodeRet.
 * The Dsl forwards two scalars, lid and decodeindex, and four message fields to one
 * DecodeRet.Builder. Only the message fields get has checks and OrNull accessors, since the
 * scalars have no presence and read 0 when unset. decodeRet starts from an empty builder and copy
 * starts from toBuilder() of an existing message; both run the caller's block on the Dsl before
 * _build.
 */
package lig.sdk

import kotlin.jvm.JvmName

/**
 * ```
 * 解析数据结构化数据返回给调用者
 * ```
 */
public object DecodeRetKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.DecodeRet.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.DecodeRet.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.DecodeRet = _builder.build()

    /**
     * ```
     * 自定义lid
     * ```
     */
    public var lid: kotlin.Long
      /**
       * Returns 0 both when lid was never set and after clearLid, so a stored 0 and a missing lid
       * look alike.
       */
      @JvmName("getLid")
      get() = _builder.getLid()
      @JvmName("setLid")
      set(value) {
        _builder.setLid(value)
      }
    /**
     * ```
     * 自定义lid
     * ```
     */
    public fun clearLid() {
      _builder.clearLid()
    }

    /**
     * ```
     * 计数放到了每一个数据索引当做指纹，可以用来校验数据解析后的准确性
     * ```
     */
    public var decodeindex: kotlin.Int
      /**
       * decodeindex is an Int here, while DecodeBody keeps a Long of the same name, so moving a
       * value from that field into this one needs an explicit conversion that drops the upper
       * bits.
       */
      @JvmName("getDecodeindex")
      get() = _builder.getDecodeindex()
      @JvmName("setDecodeindex")
      set(value) {
        _builder.setDecodeindex(value)
      }
    /**
     * ```
     * 计数放到了每一个数据索引当做指纹，可以用来校验数据解析后的准确性
     * ```
     */
    public fun clearDecodeindex() {
      _builder.clearDecodeindex()
    }

    /**
     * ```
     *结构化数据部分
     * ```
     */
    public var lightstructindex: lig.sdk.LightStructIndex
      @JvmName("getLightstructindex")
      get() = _builder.getLightstructindex()
      @JvmName("setLightstructindex")
      set(value) {
        _builder.setLightstructindex(value)
      }
    /**
     * ```
     *结构化数据部分
     * ```
     */
    public fun clearLightstructindex() {
      _builder.clearLightstructindex()
    }
    /**
     * ```
     *结构化数据部分
     * ```
     *
     * @return Whether the lightstructindex field is set.
     */
    public fun hasLightstructindex(): kotlin.Boolean {
      return _builder.hasLightstructindex()
    }

    public var correctarray: lig.sdk.CorrectArray
      @JvmName("getCorrectarray")
      get() = _builder.getCorrectarray()
      @JvmName("setCorrectarray")
      set(value) {
        _builder.setCorrectarray(value)
      }
    public fun clearCorrectarray() {
      _builder.clearCorrectarray()
    }
    /**
     * @return Whether the correctarray field is set.
     */
    public fun hasCorrectarray(): kotlin.Boolean {
      return _builder.hasCorrectarray()
    }

    public var coordinate: lig.sdk.Coordinate
      @JvmName("getCoordinate")
      get() = _builder.getCoordinate()
      @JvmName("setCoordinate")
      set(value) {
        _builder.setCoordinate(value)
      }
    public fun clearCoordinate() {
      _builder.clearCoordinate()
    }
    /**
     * @return Whether the coordinate field is set.
     */
    public fun hasCoordinate(): kotlin.Boolean {
      return _builder.hasCoordinate()
    }

    public var positionangle: lig.sdk.YawAngle
      @JvmName("getPositionangle")
      get() = _builder.getPositionangle()
      @JvmName("setPositionangle")
      set(value) {
        _builder.setPositionangle(value)
      }
    public fun clearPositionangle() {
      _builder.clearPositionangle()
    }
    /**
     * @return Whether the positionangle field is set.
     */
    public fun hasPositionangle(): kotlin.Boolean {
      return _builder.hasPositionangle()
    }
  }
}
/**
 * The hyphenated JvmName is not a legal Java identifier, which keeps this function out of reach
 * from Java source.
 */
@JvmName("-initializedecodeRet")
public inline fun decodeRet(block: lig.sdk.DecodeRetKt.Dsl.() -> kotlin.Unit): lig.sdk.DecodeRet =
  lig.sdk.DecodeRetKt.Dsl._create(lig.sdk.DecodeRet.newBuilder()).apply { block() }._build()
/**
 * JvmSynthetic hides copy from Java. In Kotlin, r.copy { lid = 7 } on a message with lid 3 returns
 * a new message with lid 7, while r keeps 3 and all its other fields.
 */
@kotlin.jvm.JvmSynthetic
public inline fun lig.sdk.DecodeRet.copy(block: lig.sdk.DecodeRetKt.Dsl.() -> kotlin.Unit): lig.sdk.DecodeRet =
  lig.sdk.DecodeRetKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null for an unset lightstructindex; the same has-then-get pattern follows for
 * correctarray, coordinate and positionangle.
 */
public val lig.sdk.DecodeRetOrBuilder.lightstructindexOrNull: lig.sdk.LightStructIndex?
  get() = if (hasLightstructindex()) getLightstructindex() else null

public val lig.sdk.DecodeRetOrBuilder.correctarrayOrNull: lig.sdk.CorrectArray?
  get() = if (hasCorrectarray()) getCorrectarray() else null

public val lig.sdk.DecodeRetOrBuilder.coordinateOrNull: lig.sdk.Coordinate?
  get() = if (hasCoordinate()) getCoordinate() else null

public val lig.sdk.DecodeRetOrBuilder.positionangleOrNull: lig.sdk.YawAngle?
  get() = if (hasPositionangle()) getPositionangle() else null
