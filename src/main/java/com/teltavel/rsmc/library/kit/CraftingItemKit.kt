package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.Material

/**
 * A jewellery metal; amulets name it in their tag.
 */
class CraftingItemKit(override val materialName: String) : Material
