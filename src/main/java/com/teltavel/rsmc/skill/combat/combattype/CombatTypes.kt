/*
 * The three shared combat type instances: melee, ranged and magic.
 */
package com.teltavel.rsmc.skill.combat.combattype

object CombatTypes {
    val melee = CombatType("melee")
    val ranged = CombatType("ranged")
    val magic = CombatType("magic")
}
