/*
 * Adapts a Function0 callback to a fragment back-stack listener. Every back-stack change runs the
 * callback through DialogFragmentKt$DialogFragment$2.invokeLambda. The per-fragment started and
 * committed notifications are passed to t_2 together with this listener.
 */
package com.netease.yanxuan.compose;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t_2;

import functions.Function0;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * Fixed at construction and run on every onBackStackChanged; nothing here checks it for null.
     */
    public final Function0 callback;

    public BackStackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        t_2.a(this, fragment, pop);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
        t_2.b(this, fragment, pop);
    }

    @Override
    public final void onBackStackChanged() {
        DialogFragmentKt$DialogFragment$2.invokeLambda(callback);
    }
}
