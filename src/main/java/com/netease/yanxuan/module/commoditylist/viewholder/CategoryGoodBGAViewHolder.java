/*
 * Renders one row of two goods cards, left and right, each with a square image. inflate finds both
 * cards and fixes their image size once, so refresh only binds data. For each side that has a
 * good, refresh binds the card through CategoryGoodsItemHelper and sends an
 * "event_show_guess_like_item" notification to the listener. A side without a good only has its
 * tags hidden. Both cards' list positions are derived from the row model's left sequence number.
 */
package com.netease.yanxuan.module.commoditylist.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;

import app.util.ResourceUtil;
import util.ScreenUtils2;

@ViewHolderParams(params = CategoryGoodBGAViewHolder.Params.class)
public class CategoryGoodBGAViewHolder extends TRecycleViewHolder<CategoryGoodsModel> {
    /**
     * Edge of each square image: ScreenUtils2.e() minus yx_spacing on both outer sides and one
     * category_left_right_gap between the cards, halved. For example, with 1080, 30 and 20 the
     * result is (1080 - 60 - 20) / 2 = 490. It is computed once, when the class loads.
     */
    private static final int REQUEST_IMAGE_SIZE = (ScreenUtils2.e() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.category_left_right_gap)) / 2;

    /**
     * Holds the last bound row model; refresh overwrites it each time.
     */
    private CategoryGoodsModel model;

    private View mLeftGoods;
    private View mRightGoods;

    public CategoryGoodBGAViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mLeftGoods = view.findViewById(R.id.left_goods_item);
        mRightGoods = view.findViewById(R.id.right_goods_item);

        // Both images get the same width and height, which keeps them square at
        // REQUEST_IMAGE_SIZE.
        SimpleDraweeView leftImage = mLeftGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams leftLayoutParams = leftImage.getLayoutParams();
        leftLayoutParams.width = REQUEST_IMAGE_SIZE;
        leftLayoutParams.height = REQUEST_IMAGE_SIZE;
        leftImage.setLayoutParams(leftLayoutParams);

        SimpleDraweeView rightImage = mRightGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams rightLayoutParams = rightImage.getLayoutParams();
        rightLayoutParams.width = REQUEST_IMAGE_SIZE;
        rightLayoutParams.height = REQUEST_IMAGE_SIZE;
        rightImage.setLayoutParams(rightLayoutParams);
    }

    @Override
    public void refresh(ItemModel<CategoryGoodsModel> item) {
        // A null item or a null data model leaves the row showing whatever it last displayed.
        if (item!=null&&item.getDataModel()!=null) {
            model = item.getDataModel();
            if (model.getLeftGood() != null) {
                // Positions are 1-based offsets from leftSequen: with leftSequen 4, the left card
                // is 5 and the right card is 6. mLeftGoods is passed both as the card to bind and
                // as the view argument.
                CategoryGoodsItemHelper.bindGoodsCardDefaultRadius(mLeftGoods, model.getLeftGood(), REQUEST_IMAGE_SIZE, context, listener, mLeftGoods, getAdapterPosition(), model.getCateId(), model.getLeftSequen() +1, model.getSecondCategoryName());
                if (listener!=null){
                    // There is no same-model check in this holder, so this notification is sent
                    // again on every refresh of a non-null left good.
                    listener.onEventNotify("event_show_guess_like_item",view,getAdapterPosition(),model.getLeftSequen()+1,model.getLeftGood().id,model.getSecondCategoryName());
                }
            } else {
                // An empty side only has its tags hidden, and the card view itself stays visible.
                CategoryGoodsItemHelper.hideGoodsTags(mLeftGoods);
            }
            if (model.getRightGood() != null) {
                CategoryGoodsItemHelper.bindGoodsCardDefaultRadius(mRightGoods, model.getRightGood(), REQUEST_IMAGE_SIZE, context, listener, mRightGoods, getAdapterPosition(), model.getCateId(), model.getLeftSequen()+2, model.getSecondCategoryName());
                if (listener!=null){
                    listener.onEventNotify("event_show_guess_like_item",view,getAdapterPosition(),model.getLeftSequen()+2,model.getRightGood().id,model.getSecondCategoryName());
                }
            } else {
                CategoryGoodsItemHelper.hideGoodsTags(mRightGoods);
            }
        }
    }
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_goods;
        }
    }
}
