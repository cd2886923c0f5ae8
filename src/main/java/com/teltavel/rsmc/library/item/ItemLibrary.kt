/*
 * Declares the mod's items as deferred entries queued in one list, then creates them in a single
 * pass. Plain items are properties of this object, and kits queue theirs when their group object
 * is first touched. register() touches every group, then runs each queued supplier and names the
 * item rsmc:<name>. Items are read through Entry.get() or the kits' getters, which only succeed
 * once register() has run.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.MOD_ID
import com.teltavel.rsmc.item.ItemOfMaterials
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.CookingItemKit
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.GodItemKit
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

object ItemLibrary {
    /**
     * Must stay above every item() call in this object: properties initialize top to bottom, and
     * each later property appends here while it initializes.
     */
    private val entries = mutableListOf<Entry<*>>()

    /**
     * An item made when Forge registers the items; reading it before then throws.
     */
    class Entry<T : Item>(private val name: String, private val supplier: () -> T) {
        private var item: T? = null

        fun get(): T = item ?: throw IllegalStateException("item $name is not registered yet")

        internal fun register() {
            // Runs the supplier and names the result under the mod id, so name ashes becomes
            // rsmc:ashes; a second call replaces the stored item with a new one.
            item = supplier().also { it.registryName = ResourceLocation(MOD_ID, name) }
        }
    }

    /**
     * Only queues the entry; its supplier waits for register(), so nothing is built when the
     * property is declared.
     */
    fun <T : Item> item(name: String, supplier: () -> T) = Entry(name, supplier).also { entries += it }

    /**
     * Plain items on one tab, read back together.
     */
    fun items(tab: CreativeModeTab, vararg names: String): () -> Array<Item> {
        // Queues one plain item per name now, all on the given tab, so register() counts and
        // builds them.
        val items = names.map { item(it) { Item(tab.props) } }
        // Each call builds a new array in the order of the names, and throws while any entry is
        // still unregistered.
        return { items.map { it.get() }.toTypedArray() }
    }

    fun register() {
        // Touching each group builds its kits, which enqueue their items.
        listOf(Metal, Gem, Crafting, Wood, Rune, Leather, God, Crop, Potion, Food)
        // Runs after the groups were touched, so kit entries are queued by now; an entry created
        // after this point is never registered and its get() keeps throwing.
        entries.forEach { it.register() }
        LOGGER.info("registered ${entries.size} items")
    }

    val smallBones = item("small_bones") { pile(ItemGroups.misc) }
    val mediumBones = item("medium_bones") { pile(ItemGroups.misc) }
    val largeBones = item("large_bones") { pile(ItemGroups.misc) }
    val bones = item("bones") { pile(ItemGroups.misc) }
    val smallAshes = item("small_ashes") { pile(ItemGroups.misc) }
    val ashes = item("ashes") { pile(ItemGroups.misc) }
    val vialOfWater = item("vial_of_water") { pile(ItemGroups.misc) }
    val crossbowStock = item("crossbow_stock") { pile(ItemGroups.rangedWeapons) }
    val bowstring = item("bowstring") { pile(ItemGroups.rangedWeapons) }
    val javelinShaft = item("javelin_shaft") { pile(ItemGroups.rangedWeapons) }
    val headlessArrow = item("headless_arrow") { pile(ItemGroups.rangedWeapons) }
    val arrowShaft = item("arrow_shaft") { pile(ItemGroups.rangedWeapons) }
    val chisel = item("chisel") { Item(ItemGroups.crafting.props) }
    val ballOfWool = item("ball_of_wool") { pile(ItemGroups.crafting) }
    val runeEssence = item("rune_essence") { pile(ItemGroups.crafting) }
    val godswordBlade = item("godsword_blade") { Item(ItemGroups.combat.props) }
    val knife = item("knife") { Item(ItemGroups.crafting.props) }
    private val featherItems = items(ItemGroups.rangedWeapons, "feather", "stripy_feather")
    /**
     * Reads both entries on every access, returning a new two-item array.
     */
    val feathers: Array<Item> get() = featherItems()
    val unstrungAmulet = item("unstrung_amulet") { ItemOfMaterials(ItemGroups.crafting.props) }
    val amulet = item("amulet") { ItemOfMaterials(ItemGroups.combat.props) }
    val staff = item("staff") { ItemOfMaterials(ItemGroups.combat.props.m_41503_(500)) }
    val elementalStaff = item("elemental_staff") { ItemOfMaterials(ItemGroups.combat.props.m_41503_(1000)) }

    object Metal : Iterable<MetalItemKit> by listOf(
        MetalItemKit("bronze", 0xB08D57, 1, 12.5),
        MetalItemKit("iron", 0x9A9A9A, 10, 25.0)
    )

    object Gem : Iterable<GemItemKit> by listOf(
        GemItemKit("sapphire", 20, 50.0),
        GemItemKit("emerald", 27, 67.5)
    )

    /**
     * These kits only carry material names, so touching this group queues no items.
     */
    object Crafting : Iterable<CraftingItemKit> by listOf(CraftingItemKit("silver"), CraftingItemKit("gold"))

    object Wood : Iterable<WoodItemKit> by listOf(
        WoodItemKit("oak", 0xA0824F, 1, 1, 5.0),
        WoodItemKit("willow", 0x7C6A3A, 20, 10, 16.5)
    )

    object Rune : Iterable<RuneItemKit> by listOf(RuneItemKit("air", 1, 5.0), RuneItemKit("fire", 5, 7.0))

    object Leather : Iterable<LeatherItemKit> by listOf(
        LeatherItemKit("soft", 1, 13.8),
        LeatherItemKit("hard", 28, 35.0)
    )

    /**
     * Only kits built with true queue god wars items: order and chaos each add a hilt and a
     * godsword, while balance adds none.
     */
    object God : Iterable<GodItemKit> by listOf(
        GodItemKit("order", true),
        GodItemKit("chaos", true),
        GodItemKit("balance", false)
    )

    /**
     * Touching this object builds the onion kit, which queues one item named onion.
     */
    object Crop {
        val onion = CropItemKit("onion")
    }

    object Potion {
        val dose3 = item("potion_dose3") { ItemPotion(ItemGroups.misc.props) }
    }

    object Food : Iterable<CookingItemKit> by listOf(
        CookingItemKit("shrimps", 3f) { this },
        CookingItemKit("chicken", 4f) { this }
    )
}
