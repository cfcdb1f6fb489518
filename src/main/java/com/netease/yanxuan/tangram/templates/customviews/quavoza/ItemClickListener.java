/*
 * Routes a click on an item view to the adapter: the view's Integer tag is read as a position in
 * the adapter's labels list, and the matching label is passed to its onItemClick.
 */
package com.netease.yanxuan.tangram.templates.customviews.quavoza;

import android.view.View;

import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;

import fastclick.SingleClick;

public class ItemClickListener implements View.OnClickListener {
    private final TangramHomeQuavoza3Holder.AdapterImpl adapter;

    public ItemClickListener(TangramHomeQuavoza3Holder.AdapterImpl adapter) {
        this.adapter = adapter;
    }

    @SingleClick
    @Override
    public void onClick(View v) {

        // Clicks on views without an Integer tag do nothing.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int adapterPos = (int) v.getTag();
            // Out-of-range positions are dropped silently, e.g. tag 5 with three labels.
            if (adapterPos >= 0 && adapterPos < adapter.labels.size()) {
                QuavoZaLabel label = adapter.labels.get(adapterPos);
                adapter.onItemClick(v, label);
            }
        }
    }
}
