/*
 * Holds a label and a no-argument callback; data-class equality compares both.
 */
package app.operation

data class Operation(val text: String, val onClick: () -> Unit) {
}
