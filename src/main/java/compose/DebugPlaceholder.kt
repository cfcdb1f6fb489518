package compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

/**
 * An image's placeholder for the layout preview only: the app itself shows none while it loads.
 */
@Composable
fun debugPlaceholder(@DrawableRes id: Int): Painter? =
    if (LocalInspectionMode.current) painterResource(id) else null
