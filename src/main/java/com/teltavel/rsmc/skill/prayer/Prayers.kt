/*
 * Data manager holding every loaded prayer by name, refilled on each load.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.plugins.api.data.DataManager

object Prayers : DataManager<Prayer>()
