package lig.sdk

/**
 * Builds a [CorrectArray] message with the DSL.
 */
@kotlin.jvm.JvmName("-initializecorrectArray")
inline fun correctArray(block: lig.sdk.CorrectArrayKt.Dsl.() -> kotlin.Unit): lig.sdk.CorrectArray =
  lig.sdk.CorrectArrayKt.Dsl._create(lig.sdk.CorrectArray.newBuilder()).apply { block() }._build()
/**
 * DSL for building [CorrectArray] messages.
 */
object CorrectArrayKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: lig.sdk.CorrectArray.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline correctArray() and copy() reach this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.sdk.CorrectArray.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.sdk.CorrectArray = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ArrProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * The repeated `arr` field.
     */
     val arr: com.google.protobuf.kotlin.DslList<lig.sdk.A, ArrProxy>
      /**
       * Each read wraps the builder's current list in a new DslList. Changes go only through the
       * extensions below, which write to _builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getArrList()
      )
    /**
     * Adds an element to the `arr` field.
     * @param value The arr to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addArr")
    fun com.google.protobuf.kotlin.DslList<lig.sdk.A, ArrProxy>.add(value: lig.sdk.A) {
      _builder.addArr(value)
    }
    /**
     * Adds an element to the `arr` field.
     * @param value The arr to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignArr")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<lig.sdk.A, ArrProxy>.plusAssign(value: lig.sdk.A) {
      // Single-element form. An Iterable on the right resolves to the addAll overload instead.
      add(value)
    }
    /**
     * Adds all elements to the `arr` field.
     * @param values The arr to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllArr")
    fun com.google.protobuf.kotlin.DslList<lig.sdk.A, ArrProxy>.addAll(values: kotlin.collections.Iterable<lig.sdk.A>) {
      // Appends in iteration order. An empty iterable leaves arr unchanged.
      _builder.addAllArr(values)
    }
    /**
     * Adds all elements to the `arr` field.
     * @param values The arr to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllArr")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<lig.sdk.A, ArrProxy>.plusAssign(values: kotlin.collections.Iterable<lig.sdk.A>) {
      addAll(values)
    }
    /**
     * Replaces an element of the `arr` field.
     * @param index The index to set the value at.
     * @param value The arr to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setArr")
    operator fun com.google.protobuf.kotlin.DslList<lig.sdk.A, ArrProxy>.set(index: kotlin.Int, value: lig.sdk.A) {
      // Index must be in 0 until arr.size. Setting past the end does not grow the list.
      _builder.setArr(index, value)
    }    /**
     * Clears the `arr` field.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearArr")
    fun com.google.protobuf.kotlin.DslList<lig.sdk.A, ArrProxy>.clear() {
      // Removes every element, so the next add lands at index 0.
      _builder.clearArr()
    }
  }
}
/**
 * Starts from toBuilder(), so existing elements are kept. For example, with 2 elements, copy { arr
 * += x } gives 3 elements, with x at index 2.
 */
@kotlin.jvm.JvmSynthetic
inline fun lig.sdk.CorrectArray.copy(block: lig.sdk.CorrectArrayKt.Dsl.() -> kotlin.Unit): lig.sdk.CorrectArray =
  lig.sdk.CorrectArrayKt.Dsl._create(this.toBuilder()).apply { block() }._build()
