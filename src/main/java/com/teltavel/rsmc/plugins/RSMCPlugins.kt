/*
 * Rebuilds all plugin data in a fixed order. Builtin plugins and those the plugin files define
 * write their default shared properties, then each plugin file merges its own values over them.
 * Every plugin then runs setup, and each data manager refills from the final properties and logs
 * its count.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.recursiveGet
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.curses.BuiltinAncientCurses
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.skill.prayer.standard.BuiltinPrayers

object RSMCPlugins {
    private val properties = mutableMapOf<String, Any?>()
    private val builtinPlugins = listOf(BuiltinPrayers(), BuiltinAncientCurses(), BuiltinCombinationRecipes())
    private val dataManagers = listOf(PrayerBooks, Prayers, Recipes, Healing)

    fun load(manager: PluginManager) {
        // Drops values from any earlier load, so a second load starts again from the defaults.
        properties.clear()
        val plugins = builtinPlugins + manager.plugins.flatMap { it.loadDefinitions(manager) }.map { it.plugin }
        plugins.forEach { it.bindSharedProperties(properties) }
        // Must follow the binding loop, or the defaults would be written over the files' values.
        manager.plugins.forEach { it.loadSharedProperties(properties) }
        plugins.forEach { it.setup() }
        for (dataManager in dataManagers) {
            // Clears this manager's entries and reruns its builtin blocks with the merged
            // properties.
            dataManager.load(properties)
            LOGGER.info("${dataManager.javaClass.simpleName}: ${dataManager.entries.size} entries")
        }
    }

    /**
     * The value at the dotted key as an Int when it is a number; JSON numbers arrive as Double.
     */
    fun getInt(key: String): Int? = (properties.recursiveGet(key) as? Number)?.toInt()
}
