/*
 * Turns a tool and a target ingredient into output stacks, with craft count, progress and success
 * rate.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.recipe.RecipeScript
import net.minecraft.world.item.ItemStack

class BasicCombination(
    val ingredients: CombinationIngredients,
    val outputs: List<ItemStack>,
    val craftCount: Int,
    val progress: Int,
    val successRate: Double
) : RecipeScript
