/*
 * Holds three named entity types, one per thrown weapon kind.
 */
package com.teltavel.rsmc.library.entity

import net.minecraft.world.entity.EntityType

object EntityLibrary {
    val dart = EntityType("dart")
    val javelin = EntityType("javelin")
    val knife = EntityType("knife")
}
