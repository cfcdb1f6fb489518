/*
 * Shows a DialogFragment while this composable stays in composition, and calls onDismiss once the
 * dialog leaves the activity's fragment manager. The dialog goes on the back stack when the effect
 * starts, and it is dismissed when the effect is disposed or any key changes.
 */
package com.netease.talnolor.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util3.ActivityUtils

@Composable
fun DialogFragment(
    vararg keys: Any,
    tag: String,
    onDismiss: (() -> Unit)? = null,
    factory: () -> DialogFragment,
) {
    require(!tag.isBlank()) { "'tag' must not be blank" }

    val context = LocalContext.current
    // A change to any key disposes the current dialog and shows a new one built by factory.
    DisposableEffect(*keys) {
        val fragment = factory()
        val activity = ActivityUtils.getActivity(context)!!
        // The cast requires the host activity to be a FragmentActivity.
        val fm = (activity as FragmentActivity).supportFragmentManager
        // One listener instance so the same object can be removed on dispose.
        val onBackStackChanged = FragmentManager.OnBackStackChangedListener {
            // The listener runs on every back-stack change, so the tag lookup keeps onDismiss for
            // the change that removed this dialog.
            if (fm.findFragmentByTag(tag) == null) {
                onDismiss?.invoke()
            }
        }

        fm.addOnBackStackChangedListener(onBackStackChanged)
        val transaction = fm.beginTransaction()
        // Adding the dialog to the back stack lets a back press pop it, which fires the listener
        // above.
        transaction.addToBackStack("$tag back stack")
        fragment.show(transaction, tag)

        onDispose {
            // The listener is removed before dismissing, so a dismissal caused by disposal does
            // not call onDismiss.
            fm.removeOnBackStackChangedListener(onBackStackChanged)
            fragment.dismissAllowingStateLoss()
        }
    }
}
