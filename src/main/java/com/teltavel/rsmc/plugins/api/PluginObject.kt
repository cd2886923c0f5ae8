package com.teltavel.rsmc.plugins.api

/**
 * Every object a data manager holds.
 */
interface PluginObject
