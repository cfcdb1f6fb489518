/*
 * Binds a CategoryItemVO into a goods card through view binding. It loads the primary picture at a
 * fixed square size and shows the name, description and a formatted price. The whole item view is
 * the click target, and clicks are reported to the adapter listener as "onClick" with code 223,
 * the position and the bound item.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemViewedGoodsBinding;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import ui.image.ImageLoadHelper;
import app.util.ResourceUtil;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

@ViewHolderParams(params = ViewedGoodsViewHolder.Params.class)
public class ViewedGoodsViewHolder extends TRecycleViewHolder<CategoryItemVO> implements View.OnClickListener {

    private CategoryItemVO mSimpleVO;
    private ItemViewedGoodsBinding binding;
    /**
     * Resolved once when the class loads and used for both width and height of the image request.
     */
    private static final int SKU_IMG_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);

    public ViewedGoodsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        binding = ItemViewedGoodsBinding.bind(view);
        // The listener is set on the root view, so a tap anywhere on the card triggers onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), 223, mSimpleVO);
        }
    }

    @Override
    public void refresh(ItemModel<CategoryItemVO> item) {
        mSimpleVO = item.getDataModel();
        // mSimpleVO is already null here, so a later click reports null. The views keep whatever
        // the previous bind put in them.
        if (mSimpleVO == null) {
            return;
        }
        ImageLoadHelper.loadWithPlaceholderDrawable(binding.sdvSkuImg, mSimpleVO.primaryPicUrl, SKU_IMG_SIZE, SKU_IMG_SIZE, 0.0F, null);
        // An empty or null name or description is shown as "".
        binding.skuName.setText(TextUtils.isEmpty(mSimpleVO.name) ? "" : mSimpleVO.name);
        binding.skuDesc.setText(!TextUtils.isEmpty(mSimpleVO.simpleDesc) ? mSimpleVO.simpleDesc : "");
        // primaryRetailPrice is passed as the argument of the chinese_money_formatter string
        // resource.
        binding.skuPrice.setText(ResourceUtil.getFormattedString(R.string.chinese_money_formatter, mSimpleVO.primaryRetailPrice));
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_viewed_goods;
        }
    }
}
