package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.props
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

private val requiredResources = mutableMapOf<Item, Int>()

fun Item.stack(count: Int = 1) = ItemStack(this, count)

/**
 * A plain stackable item on the tab.
 */
fun pile(tab: CreativeModeTab) = Item(tab.props)

fun Item.setRequiredResources(resources: Int) {
    requiredResources[this] = resources
}

/**
 * Null when the item was never given required resources.
 */
fun Item.getRequiredResources(): Int? = requiredResources[this]
