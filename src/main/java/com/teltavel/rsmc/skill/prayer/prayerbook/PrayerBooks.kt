/*
 * Data manager holding every loaded prayer book by id, refilled on each load.
 */
package com.teltavel.rsmc.skill.prayer.prayerbook

import com.teltavel.rsmc.plugins.api.data.DataManager

object PrayerBooks : DataManager<PrayerBook>()
