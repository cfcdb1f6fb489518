/*
 * Wraps content in a Material theme whose medium shape uses 12dp rounded corners, then overrides
 * three composition locals: indications are removed, saveable state registration is turned off,
 * and density keeps the screen density but pins font scale to 1, so sp sizes ignore the system
 * font size setting.
 */
package com.netease.talnolor.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@Composable
fun YxTheme(content: @Composable () -> Unit) {
    MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = CornerShapes.roundedAll)) {
        val density = LocalDensity.current
        // Keyed only on density.density, so a font scale change never rebuilds it, since fontScale
        // is fixed at 1 anyway.
        val noScaledDensity = remember(density.density) {
            Density(density = density.density, fontScale = 1f)
        }
        CompositionLocalProvider(
            LocalIndication provides NoIndication,
            LocalSaveableStateRegistry provides null, // 不支持SaveableState
            LocalDensity provides noScaledDensity,
            content = content
        )
    }
}
