/*
 * Recipe script that carries one metal kit and nothing else.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.recipe.RecipeScript

class NailsCombination(val kit: MetalItemKit) : RecipeScript
