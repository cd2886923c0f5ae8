/*
 * Prayer script with an area radius and a damage multiplier.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.skill.prayer.PrayerScript

class Wrath(val radius: Double, val damageMultiplier: Double) : PrayerScript
