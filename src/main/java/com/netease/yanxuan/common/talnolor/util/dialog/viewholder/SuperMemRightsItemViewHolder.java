/*
 * Binds an SpmcPrivilegeItemVO to a rights row: an icon loaded from iconUrl into a Fresco
 * SimpleDraweeView, plus the name and short description text. The views come from @BindView ids
 * and inflate is empty. refresh reads the bean's public fields without a null check, so the item
 * must carry a non-null model.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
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
 * 超级卡会员权益项viewHolder
 */
@ViewHolderParams(params = SuperMemRightsItemViewHolder.Params.class)
public class SuperMemRightsItemViewHolder extends TRecycleViewHolder<SpmcPrivilegeItemVO> {
    @BindView(id = R.id.item_icon)
    private SimpleDraweeView icon;
    @BindView(id = R.id.item_name)
    private TextView rights;
    @BindView(id = R.id.item_desc)
    private TextView desc;

    /**
     * Computed once, when the class is initialized, from the 24dp dimension in pixels. It is
     * shared by every row.
     */
    private static final int ICON_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_24dp);

    @Override
    public void inflate() {

    }


    @Override
    public void refresh(ItemModel<SpmcPrivilegeItemVO> item) {
        SpmcPrivilegeItemVO dataModel = item.getDataModel();
        // ICON_SIZE is passed as both width and height, so each row requests the icon at the same
        // square pixel size.
        ImageLoadHelper.loadAvatar(dataModel.iconUrl, icon, ICON_SIZE, ICON_SIZE);
        rights.setText(dataModel.name);
        desc.setText(dataModel.simpleDesc);
    }

    public SuperMemRightsItemViewHolder(View itemView, Context context, RecyclerView bindingAdapter) {
        super(itemView, context, bindingAdapter);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_super_mem_rights_info;
        }
    }
}
