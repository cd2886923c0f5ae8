/*
 * Recipe script with no fields; only its type is meaningful.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.recipe.RecipeScript

class NotepaperCombination : RecipeScript
