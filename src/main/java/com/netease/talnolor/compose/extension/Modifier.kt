/*
 * Helpers for aligning rows on a shifted baseline and for conditionally chaining modifiers.
 */
package com.netease.talnolor.compose.extension

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline

fun RowScope.alignByGilroyBaseline(modifier: Modifier): Modifier {
    return modifier.alignBy {
        // baseline再往下偏移，偏移量为测量高度的10%
        val descend = (it.measuredHeight * 0.1).toInt()
        // Example: a child measured 40px high with its first baseline at 30 aligns at 30 + 4 = 34.
        it[FirstBaseline] + descend
    }
}

/**
 * When condition is false the block is never run and the receiver is returned unchanged; otherwise
 * the block starts from an empty Modifier and the result is appended.
 */
inline fun Modifier.thenIf(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return if (condition) then(Modifier.modifier()) else this
}
