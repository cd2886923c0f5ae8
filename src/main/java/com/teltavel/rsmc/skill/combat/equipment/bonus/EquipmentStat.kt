package com.teltavel.rsmc.skill.combat.equipment.bonus

/**
 * A stat that prayers and equipment change.
 */
interface EquipmentStat
