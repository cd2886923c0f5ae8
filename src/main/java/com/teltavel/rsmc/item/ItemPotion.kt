/*
 * Potion item whose stacks carry name, color, duration and strength as tag values under fixed
 * keys, so one registered item can stand for many potions.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemPotion(properties: Properties) : Item(properties) {
    fun makePotion(name: String, color: Int, duration: Int, strength: Double): ItemStack = stack().also {
        val tag = it.m_41784_()
        tag.m_128359_("potion", name)
        tag.m_128405_("color", color)
        tag.m_128405_("duration", duration)
        tag.m_128347_("strength", strength)
    }
}
