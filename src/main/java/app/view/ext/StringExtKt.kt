/*
 * Helpers that give null or empty strings a defined fallback.
 */
package app.view.ext

fun String?.parseLongOrZero(): Long {
  // Unparsable text such as "12a" also gives 0.
  return if (this != null) toLongOrNull() ?: 0L else 0L
}

/**
 * Null or empty input gives the prefix or "", so the result is never null. "abc" with "#" gives
 * "#abc", and "#abc" stays unchanged.
 */
fun String?.ensurePrefix(prefix: String, usePrefixWhenEmpty: Boolean = false): String? {
  return if (isNullOrEmpty()) {
    if (usePrefixWhenEmpty) prefix else ""
  } else {
    if (this.orEmpty().startsWith(prefix)) this else "$prefix$this"
  }
}

infix fun String?.orDefault(default: String) = this ?: default

fun String?.orEmpty() = this ?: ""
