// Stand-in for the game's class: Minecraft is not served here, so this holds only what the mod uses.
package net.minecraft.world.item

class CreativeModeTab(val label: String)
