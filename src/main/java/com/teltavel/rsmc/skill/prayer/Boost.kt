/*
 * Gives every listed stat the same fraction: boost(ATTACK, 0.03) maps ATTACK to Modifier(0.03),
 * and a repeated stat appears once.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

fun boost(stat: EquipmentStat, amount: Double): Map<EquipmentStat, Modifier> = boost(listOf(stat), amount)

fun boost(stats: List<EquipmentStat>, amount: Double): Map<EquipmentStat, Modifier> =
    stats.associateWith { Modifier(amount) }
