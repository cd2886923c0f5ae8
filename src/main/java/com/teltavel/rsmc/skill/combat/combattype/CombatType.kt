/*
 * A named kind of combat, compared by instance, not by name.
 */
package com.teltavel.rsmc.skill.combat.combattype

class CombatType(val name: String)
