/*
 * Prayer script holding a health threshold and a heal fraction as data.
 */
package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.skill.prayer.PrayerScript

class Redemption(val healthThreshold: Double, val healFraction: Double) : PrayerScript
