/*
 * A prayer loaded as plugin data: book, type, requirements, drain rate, overhead flag, icon, extra
 * scripts and two stat-modifier maps, self and other. Both maps are keyed by EquipmentStat, so
 * Skills values and EquipmentStats objects can appear side by side.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

class Prayer(
    val key: String,
    val name: TranslatableComponent,
    val description: TranslatableComponent,
    val book: String,
    val type: Int,
    val requirements: SkillRequirements,
    val selfStats: Map<EquipmentStat, Modifier>,
    val otherStats: Map<EquipmentStat, Modifier>,
    val drainRate: Double,
    val overhead: Boolean,
    val icon: ResourceLocation,
    val scripts: List<PrayerScript>
) : PluginObject
