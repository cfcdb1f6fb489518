/*
 * Holds an integer index together with a name, with no behavior.
 */
package app.goods.media

class NamedIndex(
    val index: Int,

    val name: String
)
