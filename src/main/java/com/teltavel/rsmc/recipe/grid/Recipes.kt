/*
 * Data manager holding every loaded recipe by name, refilled on each load.
 */
package com.teltavel.rsmc.recipe.grid

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.recipe.Recipe

object Recipes : DataManager<Recipe>()
