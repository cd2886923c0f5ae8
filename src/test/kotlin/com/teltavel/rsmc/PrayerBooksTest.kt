/*
 * Boots the mod before each test and checks the prayers loaded into the global registries for both
 * prayer books. Prayers are counted per book through their book field. Sample entries are then
 * compared for level requirement, drain rate, overhead flag, stat modifiers on the user and on the
 * opponent, icon path, translation keys and attached scripts.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.Skills.ATTACK
import com.teltavel.rsmc.skill.Skills.DEFENCE
import com.teltavel.rsmc.skill.Skills.PRAYER
import com.teltavel.rsmc.skill.Skills.STRENGTH
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.curses.scripts.Deflect
import com.teltavel.rsmc.skill.prayer.curses.scripts.SoulSplit
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.skill.prayer.standard.scripts.Protect
import com.teltavel.rsmc.skill.prayer.standard.scripts.Retribution
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class PrayerBooksTest {
    @BeforeEach
    fun start() {
        RSMC()
    }

    @Test
    fun `the standard book holds its 28 prayers`() {
        assertEquals("prayerbook.standard.name", PrayerBooks["standard"]!!.name.key)
        assertEquals(28, Prayers.entries.values.count { it.book == "standard" })

        val piety = Prayers["piety"]!!
        assertEquals(7, piety.type)
        assertEquals(70, piety.requirements.levels[PRAYER])
        // The expected rate is 1 / 0.15, about 6.667; the 1e-9 tolerance absorbs floating rounding
        // in that division.
        assertEquals(1 / 0.15, piety.drainRate, 1e-9)
        assertFalse(piety.overhead)
        assertEquals(listOf(ATTACK, STRENGTH, DEFENCE).associateWith { Modifier(0.15) }, piety.selfStats)
        assertEquals(mapOf<Any, Any>(), piety.otherStats)
        // Standard prayer icons sit under prayer/standard and are named by the prayer id.
        assertEquals("rsmc:textures/prayer/standard/piety.png", piety.icon.toString())
        assertEquals("prayer.piety.desc", piety.description.key)
        assertEquals(Modifier(0.12), Prayers["chivalry"]!!.selfStats[ATTACK])

        val retribution = Prayers["retribution"]!!
        assertTrue(retribution.overhead)
        val script = retribution.scripts.single() as Retribution
        assertEquals(3.0 to 0.25, script.radius to script.damageFraction)
    }

    @Test
    fun `the ancient curses hold their 25 curses`() {
        assertEquals("prayerbook.ancientCurses.name", PrayerBooks["ancientCurses"]!!.name.key)
        assertEquals(25, Prayers.entries.values.count { it.book == "ancientCurses" })

        val sap = Prayers["sap_defence"]!!
        assertEquals(56, sap.requirements.levels[PRAYER])
        assertEquals(mapOf<Any, Any>(), sap.selfStats)
        // Sap curses put a negative modifier on the opponent and none on the user.
        assertEquals(mapOf(DEFENCE to Modifier(-0.06)), sap.otherStats)
        // Curse names use the curse prefix, and their icons sit under prayer/curse rather than
        // under the book id.
        assertEquals("curse.sap_defence.name", sap.name.key)
        assertEquals("rsmc:textures/prayer/curse/sap_defence.png", sap.icon.toString())

        val leech = Prayers["leech_ranged_accuracy"]!!
        assertEquals(mapOf(EquipmentStats.ranged.accuracy to Modifier(0.05)), leech.selfStats)
        // Leech raises the user's ranged accuracy by 0.05 and lowers the opponent's by 0.09.
        assertEquals(mapOf(EquipmentStats.ranged.accuracy to Modifier(-0.09)), leech.otherStats)

        val turmoil = Prayers["turmoil"]!!
        assertEquals(listOf(ATTACK, STRENGTH, DEFENCE).associateWith { Modifier(0.1) }, turmoil.selfStats)
        assertEquals(listOf(ATTACK, STRENGTH, DEFENCE).associateWith { Modifier(-0.12) }, turmoil.otherStats)

        val deflect = Prayers["deflect_magic"]!!
        assertTrue(deflect.overhead)
        // Destructuring takes the first two scripts: Protect first, then Deflect, both set for
        // magic.
        val (protect, deflectScript) = deflect.scripts
        assertEquals(CombatTypes.magic, (protect as Protect).combatType)
        assertEquals(CombatTypes.magic, (deflectScript as Deflect).combatType)
        val soulSplit = Prayers["soul_split"]!!.scripts.single() as SoulSplit
        assertEquals(0.1 to 0.02, soulSplit.healFraction to soulSplit.prayerDrainFraction)
    }
}
