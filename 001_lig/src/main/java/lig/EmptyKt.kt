/*
 * Builds lig.Common.Empty messages from a Kotlin lambda: empty starts from a fresh builder and
 * copy from an existing message, and both run the block on a Dsl wrapper before calling build.
 */
package lig

@kotlin.jvm.JvmName("-initializeempty")
public inline fun empty(block: lig.EmptyKt.Dsl.() -> kotlin.Unit): lig.Common.Empty =
  lig.EmptyKt.Dsl._create(lig.Common.Empty.newBuilder()).apply { block() }._build()
public object EmptyKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.Common.Empty.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.Common.Empty.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.Common.Empty = _builder.build()
  }
}
/**
 * Starts from the receiver's toBuilder, so the result is a new message and the receiver stays
 * unchanged.
 */
public inline fun lig.Common.Empty.copy(block: lig.EmptyKt.Dsl.() -> kotlin.Unit): lig.Common.Empty =
  lig.EmptyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
