/*
 * Contract reporting which list positions are sticky headers, plus a nested hook for binding and
 * unbinding header views.
 */
package com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader;

import android.view.View;

public interface StickyHeaderCallback {

    interface HeaderViewListener {
        void bindHeader(View view);

        void unbindHeader(View view);
    }

    boolean isStickyPosition(int position);
}
