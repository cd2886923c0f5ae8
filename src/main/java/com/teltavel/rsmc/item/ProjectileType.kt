/*
 * Which ammunition a launcher takes: ARROW for bows, BOLT for crossbows.
 */
package com.teltavel.rsmc.item

enum class ProjectileType {
    ARROW, BOLT
}
