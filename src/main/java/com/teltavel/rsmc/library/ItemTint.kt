package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.world.item.Item

private val colors = mutableMapOf<Item, ItemColorDelegate>()

/**
 * The colour of each tinted item, for the game's item colour handler.
 */
val itemColors: Map<Item, ItemColorDelegate> get() = colors

/**
 * One colour per render layer; layers past the last are not tinted (-1).
 */
fun layerColors(vararg colors: Int) = ItemColorDelegate { _, layer -> colors.getOrElse(layer) { -1 } }

fun <T : Item> T.tint(vararg colors: Int): T = tint(layerColors(*colors))

fun <T : Item> T.tint(delegate: ItemColorDelegate): T {
    colors[this] = delegate
    return this
}
