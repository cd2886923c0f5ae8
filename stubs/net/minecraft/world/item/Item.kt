// Stand-in for the game's class: Minecraft is not served here, so this holds only what the mod uses.
package net.minecraft.world.item

import net.minecraft.resources.ResourceLocation

open class Item(val properties: Properties) {

    /** Set by Forge when the item is registered. */
    var registryName: ResourceLocation? = null

    class Properties {
        var durability = 0
            private set
        var repairable = true
            private set
        var tab: CreativeModeTab? = null
            private set

        fun m_41503_(durability: Int) = apply { this.durability = durability }

        fun setNoRepair() = apply { repairable = false }

        fun m_41491_(tab: CreativeModeTab) = apply { this.tab = tab }
    }
}
