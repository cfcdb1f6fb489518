/*
 * Shows a second-level category's front name with an optional small icon. refresh skips the work
 * when the same model instance is bound again. Otherwise it writes the text and shows the icon
 * only when an icon URL is present.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL2VO;

import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;

@ViewHolderParams(params = CategoryL2DescViewHolder.Params.class)
public class CategoryL2DescViewHolder extends TRecycleViewHolder<CategoryL2VO> {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_l2_desc;
        }
    }

    private TextView mTvDesc;
    private SimpleDraweeView mSdvIcon;

    private CategoryL2VO mModel;

    @Override
    public void inflate() {
        mTvDesc = (TextView) view.findViewById(R.id.tv_l2_desc);
        mSdvIcon = (SimpleDraweeView) view.findViewById(R.id.sdv_icon);
    }

    @Override
    public void refresh(ItemModel<CategoryL2VO> itemModel) {
        // This is an identity check, not equals: a rebind with the same object is skipped, but an
        // equal copy redraws. Because mModel starts null, a first bind with a null model also
        // returns here and leaves the layout's initial views untouched.
        if (mModel == itemModel.getDataModel()) {
            return;
        }
        mModel = itemModel.getDataModel();
        if (mModel == null) {
            mTvDesc.setText("");
            mSdvIcon.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mModel.frontName);
            if (TextUtils.isEmpty(mModel.frontNameIcon)) {
                mSdvIcon.setVisibility(View.GONE);
            } else {
                // The icon is requested square, 13dp on both sides, and the size is resolved on
                // each bind.
                int size = ResourceUtil.getDimensionPixelSize2(R.dimen.size_13dp);
                ImageLoadHelper.loadWithDefaultQuality(mSdvIcon, mModel.frontNameIcon, size, size);
                // Visibility is set every time because a recycled holder may have hidden the icon
                // for an earlier model.
                mSdvIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public CategoryL2DescViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }
}
