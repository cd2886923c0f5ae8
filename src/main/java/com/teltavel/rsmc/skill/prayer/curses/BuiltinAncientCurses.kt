/*
 * Registers the ancient curses prayer book and its curses as builtin data when the plugin is set
 * up. setup first adds the book under one shared id, then adds each curse through addPrayer.
 * addPrayer turns a short list of numbers, stat maps and scripts into a full Prayer, deriving the
 * translation keys, icon path and drain rate from the key. Curses differ only in type value,
 * required Prayer level, drain time, the stat changes applied to the user and to the other side,
 * and any attached scripts. The companion constant ties the book and every curse together.
 */
package com.teltavel.rsmc.skill.prayer.curses

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.boost
import com.teltavel.rsmc.skill.prayer.curses.scripts.Deflect
import com.teltavel.rsmc.skill.prayer.curses.scripts.SoulSplit
import com.teltavel.rsmc.skill.prayer.curses.scripts.Wrath
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBook
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.skill.prayer.standard.scripts.Protect

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

/**
 * Builtin plugin whose work is all done in setup; it keeps no state of its own between calls.
 */
class BuiltinAncientCurses : BuiltinPlugin {
    /**
     * Builds a Prayer and stores it under key in this Prayers registry. The name and description
     * use the translation keys curse.<key>.name and curse.<key>.desc, and the icon is
     * textures/prayer/curse/<key>.png in the rsmc namespace. The only requirement is the given
     * Prayer level. timeToDrain is inverted into a rate, so 0.6 gives about 1.67 and 0.15 gives
     * about 6.67; a zero time yields an infinite rate through Double division. The boolean passed
     * after the rate is true only when type is 8. Stats and scripts default to empty, so a curse
     * may set just one side.
     */
    private fun Prayers.addPrayer(
        key: String,
        type: Int,
        level: Int,
        timeToDrain: Double,
        selfStats: Map<EquipmentStat, Modifier> = emptyMap(),
        otherStats: Map<EquipmentStat, Modifier> = emptyMap(),
        scripts: List<PrayerScript> = emptyList()
    ) {
        set(
            key,
            Prayer(
                key,
                TranslatableComponent("curse.${key}.name"),
                TranslatableComponent("curse.${key}.desc"),
                ANCIENT_CURSES,
                type,
                SkillRequirements { it[Skills.PRAYER] = level },
                selfStats,
                otherStats,
                1 / timeToDrain,
                type == 8,
                ResourceLocation("rsmc", "textures/prayer/curse/$key.png"),
                scripts
            )
        )
    }
    /**
     * Runs both registrations in order: the book first, then all curses, each of which stores
     * ANCIENT_CURSES as its book.
     */
    override fun setup() {
        builtin(PrayerBooks) {
            set(ANCIENT_CURSES, PrayerBook(ANCIENT_CURSES, TranslatableComponent("prayerbook.$ANCIENT_CURSES.name")))
        }
        // Drain times fall as required levels rise: 0.6 for saps, 0.4 for deflects, 0.3 for
        // leeches and wrath, 0.2 for soul split and the level 95 curses, and 0.15 for the level
        // 100 curses.
        builtin(Prayers) {
            // Sap curses only lower the other side. Each takes 0.06 off one stat through a
            // negative boost and adds nothing to the user. Accuracy saps use type 1 at levels 50
            // to 52.
            addPrayer(
                "sap_melee_accuracy",
                1,
                50,
                0.6,
                otherStats = boost(Skills.ATTACK, -0.06)
            )
            addPrayer(
                "sap_ranged_accuracy",
                1,
                51,
                0.6,
                otherStats = boost(EquipmentStats.ranged.accuracy, -0.06)
            )
            addPrayer(
                "sap_magic_accuracy",
                1,
                52,
                0.6,
                otherStats = boost(EquipmentStats.magic.accuracy, -0.06)
            )


            // Power saps use type 2 at levels 53 to 55, each lowering one power stat of the other
            // side.
            addPrayer(
                "sap_melee_power",
                2,
                53,
                0.6,
                otherStats = boost(
                    EquipmentStats.powerMelee,
                    -0.06
                )
            )
            addPrayer(
                "sap_ranged_power",
                2,
                54,
                0.6,
                otherStats = boost(
                    EquipmentStats.powerRanged,
                    -0.06
                )
            )
            addPrayer(
                "sap_magic_power",
                2,
                55,
                0.6,
                otherStats = boost(
                    EquipmentStats.powerMagic,
                    -0.06
                )
            )


            // The defence sap has type 4, the last single sap value before the combined type 7
            // further down.
            addPrayer("sap_defence", 4, 56, 0.6, otherStats = boost(Skills.DEFENCE, -0.06))

            // Deflect curses are type 8 and carry no stat maps. Each pairs a Protect script with a
            // Deflect script for the same combat type, and the Deflect numbers 0.2 and 0.5 are the
            // same for all three.
            addPrayer(
                "deflect_magic", 8, 65, 0.4, scripts = listOf(
                    Protect(CombatTypes.magic),
                    Deflect(CombatTypes.magic, 0.2, 0.5)
                )
            )
            addPrayer(
                "deflect_ranged", 8, 68, 0.4, scripts = listOf(
                    Protect(CombatTypes.ranged),
                    Deflect(CombatTypes.ranged, 0.2, 0.5)
                )
            )
            addPrayer(
                "deflect_melee", 8, 71, 0.4, scripts = listOf(
                    Protect(CombatTypes.melee),
                    Deflect(CombatTypes.melee, 0.2, 0.5)
                )
            )

            // Leech curses change both sides at once: the user gains 0.05 on a stat while the
            // other side loses 0.09 on that same stat, so the two maps name the same key. They
            // reuse the sap type values 1, 2 and 4 at levels 74 to 80.
            addPrayer(
                "leech_melee_accuracy",
                1,
                74,
                0.3,
                selfStats = boost(Skills.ATTACK, 0.05),
                otherStats = boost(Skills.ATTACK, -0.09)
            )
            addPrayer(
                "leech_ranged_accuracy",
                1,
                75,
                0.3,
                selfStats = boost(EquipmentStats.ranged.accuracy, 0.05),
                otherStats = boost(EquipmentStats.ranged.accuracy, -0.09)
            )
            addPrayer(
                "leech_magic_accuracy",
                1,
                76,
                0.3,
                selfStats = boost(EquipmentStats.magic.accuracy, 0.05),
                otherStats = boost(EquipmentStats.magic.accuracy, -0.09)
            )
            addPrayer(
                "leech_melee_power",
                2,
                77,
                0.3,
                selfStats = boost(EquipmentStats.powerMelee, 0.05),
                otherStats = boost(EquipmentStats.powerMelee, -0.09)
            )
            addPrayer(
                "leech_ranged_power",
                2,
                78,
                0.3,
                selfStats = boost(EquipmentStats.powerRanged, 0.05),
                otherStats = boost(EquipmentStats.powerRanged, -0.09)
            )
            addPrayer(
                "leech_magic_power",
                2,
                79,
                0.3,
                selfStats = boost(EquipmentStats.powerMagic, 0.05),
                otherStats = boost(EquipmentStats.powerMagic, -0.09)
            )
            addPrayer(
                "leech_defence",
                4,
                80,
                0.3,
                selfStats = boost(Skills.DEFENCE, 0.05),
                otherStats = boost(Skills.DEFENCE, -0.09)
            )
            // Wrath and soul split share type 8 with the deflects and act only through their
            // scripts, with no stat maps.
            addPrayer("wrath", 8, 89, 0.3, scripts = listOf(Wrath(3.0, 2.0)))
            addPrayer("soul_split", 8, 92, 0.2, scripts = listOf(SoulSplit(0.1, 0.02)))
            // Type 7 is 1 + 2 + 4, the sap and leech type values, and these curses combine attack,
            // strength and defence changes.
            addPrayer(
                "turmoil",
                7,
                95,
                0.2,
                otherStats = boost(listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), -0.12),
                selfStats = boost(listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), 0.1),
                scripts = emptyList()
            )
            // Anguish and torment copy turmoil's numbers. They swap attack and strength for ranged
            // or magic, alongside defence.
            addPrayer(
                "anguish",
                7,
                95,
                0.2,
                otherStats = boost(listOf(Skills.RANGED, Skills.DEFENCE), -0.12),
                selfStats = boost(listOf(Skills.RANGED, Skills.DEFENCE), 0.1),
                scripts = emptyList()
            )
            addPrayer(
                "torment",
                7,
                95,
                0.2,
                otherStats = boost(listOf(Skills.MAGIC, Skills.DEFENCE), -0.12),
                selfStats = boost(listOf(Skills.MAGIC, Skills.DEFENCE), 0.1),
                scripts = emptyList()
            )

            // The level 100 set mirrors the level 95 set stat for stat. It raises the user by 0.12
            // instead of 0.1 and lowers the other side by 0.15 instead of 0.12.
            addPrayer(
                "malevolence",
                7,
                100,
                0.15,
                otherStats = boost(listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), -0.15),
                selfStats = boost(listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), 0.12),
                scripts = emptyList()
            )
            addPrayer(
                "desolation",
                7,
                100,
                0.15,
                otherStats = boost(listOf(Skills.RANGED, Skills.DEFENCE), -0.15),
                selfStats = boost(listOf(Skills.RANGED, Skills.DEFENCE), 0.12),
                scripts = emptyList()
            )
            addPrayer(
                "affliction",
                7,
                100,
                0.15,
                otherStats = boost(listOf(Skills.MAGIC, Skills.DEFENCE), -0.15),
                selfStats = boost(listOf(Skills.MAGIC, Skills.DEFENCE), 0.12),
                scripts = emptyList()
            )
        }

    }

    companion object {
        /**
         * A single id is shared by the book key, the book name key prayerbook.ancientCurses.name
         * and the book field of every curse. Changing it moves all of them together.
         */
        private const val ANCIENT_CURSES = "ancientCurses"
    }
}
