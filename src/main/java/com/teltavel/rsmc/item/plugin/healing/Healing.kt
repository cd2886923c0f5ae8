package com.teltavel.rsmc.item.plugin.healing

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import net.minecraft.world.item.Item

/**
 * How much each food heals, by the item's registry name.
 */
object Healing : DataManager<Healing.Amount>() {
    class Amount(val health: Float) : PluginObject

    fun plusAssign(item: Item, amount: Float) {
        this[item.registryName.toString()] = Amount(amount)
    }
}
