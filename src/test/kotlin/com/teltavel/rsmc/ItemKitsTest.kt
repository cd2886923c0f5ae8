/*
 * Boots the mod and checks that the food and metal kits produce registered items with the expected
 * names, colors, healing, durability and ranged stats. One food kit and the level-10 metal kit are
 * sampled, covering crossbows, thrown weapons and nails. AttackTimes is global and mutable, so the
 * test overrides two of its values for a while and restores them in a finally block.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.getRequiredResources
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemColors
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.combat.AttackTimes
import net.minecraft.world.item.Item
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class ItemKitsTest {
    /**
     * getValue throws if the item has no color handler, so an uncolored item fails here; the color
     * is read from stack() at the given layer.
     */
    private fun Item.color(layer: Int) = itemColors.getValue(this).getColor(stack(), layer)

    @Test
    fun `kits make their items`() {
        RSMC()

        val shrimps = ItemLibrary.Food.first()
        assertEquals("rsmc:raw_shrimps", shrimps.raw.registryName.toString())
        assertEquals("rsmc:cooked_shrimps", shrimps.cooked.registryName.toString())
        assertEquals(Colors.cookedFood, shrimps.cooked.color(0))
        assertEquals(3f, Healing["rsmc:cooked_shrimps"]!!.health)
        // Raw food has no healing entry, so the lookup gives null.
        assertNull(Healing["rsmc:raw_shrimps"])

        val iron = ItemLibrary.Metal.first { it.level == 10 }
        val crossbow = iron.crossbow.strung
        assertEquals("rsmc:iron_crossbow", crossbow.registryName.toString())
        assertEquals("rsmc:iron_unstrung_crossbow", iron.crossbow.unstrung.registryName.toString())
        assertEquals(300, crossbow.stack().m_41776_())
        assertFalse(crossbow.properties.repairable)
        // Both crossbow forms share one color handler instance, and the test checks this by
        // identity.
        assertSame(itemColors[crossbow], itemColors[iron.crossbow.unstrung])
        assertEquals(iron.color, crossbow.color(0))
        assertEquals(3, crossbow.getRequiredResources())
        assertNull(iron.crossbow.unstrung.getRequiredResources())
        assertEquals(ProjectileType.BOLT to 3.15f, crossbow.projectileType to crossbow.velocity)

        val crossbowTime = AttackTimes.CROSSBOW
        val dartTime = AttackTimes.DART
        // Setting unusual values shows that attackTime reads AttackTimes when it is called, not a
        // value captured when the item was built.
        try {
            AttackTimes.CROSSBOW = 40
            AttackTimes.DART = 4
            assertEquals(40, crossbow.attackTime())
            assertEquals(4, (iron.dart as ItemThrown).attackTime())
        } finally {
            AttackTimes.CROSSBOW = crossbowTime
            AttackTimes.DART = dartTime
        }

        val thrown = listOf(
            Triple(iron.dart, AttackTimes.DART, EntityLibrary.dart),
            Triple(iron.javelin, AttackTimes.JAVELIN, EntityLibrary.javelin),
            Triple(iron.throwingKnife, AttackTimes.THROWING_KNIFE, EntityLibrary.knife)
        )
        for ((item, attackTime, entity) in thrown) {
            item as ItemThrown
            assertEquals(iron.color, item.color)
            assertEquals(attackTime, item.attackTime())
            assertSame(entity, item.entity())
            // Layer 0 stays white, while layer 1 takes the metal's color.
            assertEquals(0xFFFFFF to iron.color, item.color(0) to item.color(1))
        }

        assertSame(ItemGroups.smithing, iron.nails.properties.tab)
        assertEquals(iron.color, iron.nails.color(0))
    }
}
