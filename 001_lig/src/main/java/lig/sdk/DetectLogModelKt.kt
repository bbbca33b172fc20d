/*
 * Gives a Kotlin block syntax over one DetectLogModel.Builder. Each property reads and writes the
 * wrapped builder directly, and each clear method resets one field on it. Instances come only from
 * _create, are changed inside a block, and are then turned into an immutable message by _build;
 * the inline helpers in DetectLogModelKtKt follow that order.
 */
package lig.sdk

object DetectLogModelKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: lig.sdk.DetectLogModel.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.DetectLogModel.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds a message from the builder's current state; later changes to the builder do not alter
     * a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.DetectLogModel = _builder.build()

    var errorType: kotlin.Int
      @JvmName("getErrorType")
      get() = _builder.getErrorType()
      @JvmName("setErrorType")
      set(value) {
        _builder.setErrorType(value)
      }
    fun clearErrorType() {
      _builder.clearErrorType()
    }

    var errorDesc: kotlin.String
      @JvmName("getErrorDesc")
      get() = _builder.getErrorDesc()
      @JvmName("setErrorDesc")
      set(value) {
        _builder.setErrorDesc(value)
      }
    fun clearErrorDesc() {
      _builder.clearErrorDesc()
    }

    var recordDate: kotlin.String
      @JvmName("getRecordDate")
      get() = _builder.getRecordDate()
      @JvmName("setRecordDate")
      set(value) {
        _builder.setRecordDate(value)
      }
    fun clearRecordDate() {
      _builder.clearRecordDate()
    }

    /**
     * Longitude and latitude are stored as plain doubles, and nothing here checks their range.
     */
    var longitude: kotlin.Double
      @JvmName("getLongitude")
      get() = _builder.getLongitude()
      @JvmName("setLongitude")
      set(value) {
        _builder.setLongitude(value)
      }
    fun clearLongitude() {
      _builder.clearLongitude()
    }

    var latitude: kotlin.Double
      @JvmName("getLatitude")
      get() = _builder.getLatitude()
      @JvmName("setLatitude")
      set(value) {
        _builder.setLatitude(value)
      }
    fun clearLatitude() {
      _builder.clearLatitude()
    }

    var lidLogModel: kotlin.String
      @JvmName("getLidLogModel")
      get() = _builder.getLidLogModel()
      @JvmName("setLidLogModel")
      set(value) {
        _builder.setLidLogModel(value)
      }
    fun clearLidLogModel() {
      _builder.clearLidLogModel()
    }
  }
}
