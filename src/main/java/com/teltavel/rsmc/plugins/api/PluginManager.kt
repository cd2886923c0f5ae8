/*
 * Reads a plugin folder once, at construction. It lists the entries in sorted path order, puts
 * every jar on a class loader whose parent is the mod's own loader, and parses every json file
 * into a plugin definition. resolve() later creates script classes by name through that loader and
 * checks their type.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.json.PluginInitialization
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import java.net.URLClassLoader
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.extension
import kotlin.io.path.reader
import kotlin.reflect.KClass

/**
 * Each *.json file in the folder is one plugin; each *.jar joins the class path its scripts resolve
 * against.
 */
class PluginManager(folder: Path) {
    /**
     * A missing folder yields no files: no plugins and an empty jar list rather than an error.
     */
    private val files = if (Files.isDirectory(folder)) Files.list(folder).use { it.sorted().toList() } else listOf()
    private val classLoader = URLClassLoader(
        files.filter { it.extension == "jar" }.map { it.toUri().toURL() }.toTypedArray(),
        javaClass.classLoader
    )

    val plugins: List<PluginInitialization> = files.filter { it.extension == "json" }.mapNotNull { file ->
        try {
            file.reader().use { Gson().fromJson(it, PluginInitialization::class.java) }
        } catch (e: JsonParseException) {
            LOGGER.warn("skipping plugin file $file: ${e.message}")
            null
        }
    }

    fun <T : Any> resolve(def: ScriptDef, type: KClass<T>): T? {
        val instance = try {
            Class.forName(def.className, true, classLoader).getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            LOGGER.warn("cannot create script ${def.className}: $e")
            return null
        }
        // A class of another type also gives null instead of a cast exception.
        if (!type.java.isInstance(instance)) {
            LOGGER.warn("script ${def.className} is not a ${type.simpleName}")
            return null
        }
        return type.java.cast(instance)
    }
}
