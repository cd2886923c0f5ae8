/*
 * How a recipe is performed; combining is the only kind.
 */
package com.teltavel.rsmc.recipe

enum class RecipeType {
    COMBINE
}
