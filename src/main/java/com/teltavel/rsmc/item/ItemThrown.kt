/*
 * Thrown item with a tint color; attack time and entity come from functions.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item

class ItemThrown(
    properties: Properties,
    val color: Int,
    val attackTime: () -> Int,
    val entity: () -> EntityType
) : Item(properties)
