/*
 * Entry class that Forge constructs through the annotation; construction first creates every
 * queued item, then loads builtin plugins and those found in the rsmc/plugins folder.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.PluginManager
import net.minecraftforge.fml.common.Mod
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.nio.file.Path

const val MOD_ID = "rsmc"

val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)

@Mod(MOD_ID)
class RSMC {
    init {
        ItemLibrary.register()
        // The game directory is the working directory.
        RSMCPlugins.load(PluginManager(Path.of(MOD_ID, "plugins")))
    }
}
