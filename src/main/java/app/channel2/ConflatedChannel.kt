/*
 * Keeps at most one pending element in `value` and guards every read and write of it with one
 * `ReentrantLock`, with `EMPTY` marking the no-element state. A send in `t` either hands the
 * element to a waiting receiver taken from `x()` or overwrites the held value, and any overwritten
 * value goes to `onUndeliveredElement`. `L` takes the held value and resets it to `EMPTY`. `H`
 * clears the value under the lock, calls `super.H` outside it, and only then rethrows any
 * exception raised for the discarded value.
 */
package app.channel2

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * 只保留最新一个元素的Channel，读写通过锁同步
 */
open class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    /**
     * Also held around `super.D`, so that call never runs at the same time as a send or poll
     * changing `value`.
     */
    private val lock = ReentrantLock()

    /**
     * The `EMPTY` sentinel rather than null marks "nothing stored", so the code compares against
     * it by identity with `===`.
     */
    private var value: Any? = EMPTY

    // 当前是否没有数据
    final override fun F(): Boolean {
        lock.withLock {
            return EMPTY === value
        }
    }

    override fun D(receive: Receive<E>): Boolean {
        lock.withLock {
            return super.D(receive)
        }
    }

    override fun H(cancelled: Boolean) {
        // The old value is dropped under the lock, but its exception is held back so `super.H`
        // still runs before it is thrown.
        val u = lock.withLock { replaceValue(EMPTY) }
        super.H(cancelled)
        u?.let { throw it }
    }

    override fun f(): String {
        lock.withLock {
            return "(value=$value)"
        }
    }

    override fun t(element: E): Any {
        // Set only when a receiver accepted a reservation; the handover then runs after the lock
        // is released.
        var resumedReceive: ReceiveOrClosed<E>? = null
        lock.withLock {
            val closed = h()
            if (closed != null) return closed
            // if there is no element in the buffer but there is waiting receiver, no need to "replace" element
            if (value === EMPTY) {
                // Keeps taking receivers until `x()` yields none, a `Closed` turns up, or `e`
                // returns a non-null token.
                do {
                    val receive = x() ?: break // break when no receiver
                    if (receive is Closed<*>) return receive // don't even think about adding anything to closed channel
                    val token = receive.e(element, null) // try make reservation to send element
                    if (token != null) { // successfully reserved, the element is handed over outside the lock
                        resumedReceive = receive
                        return@withLock
                    }
                } while (true)
            }
            // otherwise, replace current value
            val undeliveredElement = replaceValue(element)
            // By this point `value` already holds the new element, so the exception is thrown
            // after the replacement and not instead of it.
            undeliveredElement?.let { throw it } // throw UndeliveredElementException directly
            return OFFER_SUCCESS
        }
        // Runs outside the lock on the reserved receiver, and the result of `a()` becomes the send
        // result instead of `OFFER_SUCCESS`.
        resumedReceive!!.d(element)
        return resumedReceive!!.a()
    }

    /**
     * 有value值就立刻取出，没有就返回关闭状态或空标记
     */
    override fun L(): Any? {
        lock.withLock {
            val result = value
            if (result === EMPTY) {
                // With nothing stored, the result of `h()` is returned if non-null, otherwise the
                // `NULL` marker.
                return h() ?: NULL
            }
            value = EMPTY
            return result
        }
    }

    /**
     * The handler's exception is caught and returned rather than thrown, so callers pick when to
     * throw it. `value` is overwritten in every case, even when a handler is absent or fails.
     */
    private fun replaceValue(element: Any?): UndeliveredElementException? {
        var undeliveredElementException: UndeliveredElementException? = null
        if (value !== EMPTY) {
            onUndeliveredElement?.let {
                undeliveredElementException = callUndeliveredElementCatchingException(it, value as E, undeliveredElementException)
            }
        }
        value = element
        return undeliveredElementException
    }

    /**
     * Constant `false` overrides, so subclasses cannot change these answers.
     */
    final override fun E(): Boolean {
        return false
    }

    final override fun q(): Boolean {
        return false
    }

    final override fun r(): Boolean {
        return false
    }
}
