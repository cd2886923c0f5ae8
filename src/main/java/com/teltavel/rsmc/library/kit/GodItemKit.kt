/*
 * God kit whose optional god wars part queues a hilt and a godsword on the combat tab. Without
 * that part the kit queues no items.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

class GodItemKit(name: String, hasGodWars: Boolean) {

    /**
     * Null when hasGodWars is false, so callers check it before reading hilt or sword.
     */
    val godWars = if (hasGodWars) GodWars(name) else null

    class GodWars(name: String) {
        private val hiltItem = ItemLibrary.item("${name}_hilt") { Item(ItemGroups.combat.props) }
        private val swordItem = ItemLibrary.item("${name}_godsword") { Item(ItemGroups.combat.props) }

        val hilt: Item get() = hiltItem.get()
        val sword: Item get() = swordItem.get()
    }
}
