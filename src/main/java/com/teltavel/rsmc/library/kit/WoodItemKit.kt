/*
 * Wood material that builds a shortbow kit and a longbow kit, sharing one layer-0 tint and the
 * <wood>_ naming.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.Material
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.library.layerColors
import com.teltavel.rsmc.skill.combat.AttackTimes

class WoodItemKit(
    override val materialName: String,
    color: Int,
    val level: Int,
    val usageLevel: Int,
    val experience: Double
) : Material {

    private val colorDelegate = layerColors(color)

    /**
     * Oak at level 1 gives 110 here and 130 for the longbow; willow at level 20 gives 300 and 320.
     */
    val shortbow = ProjectileLauncherItemKit(
        "shortbow", 100 + 10 * level, ProjectileType.ARROW, 2.5f, AttackTimes::SHORTBOW, colorDelegate, ::getName
    )
    val longbow = ProjectileLauncherItemKit(
        "longbow", 120 + 10 * level, ProjectileType.ARROW, 3.0f, AttackTimes::LONGBOW, colorDelegate, ::getName
    )

    private fun getName(name: String) = "${materialName}_$name"
}
