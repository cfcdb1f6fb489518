/*
 * Adapts a Kotlin lambda to Runnable, discarding the lambda's return value.
 */
package app.bridge2

class InvokeRunnable(private val mCallback: () -> Any?) : Runnable {
    override fun run() {
        mCallback()
    }
}
