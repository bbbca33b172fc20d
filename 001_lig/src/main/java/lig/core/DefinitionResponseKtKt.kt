/*
 * Offers definitionResponse, which fills a new builder through the DSL, and copy, which starts
 * from toBuilder of an existing response so the original stays unchanged and only the block's
 * edits differ.
 */
@file:JvmName("DefinitionResponseKtKt")

package lig.core

import kotlin.jvm.JvmName

/**
 * Builds a [Definitions.DefinitionResponse] through [DefinitionResponseKt.Dsl].
 */
@kotlin.jvm.JvmName("-initializedefinitionResponse")
public inline fun definitionResponse(block: lig.core.DefinitionResponseKt.Dsl.() -> kotlin.Unit): lig.core.Definitions.DefinitionResponse =
  lig.core.DefinitionResponseKt.Dsl._create(lig.core.Definitions.DefinitionResponse.newBuilder()).apply { block() }._build()
public inline fun lig.core.Definitions.DefinitionResponse.copy(block: lig.core.DefinitionResponseKt.Dsl.() -> kotlin.Unit): lig.core.Definitions.DefinitionResponse =
  lig.core.DefinitionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
