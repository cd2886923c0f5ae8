/*
 * A data entry with skill needs, a recipe kind, an optional category, a visibility flag and its
 * script.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements

class Recipe(
    val requirements: SkillRequirements,
    val type: RecipeType,
    val category: String?,
    val visible: Boolean,
    val script: RecipeScript
) : PluginObject
