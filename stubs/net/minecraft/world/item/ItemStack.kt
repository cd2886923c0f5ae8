// Stand-in for the game's class: Minecraft is not served here, so this holds only what the mod uses.
package net.minecraft.world.item

import net.minecraft.nbt.CompoundTag

class ItemStack(private val item: Item, private val count: Int = 1) {
    private var tag: CompoundTag? = null

    fun m_41720_() = item

    fun m_41613_() = count

    fun m_41783_() = tag

    fun m_41784_() = tag ?: CompoundTag().also { tag = it }

    fun m_41773_() = tag?.m_128451_(DAMAGE) ?: 0

    fun m_41721_(damage: Int) = m_41784_().m_128405_(DAMAGE, damage)

    fun m_41776_() = item.properties.durability

    private companion object {
        const val DAMAGE = "Damage"
    }
}
