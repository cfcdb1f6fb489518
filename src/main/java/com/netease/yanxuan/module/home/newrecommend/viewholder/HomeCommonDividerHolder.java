/*
 * Renders a fixed 10dp spacer row that binds no data, so inflate and refresh are empty.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

@ViewHolderLayout(resId = R.layout.item_10dp_divider)
public class HomeCommonDividerHolder extends BaseAsyncViewHolder {

    public HomeCommonDividerHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public HomeCommonDividerHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel dataWrapper) {

    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        // The row spans the full width, with its height taken from getHolderMinHeight so the two
        // always match; the 10dp is read as pixels for the current display.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
    }
}
