/*
 * Binds a CustomShareItemVO to a square, rounded product thumbnail with an optional check box and
 * a status label; the layout comes from Params. Taps on the thumbnail are sent to the adapter's
 * listener as an "onClick" event with the adapter position. The check box only shows
 * model.checked: this holder never changes that value, so a selection change has to update the
 * model and then refresh the holder.
 */
package com.netease.yanxuan.module.shoppingcart.share.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareItemVO;

import app.util.ResourceUtil;
import util.ScreenUtils2;
import ui.image.ImageLoadHelper;

@ViewHolderParams(params = SpuCheckViewHolder.Params.class)
public class SpuCheckViewHolder extends TRecycleViewHolder<CustomShareItemVO> implements View.OnClickListener {
    private SimpleDraweeView mSimpleDraweeView;
    private CheckBox mCheckBox;
    private CustomShareItemVO model;
    private TextView mTvStatus;
    /**
     * Four tiles per row: screen width minus three 3dp gaps and two side margins, divided by 4,
     * e.g. (1080 - 3 * 9 - 2 * 30) / 4 = 993 / 4 = 248; it is computed once, when the class loads.
     */
    private static final int IMG_WIDTH = (ScreenUtils2.getScreenWidth() - 3 * ResourceUtil.getDimensionPixelSize2(R.dimen.size_3dp)
            - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin)) / 4;

    public SpuCheckViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mSimpleDraweeView = view.findViewById(R.id.commodity_snapshot_iv);
        mCheckBox = view.findViewById(R.id.check_icon);
        // Only the thumbnail gets the click handler; the check box itself has none attached here.
        mSimpleDraweeView.setOnClickListener(this);
        mTvStatus = view.findViewById(R.id.tv_status);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored.
        if (this.listener != null) {
            this.listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel<CustomShareItemVO> dataModel) {
        model = dataModel.getDataModel();
        // Items that cannot be checked hide the box completely, but the checked state is still
        // copied.
        mCheckBox.setVisibility(model.canCheck ? View.VISIBLE : View.GONE);
        mCheckBox.setChecked(model.checked);

        // The size is set again on every refresh, so a recycled holder always gets the same square
        // size before the image loads.
        mSimpleDraweeView.getLayoutParams().height = IMG_WIDTH;
        mSimpleDraweeView.getLayoutParams().width = IMG_WIDTH;

        ImageLoadHelper.loadRounded(mSimpleDraweeView, model.showPic, IMG_WIDTH, IMG_WIDTH);

        // An empty invalidTip hides the label; any text shows it as the reason the item is
        // invalid.
        mTvStatus.setVisibility(TextUtils.isEmpty(model.invalidTip) ? View.GONE : View.VISIBLE);
        mTvStatus.setText(model.invalidTip);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_share_spu;
        }
    }
}
