/*
 * Kotlin DSL over the DeviceLogModel protobuf builder, holding three location doubles, an int lid,
 * a record_date string, and longitude and latitude doubles. Reads and writes pass straight through
 * to the wrapped builder, and _build produces the immutable message. Only longitude and latitude
 * carry presence, so only they can tell an explicit 0.0 from an absent value.
 */
package lig.sdk

public object DeviceLogModelKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.DeviceLogModel.Builder
  ) {
    public companion object {
      /**
       * _create is the only way to get a Dsl; deviceLogModel and copy use it after inlining.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.DeviceLogModel.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from the builder's current state, so later edits to the
     * builder do not change earlier results.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.DeviceLogModel = _builder.build()

    /**
     * <code>double location_x = 1;</code>
     */
    public var locationX: kotlin.Double
      @JvmName("getLocationX")
      get() = _builder.getLocationX()
      @JvmName("setLocationX")
      set(value) {
        _builder.setLocationX(value)
      }
    /**
     * <code>double location_x = 1;</code>
     */
    public fun clearLocationX() {
      // Sets location_x back to 0.0; with no presence tracking, a cleared value and a stored 0.0
      // look identical.
      _builder.clearLocationX()
    }

    /**
     * <code>double location_y = 2;</code>
     */
    public var locationY: kotlin.Double
      @JvmName("getLocationY")
      get() = _builder.getLocationY()
      @JvmName("setLocationY")
      set(value) {
        _builder.setLocationY(value)
      }
    /**
     * <code>double location_y = 2;</code>
     */
    public fun clearLocationY() {
      _builder.clearLocationY()
    }

    /**
     * <code>double location_z = 3;</code>
     */
    public var locationZ: kotlin.Double
      @JvmName("getLocationZ")
      get() = _builder.getLocationZ()
      @JvmName("setLocationZ")
      set(value) {
        _builder.setLocationZ(value)
      }
    /**
     * <code>double location_z = 3;</code>
     */
    public fun clearLocationZ() {
      _builder.clearLocationZ()
    }

    /**
     * <code>int32 lid = 4;</code>
     */
    public var lid: kotlin.Int
      @JvmName("getLid")
      get() = _builder.getLid()
      @JvmName("setLid")
      set(value) {
        _builder.setLid(value)
      }
    /**
     * <code>int32 lid = 4;</code>
     */
    public fun clearLid() {
      _builder.clearLid()
    }

    /**
     * <code>string record_date = 5;</code>
     */
    public var recordDate: kotlin.String
      /**
       * record_date is a plain string: nothing here checks its format, and an unset value reads as
       * the empty string.
       */
      @JvmName("getRecordDate")
      get() = _builder.getRecordDate()
      @JvmName("setRecordDate")
      set(value) {
        _builder.setRecordDate(value)
      }
    /**
     * <code>string record_date = 5;</code>
     */
    public fun clearRecordDate() {
      _builder.clearRecordDate()
    }

    /**
     * <code>double longitude = 6;</code>
     */
    public var longitude: kotlin.Double
      @JvmName("getLongitude")
      get() = _builder.getLongitude()
      @JvmName("setLongitude")
      set(value) {
        _builder.setLongitude(value)
      }
    /**
     * <code>double longitude = 6;</code>
     */
    public fun clearLongitude() {
      // After clearing, longitude reads 0.0 and hasLongitude returns false, whereas setting 0.0
      // explicitly makes hasLongitude true.
      _builder.clearLongitude()
    }
    /**
     * <code>double longitude = 6;</code>
     * @return Whether the longitude field is set.
     */
    public fun hasLongitude(): kotlin.Boolean {
      return _builder.hasLongitude()
    }

    /**
     * <code>double latitude = 7;</code>
     */
    public var latitude: kotlin.Double
      @JvmName("getLatitude")
      get() = _builder.getLatitude()
      @JvmName("setLatitude")
      set(value) {
        _builder.setLatitude(value)
      }
    /**
     * <code>double latitude = 7;</code>
     */
    public fun clearLatitude() {
      _builder.clearLatitude()
    }
    /**
     * <code>double latitude = 7;</code>
     * @return Whether the latitude field is set.
     */
    public fun hasLatitude(): kotlin.Boolean {
      // Check this before trusting latitude: a point on the equator stores 0.0, which an unset
      // field also returns.
      return _builder.hasLatitude()
    }
  }
}
