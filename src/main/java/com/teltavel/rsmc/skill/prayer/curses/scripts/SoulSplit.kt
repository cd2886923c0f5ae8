/*
 * Prayer script with a heal fraction and a prayer drain fraction.
 */
package com.teltavel.rsmc.skill.prayer.curses.scripts

import com.teltavel.rsmc.skill.prayer.PrayerScript

class SoulSplit(val healFraction: Double, val prayerDrainFraction: Double) : PrayerScript
