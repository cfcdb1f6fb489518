// Stand-in for androidx.compose.ui:ui-tooling-preview's @Preview (not served by the registry here): the IDE's
// preview marker on composables; it has no effect at run time.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
@Repeatable
annotation class Preview(
    val widthDp: Int = -1,
    val showBackground: Boolean = false,
    val backgroundColor: Long = 0
)
