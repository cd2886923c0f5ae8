/*
 * Launcher item with projectile type, velocity and an attack time fetched per call.
 */
package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

class ItemDecoratableProjectileLauncher(
    properties: Properties,
    val projectileType: ProjectileType,
    val velocity: Float,
    val attackTime: () -> Int
) : Item(properties)
