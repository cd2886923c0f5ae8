package com.teltavel.rsmc.recipe

/**
 * What a recipe takes and makes.
 */
interface RecipeScript
