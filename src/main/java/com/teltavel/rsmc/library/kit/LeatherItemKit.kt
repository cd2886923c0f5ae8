/*
 * Describes one leather with level and experience, and on construction queues five items: hide,
 * leather, scrap and two armour pieces. Its getters throw before ItemLibrary.register() has run.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

class LeatherItemKit(val materialName: String, val level: Int, val experience: Double) {

    private val register = Register(materialName)

    val hide: Item get() = register.hide.get()
    val leather: Item get() = register.leather.get()
    val scrap: Item get() = register.scrap.get()
    /**
     * Returns a new two-item array, body then chaps, on each read.
     */
    val armorItems: Array<Item> get() = register.armorItems()

    private class Register(name: String) {
        val hide = ItemLibrary.item("${name}_hide") { pile(ItemGroups.crafting) }
        val leather = ItemLibrary.item("${name}_leather") { pile(ItemGroups.crafting) }
        // Named with _leather_scrap, so soft gives soft_leather_scrap, not soft_scrap.
        val scrap = ItemLibrary.item("${name}_leather_scrap") { pile(ItemGroups.crafting) }
        val armorItems = ItemLibrary.items(ItemGroups.combat, "${name}_leather_body", "${name}_leather_chaps")
    }
}
