package com.teltavel.rsmc.skill.prayer

/**
 * What a prayer does beyond changing stats.
 */
interface PrayerScript
