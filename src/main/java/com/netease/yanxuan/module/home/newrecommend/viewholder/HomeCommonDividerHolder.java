package com.netease.yanxuan.module.home.newrecommend.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.RecycleItemData;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.ResourceUtils;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

/**
 * This is a fixed spacer, so inflate and refresh have nothing to bind.
 */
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
    public void refresh(RecycleItemData dataWrapper) {

    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        // The height comes from getHolderMinHeight(), so changing the 10dp value there changes
        // both.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtils.getDimenPx(R.dimen.size_10dp);
    }
}
