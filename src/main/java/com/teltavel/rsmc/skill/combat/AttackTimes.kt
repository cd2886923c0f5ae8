package com.teltavel.rsmc.skill.combat

/**
 * Ticks between attacks. Items take these as references, so a changed value is read when used.
 */
object AttackTimes {
    var DART = 6
    var JAVELIN = 12
    var THROWING_KNIFE = 8
    var CROSSBOW = 25
    var SHORTBOW = 16
    var LONGBOW = 24
}
