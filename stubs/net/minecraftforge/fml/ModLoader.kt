// Stand-in for the game's launcher: Forge is not served here. It does Forge's part and no more: it
// constructs the @Mod class named on the command line.
package net.minecraftforge.fml

object ModLoader {
    @JvmStatic
    fun main(args: Array<String>) {
        Class.forName(args[0]).getDeclaredConstructor().newInstance()
    }
}
