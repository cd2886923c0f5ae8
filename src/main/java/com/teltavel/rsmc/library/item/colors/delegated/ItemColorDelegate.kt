/*
 * Returns a stack's colour for one layer; usable as a lambda.
 */
package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.world.item.ItemStack

fun interface ItemColorDelegate {
    fun getColor(stack: ItemStack, layer: Int): Int
}
