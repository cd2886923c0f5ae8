package com.teltavel.rsmc.library.item

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

/**
 * Fresh properties for an item on this tab.
 */
val CreativeModeTab.props get() = Item.Properties().m_41491_(this)
