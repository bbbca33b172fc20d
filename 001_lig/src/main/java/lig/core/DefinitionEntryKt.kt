/*
 * Wraps a DefinitionEntry builder so Kotlin code can set and clear its three string fields, name,
 * type and description, with property syntax; each getter, setter and clear call goes straight to
 * the wrapped builder, and _build turns the state gathered there into the message.
 */
package lig.core

/**
 * DSL builder for [Definitions.DefinitionEntry].
 */
public object DefinitionEntryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.core.Definitions.DefinitionEntry.Builder
  ) {
    public companion object {
      /**
       * Marked PublishedApi so the public inline builder functions can call this internal factory;
       * JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.core.Definitions.DefinitionEntry.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.core.Definitions.DefinitionEntry = _builder.build()

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }

    public var type: kotlin.String
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
    }

    public var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    public fun clearDescription() {
      _builder.clearDescription()
    }
  }
}
