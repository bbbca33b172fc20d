/*
 * Builds and edits lig.core.Definitions.ARAction messages through a Kotlin lambda DSL. aRAction
 * and copy each get a builder, wrap it in Dsl through _create, run the caller's block on that
 * wrapper, and then call _build. Inside the block, def is a single message field and fields is a
 * repeated list, and all of their setters write to the same builder in statement order.
 */
package lig.core

/**
 * The dash in the JVM name is not a legal Java identifier, so Java source cannot call this by
 * name. Example: aRAction { def = e; fields += a } yields def e and fields [a].
 */
@kotlin.jvm.JvmName("-initializeaRAction")
public inline fun aRAction(block: lig.core.ARActionKt.Dsl.() -> kotlin.Unit):
    lig.core.Definitions.ARAction =
  lig.core.ARActionKt.Dsl._create(lig.core.Definitions.ARAction.newBuilder()).apply { block() }._build()
public object ARActionKt {
  // The private constructor means instances come only from _create, which the public inline
  // functions can reach because it is PublishedApi.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.core.Definitions.ARAction.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.core.Definitions.ARAction.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.core.Definitions.ARAction = _builder.build()

    /**
     * Reading def when it was never set returns the default DefinitionEntry, not null, so use
     * hasDef to tell the two cases apart.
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
      * The FieldsProxy type argument picks out the extensions below, and each of them writes to
      * _builder rather than to the wrapped list.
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
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fields to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFields")
    public operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.set(index: kotlin.Int, value: lig.core.Definitions.DefinitionEntry) {
      // Replaces the entry at an index that already exists; it does not insert a new entry.
      _builder.setFields(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFields")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.DefinitionEntry, FieldsProxy>.clear() {
      _builder.clearFields()
    }
  }
}
/**
 * Example: copy { fields += b } on a message with fields [a] returns a new message with [a, b],
 * while the receiver keeps [a].
 */
public inline fun lig.core.Definitions.ARAction.copy(block: lig.core.ARActionKt.Dsl.() -> kotlin.Unit):
    lig.core.Definitions.ARAction =
  lig.core.ARActionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null when def is unset, including after clearDef, instead of the default instance that
 * getDef returns.
 */
public val lig.core.Definitions.ARActionOrBuilder.defOrNull: lig.core.Definitions.DefinitionEntry?
  get() = if (hasDef()) getDef() else null
