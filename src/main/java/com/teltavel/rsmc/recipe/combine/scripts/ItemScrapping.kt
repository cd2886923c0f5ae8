/*
 * Combination script whose result is one scrap item, with craft count and success rate.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.recipe.RecipeScript
import net.minecraft.world.item.Item

class ItemScrapping(
    val ingredients: CombinationIngredients,
    val scrap: Item,
    val craftCount: Int,
    val successRate: Double
) : RecipeScript
