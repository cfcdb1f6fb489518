/*
 * Binds one row of a two-column goods grid: each CategoryGoodsModel carries a left and a right
 * good, and either side may be missing. inflate sizes both images to a square computed once for
 * the class. refresh fills each present card through CategoryGoodsItemHelper, wires its
 * add-to-cart button back to this holder and reports an exposure, and only hides tags on an absent
 * side. The AddCartListener callbacks then forward add-cart clicks, successes and SKU choices to
 * the holder's listener under fixed event names.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.commoditylist.AddToShoppingcartUtil;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.shoppingcart.activity.GoodsSpecChooseDialogFragment;

@ViewHolderParams(params = MergeGoodViewHolder.Params.class)
public class MergeGoodViewHolder extends TRecycleViewHolder<CategoryGoodsModel> implements AddToShoppingcartUtil.AddCartListener {

    private View mLeftGoods, mRightGoods;
    private CategoryGoodsModel model;

    /**
     * Half the width left after two side spacings and the gap between columns: a 1080px screen
     * with 30px spacing and a 20px gap gives (1080 - 60 - 20) / 2 = 500. Being static, it is
     * computed once when the class loads and doesn't follow later screen size changes.
     */
    private static final int REQUEST_IMAGE_SIZE = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_spacing) * 2 - ResourceUtil.getDimensionPixelSize2(R.dimen.category_left_right_gap)) / 2;

    public MergeGoodViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mLeftGoods = view.findViewById(R.id.left_goods_item);
        mRightGoods = view.findViewById(R.id.right_goods_item);
        // Both images are forced to the same square size so the two columns line up regardless of
        // the layout's own dimensions.
        SimpleDraweeView leftImage = mLeftGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams leftParams = leftImage.getLayoutParams();
        leftParams.width = REQUEST_IMAGE_SIZE;
        leftParams.height = REQUEST_IMAGE_SIZE;
        leftImage.setLayoutParams(leftParams);
        SimpleDraweeView rightImage = mRightGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams rightParams = rightImage.getLayoutParams();
        rightParams.width = REQUEST_IMAGE_SIZE;
        rightParams.height = REQUEST_IMAGE_SIZE;
        rightImage.setLayoutParams(rightParams);
    }

    @Override
    public void refresh(ItemModel<CategoryGoodsModel> m) {
        // A null model or null data returns early, so the previous binding stays on screen.
        if (m == null || m.getDataModel() == null) {
            return;
        }
        model = m.getDataModel();

        // Grid positions are 1-based: the left card gets leftSequen + 1 and the right leftSequen +
        // 2, so leftSequen 4 gives 5 and 6.
        if (null != model.getLeftGood()) {
            CategoryGoodsItemHelper.bindGoodsCardDefaultRadius(mLeftGoods, model.getLeftGood(), REQUEST_IMAGE_SIZE, context, listener, mLeftGoods, getAdapterPosition(),
                    model.getCateId(), model.getLeftSequen() + 1, model.getSecondCategoryName());
            // The card's context is cast to FragmentActivity; passing this routes the add-cart
            // callbacks below to this holder.
            CategoryGoodsItemHelper.bindAddCartButton((FragmentActivity) mLeftGoods.getContext(), model.getLeftGood(), mLeftGoods, true, model.getLeftGood().localAddCartExtralVO, this);
            // 通知曝光
            if (listener != null) {
                // Sends the 1-based position, good id, isRaise flag and whole model; this fires on
                // every refresh, up to twice per row.
                listener.onEventNotify("guess_like", view, getAdapterPosition(),
                        model.getLeftSequen() + 1, model.getLeftGood().id, model.getLeftGood().isRaise(), model);
            }
        } else {
            // An absent side gets only hideGoodsTags: no card binding, button wiring or exposure.
            CategoryGoodsItemHelper.hideGoodsTags(mLeftGoods);
        }

        // Mirrors the left side, one position further on.
        if (null != model.getRightGood()) {
            CategoryGoodsItemHelper.bindGoodsCardDefaultRadius(mRightGoods, model.getRightGood(), REQUEST_IMAGE_SIZE, context, listener, mRightGoods, getAdapterPosition(),
                    model.getCateId(), model.getLeftSequen() + 2, model.getSecondCategoryName());
            CategoryGoodsItemHelper.bindAddCartButton((FragmentActivity) mRightGoods.getContext(), model.getRightGood(), mRightGoods, true, model.getRightGood().localAddCartExtralVO, this);
            // 通知曝光
            if (listener != null) {
                listener.onEventNotify("guess_like", view, getAdapterPosition(),
                        model.getLeftSequen() + 2, model.getRightGood().id, model.getRightGood().isRaise(), model);
            }
        } else {
            CategoryGoodsItemHelper.hideGoodsTags(mRightGoods);
        }
    }

    @Override
    public void onAddCartClick(CategoryItemVO goodsVO) {
        if (listener != null) {
            listener.onEventNotify("ADD_TO_SHOPPINCART_CLICK", view, getAdapterPosition(), goodsVO);
        }
    }

    @Override
    public void onAddCartSuccess(CategoryItemVO goodsVO, long adapterPosition, MiniCartVO miniCartVO) {
        if (listener != null) {
            listener.onEventNotify("ADD_TO_SHOPPINCART_SUCCESS", view, getAdapterPosition(), miniCartVO, adapterPosition);
        }
    }

    /**
     * Failures aren't forwarded: nothing reaches the listener.
     */
    public void onAddCartFailed(int it, String message) {
    }

    @Override
    public void onSkuSelect(GoodsSpecChooseDialogFragment.SkuSelectResult skuSelectResult) {
        if (listener != null) {
            listener.onEventNotify("ADD_TO_SHOPPINCART_SKU_SELECT", view, getAdapterPosition(), skuSelectResult);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_goods;
        }
    }
}
