// Stand-in for the game's class: Minecraft is not served here, so this holds only what the mod uses.
package net.minecraft.resources

class ResourceLocation(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"
}
