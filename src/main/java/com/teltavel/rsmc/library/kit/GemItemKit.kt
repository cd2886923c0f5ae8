/*
 * Describes one gem as a material with level and experience, and queues its seven items when
 * constructed. The public getters unwrap those entries, so they throw until ItemLibrary.register()
 * has run.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.Material
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

class GemItemKit(override val materialName: String, val level: Int, val experience: Double) : Material {

    /**
     * Built in the constructor, so every kit instance queues its own entries. For sapphire the
     * names are uncut_sapphire, sapphire, sapphire_gemscale, sapphire_slayer_gem and
     * sapphire_scrap.
     */
    private val register = Register(materialName)

    val uncut: Item get() = register.uncut.get()
    val gem: Item get() = register.gem.get()
    val gemscale: Item get() = register.gemscale.get()
    val slayerGem: Item get() = register.slayerGem.get()
    val scrap: Item get() = register.scrap.get()
    val armorItems: Array<Item> get() = register.armorItems()

    private class Register(name: String) {
        val uncut = ItemLibrary.item("uncut_$name") { pile(ItemGroups.crafting) }
        val gem = ItemLibrary.item(name) { pile(ItemGroups.crafting) }
        val gemscale = ItemLibrary.item("${name}_gemscale") { pile(ItemGroups.crafting) }
        val slayerGem = ItemLibrary.item("${name}_slayer_gem") { pile(ItemGroups.crafting) }
        val scrap = ItemLibrary.item("${name}_scrap") { pile(ItemGroups.crafting) }
        // Helmet and body go on the combat tab, unlike the crafting-tab items above.
        val armorItems = ItemLibrary.items(ItemGroups.combat, "${name}_gemscale_helmet", "${name}_gemscale_body")
    }
}
