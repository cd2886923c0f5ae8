/*
 * Each read gives fresh item properties on the cooking tab.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups

object Props {
    val cooking get() = ItemGroups.cooking.props
}
