/*
 * Creates a metal kit's javelin item from item properties, as the dart factory does.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.combat.AttackTimes

import net.minecraft.world.item.Item

class JavelinThrowingItemFactory(val kit: MetalItemKit) : (Item.Properties) -> ItemThrown {
    override fun invoke(properties: Item.Properties): ItemThrown {
        // Only the javelin timing and entity references differ from the dart.
        return ItemThrown(properties, kit.color, AttackTimes::JAVELIN, EntityLibrary::javelin).tint(0xFFFFFF, kit.color)
    }
}
