/*
 * Registers a pair of ranged weapon items, an unstrung one and a strung launcher, both tinted by
 * the same color delegate. Their names come from getName. The public getters call get() on the
 * registration results each time they are read, so they only return items through those results.
 * Unlike CookingItemKit, getName here is an ordinary function rather than an extension.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.setRequiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

class ProjectileLauncherItemKit(
    name: String,
    maxUses: Int,
    projectileType: ProjectileType,
    velocity: Float,
    attackTime: () -> Int,
    colorDelegate: ItemColorDelegate,
    getName: (String) -> String,
) {

    private val register =
        Register(getName, name, colorDelegate, maxUses, projectileType, velocity, attackTime)

    /**
     * Each read goes through register, which is built in the field initializer above, so these are
     * usable once the constructor has run.
     */
    val unstrung: Item get() = register.unstrung.get()
    val strung: ItemDecoratableProjectileLauncher get() = register.strung.get()

    private class Register(
        getName: (String) -> String,
        name: String,
        colorDelegate: ItemColorDelegate,
        maxUses: Int,
        projectileType: ProjectileType,
        velocity: Float,
        attackTime: () -> Int
    ) {

        // For the name "x", the unstrung item is registered as getName("unstrung_x"), while the
        // strung item uses getName("x") with no prefix.
        val unstrung = ItemLibrary.item(getName("unstrung_$name")) { Item(ItemGroups.rangedWeapons.props).tint(colorDelegate) }

        val strung = ItemLibrary.item(getName(name)) {
            // attackTime is passed on as a function, not an Int, so the launcher gets it
            // unevaluated.
            ItemDecoratableProjectileLauncher(
                ItemGroups.rangedWeapons.props
                    .m_41503_(maxUses).setNoRepair(), projectileType, velocity, attackTime
            ).tint(colorDelegate).also { it.setRequiredResources(3) }
        }
    }

}
