/*
 * Gives the float animation spec for a segment of the discount detail's enter/exit transition: a
 * spring with spring()'s default damping and stiffness, whatever the segment's states are.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun Transition.Segment<EnterExitState>.cartDiscountDetailFloatSpec(): SpringSpec<Float> = spring()
