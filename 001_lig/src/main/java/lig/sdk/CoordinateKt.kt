/*
 * Builds and copies lig.sdk.Coordinate messages with four Float fields, longitude, latitude,
 * altitude and height, through a DSL around the message builder. coordinate() starts from a new
 * builder and copy() from the receiver's toBuilder(); each wraps it in a Dsl via _create, applies
 * the caller's block, then returns _build(). Every property reads or writes the same builder, so
 * the block may set, read back and clear fields in any order.
 */
package lig.sdk

/**
 * Builds a [Coordinate] message with the DSL.
 */
@kotlin.jvm.JvmName("-initializecoordinate")
inline fun coordinate(block: lig.sdk.CoordinateKt.Dsl.() -> kotlin.Unit): lig.sdk.Coordinate =
  lig.sdk.CoordinateKt.Dsl._create(lig.sdk.Coordinate.newBuilder()).apply { block() }._build()
object CoordinateKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: lig.sdk.Coordinate.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.Coordinate.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once after the block returns, so the last assignment to each field within the block
     * is what ends up in the message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.Coordinate = _builder.build()

    /**
     * The `longitude` field.
     */
    var longitude: kotlin.Float
      @JvmName("getLongitude")
      get() = _builder.getLongitude()
      @JvmName("setLongitude")
      set(value) {
        _builder.setLongitude(value)
      }
    /**
     * Clears the `longitude` field.
     */
    fun clearLongitude() {
      // Resets longitude to its default; a later set in the same block still applies.
      _builder.clearLongitude()
    }

    /**
     * The `latitude` field.
     */
    var latitude: kotlin.Float
      @JvmName("getLatitude")
      get() = _builder.getLatitude()
      @JvmName("setLatitude")
      set(value) {
        _builder.setLatitude(value)
      }
    /**
     * Clears the `latitude` field.
     */
    fun clearLatitude() {
      _builder.clearLatitude()
    }

    /**
     * The `altitude` field.
     */
    var altitude: kotlin.Float
      @JvmName("getAltitude")
      get() = _builder.getAltitude()
      @JvmName("setAltitude")
      set(value) {
        _builder.setAltitude(value)
      }
    /**
     * Clears the `altitude` field.
     */
    fun clearAltitude() {
      _builder.clearAltitude()
    }

    /**
     * The `height` field.
     */
    var height: kotlin.Float
      @JvmName("getHeight")
      get() = _builder.getHeight()
      @JvmName("setHeight")
      set(value) {
        _builder.setHeight(value)
      }
    /**
     * Clears the `height` field.
     */
    fun clearHeight() {
      _builder.clearHeight()
    }
  }
}
/**
 * Fields the block does not touch keep the receiver's values.
 */
@kotlin.jvm.JvmSynthetic
inline fun lig.sdk.Coordinate.copy(block: lig.sdk.CoordinateKt.Dsl.() -> kotlin.Unit): lig.sdk.Coordinate =
  lig.sdk.CoordinateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
