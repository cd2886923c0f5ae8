/*
 * Creates a metal kit's throwing knife from item properties, built like the dart and javelin
 * items.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.combat.AttackTimes

import net.minecraft.world.item.Item

class ThrowingKnifeItemFactory(val kit: MetalItemKit) : (Item.Properties) -> ItemThrown {
    override fun invoke(properties: Item.Properties): ItemThrown {
        // Knife timing and entity; the white-and-kit-color tint matches the other thrown items.
        return ItemThrown(
            properties,
            kit.color,
            AttackTimes::THROWING_KNIFE,
            EntityLibrary::knife
        ).tint(0xFFFFFF, kit.color)
    }
}
