/*
 * Prayer script carrying one combat type; deflect_magic pairs it with Deflect.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.prayer.PrayerScript

class Protect(val combatType: CombatType) : PrayerScript
