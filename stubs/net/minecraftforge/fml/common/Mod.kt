// Stand-in for Forge's annotation: Forge is not served here.
package net.minecraftforge.fml.common

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Mod(val value: String)
