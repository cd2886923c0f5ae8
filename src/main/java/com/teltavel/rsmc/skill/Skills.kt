package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

/**
 * A skill's level is also a stat that prayers boost.
 */
enum class Skills : EquipmentStat {
    ATTACK, STRENGTH, DEFENCE, RANGED, MAGIC, PRAYER, HERBLORE, SMITHING, FLETCHING, CRAFTING
}
