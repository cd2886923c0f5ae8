/*
 * Boots the mod once, then reads the global Recipes registry, so every check depends on RSMC()
 * having run first. Each recipe is looked up by key, and its script is cast to BasicCombination or
 * ItemScrapping. Its ingredients, outputs, craft counts and skill requirements are then compared
 * with expected values. The sections cover the recipe families in turn: hidden conversions,
 * potions and arrow shafts, one metal tier's ranged weapons, jewellery and leather, wooden bows
 * and staffs, and godswords.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.combine.scripts.BasicCombination
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.skill.Skills.CRAFTING
import com.teltavel.rsmc.skill.Skills.FLETCHING
import com.teltavel.rsmc.skill.Skills.HERBLORE
import com.teltavel.rsmc.skill.Skills.MAGIC
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BuiltinCombinationRecipesTest {
    /**
     * Throws on an unknown key or on a script of another type, so a wrong registration fails at
     * the lookup itself.
     */
    private fun basic(key: String) = Recipes[key]!!.script as BasicCombination

    @Test
    fun `setup registers every recipe family`() {
        RSMC()

        // These conversion recipes must exist but stay hidden; the key doubles as the failure
        // message.
        for (key in listOf("potion", "convertBones", "convertAshes", "notepaper", "rsmc:iron_nails.convert")) {
            assertFalse(Recipes[key]!!.visible, key)
        }
        val cure = basic("rsmc:potion_dose3")
        assertEquals(ItemLibrary.Crop.onion.harvest, cure.ingredients.tool.items.single())
        // The output carries its potion as a tag entry, and a tagless stack would fail on the !!
        // before the comparison.
        assertEquals("plantCure", cure.outputs.single().m_41783_()!!.m_128461_("potion"))
        assertEquals(5.0, Recipes["rsmc:potion_dose3"]!!.requirements.experience[HERBLORE])
        val headless = basic("rsmc:headless_arrow_feather")
        assertEquals(ItemLibrary.feathers.toList(), headless.ingredients.target.items)
        assertEquals(8, headless.craftCount)

        // The tier is chosen by level 10, so reordering the metal list still selects the same
        // tier.
        val iron = ItemLibrary.Metal.first { it.level == 10 }
        val scrap = Recipes["rsmc:iron_scrap_from_item"]!!.script as ItemScrapping
        assertEquals(listOf(iron.crossbow.strung), scrap.ingredients.target.items)
        // Stringing consumes the unstrung crossbow, and the unstrung crossbow's own recipe
        // produces that same item.
        assertEquals(iron.crossbow.unstrung, basic("rsmc:iron_crossbow").ingredients.target.items.single())
        assertEquals(iron.crossbow.unstrung, basic("rsmc:iron_unstrung_crossbow").outputs.single().m_41720_())
        assertEquals(8, basic("rsmc:iron_arrow").craftCount)
        assertEquals(12, Recipes["rsmc:iron_bolt_feather"]!!.requirements.levels[FLETCHING])
        assertEquals(12, Recipes["rsmc:iron_dart_feather"]!!.requirements.levels[FLETCHING])
        assertEquals(16, Recipes["rsmc:iron_javelin"]!!.requirements.levels[FLETCHING])

        val amulet = basic("strung_amulet_gold_sapphire").ingredients.target
        assertEquals(1, amulet.count)
        assertEquals("gold" to "sapphire", amulet.tag!!.m_128461_("material0") to amulet.tag!!.m_128461_("material1"))
        assertFalse(basic("rsmc:sapphire").ingredients.tool.consumed)
        assertEquals(4, basic("rsmc:sapphire_gemscale").outputs.single().m_41613_())
        assertTrue(MAGIC in Recipes["rsmc:sapphire_slayer_gem"]!!.requirements.levels)
        // Both sides are the same double product, so the exact double comparison holds without a
        // tolerance.
        assertEquals(13.8 * 0.8, Recipes["rsmc:soft_leather"]!!.requirements.experience[CRAFTING])
        assertTrue(Recipes["rsmc:soft_leather_scrap_from_item"]!!.script is ItemScrapping)

        assertEquals(25, Recipes["rsmc:willow_shortbow"]!!.requirements.levels[FLETCHING])
        assertEquals(30, Recipes["rsmc:willow_longbow"]!!.requirements.levels[FLETCHING])
        assertEquals(16.5 * 3, Recipes["rsmc:willow_longbow"]!!.requirements.experience[FLETCHING])
        assertEquals(24, Recipes["elementalStaff_willow_fire"]!!.requirements.levels[CRAFTING])
        val staff = basic("elementalStaff_willow_fire").ingredients.target
        // The amulet's target count is 1, but the staff's target leaves count unset.
        assertNull(staff.count)
        assertEquals("willow", staff.tag!!.m_128461_("material0"))

        val order = ItemLibrary.God.first().godWars!!
        assertEquals(order.sword, basic("rsmc:order_godsword").outputs.single().m_41720_())
        assertEquals(
            listOf(order.hilt, ItemLibrary.godswordBlade.get()),
            basic("rsmc:order_hilt").outputs.map { it.m_41720_() }
        )
        // The lookup returns null rather than throwing for a key with no recipe.
        assertNull(Recipes["rsmc:balance_godsword"])
        assertEquals(ItemLibrary.chisel.get(), basic("rsmc:order_hilt").ingredients.tool.items.single())
    }
}
