/*
 * Builds and edits lig.core.Definitions.ARModel messages with a lambda DSL. aRModel and copy both
 * create a Dsl through _create around a builder, apply the block, and finish with _build. A new
 * builder gives an empty start, while toBuilder keeps the receiver's def and fields. The setters
 * write into that one builder, so later statements in a block override earlier ones.
 */
package lig.core

/**
 * The JVM name starts with a dash, which keeps this function out of reach of Java source while
 * Kotlin calls it as aRModel.
 */
@kotlin.jvm.JvmName("-initializeaRModel")
public inline fun aRModel(block: lig.core.ARModelKt.Dsl.() -> kotlin.Unit): lig.core.Definitions.ARModel =
  lig.core.ARModelKt.Dsl._create(lig.core.Definitions.ARModel.newBuilder()).apply { block() }._build()
public object ARModelKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.core.Definitions.ARModel.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.core.Definitions.ARModel.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.core.Definitions.ARModel = _builder.build()

    /**
     * The getter never yields null. An unset def reads as the default DefinitionEntry, and hasDef
     * reports whether it was set.
     */
    public var def: lig.core.Definitions.DefinitionEntry
      @JvmName("getDef")
      get() = _builder.getDef()
      @JvmName("setDef")
      set(value) {
        _builder.setDef(value)
      }
    public fun clearDef() {
      _builder.clearDef()
    }
    /**
     * @return Whether the def field is set.
     */
    public fun hasDef(): kotlin.Boolean {
      return _builder.hasDef()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class FieldsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * The list view is rebuilt from _builder on each read, and its FieldsProxy type ties the add,
      * addAll, set and clear extensions to this field.
      */
     public val fields: com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFieldsList()
      )
    /**
     * @param value The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFields")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.add(value: lig.core.Definitions.DefinitionEntry) {
      _builder.addFields(value)
    }
    /**
     * @param value The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFields")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.plusAssign(value: lig.core.Definitions.DefinitionEntry) {
      // The operator form routes to add, so fields += x and fields.add(x) have the same effect.
      add(value)
    }
    /**
     * @param values The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFields")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.addAll(values: kotlin.collections.Iterable<lig.core.Definitions.DefinitionEntry>) {
      // Example: with fields [a], addAll(listOf(b, c)) gives [a, b, c].
      _builder.addAllFields(values)
    }
    /**
     * @param values The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFields")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.plusAssign(values: kotlin.collections.Iterable<lig.core.Definitions.DefinitionEntry>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fields to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFields")
    public operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.set(index: kotlin.Int, value: lig.core.Definitions.DefinitionEntry) {
      // The index must name an existing entry, because this replaces the entry rather than
      // extending the list.
      _builder.setFields(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFields")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.clear() {
      // After this the list is empty, and later adds in the same block start again from index 0.
      _builder.clearFields()
    }
  }
}
/**
 * Example: copy { clearDef() } returns a model without def but with the same fields, and the
 * receiver keeps its def.
 */
public inline fun lig.core.Definitions.ARModel.copy(block: lig.core.ARModelKt.Dsl.() -> kotlin.Unit):
    lig.core.Definitions.ARModel =
  lig.core.ARModelKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null when hasDef is false and getDef otherwise.
 */
public val lig.core.Definitions.ARModelOrBuilder.defOrNull: lig.core.Definitions.DefinitionEntry?
  get() = if (hasDef()) getDef() else null
