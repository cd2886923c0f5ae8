/*
 * Prayer script for one combat type, with a chance and a damage fraction.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.prayer.PrayerScript

class Deflect(val combatType: CombatType, val chance: Double, val damageFraction: Double) : PrayerScript
