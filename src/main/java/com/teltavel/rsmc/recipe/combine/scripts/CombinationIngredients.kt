/*
 * The two ingredients of a combination: the tool and its target.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.recipe.ingredient.Ingredient

class CombinationIngredients(val tool: Ingredient, val target: Ingredient)
