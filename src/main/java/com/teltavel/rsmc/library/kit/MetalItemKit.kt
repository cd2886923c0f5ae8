/*
 * Describes one metal by name, tint, level and experience, and on construction queues its
 * smithing, ranged and combat items, each named <metal>_<item>. A private Register holds the
 * deferred entries and the public getters unwrap them, so every getter throws until
 * ItemLibrary.register() has run. The crossbow kit is built alongside and receives the tint and
 * the naming function.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.layerColors
import com.teltavel.rsmc.skill.combat.AttackTimes
import net.minecraft.world.item.Item

class MetalItemKit(val materialName: String, val color: Int, val level: Int, val experience: Double) {

    /**
     * Hands over the kit while it is still being constructed; this works because getName only
     * reads materialName, which the constructor sets before this initializer runs.
     */
    private val register = Register(this)

    val nails: Item get() = register.nails.get()
    val scrap: Item get() = register.scrap.get()
    val limbs: Item get() = register.limbs.get()
    val defender: Item get() = register.defender.get()
    val arrowhead: Item get() = register.arrowhead.get()
    val arrow: Item get() = register.arrow.get()
    val unfinishedBolt: Item get() = register.unfinishedBolt.get()
    val bolt: Item get() = register.bolt.get()
    val dartTip: Item get() = register.dartTip.get()
    val dart: Item get() = register.dart.get()
    val javelinHead: Item get() = register.javelinHead.get()
    val javelin: Item get() = register.javelin.get()
    val throwingKnife: Item get() = register.throwingKnife.get()
    val weapons: Array<Item> get() = register.weapons()
    val armorItems: Array<Item> get() = register.armorItems()
    /**
     * Its items getter reads the pickaxe and hatchet entries through the same Register.
     */
    val toolSet = ToolSet()

    /**
     * The second argument grows with the level: 120 for bronze at level 1 and 300 for iron at
     * level 10. layerColors(color) tints layer 0 only.
     */
    val crossbow = ProjectileLauncherItemKit(
        "crossbow", 100 + 20 * level, ProjectileType.BOLT, 3.15f, AttackTimes::CROSSBOW,
        layerColors(color), ::getName
    )

    inner class ToolSet {
        val items: Array<Item> get() = register.tools()
    }

    /**
     * For bronze, getName("dart_tip") gives bronze_dart_tip; the crossbow kit gets this function
     * too.
     */
    private fun getName(name: String) = "${materialName}_$name"

    private class Register(kit: MetalItemKit) {
        val nails = ItemLibrary.item(kit.getName("nails"), NailsItemSupplier(kit))
        val scrap = ItemLibrary.item(kit.getName("scrap")) { pile(ItemGroups.smithing) }
        val limbs = ItemLibrary.item(kit.getName("limbs")) { pile(ItemGroups.smithing) }
        val defender = ItemLibrary.item(kit.getName("defender")) { Item(ItemGroups.combat.props) }
        val arrowhead = ItemLibrary.item(kit.getName("arrowhead")) { pile(ItemGroups.smithing) }
        val arrow = ItemLibrary.item(kit.getName("arrow")) { pile(ItemGroups.rangedWeapons) }
        val unfinishedBolt = ItemLibrary.item(kit.getName("unfinished_bolt")) { pile(ItemGroups.smithing) }
        val bolt = ItemLibrary.item(kit.getName("bolt")) { pile(ItemGroups.rangedWeapons) }
        val dartTip = ItemLibrary.item(kit.getName("dart_tip")) { pile(ItemGroups.smithing) }
        /**
         * The factory is created inside the supplier, so neither it nor the dart item exists
         * before register() runs this entry; javelin and throwing knife follow the same pattern.
         */
        val dart = ItemLibrary.item(kit.getName("dart")) {
            DartThrowingItemFactory(kit)(ItemGroups.rangedWeapons.props)
        }
        val javelinHead = ItemLibrary.item(kit.getName("javelin_head")) { pile(ItemGroups.smithing) }
        val javelin = ItemLibrary.item(kit.getName("javelin")) {
            JavelinThrowingItemFactory(kit)(ItemGroups.rangedWeapons.props)
        }
        val throwingKnife = ItemLibrary.item(kit.getName("throwing_knife")) {
            ThrowingKnifeItemFactory(kit)(ItemGroups.rangedWeapons.props)
        }
        /**
         * These three pairs are queued now; the getters above call the returned functions.
         */
        val tools = ItemLibrary.items(ItemGroups.smithing, kit.getName("pickaxe"), kit.getName("hatchet"))
        val weapons = ItemLibrary.items(ItemGroups.combat, kit.getName("dagger"), kit.getName("sword"))
        val armorItems = ItemLibrary.items(ItemGroups.combat, kit.getName("helmet"), kit.getName("platebody"))
    }
}
