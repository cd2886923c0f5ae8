/*
 * The six creative tabs; the library and the kits place each item on one of them.
 */
package com.teltavel.rsmc.library.itemgroup

import net.minecraft.world.item.CreativeModeTab

object ItemGroups {
    val smithing = CreativeModeTab("smithing")
    val rangedWeapons = CreativeModeTab("rangedWeapons")
    val cooking = CreativeModeTab("cooking")
    val combat = CreativeModeTab("combat")
    val crafting = CreativeModeTab("crafting")
    val misc = CreativeModeTab("misc")
}
