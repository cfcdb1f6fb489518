/*
 * A list adapter that tells a sticky-header decoration which rows pin to the top, namely the rows
 * whose view type is 2. When a header is pinned it shows the divider line, and when it is released
 * the line becomes INVISIBLE again, keeping its layout space.
 */
package com.netease.yanxuan.module.live.notice;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeaderCallback;

import java.util.List;

public class StickyLiveGoodListAdapter extends TRecycleViewAdapter implements StickyHeaderCallback, StickyHeaderCallback.HeaderViewListener {
    public StickyLiveGoodListAdapter(Context context, SparseArray holderTypes, List dataList) {
        super(context, holderTypes, dataList);
    }

    @Override
    public boolean isStickyPosition(int pos) {
        return getItem(pos).getViewType() == 2;
    }

    @Override
    public void bindHeader(View header) {
        header.findViewById(R.id.tv_head_divide_line).setVisibility(View.VISIBLE);
    }

    @Override
    public void unbindHeader(View header) {
        header.findViewById(R.id.tv_head_divide_line).setVisibility(View.INVISIBLE);
    }
}
