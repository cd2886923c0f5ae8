/*
 * Stat keys compared by identity. Each Style instance creates its own accuracy stat, so ranged and
 * magic accuracy differ.
 */
package com.teltavel.rsmc.skill.combat.equipment.bonus

object EquipmentStats {
    class Style {
        val accuracy = object : EquipmentStat {}
    }

    val ranged = Style()
    val magic = Style()
    val powerMelee = object : EquipmentStat {}
    val powerRanged = object : EquipmentStat {}
    val powerMagic = object : EquipmentStat {}
}
