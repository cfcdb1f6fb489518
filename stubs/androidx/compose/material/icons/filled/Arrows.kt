// Stand-in for androidx.compose.material.icons.filled (not served by the registry here): the two arrows the
// app shows, as plain 24dp vector shapes.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private fun arrow(name: String, points: List<Pair<Float, Float>>): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(points[0].first, points[0].second)
        for (point in points.drop(1)) {
            lineTo(point.first, point.second)
        }
        close()
    }.build()

/** A left arrow: a shaft with a head pointing to the start edge. */
val Icons.Filled.ArrowBack: ImageVector by lazy {
    arrow(
        "Filled.ArrowBack",
        listOf(4f to 12f, 11f to 5f, 11f to 11f, 20f to 11f, 20f to 13f, 11f to 13f, 11f to 19f)
    )
}

/** A chevron pointing to the end edge. */
val Icons.Filled.KeyboardArrowRight: ImageVector by lazy {
    arrow(
        "Filled.KeyboardArrowRight",
        listOf(9f to 6f, 15f to 12f, 9f to 18f, 8f to 17f, 13f to 12f, 8f to 7f)
    )
}
