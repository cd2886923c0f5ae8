package com.teltavel.rsmc.event.combat

/**
 * The change applied to one stat, as a fraction of it: 0.03 is +3 %, -0.06 is -6 %.
 */
data class Modifier(val amount: Double)
