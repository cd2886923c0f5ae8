// Stand-in for the game's class: Minecraft is not served here, so this holds only what the mod uses.
package net.minecraft.nbt

class CompoundTag {
    private val values = mutableMapOf<String, Any>()

    fun m_128359_(key: String, value: String) {
        values[key] = value
    }

    fun m_128405_(key: String, value: Int) {
        values[key] = value
    }

    fun m_128347_(key: String, value: Double) {
        values[key] = value
    }

    fun m_128461_(key: String) = values[key] as? String ?: ""

    fun m_128451_(key: String) = values[key] as? Int ?: 0

    fun m_128459_(key: String) = values[key] as? Double ?: 0.0
}
