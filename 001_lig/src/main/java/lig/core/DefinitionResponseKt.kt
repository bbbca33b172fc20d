/*
 * Wraps a DefinitionResponse builder and exposes its three repeated fields, models, events and
 * actions, as DslList properties. Reading a property wraps the builder's current list, while add,
 * addAll, plusAssign, indexed set and clear are extension functions on that list type that write
 * through to the builder. Each field gets its own proxy class as the second type parameter, which
 * lets three same-named sets of extensions coexist and resolve to the right field. State lives
 * only in the wrapped builder, so writes must happen before _build is called.
 */
package lig.core

/**
 * DSL builder for [Definitions.DefinitionResponse].
 */
public object DefinitionResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.core.Definitions.DefinitionResponse.Builder
  ) {
    public companion object {
      /**
       * Internal factory marked PublishedApi because the public inline definitionResponse and copy
       * functions call it directly.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.core.Definitions.DefinitionResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message from whatever the block has written into the builder; the wrapper itself
     * keeps no other state.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.core.Definitions.DefinitionResponse = _builder.build()

     /**
      * The getter calls getModelsList on every read, so reading after an add or clear in the same
      * block sees the updated contents.
      */
     public val models: com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARModel, ModelsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getModelsList()
      )
    /**
     * @param value The models to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addModels")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARModel, ModelsProxy>.add(value: lig.core.Definitions.ARModel) {
      // Appends to the builder, not to the DslList, which only serves as the receiver that picks
      // this overload; with models = [a], adding b gives [a, b].
      _builder.addModels(value)
    }
    /**
     * @param value The models to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignModels")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARModel, ModelsProxy>.plusAssign(value: lig.core.Definitions.ARModel) {
      // Lets a block write models += m; being inline, it reduces to the add call above.
      add(value)
    }
    /**
     * @param values The models to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllModels")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARModel, ModelsProxy>.addAll(values: kotlin.collections.Iterable<lig.core.Definitions.ARModel>) {
      // Appends every element of values in iteration order after the existing models; an empty
      // iterable leaves the list unchanged.
      _builder.addAllModels(values)
    }
    /**
     * @param values The models to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllModels")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARModel, ModelsProxy>.plusAssign(values: kotlin.collections.Iterable<lig.core.Definitions.ARModel>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The models to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setModels")
    public operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARModel, ModelsProxy>.set(index: kotlin.Int, value: lig.core.Definitions.ARModel) {
      // Replaces the element at index in place; the index must already exist, so with two models
      // only 0 and 1 are valid.
      _builder.setModels(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearModels")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARModel, ModelsProxy>.clear() {
      // Empties the repeated field in the builder; the same operator surface repeats below for
      // events and actions.
      _builder.clearModels()
    }

     /**
      * Same read-through pattern as models, but the EventsProxy type argument keeps these
      * extensions from being applied to the models or actions list.
      */
     public val events: com.google.protobuf.kotlin.DslList<lig.core.Definitions.AREvent, EventsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEventsList()
      )
    /**
     * @param value The events to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addEvents")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.AREvent, EventsProxy>.add(value: lig.core.Definitions.AREvent) {
      _builder.addEvents(value)
    }
    /**
     * @param value The events to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignEvents")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.AREvent, EventsProxy>.plusAssign(value: lig.core.Definitions.AREvent) {
      add(value)
    }
    /**
     * @param values The events to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllEvents")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.AREvent, EventsProxy>.addAll(values: kotlin.collections.Iterable<lig.core.Definitions.AREvent>) {
      // Same append-in-order rule as addAllModels, applied to the events list.
      _builder.addAllEvents(values)
    }
    /**
     * @param values The events to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllEvents")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.AREvent, EventsProxy>.plusAssign(values: kotlin.collections.Iterable<lig.core.Definitions.AREvent>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The events to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setEvents")
    public operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.AREvent, EventsProxy>.set(index: kotlin.Int, value: lig.core.Definitions.AREvent) {
      // Index must lie within the current events list, as with setModels.
      _builder.setEvents(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearEvents")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.AREvent, EventsProxy>.clear() {
      _builder.clearEvents()
    }

     /**
      * Actions follow the models pattern; only the ActionsProxy type argument ties the extensions
      * below to this field.
      */
     public val actions: com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARAction, ActionsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getActionsList()
      )
    /**
     * @param value The actions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addActions")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARAction, ActionsProxy>.add(value: lig.core.Definitions.ARAction) {
      _builder.addActions(value)
    }
    /**
     * @param value The actions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignActions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARAction, ActionsProxy>.plusAssign(value: lig.core.Definitions.ARAction) {
      add(value)
    }
    /**
     * @param values The actions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllActions")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARAction, ActionsProxy>.addAll(values: kotlin.collections.Iterable<lig.core.Definitions.ARAction>) {
      _builder.addAllActions(values)
    }
    /**
     * @param values The actions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllActions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARAction, ActionsProxy>.plusAssign(values: kotlin.collections.Iterable<lig.core.Definitions.ARAction>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The actions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setActions")
    public operator fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARAction, ActionsProxy>.set(index: kotlin.Int, value: lig.core.Definitions.ARAction) {
      _builder.setActions(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearActions")
    public fun com.google.protobuf.kotlin.DslList<lig.core.Definitions.ARAction, ActionsProxy>.clear() {
      // Resets only the actions list; models and events already added stay in the builder.
      _builder.clearActions()
    }


    /**
     * These proxy classes are never instantiated, since their constructors are private; they exist
     * only as type tags for DslList.
     */
    public class ModelsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class EventsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class ActionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
