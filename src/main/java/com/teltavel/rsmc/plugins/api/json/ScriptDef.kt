/*
 * Names a script class for PluginManager.resolve to create by name.
 */
package com.teltavel.rsmc.plugins.api.json

class ScriptDef(val className: String)
