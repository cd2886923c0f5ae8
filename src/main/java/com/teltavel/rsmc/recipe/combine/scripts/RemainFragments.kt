/*
 * Recipe script pairing a list of fragment items with one result item.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.recipe.RecipeScript
import net.minecraft.world.item.Item

class RemainFragments(val fragments: List<Item>, val result: Item) : RecipeScript
