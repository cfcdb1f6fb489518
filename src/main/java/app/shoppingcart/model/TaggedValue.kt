/*
 * Pairs a name with a nullable value of any type.
 */
package app.shoppingcart.model

import androidx.compose.runtime.Immutable

@Immutable
class TaggedValue(
    val value: Any?,
    val name: String,
)
