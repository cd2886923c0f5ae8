/*
 * Supplies a kit's nails as a smithing-group pile item tinted with the kit color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

class NailsItemSupplier(val kit: MetalItemKit) : () -> Item {
    override fun invoke(): Item {
       return pile(ItemGroups.smithing).tint(kit.color)
    }
}
