/*
 * Builds UserLoginParams protobuf messages through a Kotlin DSL. userLoginParams starts from an
 * empty builder and copy starts from an existing message's toBuilder. Both wrap that builder in a
 * Dsl, run the caller's block on it, and then call _build. The email and password properties read
 * and write straight through to the wrapped builder, so the block's assignments only show up in
 * the message that _build returns.
 */
package lig.core

@kotlin.jvm.JvmName("-initializeuserLoginParams")
public inline fun userLoginParams(block: lig.core.UserLoginParamsKt.Dsl.() -> kotlin.Unit):
    lig.core.Users.UserLoginParams =
  lig.core.UserLoginParamsKt.Dsl._create(lig.core.Users.UserLoginParams.newBuilder()).apply { block()
      }._build()

@kotlin.OptIn(kotlin.contracts.ExperimentalContracts::class)
public inline fun lig.core.Users.UserLoginParams.copy(block: lig.core.UserLoginParamsKt.Dsl.()
    -> kotlin.Unit): lig.core.Users.UserLoginParams {
  kotlin.contracts.contract {
    // This contract tells the compiler that block runs exactly once, so callers may initialise
    // vals inside it.
    callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
  }
  // Because toBuilder carries over this message's fields, any field the block leaves alone keeps
  // its value, and the receiver itself stays unchanged.
  return lig.core.UserLoginParamsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}

public object UserLoginParamsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.core.Users.UserLoginParams.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.core.Users.UserLoginParams.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.core.Users.UserLoginParams = _builder.build()

    public var email: kotlin.String
      @JvmName("getEmail")
      get() = _builder.getEmail()
      @JvmName("setEmail")
      set(value) {
        _builder.setEmail(value)
      }
    public fun clearEmail() {
      _builder.clearEmail()
    }

    public var password: kotlin.String
      @JvmName("getPassword")
      get() = _builder.getPassword()
      @JvmName("setPassword")
      set(value) {
        _builder.setPassword(value)
      }
    public fun clearPassword() {
      _builder.clearPassword()
    }
  }
}
