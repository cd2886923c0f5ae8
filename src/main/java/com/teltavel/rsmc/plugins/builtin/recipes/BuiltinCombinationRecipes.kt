/*
 * Builds the built-in set of combine recipes, where two inputs are used together, and supplies
 * default values for two scrap settings. `setup` walks the item library's families (metals, gems,
 * woods, runes, leathers and gods) and sends each pairing through a few private builders. Each
 * builder wraps a `BasicCombination` or `ItemScrapping` script in a `Recipe` and stores it in
 * `Recipes` under a string key. `bindSharedProperties` writes the scrap settings under the same
 * keys that the companion getters read back through `RSMCPlugins`, and both sides use the same
 * fallback numbers.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.getRequiredResources
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.data.recursiveSet
import com.teltavel.rsmc.recipe.Recipe
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.combine.scripts.BasicCombination
import com.teltavel.rsmc.recipe.combine.scripts.CombinationIngredients
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.combine.scripts.NailsCombination
import com.teltavel.rsmc.recipe.combine.scripts.NotepaperCombination
import com.teltavel.rsmc.recipe.combine.scripts.PotionCombination
import com.teltavel.rsmc.recipe.combine.scripts.RemainFragments
import com.teltavel.rsmc.recipe.grid.Recipes
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class BuiltinCombinationRecipes : BuiltinPlugin {
    /**
     * Writes 10 and 100 under the two scrap keys. The companion getters fall back to these same
     * numbers when `getInt` returns null, so a reader sees the same values whether or not these
     * properties were bound.
     */
    override fun bindSharedProperties(properties: MutableMap<String, Any?>) {
        properties.recursiveSet(SCRAP_PER_RESOURCE_KEY, 10)
        properties.recursiveSet(UNITS_FOR_ONE_RESOURCE_KEY, 100)
    }

    override fun setup() {
        // Every recipe below is stored with `this[key] = ...` inside the `builtin` block. Keys
        // come from fixed strings, explicit `recipeName` values or output registry names.
        Recipes.builtin {

            // The `PotionCombination` script decides what combines, so no ingredients are listed
            // here. The requirement puts 0 in the level slot and 0.0 in the experience slot, the
            // same slots that later recipes fill with `kit.level` and `kit.experience`.
            this["potion"] = Recipe(
                requirements = SkillRequirements { Skills.HERBLORE += 0 to 0.0 },
                type = RecipeType.COMBINE,
                category = null,
                visible = false,
                script = PotionCombination()
            )


            // Three bone fragment items are handed to `RemainFragments` together with the full
            // bones item. The ashes recipe below has the same shape but only one fragment item.
            this["convertBones"] = Recipe(
                requirements = SkillRequirements { Skills.PRAYER += 0 to 0.0 },
                type = RecipeType.COMBINE,
                category = MISC,
                visible = false,
                script = RemainFragments(
                    listOf(
                        ItemLibrary.smallBones.get(),
                        ItemLibrary.mediumBones.get(),
                        ItemLibrary.largeBones.get()
                    ), ItemLibrary.bones.get()
                )
            )


            this["convertAshes"] = Recipe(
                requirements = SkillRequirements { Skills.PRAYER += 0 to 0.0 },
                type = RecipeType.COMBINE,
                category = MISC,
                visible = false,
                script = RemainFragments(listOf(ItemLibrary.smallAshes.get()), ItemLibrary.ashes.get())
            )


            // Registers one nails conversion per metal kit. Each key is the nails item's registry
            // name plus ".convert", so each kit gets its own entry as long as the nails names
            // differ.
            for (kit in ItemLibrary.Metal) {
                this["${kit.nails.registryName}.convert"] = Recipe(
                    requirements = SkillRequirements { Skills.SMITHING += 0 to 0.0 },
                    type = RecipeType.COMBINE,
                    category = MISC,
                    visible = false,
                    script = NailsCombination(kit)
                )
            }

            // With no `recipeName`, the single-output `addBasicRecipe` keys this recipe by the
            // registry name of the dose-3 potion stack returned by `makePotion`.
            addBasicRecipe(
                MISC, Ingredient.item(ItemLibrary.Crop.onion.harvest),
                Ingredient.item(ItemLibrary.vialOfWater.get()),
                ItemLibrary.Potion.dose3.get()
                    .makePotion("plantCure", 0xFFFFFF, 0, 0.0),
                SkillRequirements { Skills.HERBLORE += 0 to 5.0 }
            )

            // `SkillRequirements.empty` is used here, the only script-driven recipe in `setup`
            // without a skill entry.
            this["notepaper"] = Recipe(
                requirements = SkillRequirements.empty,
                type = RecipeType.COMBINE,
                category = null,
                visible = false,
                script = NotepaperCombination()
            )



            // These ingredient objects are built once and reused in every loop iteration below,
            // rather than being rebuilt for each kit.
            val crossbowStock = Ingredient.item(ItemLibrary.crossbowStock.get())
            val bowstring = Ingredient.item(ItemLibrary.bowstring.get())
            val javelinShaft = Ingredient.item(ItemLibrary.javelinShaft.get())
            val headlessArrow = Ingredient.item(ItemLibrary.headlessArrow.get())
            val fletchingRequirement = SkillRequirements { Skills.FLETCHING += 0 to 1.0 }

            // Arrow shafts plus any feather give headless arrows, 8 per craft. The headless arrow
            // item is also the `headlessArrow` ingredient used by the arrow recipes in the metal
            // loop.
            addFeatherRecipe(
                fletchingRequirement,
                AMMUNITION,
                Ingredient.item(ItemLibrary.arrowShaft.get()),
                ItemLibrary.headlessArrow.get().stack(),
                craftCount = 8
            )

            val chisel = Ingredient.tool(ItemLibrary.chisel.get())


            // Adds scrap and ranged-weapon recipes for each metal kit. For example, with
            // `kit.level` 10 and `kit.experience` 20, both crossbow steps need 13 and 20, arrows
            // need 10 and 2, bolts and darts need 12 and 3.0, and javelins need 16 and 8.
            for (kit in ItemLibrary.Metal) {
                addScrapRecipe(
                    kit.toolSet.items + kit.weapons + kit.armorItems + kit.crossbow.strung + kit.defender,
                    kit.scrap
                )
                // Crossbows take two steps: limbs plus a stock give the unstrung crossbow, then a
                // bowstring plus that unstrung item give the strung one. Each step is keyed by its
                // own output's registry name.
                val unstrung = kit.crossbow.unstrung
                addBasicRecipe(
                    CROSSBOWS,
                    Ingredient.item(kit.limbs),
                    crossbowStock,
                    unstrung.stack(),
                    SkillRequirements { Skills.FLETCHING += kit.level + 3 to kit.experience }
                )
                addBasicRecipe(
                    CROSSBOWS,
                    bowstring,
                    Ingredient.item(unstrung),
                    kit.crossbow.strung.stack(),
                    SkillRequirements { Skills.FLETCHING += kit.level + 3 to kit.experience }
                    //TODO add stinging sound
                )
                addBasicRecipe(
                    AMMUNITION,
                    Ingredient.item(kit.arrowhead),
                    headlessArrow,
                    kit.arrow.stack(),
                    SkillRequirements { Skills.FLETCHING += kit.level to kit.experience / 10 },
                    craftCount = 8
                )
                // One requirement object serves both the bolt and the dart feather recipes, so the
                // two always share level `kit.level + 2` and experience `kit.experience / 10 +
                // 1.0`.
                val kitRequirement =
                    SkillRequirements { Skills.FLETCHING += (kit.level + 2) to (kit.experience / 10 + 1.0) }
                addFeatherRecipe(
                    kitRequirement,
                    AMMUNITION,
                    Ingredient.item(kit.unfinishedBolt),
                    kit.bolt.stack(),
                    craftCount = 8
                )
                addFeatherRecipe(
                    kitRequirement,
                    THROWN,
                    Ingredient.item(kit.dartTip),
                    kit.dart.stack(),
                    craftCount = 8
                )
                addBasicRecipe(
                    THROWN,
                    Ingredient.item(kit.javelinHead),
                    javelinShaft,
                    kit.javelin.stack(),
                    SkillRequirements { Skills.FLETCHING += (kit.level + 6) to kit.experience * 2 / 5 },
                    craftCount = 8
                )
                //TODO add darts, arrows, bolt thrown sound

            }


            // `ball`, `runeEssence` and `jewelryRequirement` are shared by every gem kit. Each
            // kit's amulet recipes and chisel recipes share the category string built from its
            // `materialName`.
            val ball = Ingredient.item(ItemLibrary.ballOfWool.get())
            val runeEssence = Ingredient.item(ItemLibrary.runeEssence.get())
            val jewelryRequirement = SkillRequirements { Skills.CRAFTING += 0 to 0.0 }
            for (kit in ItemLibrary.Gem) {
                addScrapRecipe(kit.armorItems, kit.scrap)
                val recipeCategory = "material.rsmc.gem.${kit.materialName}"
                for (metal in ItemLibrary.Crafting) {
                    // One amulet recipe is added for each crafting metal and gem pair. The
                    // explicit `recipeName` builds the key from both material names instead of
                    // from the output stack's registry name.
                    addBasicRecipe(
                        recipeCategory,
                        ball,
                        Ingredient.stack(ItemLibrary.unstrungAmulet.get().getItem(metal, kit)),
                        ItemLibrary.amulet.get().getItem(metal, kit),
                        jewelryRequirement,
                        progress = 10,
                        recipeName = "strung_amulet_${metal.materialName}_${kit.materialName}"
                    )
                }
                // The chisel recipes turn an uncut gem into one gem, and one gem into 4 gemscale.
                // Both use the gem kit's level and experience, and each is keyed by the first
                // output's registry name.
                val gem = Ingredient.item(kit.gem)
                addBasicRecipe(
                    recipeCategory, chisel, Ingredient.item(kit.uncut), listOf(kit.gem.stack()),
                    SkillRequirements { Skills.CRAFTING += kit.level to kit.experience }, progress = 20
                )
                addBasicRecipe(
                    recipeCategory, chisel, gem, listOf(kit.gemscale.stack(4)),
                    SkillRequirements { Skills.CRAFTING += kit.level to kit.experience }, progress = 20
                )

                // The `GEMS` recipe checks `MAGIC` rather than `CRAFTING` and reuses the kit's
                // level and experience.
                addBasicRecipe(
                    GEMS, runeEssence, gem, kit.slayerGem.stack(),
                    SkillRequirements { Skills.MAGIC += kit.level to kit.experience }, progress = 20
                )
            }

            // For example, a wood kit with level 20 and experience 10.0 needs 25 and 30.0 for the
            // shortbow and 30 and 30.0 for the longbow. The experience is the same because both
            // use `experience * 3.0`.
            for (kit in ItemLibrary.Wood) {
                val level = kit.level
                val recipeCategory = "material.rsmc.wood.${kit.materialName}"
                val experience = kit.experience

                addBasicRecipe(
                    recipeCategory,
                    bowstring,
                    Ingredient.item(kit.shortbow.unstrung),
                    kit.shortbow.strung.stack(),
                    SkillRequirements { Skills.FLETCHING += (level + 5) to (experience * 3.0) }
                )
                addBasicRecipe(
                    recipeCategory,
                    bowstring,
                    Ingredient.item(kit.longbow.unstrung),
                    kit.longbow.strung.stack(),
                    SkillRequirements { Skills.FLETCHING += (level + 10) to (experience * 3.0) }
                )
                //TODO add bowstring sound
                val staff = ItemLibrary.staff.get().getItem(kit)
                // `m_41721_` is called on the staff stack with the result of `m_41773_`. This
                // happens before `Ingredient.itemAndTag` is built from the stack, so the
                // ingredient is made from the stack as it is after that call.
                staff.m_41721_(staff.m_41773_())
                val unstrungStaff = Ingredient.itemAndTag(staff)
                // One elemental staff recipe is added for each rune material. For example, a wood
                // `usageLevel` of 1 and a rune `usageLevel` of 5 give a level of 1 + 9 + 5 = 15.
                // Wood experience 10.0 and rune `exp` 2 give 10.0 + 2 * 5.0 = 20.0. The explicit
                // name keeps each wood and rune pair under its own key.
                for (runeMaterial in ItemLibrary.Rune) {
                    val staffRequirement =
                        SkillRequirements {
                            Skills.CRAFTING += (kit.usageLevel + 9 + runeMaterial.usageLevel) to
                                kit.experience + runeMaterial.exp * 5.0
                        }


                    addBasicRecipe(
                        STAVES,
                        Ingredient.item(runeMaterial.orb),
                        unstrungStaff,
                        ItemLibrary.elementalStaff.get().getItem(kit, runeMaterial),
                        staffRequirement,
                        progress = 60,
                        recipeName = "elementalStaff_${kit.materialName}_${runeMaterial.materialName}",
                    )
                }
            }

            // The knife turns a hide into one leather at the kit's level, with 80% of its
            // experience, so experience 50 gives 40.0.
            val knife = Ingredient.tool(ItemLibrary.knife.get())
            for (kit in ItemLibrary.Leather) {
                addScrapRecipe(kit.armorItems, kit.scrap)
                addBasicRecipe(
                    "material.rsmc.leather.${kit.materialName}",
                    knife,
                    Ingredient.item(kit.hide),
                    listOf(kit.leather.stack()),
                    SkillRequirements { Skills.CRAFTING += kit.level to kit.experience * 0.8 }, progress = 20
                )
            }

            // Only gods whose `godWars` is not null get recipes. A hilt plus the shared blade make
            // the sword. The chisel recipe reverses this, returning both hilt and blade, and is
            // keyed by the hilt's registry name because that is its first output.
            val godswordBlade = ItemLibrary.godswordBlade.get()
            val godswordRequirement = SkillRequirements { Skills.SMITHING += 0 to 0.0 }
            for (godWars in ItemLibrary.God.mapNotNull { it.godWars }) {
                addBasicRecipe(
                    MISC,
                    Ingredient.item(godWars.hilt),
                    Ingredient.item(godswordBlade),
                    godWars.sword.stack(),
                    godswordRequirement
                )
                addBasicRecipe(MISC, chisel, Ingredient.item(godWars.sword), listOf(godWars.hilt.stack(), godswordBlade.stack()), godswordRequirement)
            }
        }
    }


    /**
     * Builds a visible recipe whose tool slot takes the item being finished and whose target slot
     * takes any item from `ItemLibrary.feathers`. Progress 20 and success rate 1.0 are fixed. The
     * key is the finished stack's `m_41720_()` registry name plus "_feather", so two calls with
     * the same finished item would share one key.
     */
    private fun Recipes.addFeatherRecipe(
        requirement: SkillRequirements,
        category: String,
        unfinished: Ingredient,
        finished: ItemStack,
        craftCount: Int
    ) {
        this["${finished.m_41720_().registryName}_feather"] = Recipe(
            requirements = requirement,
            type = RecipeType.COMBINE,
            category = category,
            visible = true,
            script = BasicCombination(
                CombinationIngredients(
                    unfinished,
                    Ingredient.items(ItemLibrary.feathers.toList())
                ), listOf(finished), craftCount, 20, 1.0
            )
        )
    }

    /**
     * Builds a visible `BasicCombination` from a tool and target pair. When `recipeName` is null,
     * the key is the `m_41720_()` registry name of the first output. With an empty `outputs` list,
     * `first()` then throws `NoSuchElementException`. The defaults give 1 craft, 30 progress and a
     * 1.0 success rate.
     */
    private fun Recipes.addBasicRecipe(
        category: String?,
        tool: Ingredient,
        target: Ingredient,
        outputs: List<ItemStack>,
        requirement: SkillRequirements,
        craftCount: Int = 1,
        progress: Int = 30,
        successRate: Double = 1.0,
        recipeName: String? = null
    ) {
        val name = recipeName ?: outputs.first().m_41720_().registryName.toString()
        this[name] = Recipe(
            requirements = requirement,
            type = RecipeType.COMBINE,
            category = category,
            visible = true,
            script = BasicCombination(
                CombinationIngredients(
                    tool = tool, target = target,
                ),
                outputs,
                craftCount,
                progress,
                successRate,
            ),
        )
    }

    /**
     * Wraps a single output stack in a one-element list and passes every argument through to the
     * list version unchanged.
     */
    private fun Recipes.addBasicRecipe(
        category: String?,
        tool: Ingredient,
        target: Ingredient,
        output: ItemStack,
        requirement: SkillRequirements,
        craftCount: Int = 1,
        progress: Int = 30,
        successRate: Double = 1.0,
        recipeName: String? = null
    ) = addBasicRecipe(
        category, tool, target, listOf(output), requirement, craftCount, progress, successRate, recipeName
    )


    /**
     * Only items whose `getRequiredResources()` is not null become chisel targets, so items
     * without a resource cost cannot be scrapped into `scrap`. The key is the scrap item's
     * registry name plus "_from_item". The recipe is hidden and has no skill requirement.
     */
    private fun Recipes.addScrapRecipe(items: Array<Item>, scrap: Item) {
        val inputs = items.filter { item -> item.getRequiredResources() != null }
        this["${scrap.registryName}_from_item"] = Recipe(
            requirements = SkillRequirements.empty,
            type = RecipeType.COMBINE,
            category = SCRAP,
            visible = false,
            script = ItemScrapping(
                CombinationIngredients(
                    tool = Ingredient.tool(ItemLibrary.chisel.get()),
                    target = Ingredient.items(inputs)
                ),
                scrap,
                1,
                1.0,
            )
        )
    }

    /**
     * These category strings are passed to `Recipe` as they are. The two settings keys are the
     * ones `bindSharedProperties` writes.
     */
    companion object {
        private const val CROSSBOWS = "guide.fletching.category.crossbows"
        private const val THROWN = "guide.fletching.category.thrown"
        private const val GEMS = "guide.magic.category.gems"
        private const val STAVES = "guide.crafting.category.staves"
        private const val MISC = "guide.category.misc"
        private const val AMMUNITION = "guide.fletching.category.ammunition"
        private const val SCRAP = "guide.crafting.category.scrap"

        private const val SCRAP_PER_RESOURCE_KEY = "recipe.scrap.unitsPerResource"
        private const val UNITS_FOR_ONE_RESOURCE_KEY = "recipe.scrap.unitsForOneResource"

        /**
         * Both values are read through `RSMCPlugins.getInt` each time they are accessed, not
         * cached. They fall back to 10 and 100 on null, matching the values that
         * `bindSharedProperties` binds.
         */
        val SCRAP_PER_RESOURCE: Int
            get() = RSMCPlugins.getInt(SCRAP_PER_RESOURCE_KEY) ?: 10

        val UNITS_FOR_ONE_RESOURCE: Int
            get() = RSMCPlugins.getInt(UNITS_FOR_ONE_RESOURCE_KEY) ?: 100
    }
}
