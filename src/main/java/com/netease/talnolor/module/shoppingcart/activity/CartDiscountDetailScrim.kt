/*
 * Draws a black rectangle over the whole draw area, with its opacity read from the alpha state
 * while drawing.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private fun DrawScope.cartDiscountDetailScrim(alpha: State<Float>) = drawRect(Color.Black, alpha = alpha.value)
