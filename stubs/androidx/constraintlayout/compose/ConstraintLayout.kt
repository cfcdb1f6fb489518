// Stand-in for androidx.constraintlayout.compose (the registry serves it only as 1.1.1, built on Compose 1.7; the app's Compose is 1.4): a ConstraintLayout whose
// children are placed by vertical links (top/bottom to the parent's or another child's edge), with a height that
// wraps the content or fills the space between its links; the children stand at the left edge.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class ConstrainedLayoutReference internal constructor(internal val id: Any) {
    val top = VerticalAnchor(this, false)
    val bottom = VerticalAnchor(this, true)
}

class VerticalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val isBottom: Boolean)

class VerticalAnchorable internal constructor(private val link: (VerticalAnchor) -> Unit) {
    fun linkTo(anchor: VerticalAnchor) = link(anchor)
}

class Dimension private constructor(internal val fill: Boolean) {
    companion object {
        val fillToConstraints = Dimension(true)
        val wrapContent = Dimension(false)
    }
}

class ConstrainScope internal constructor(val parent: ConstrainedLayoutReference) {
    internal var topLink: VerticalAnchor? = null
    internal var bottomLink: VerticalAnchor? = null
    val top = VerticalAnchorable { topLink = it }
    val bottom = VerticalAnchorable { bottomLink = it }
    var height: Dimension = Dimension.wrapContent

    /**
     * Unlike the library's linkTo, this takes no margins or bias; a child linked both ways is
     * always centred between the two edges.
     */
    fun linkTo(top: VerticalAnchor, bottom: VerticalAnchor) {
        topLink = top
        bottomLink = bottom
    }
}

class ConstrainedLayoutReferences internal constructor(private val refs: List<ConstrainedLayoutReference>) {
    operator fun component1() = refs[0]
    operator fun component2() = refs[1]
    operator fun component3() = refs[2]
    operator fun component4() = refs[3]
    operator fun component5() = refs[4]
    operator fun component6() = refs[5]
    operator fun component7() = refs[6]
    operator fun component8() = refs[7]
}

class ConstraintLayoutScope internal constructor() {
    val parent = ConstrainedLayoutReference(ParentId)
    internal val constraints = mutableMapOf<Any, ConstrainScope>()
    private var nextId = 0

    /**
     * Always makes eight references, so destructuring reaches at most component8, while the
     * library's ConstrainedLayoutReferences goes up to component16.
     */
    fun createRefs(): ConstrainedLayoutReferences =
        ConstrainedLayoutReferences(List(8) { ConstrainedLayoutReference(nextId++) })

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        constraints[ref.id] = ConstrainScope(parent).apply(constrainBlock)
        return this.layoutId(ref.id)
    }

    internal fun reset() {
        nextId = 0
        constraints.clear()
    }

    private object ParentId
}

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(
        content = {
            scope.reset()
            scope.content()
        },
        modifier = modifier,
    ) { measurables, constraints ->
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        // The y of each placed reference's top and bottom; the parent spans the whole layout.
        val edges = mutableMapOf<Any, Pair<Int, Int>>(scope.parent.id to (0 to height))
        val placed = arrayOfNulls<Placeable>(measurables.size)
        val tops = IntArray(measurables.size)

        fun edge(anchor: VerticalAnchor?): Int? {
            anchor ?: return null
            val e = edges[anchor.ref.id] ?: return -1
            return if (anchor.isBottom) e.second else e.first
        }

        // A child is placed once every reference it links to is placed; a pass places what it can.
        var progress = true
        while (progress) {
            progress = false
            measurables.forEachIndexed { i, measurable ->
                if (placed[i] != null) return@forEachIndexed
                val spec = scope.constraints[measurable.layoutId]
                val top = edge(spec?.topLink)
                val bottom = edge(spec?.bottomLink)
                if (top == -1 || bottom == -1) return@forEachIndexed
                val fill = spec?.height?.fill == true && top != null && bottom != null
                val childConstraints = if (fill) {
                    val h = (bottom!! - top!!).coerceAtLeast(0)
                    Constraints(0, constraints.maxWidth, h, h)
                } else {
                    Constraints(0, constraints.maxWidth, 0, height)
                }
                val placeable = measurable.measure(childConstraints)
                val y = when {
                    top != null && bottom != null && !fill -> top + (bottom - top - placeable.height) / 2
                    top != null -> top
                    bottom != null -> bottom - placeable.height
                    else -> 0
                }
                placed[i] = placeable
                tops[i] = y
                measurable.layoutId?.let { edges[it] = y to (y + placeable.height) }
                progress = true
            }
        }
        // The layout always takes the full offered width, and the full height when that is
        // bounded, rather than wrapping its children as the library's ConstraintLayout does by
        // default.
        layout(constraints.maxWidth, height) {
            placed.forEachIndexed { i, placeable -> placeable?.place(0, tops[i]) }
        }
    }
}
