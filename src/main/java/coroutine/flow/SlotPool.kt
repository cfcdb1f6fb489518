package coroutine.flow

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.s_2

/**
 * All slot bookkeeping is guarded by this; the subscription count is updated outside the lock.
 */
abstract class SlotPool<S : Slot<*>> {
    var slots: Array<S?>? = null // guarded by this
        private set
    var allocated = 0 // guarded by this
        private set
    private var nextIndex = 0 // guarded by this
    private var _subscriptionCount: SubscriptionCount? = null // guarded by this

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(size: Int): Array<S?>

    val subscriptionCount: s_2<Int>
        get() = synchronized(this) {
            // Created on first read and seeded with the current allocated count.
            _subscriptionCount ?: SubscriptionCount(allocated).also {
                _subscriptionCount = it
            }
        }

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        // Actually create slot under lock
        val subscriptionCount: SubscriptionCount?
        val slot = synchronized(this) {
            // Pick the indexed slot
            val slots = slots.let {
                // The array starts at 2 and doubles when full (2, 4, 8), so a free slot always
                // exists and the search ends.
                if (it == null) {
                    val array = createSlotArray(2)
                    slots = array
                    array
                } else if (allocated >= it.size) {
                    it.copyOf(2 * it.size).also {
                        slots = it
                    }
                } else it
            }
            var index = nextIndex
            var slot: S
            while (true) {
                slot = slots[index]
                    ?: createSlot().also { slots[index] = it } // create new slot
                // The index moves past the slot just tried, so the next search starts after it.
                if (++index >= slots.size) index = 0 // wrap around index
                if ((slot as Slot<Any>).tryAllocate(this)) break // break when found and allocated free slot
            } // 发现空闲的Slot后进行
            nextIndex = index
            allocated++
            subscriptionCount = _subscriptionCount
            slot
        }
        subscriptionCount?.add(1)
        return slot
    }


    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        val subscriptionCount: SubscriptionCount?
        val toResume = synchronized(this) {
            // freeLocked returns continuations that are resumed only after the lock is released.
            allocated-- // Release the slot
            subscriptionCount = _subscriptionCount
            // Reset next index to zero when all slots are free
            if (allocated == 0) nextIndex = 0
            (slot as Slot<Any>).freeLocked(this)
        }
        // Outside of the lock resume whatever is required
        for (cont in toResume) {
            cont?.resume(Unit)
        }
        subscriptionCount?.add(-1)
    }
}
