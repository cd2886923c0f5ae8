package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.PluginObject

/**
 * Named objects of one kind, in insertion order, filled by the builtin blocks on every load.
 */
open class DataManager<T : PluginObject> {
    private val builtins = mutableListOf<(Map<String, Any?>) -> Unit>()
    private val data = linkedMapOf<String, T>()

    val entries: Map<String, T> get() = data

    fun addBuiltin(block: (Map<String, Any?>) -> Unit) {
        builtins += block
    }

    operator fun get(name: String): T? = data[name]

    operator fun set(name: String, value: T) {
        data[name] = value
    }

    fun load(properties: Map<String, Any?>) {
        data.clear()
        builtins.forEach { it(properties) }
    }
}
