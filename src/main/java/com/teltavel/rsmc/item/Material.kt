package com.teltavel.rsmc.item

/**
 * A material an item can be made of, named in the item's tag.
 */
interface Material {
    val materialName: String
}
