/*
 * Crop that queues one harvest item named after the crop, on the misc tab. The item is readable
 * only after ItemLibrary.register().
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

class CropItemKit(name: String) {

    private val harvestItem = ItemLibrary.item(name) { pile(ItemGroups.misc) }

    val harvest: Item get() = harvestItem.get()
}
