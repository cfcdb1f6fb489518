/*
 * Renders the more-lives rows and tells the sticky header logic which positions are headers: any
 * row whose view type is 1.
 */
package com.netease.yanxuan.module.live.more;

import android.content.Context;
import android.util.SparseArray;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeaderCallback;

import java.util.List;

public class StickyMoreLiveAdapter extends TRecycleViewAdapter implements StickyHeaderCallback {

    /**
     * holderTypes maps view types to holder classes; items is the row list, handed to the base
     * adapter.
     */
    public StickyMoreLiveAdapter(Context context, SparseArray holderTypes, List items) {
        super(context, holderTypes, items);
    }

    @Override
    public boolean isStickyPosition(int position) {
        // title rows (view type 1) stick to the top
        return getItem(position).getViewType() == 1;
    }
}
