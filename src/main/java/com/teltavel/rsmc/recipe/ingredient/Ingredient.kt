package com.teltavel.rsmc.recipe.ingredient

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Any of the items; with a count and a tag when they are given. A tool is not used up.
 */
class Ingredient private constructor(
    val items: List<Item>,
    val count: Int? = null,
    val tag: CompoundTag? = null,
    val consumed: Boolean = true
) {
    companion object {
        fun item(item: Item) = Ingredient(listOf(item))

        fun items(items: List<Item>) = Ingredient(items)

        fun tool(item: Item) = Ingredient(listOf(item), consumed = false)

        fun stack(stack: ItemStack) = Ingredient(listOf(stack.m_41720_()), stack.m_41613_(), stack.m_41783_())

        fun itemAndTag(stack: ItemStack) = Ingredient(listOf(stack.m_41720_()), tag = stack.m_41783_())
    }
}
