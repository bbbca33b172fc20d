/*
 * Offers a DSL for filling a DecodeBody: the Dsl holds one DecodeBody.Builder, every property and
 * list operation writes straight to it, and _build turns the accumulated state into a message. A
 * Dsl is obtained only through _create.
 */
package lig.sdk

public object DecodeBodyKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.sdk.DecodeBody.Builder
  ) {
    public companion object {
      /**
       * The builder passed in is kept by reference, not copied, so edits through the Dsl change
       * that exact builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.DecodeBody.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.DecodeBody = _builder.build()

     /**
      * Each read wraps the builder's current list in a new DslList. Additions, replacement and
      * clearing go through the extension functions below, which match only a DslList tagged with
      * DecodevalueProxy and forward to the builder.
      */
     public val decodevalue: com.google.protobuf.kotlin.DslList<lig.sdk.Uint32Arr, DecodevalueProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDecodevalueList()
      )
    /**
     * @param value The decodevalue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDecodevalue")
    public fun com.google.protobuf.kotlin.DslList<lig.sdk.Uint32Arr, DecodevalueProxy>.add(value: lig.sdk.Uint32Arr) {
      _builder.addDecodevalue(value)
    }
    /**
     * @param value The decodevalue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDecodevalue")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.sdk.Uint32Arr, DecodevalueProxy>.plusAssign(value: lig.sdk.Uint32Arr) {
      add(value)
    }
    /**
     * @param values The decodevalue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDecodevalue")
    public fun com.google.protobuf.kotlin.DslList<lig.sdk.Uint32Arr, DecodevalueProxy>.addAll(values: kotlin.collections.Iterable<lig.sdk.Uint32Arr>) {
      _builder.addAllDecodevalue(values)
    }
    /**
     * @param values The decodevalue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDecodevalue")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.sdk.Uint32Arr, DecodevalueProxy>.plusAssign(values: kotlin.collections.Iterable<lig.sdk.Uint32Arr>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The decodevalue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDecodevalue")
    public operator fun com.google.protobuf.kotlin.DslList<lig.sdk.Uint32Arr, DecodevalueProxy>.set(index: kotlin.Int, value: lig.sdk.Uint32Arr) {
      // Replaces an existing element and never appends, so the index must lie within the current
      // list size.
      _builder.setDecodevalue(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDecodevalue")
    public fun com.google.protobuf.kotlin.DslList<lig.sdk.Uint32Arr, DecodevalueProxy>.clear() {
      _builder.clearDecodevalue()
    }

    /**
     * This scalar has no presence check: after clearDecodeindex it reads 0, the same as an
     * explicit 0.
     */
    public var decodeindex: kotlin.Long
      @JvmName("getDecodeindex")
      get() = _builder.getDecodeindex()
      @JvmName("setDecodeindex")
      set(value) {
        _builder.setDecodeindex(value)
      }
    public fun clearDecodeindex() {
      _builder.clearDecodeindex()
    }

    /**
     * Never instantiated; it serves only as a type tag so the list extensions above bind to this
     * field.
     */
    public class DecodevalueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
