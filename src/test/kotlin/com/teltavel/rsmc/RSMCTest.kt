/*
 * Checks that constructing RSMC registers items and fills the prayer book, prayer, recipe and
 * healing registries.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RSMCTest {
    @Test
    fun `the game starts the mod`() {
        // An item declared before startup cannot be fetched until RSMC() registers it; after that,
        // it carries its rsmc registry name.
        val unregistered = ItemLibrary.item("unregistered") { pile(ItemGroups.misc) }
        assertThrows<IllegalStateException> { unregistered.get() }

        RSMC()

        assertEquals("rsmc:bones", ItemLibrary.bones.get().registryName.toString())
        assertEquals("rsmc:unregistered", unregistered.get().registryName.toString())
        assertNotNull(PrayerBooks["standard"])
        assertNotNull(Prayers["piety"])
        // potion is a hidden recipe, yet the registry lookup still finds it.
        assertNotNull(Recipes["potion"])
        assertNotNull(Healing["rsmc:cooked_chicken"])
    }
}
