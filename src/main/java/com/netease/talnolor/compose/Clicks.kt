/*
 * Builds a clickable modifier that drops clicks arriving too soon after the previous one, keeping
 * the last click time in remembered state.
 */
package com.netease.talnolor.compose

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * Clickable that ignores clicks arriving within [duration] milliseconds of the previous click.
 */
fun Modifier.debouncedClickable(
    duration: Long = 1000L,
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed {
    // Null until the first click, so the first click always goes through.
    val lastClickTimeState = remember { mutableStateOf<Long?>(null) }

    val onClickDebounced: () -> Unit = remember(lastClickTimeState, duration, onClick) {
        {
            lastClickTimeState.value?.let {
                val realtime = SystemClock.elapsedRealtime()
                // With duration 1000 and a previous click at 5000, a click at 5600 is dropped
                // because only 600 ms have passed.
                if (realtime - it >= duration) {
                    onClick.invoke()
                }
            } ?: run {
                onClick.invoke()
            }
            // Recorded on every click, dropped ones included, so steady rapid tapping keeps
            // pushing the next accepted click further away.
            lastClickTimeState.value = SystemClock.elapsedRealtime()
        }
    }

    clickable(enabled, label, role, onClickDebounced)
}
