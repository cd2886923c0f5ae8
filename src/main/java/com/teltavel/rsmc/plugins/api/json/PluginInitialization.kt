/*
 * Holds optional shared properties and startup script definitions; loadSharedProperties
 * deep-merges the properties into the caller's map, and loadDefinitions gathers plugin containers
 * from the startup scripts.
 */
package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.deepMergeInPlace
import com.teltavel.rsmc.plugins.api.script.StartupScript

class PluginInitialization(
    private val sharedProperties: Map<String, Any?>?,
    private val startupScripts: List<ScriptDef>?
) {
    fun loadSharedProperties(map: MutableMap<String, Any?>) {
        if (sharedProperties != null) {
            deepMergeInPlace(map, sharedProperties)
        }
    }

    /**
     * A null script list gives an empty result, and scripts that resolve to null or yield null
     * definitions are skipped.
     */
    fun loadDefinitions(manager: PluginManager): List<PluginContainer> = startupScripts?.mapNotNull {
        manager.resolve(it, StartupScript::class)?.getDefinitions(manager)
    } ?: listOf()

}
