/*
 * Provides the entry points that run a DSL block against a fresh builder or, in copy, against a
 * builder seeded from an existing message, then build a new DefinitionEntry.
 */
@file:JvmName("DefinitionEntryKtKt")

package lig.core

import kotlin.jvm.JvmName

/**
 * Builds a [Definitions.DefinitionEntry] through [DefinitionEntryKt.Dsl].
 */
@kotlin.jvm.JvmName("-initializedefinitionEntry")
public inline fun definitionEntry(block: lig.core.DefinitionEntryKt.Dsl.() -> kotlin.Unit): lig.core.Definitions.DefinitionEntry =
  lig.core.DefinitionEntryKt.Dsl._create(lig.core.Definitions.DefinitionEntry.newBuilder()).apply { block() }._build()
public inline fun lig.core.Definitions.DefinitionEntry.copy(block: lig.core.DefinitionEntryKt.Dsl.() -> kotlin.Unit): lig.core.Definitions.DefinitionEntry =
  lig.core.DefinitionEntryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
