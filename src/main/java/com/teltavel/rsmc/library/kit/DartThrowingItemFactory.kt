/*
 * Creates a metal kit's dart item from item properties, colored by the kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.combat.AttackTimes

import net.minecraft.world.item.Item

class DartThrowingItemFactory(val kit: MetalItemKit) : (Item.Properties) -> ItemThrown {
    override fun invoke(properties: Item.Properties): ItemThrown {
        // Timing and entity go in as references; the tint pairs white with the kit color.
        return ItemThrown(properties, kit.color, AttackTimes::DART, EntityLibrary::dart).tint(0xFFFFFF, kit.color)
    }
}
