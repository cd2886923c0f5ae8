/*
 * Registers a standard prayer book and fills the Prayers registry with its prayers through the
 * builtin plugin hook. setup stores the book first, then calls the private addPrayer extension
 * once per prayer to expand a short row of key, type, level, drain timing, boosts and scripts into
 * a full Prayer. Name, description and texture paths all derive from the key, so a new key needs
 * all three resources.
 */
package com.teltavel.rsmc.skill.prayer.standard

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.boost
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBook
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.skill.prayer.standard.scripts.Preserve
import com.teltavel.rsmc.skill.prayer.standard.scripts.Protect
import com.teltavel.rsmc.skill.prayer.standard.scripts.RapidHeal
import com.teltavel.rsmc.skill.prayer.standard.scripts.RapidRestore
import com.teltavel.rsmc.skill.prayer.standard.scripts.Redemption
import com.teltavel.rsmc.skill.prayer.standard.scripts.Retribution
import com.teltavel.rsmc.skill.prayer.standard.scripts.Smite

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

class BuiltinPrayers : BuiltinPlugin {
    /**
     * Stores the new Prayer in the receiver registry under key, naming STANDARD as its book. stats
     * and scripts default to empty, so script-only prayers pass scripts by name.
     */
    private fun Prayers.addPrayer(
        key: String,
        type: Int,
        level: Int,
        secondsPerPoint: Double,
        stats: Map<EquipmentStat, Modifier> = mapOf(),
        scripts: List<PrayerScript> = listOf()
    ) {
        // The rate passed is 1 / secondsPerPoint in Double arithmetic, so 1.2 gives about 0.83,
        // 0.15 gives about 6.67, and zero would give Infinity. The flag after it is true only for
        // type 8, the second map is always empty, and the only requirement is the Prayer skill at
        // level.
        this[key] = Prayer(
            key,
            TranslatableComponent("prayer.$key.name"),
            TranslatableComponent("prayer.$key.desc"),
            STANDARD, type,
            SkillRequirements { set(Skills.PRAYER, level) },
            stats, mapOf(),
            1 / secondsPerPoint, type == 8,
            ResourceLocation("rsmc", "textures/prayer/standard/$key.png"),
            scripts
        )
    }

    /**
     * The prayers below run in ascending level order, from 1 to 77.
     */
    override fun setup() {
        builtin(PrayerBooks) {
            // STANDARD is both this book's key and part of its translation key, and addPrayer
            // writes the same value into every prayer.
            this[STANDARD] = PrayerBook(STANDARD, TranslatableComponent("prayerbook.$STANDARD.name"))
        }
        builtin(Prayers) {
            // Low-tier boosts take 1.2 seconds per point; the med and high tiers halve that to 0.6
            // and then 0.3 as their boost rises.
            addPrayer("defence_low", 4, 1, 1.2, boost(Skills.DEFENCE, LOW_BOOST))
            addPrayer("strength_low", 2, 4, 1.2, boost(Skills.STRENGTH, LOW_BOOST))
            addPrayer("attack_low", 1, 7, 1.2, boost(Skills.ATTACK, LOW_BOOST))
            addPrayer("ranged_low", 3, 8, 1.2, boost(Skills.RANGED, LOW_BOOST))
            addPrayer("magic_low", 3, 9, 1.2, boost(Skills.MAGIC, LOW_BOOST))
            addPrayer("defence_med", 4, 10, 0.6, boost(Skills.DEFENCE, MED_BOOST))
            addPrayer("strength_med", 2, 13, 0.6, boost(Skills.STRENGTH, MED_BOOST))
            addPrayer("attack_med", 1, 16, 0.6, boost(Skills.ATTACK, MED_BOOST))
            // Rapid restore and rapid heal carry only a script and no stat boost, both under type
            // 0.
            addPrayer(
                "rapid_restore",
                0,
                19,
                3.6,
                scripts = listOf(RapidRestore())
            )
            addPrayer(
                "rapid_heal",
                0,
                22,
                1.8,
                scripts = listOf(RapidHeal())
            )
            addPrayer("ranged_med", 3, 26, 0.6, boost(Skills.RANGED, MED_BOOST))
            addPrayer("magic_med", 3, 27, 0.6, boost(Skills.MAGIC, MED_BOOST))
            addPrayer("defence_high", 4, 28, 0.3, boost(Skills.DEFENCE, HIGH_BOOST))
            addPrayer("strength_high", 2, 31, 0.3, boost(Skills.STRENGTH, HIGH_BOOST))
            addPrayer("attack_high", 1, 34, 0.3, boost(Skills.ATTACK, HIGH_BOOST))
            // The three protect prayers share type 8, so each gets the true flag, and differ only
            // in the CombatTypes value given to Protect.
            addPrayer(
                "magic_protect",
                8,
                37,
                0.3,
                scripts = listOf(Protect(CombatTypes.magic))
            )
            addPrayer(
                "ranged_protect",
                8,
                40,
                0.3,
                scripts = listOf(Protect(CombatTypes.ranged))
            )
            addPrayer(
                "melee_protect",
                8,
                43,
                0.3,
                scripts = listOf(Protect(CombatTypes.melee))
            )
            addPrayer("ranged_high", 3, 44, 0.3, boost(Skills.RANGED, HIGH_BOOST))
            addPrayer("magic_high", 3, 45, 0.3, boost(Skills.MAGIC, HIGH_BOOST))
            addPrayer(
                "retribution",
                8,
                46,
                1.2,
                scripts = listOf(Retribution(3.0, 0.25))
            )
            addPrayer(
                "redemption",
                8,
                49,
                0.6,
                scripts = listOf(Redemption(0.1, 0.25))
            )
            // Smite drains fastest of the type 8 prayers, at 0.2 seconds per point, which gives a
            // rate of 5.
            addPrayer(
                "smite",
                8,
                52,
                0.2,
                scripts = listOf(Smite())
            )
            addPrayer(
                "preserve",
                0,
                55,
                1.8,
                scripts = listOf(Preserve())
            )
            // Chivalry boosts attack, strength and defence with PIETY_BOOST, while piety below
            // uses ULTRA_BOOST for the same three skills.
            addPrayer(
                "chivalry",
                7,
                60,
                0.2,
                boost(listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), PIETY_BOOST)
            )
            addPrayer(
                "piety",
                7,
                70,
                0.15,
                boost(listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), ULTRA_BOOST)
            )
            addPrayer(
                "rigour",
                7,
                74,
                0.15,
                boost(listOf(Skills.RANGED, Skills.DEFENCE), ULTRA_BOOST)
            )
            addPrayer(
                "augury",
                7,
                77,
                0.15,
                boost(listOf(Skills.MAGIC, Skills.DEFENCE), ULTRA_BOOST)
            )
        }
    }

    companion object {
        /**
         * Boost amounts handed to boost, rising by 0.03 per tier from low to ultra.
         */
        private const val LOW_BOOST = 0.03
        private const val MED_BOOST = 0.06
        private const val HIGH_BOOST = 0.09
        private const val PIETY_BOOST = 0.12
        private const val ULTRA_BOOST = 0.15

        /**
         * Public, unlike the boost amounts, so code outside this class can name the standard book.
         */
        const val STANDARD = "standard"
    }
}
