/*
 * Queues setup blocks on a data manager through addBuiltin, and merges, reads and writes nested
 * string-keyed maps addressed by dot-separated paths; builtinReference pairs a queued block that
 * stores its result under a name with a lambda that looks that name up later.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.PluginObject
import kotlin.reflect.KProperty

fun <T : DataManager<*>> T.builtin(block: T.(Map<String, Any?>) -> Unit) {
    addBuiltin { block(it) }
}

@JvmName("builtinOf")
fun <T : DataManager<*>> builtin(manager: T, block: T.(Map<String, Any?>) -> Unit) = manager.builtin(block)

operator fun <T : DataManager<*>> T.invoke(block: T.(Map<String, Any?>) -> Unit) {
    addBuiltin { block(it) }
}

/**
 * Lets a reference such as the one returned by [builtinReference] be used as a property delegate:
 * ```
 * val nameRef by context.builtinReference("name") { ... }
 * ```
 */
operator fun <R> (() -> R).getValue(thisRef: Any?, property: KProperty<*>): R {
    return invoke()
}

/**
 * The returned lambda calls get(name) each time it is invoked rather than now, so it sees whatever
 * the manager holds under that name at that moment.
 */
fun <R : PluginObject, T : DataManager<R>> T.builtinReference(name: String, block: () -> R): () -> R? {
    addBuiltin {
        val ref = block()
        set(name, ref)
    }
    return { get(name) }
}

/**
 * Maps merge key by key only when the existing value is a MutableMap and the update is a Map; any
 * other case, null included, replaces the value, so {a={x=1}} merged with {a={y=2}} gives
 * {a={x=1,y=2}}.
 */
fun deepMergeInPlace(original: MutableMap<String, Any?>, update: Map<String, Any?>) {
    for ((key, updateValue) in update) {
        val originalValue = original[key]

        if (originalValue is MutableMap<*, *> && updateValue is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            deepMergeInPlace(originalValue as MutableMap<String, Any?>, updateValue as Map<String, Any?>)
        } else {
            original[key] = updateValue
        }
    }
}

fun Map<String, Any?>.recursiveGet(key: String): Any? {
    val keys = key.split(".")
    return recursiveGet(this, keys)
}

/**
 * For ["a","b","c"] this descends into a, then b, and reads c; a missing or non-MutableMap value
 * along the way gives null.
 */
private fun recursiveGet(map: Map<String, Any?>, keys: List<String>): Any? {
    val currentKey = keys.firstOrNull() ?: return null
    val remainingKeys = keys.drop(1)

    if (remainingKeys.isEmpty()) {
        return map[currentKey]
    }

    @Suppress("UNCHECKED_CAST")
    val nextMap = map[currentKey] as? MutableMap<String, Any?> ?: return null
    return recursiveGet(nextMap, remainingKeys)
}

fun MutableMap<String, Any?>.recursiveSet(key: String, value: Any?) {
    // An empty key yields no segments, so recursiveSet only logs a warning.
    val keys = if (key.isEmpty()) listOf() else key.split(".")
    recursiveSet(this, keys, value)
}

private fun recursiveSet(map: MutableMap<String, Any?>, keys: List<String>, value: Any?) {
    var currentMap = map
    var remainingKeys = keys

    while (true) {
        val currentKey = remainingKeys.firstOrNull()
        if (currentKey == null) {
            LOGGER.warn("no keys")
            return
        }

        remainingKeys = remainingKeys.drop(1)

        if (remainingKeys.isEmpty()) {
            currentMap[currentKey] = value
            return
        }

        // Missing steps get a fresh map, so setting "a.b" to 1 on an empty map gives {a={b=1}}; a
        // step present with null or a non-map value ends the write with a warning.
        if (!currentMap.containsKey(currentKey)) {
            currentMap[currentKey] = mutableMapOf<String, Any?>()
        }

        @Suppress("UNCHECKED_CAST")
        val nextMap = currentMap[currentKey] as? MutableMap<String, Any?>
        if (nextMap == null) {
            LOGGER.warn("value for $currentKey is not a MutableMap")
            return
        }
        currentMap = nextMap
    }
}
