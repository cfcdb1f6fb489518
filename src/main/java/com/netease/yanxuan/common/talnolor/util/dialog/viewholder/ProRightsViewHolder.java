/*
 * Shows one Pro privilege as an icon and a name. The views are declared with @BindView ids, so
 * inflate is empty. refresh loads iconUrl cropped to a 24dp square and sets the name text.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.BindView;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.SpmcPrivilegeItemVO;

import imageloader.ImageLoadHelper;
import app.util.ResourceUtil;

/**
 * Pro权益信息项
 */
@ViewHolderParams(params = ProRightsViewHolder.Params.class)
public class ProRightsViewHolder extends TRecycleViewHolder<SpmcPrivilegeItemVO> {
    @BindView(id = R.id.pic)
    private SimpleDraweeView pic;
    @BindView(id = R.id.item_name)
    private TextView name;

    @Override
    public void inflate() {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_pro_rights_info_group;
        }
    }

    @Override
    public void refresh(ItemModel<SpmcPrivilegeItemVO> model) {
        // Width and height are both the 24dp size in pixels, so the icon is requested as a square
        // crop. The data model is read twice here and must be non-null for both reads.
        ImageLoadHelper.loadImageCropped(model.getDataModel().iconUrl, pic,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp));
        name.setText(model.getDataModel().name);
    }

    public ProRightsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }
}
