package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * One item for every mix of materials; a stack names its materials in the tag.
 */
class ItemOfMaterials(properties: Properties) : Item(properties) {
    fun getItem(vararg materials: Material): ItemStack = stack().also { stack ->
        materials.forEachIndexed { index, material -> stack.m_41784_().m_128359_("material$index", material.materialName) }
    }
}
