/*
 * Registers a raw and a cooked food item whose names come from passing "raw_" or "cooked_" plus
 * the name through getName, then records the healing value for the cooked item only.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.plugin.healing.Healing
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.item.Item

class CookingItemKit(
    name: String,
    healing: Float,
    getName: String.() -> String
) {

    /**
     * Declared before the init block, so Kotlin builds the registrations first and cooked can be
     * read when the healing entry is added.
     */
    private val register = Register(getName, name)

    val raw: Item get() = register.raw.get()
    val cooked: Item get() = register.cooked.get()

    private class Register(getName: String.() -> String, name: String) {

        // For the name "x", the registered name is "raw_x".getName(); only the cooked item is
        // tinted.
        val raw = ItemLibrary.item(("raw_$name").getName()) { Item(Props.cooking) }
        val cooked = ItemLibrary.item(("cooked_$name").getName()) { Item(Props.cooking).tint(Colors.cookedFood) }

    }

    init {
        Healing.builtin { plusAssign(cooked, healing) }
    }

}
