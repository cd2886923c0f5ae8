/*
 * A rune material with usage level and experience that queues one orb item, named <rune>_orb. The
 * orb is readable only after ItemLibrary.register().
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.Material
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

class RuneItemKit(override val materialName: String, val usageLevel: Int, val exp: Double) : Material {

    private val orbItem = ItemLibrary.item("${materialName}_orb") { pile(ItemGroups.crafting) }

    val orb: Item get() = orbItem.get()
}
