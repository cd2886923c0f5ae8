/*
 * A prayer book entry: its identifier and a translatable display name.
 */
package com.teltavel.rsmc.skill.prayer.prayerbook

import com.teltavel.rsmc.plugins.api.PluginObject
import net.minecraft.network.chat.TranslatableComponent

class PrayerBook(val id: String, val name: TranslatableComponent) : PluginObject
