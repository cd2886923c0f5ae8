package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.BuiltinPlugin

/**
 * What a startup script defines.
 */
class PluginContainer(val plugin: BuiltinPlugin)
