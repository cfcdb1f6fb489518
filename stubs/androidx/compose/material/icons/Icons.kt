// Stand-in for androidx.compose.material.icons (not served by the registry here): the icon sets the app names.
package androidx.compose.material.icons

object Icons {
    object Filled

    val Default = Filled
}
