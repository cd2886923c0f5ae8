/*
 * Exercises plugin loading from end to end, along with the data helpers beneath it. The first test
 * writes JSON files and a compiled startup jar into rsmc/plugins, then boots the mod. It checks
 * that shared properties override the scrap constants, that the jar's plugin adds a prayer book,
 * and that bad inputs are skipped with warnings captured from System.err. The second test drives
 * DataManager, builtin references and the nested-map helpers on fresh objects, apart from the
 * global registries.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.data.builtinReference
import com.teltavel.rsmc.plugins.api.data.deepMergeInPlace
import com.teltavel.rsmc.plugins.api.data.getValue
import com.teltavel.rsmc.plugins.api.data.invoke
import com.teltavel.rsmc.plugins.api.data.recursiveGet
import com.teltavel.rsmc.plugins.api.data.recursiveSet
import com.teltavel.rsmc.plugins.api.script.StartupScript
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes.Companion.SCRAP_PER_RESOURCE
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes.Companion.UNITS_FOR_ONE_RESOURCE
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBook
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import net.minecraft.network.chat.TranslatableComponent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.jar.JarOutputStream
import java.util.zip.ZipEntry
import javax.tools.ToolProvider

/**
 * Set up by the startup script that the test compiles into a plugin jar.
 */
class JarPlugin : BuiltinPlugin {
    override fun setup() {
        builtin(PrayerBooks) { this["fromJar"] = book("fromJar") }
    }
}

/**
 * The translation key is built from the id; for example, fromJar gives prayerbook.fromJar.name.
 */
private fun book(id: String) = PrayerBook(id, TranslatableComponent("prayerbook.$id.name"))

class PluginsTest {
    private val folder = File("rsmc/plugins")

    // Swaps System.err for a buffer while block runs and restores it in finally, so a throwing
    // block cannot leave stderr redirected.
    private fun warnings(block: () -> Unit): String {
        val err = System.err
        val captured = ByteArrayOutputStream()
        System.setErr(PrintStream(captured, true))
        try {
            block()
        } finally {
            System.setErr(err)
        }
        return captured.toString()
    }

    private fun writeStartupJar() {
        val source = File(folder, "src/plugin/JarStartup.java")
        source.parentFile.mkdirs()
        source.writeText(
            """
            package plugin;
            import com.teltavel.rsmc.plugins.api.json.PluginContainer;
            public class JarStartup implements com.teltavel.rsmc.plugins.api.script.StartupScript {
                public PluginContainer getDefinitions(com.teltavel.rsmc.plugins.api.PluginManager manager) {
                    return new PluginContainer(new com.teltavel.rsmc.JarPlugin());
                }
            }
            """
        )
        // Each code source location is the jar or class directory holding that type, so the
        // compiler sees both the script API and JarPlugin.
        val classPath = listOf(StartupScript::class, JarPlugin::class)
            .joinToString(File.pathSeparator) { it.java.protectionDomain.codeSource.location.path }
        // Exit code 0 means compilation succeeded; the class file is written under src/plugin to
        // match its package.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classPath, "-d", "$folder/src", source.path))
        JarOutputStream(File(folder, "startup.jar").outputStream()).use {
            it.putNextEntry(ZipEntry("plugin/JarStartup.class"))
            it.write(File(folder, "src/plugin/JarStartup.class").readBytes())
        }
    }

    @Test
    fun `plugin files override the scrap settings and add their plugins`() {
        try {
            RSMC()
            assertEquals(10 to 100, SCRAP_PER_RESOURCE to UNITS_FOR_ONE_RESOURCE)

            writeStartupJar()
            File(folder, "broken.json").writeText("{ not json")
            // The three scripts cover a loadable class, a class that cannot be found, and a class
            // that does not implement StartupScript.
            File(folder, "extra.json").writeText(
                """{"sharedProperties": {"recipe": {"scrap": {"unitsPerResource": 20}}}, "startupScripts": [
                {"className": "plugin.JarStartup"}, {"className": "plugin.Missing"}, {"className": "java.lang.Object"}]}"""
            )
            val log = warnings { RSMC() }
            // The unitsPerResource value of 20 lands in SCRAP_PER_RESOURCE, while the other
            // constant keeps its default of 100.
            assertEquals(20 to 100, SCRAP_PER_RESOURCE to UNITS_FOR_ONE_RESOURCE)
            assertNotNull(PrayerBooks["fromJar"])
            // The jar's book is added beside the built-in one rather than replacing it.
            assertNotNull(PrayerBooks["standard"])
            // Each skipped source must be named in the warnings, and the boot must still complete.
            for (skipped in listOf("broken.json", "plugin.Missing", "java.lang.Object")) {
                assertTrue(skipped in log, skipped)
            }

            // The non-numeric value is rejected, so the next boot falls back to the default of 10.
            File(folder, "extra.json").writeText("""{"sharedProperties": {"recipe": {"scrap": {"unitsPerResource": "many"}}}}""")
            RSMC()
            assertEquals(10, SCRAP_PER_RESOURCE)
        } finally {
            // Removes the whole rsmc folder, including the jar and the JSON files, even when an
            // assertion fails.
            folder.parentFile.deleteRecursively()
        }
    }

    @Test
    fun `data helpers`() {
        // A fresh manager keeps this test apart from the global registries.
        val books = DataManager<PrayerBook>()
        builtin(books) { this["a"] = book("a") }
        books { this["b"] = book(it["name"] as String) }
        val c by books.builtinReference("c") { book("c") }
        val d = books.builtinReference("d") { book("d") }
        // References resolve only after load, so d is still empty here.
        assertNull(d())
        books.load(mapOf("name" to "b"))
        // Entries keep registration order: builtin a, loaded b, then the references c and d.
        assertEquals(listOf("a", "b", "c", "d"), books.entries.map { it.value.id })
        assertEquals("c", c?.id)

        val properties = mutableMapOf<String, Any?>("a" to mutableMapOf<String, Any?>("x" to 1), "r" to emptyMap<String, Any?>())
        // The r entry starts as a read-only empty map yet ends up holding y, while a gains y
        // beside its existing x.
        deepMergeInPlace(properties, mapOf("a" to mapOf("y" to 2), "r" to mapOf("y" to 2)))
        assertEquals(mapOf("a" to mapOf("x" to 1, "y" to 2), "r" to mapOf("y" to 2)), properties)
        assertEquals(2, properties.recursiveGet("a.y"))
        // A path that runs through the non-map value 1 yields null instead of throwing.
        assertNull(properties.recursiveGet("a.x.z"))
        properties.recursiveSet("b.c", 3)
        assertEquals(3, properties.recursiveGet("b.c"))

        // An empty path and a path through a non-map only log warnings; neither one throws or
        // changes the map.
        val log = warnings {
            properties.recursiveSet("", 4)
            properties.recursiveSet("a.x.z", 5)
        }
        assertTrue("no keys" in log, log)
        assertTrue("value for x is not a MutableMap" in log, log)
        assertEquals(1, properties.recursiveGet("a.x"))
        assertNull(properties[""])
    }
}
