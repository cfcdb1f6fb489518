/*
 * Forwards each lifecycle event to its own replaceable action, so one observer can carry separate
 * behaviour for each event. All six actions are lateinit, so each must be assigned before its
 * event arrives. Otherwise reading it throws UninitializedPropertyAccessException.
 */
package com.netease.talnolor.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleEffectObserver : LifecycleEventObserver {
    lateinit var onCreateAction: () -> Unit
    lateinit var onStartAction: () -> Unit
    lateinit var onResumeAction: () -> Unit
    lateinit var onPauseAction: () -> Unit
    lateinit var onStopAction: () -> Unit
    lateinit var onDestroyAction: () -> Unit

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY has no action and falls into the empty branch.
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreateAction()
            Lifecycle.Event.ON_START -> onStartAction()
            Lifecycle.Event.ON_RESUME -> onResumeAction()
            Lifecycle.Event.ON_PAUSE -> onPauseAction()
            Lifecycle.Event.ON_STOP -> onStopAction()
            Lifecycle.Event.ON_DESTROY -> onDestroyAction()
            else -> {
            }
        }
    }
}
