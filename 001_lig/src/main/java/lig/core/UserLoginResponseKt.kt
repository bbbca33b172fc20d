/*
 * Builds UserLoginResponse protobuf messages through a Kotlin DSL. userLoginResponse starts from
 * an empty builder and copy from an existing message. Both run the caller's block on a Dsl that
 * wraps the builder and then build the result, with token reads and writes going straight to that
 * builder.
 */
package lig.core

@kotlin.jvm.JvmName("-initializeuserLoginResponse")
public inline fun userLoginResponse(block: lig.core.UserLoginResponseKt.Dsl.() -> kotlin.Unit):
    lig.core.Users.UserLoginResponse =
  lig.core.UserLoginResponseKt.Dsl._create(lig.core.Users.UserLoginResponse.newBuilder()).apply {
      block() }._build()

@kotlin.OptIn(kotlin.contracts.ExperimentalContracts::class)
public inline fun lig.core.Users.UserLoginResponse.copy(block: lig.core.UserLoginResponseKt.Dsl.()
    -> kotlin.Unit): lig.core.Users.UserLoginResponse {
  kotlin.contracts.contract {
    callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
  }
  // Starting from toBuilder means a block that sets nothing returns a message equal to the
  // receiver.
  return lig.core.UserLoginResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}

public object UserLoginResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: lig.core.Users.UserLoginResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: lig.core.Users.UserLoginResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): lig.core.Users.UserLoginResponse = _builder.build()

    public var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    public fun clearToken() {
      _builder.clearToken()
    }
  }
}
