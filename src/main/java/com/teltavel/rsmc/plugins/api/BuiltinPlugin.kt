package com.teltavel.rsmc.plugins.api

interface BuiltinPlugin {
    /**
     * Writes this plugin's defaults; plugin files merge their shared properties over them.
     */
    fun bindSharedProperties(properties: MutableMap<String, Any?>) {}

    fun setup()
}
