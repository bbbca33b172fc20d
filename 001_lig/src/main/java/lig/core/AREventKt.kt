/*
 * Builds and edits lig.core.Definitions.AREvent messages with a lambda DSL. aREvent starts from a
 * new builder and copy from the receiver's toBuilder. Either way the builder is wrapped by
 * _create, changed by the block through def and fields, and turned into a message by _build. The
 * Dsl object is only valid inside that block.
 */
package lig.core

@kotlin.jvm.JvmName("-initializeaREvent")
public inline fun aREvent(block: lig.core.AREventKt.Dsl.() -> kotlin.Unit): lig.core.Definitions.AREvent =
  lig.core.AREventKt.Dsl._create(lig.core.Definitions.AREvent.newBuilder()).apply { block() }._build()
public object AREventKt {
  // The DSL marker stops a nested block from silently calling the members of an outer Dsl
  // receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.core.Definitions.AREvent.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.core.Definitions.AREvent.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.core.Definitions.AREvent = _builder.build()

    /**
     * Assigning def replaces any earlier value, and clearDef makes hasDef return false again.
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
      * Each read wraps the builder's current list; add, addAll, set and clear below go straight to
      * _builder.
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
      // fields += x is a shorthand that calls add. Example: fields += a then fields += b gives [a,
      // b].
      add(value)
    }
    /**
     * @param values The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFields")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.addAll(values: kotlin.collections.Iterable<lig.core.Definitions.DefinitionEntry>) {
      _builder.addAllFields(values)
    }
    /**
     * @param values The fields to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFields")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.plusAssign(values: kotlin.collections.Iterable<lig.core.Definitions.DefinitionEntry>) {
      // Appends the values in their iteration order after any existing entries, so an empty
      // iterable leaves the list unchanged.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fields to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFields")
    public operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.set(index: kotlin.Int, value: lig.core.Definitions.DefinitionEntry) {
      _builder.setFields(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFields")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.clear() {
      // Removes every entry from fields but leaves def as it is.
      _builder.clearFields()
    }
  }
}
/**
 * Fields the block does not touch keep their values from the receiver, which itself stays
 * unchanged.
 */
public inline fun lig.core.Definitions.AREvent.copy(block: lig.core.AREventKt.Dsl.() -> kotlin.Unit):
    lig.core.Definitions.AREvent =
  lig.core.AREventKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Example: for an event built with def e this gives e, and for one built by aREvent {} it gives
 * null.
 */
public val lig.core.Definitions.AREventOrBuilder.defOrNull: lig.core.Definitions.DefinitionEntry?
  get() = if (hasDef()) getDef() else null
