package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginContainer

/**
 * Implemented by plugin authors; named in a plugin file's startupScripts.
 */
interface StartupScript {
    fun getDefinitions(manager: PluginManager): PluginContainer?
}
