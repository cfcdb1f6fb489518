package com.netease.talnolor.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Lifecycle.awaitEvent(event: Lifecycle.Event) =
    suspendCancellableCoroutine { cont ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, currentEvent: Lifecycle.Event) {
                // ON_ANY as the target matches whichever event arrives first.
                if (event == Lifecycle.Event.ON_ANY || currentEvent == event) {
                    // Removing itself first keeps later events from resuming the continuation
                    // again.
                    this@awaitEvent.removeObserver(this)
                    cont.resume(Unit)
                }
            }
        }
        cont.invokeOnCancellation { this@awaitEvent.removeObserver(observer) }
        // addObserver replays events up to the current state, so an event already passed can
        // resume immediately.
        this@awaitEvent.addObserver(observer)
    }

/**
 * Waits for the [Lifecycle] to observe the next [Lifecycle.Event.ON_RESUME] event.
 *
 * If the [Lifecycle] is paused (or becomes paused, before [Lifecycle.awaitNextResume] returns, this will
 * also await for [Lifecycle.Event.ON_RESUME].
 */
internal suspend fun Lifecycle.awaitNextResume() {
    // Waiting for ON_RESUME while resumed would complete at once from the replayed event, hence
    // ON_PAUSE first.
    if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        // If the current state is at least resumed (ie we're resumed), we should await for the
        // next ON_PAUSE before carrying on below
        awaitEvent(Lifecycle.Event.ON_PAUSE)
    }
    // Now we should wait for the actual RESUME
    awaitEvent(Lifecycle.Event.ON_RESUME)
}
