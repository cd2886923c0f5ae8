/*
 * Holds one compile-time integer constant under the Colors object.
 */
package com.teltavel.rsmc

object Colors {
    const val cookedFood = 0x8B5A2B
}
