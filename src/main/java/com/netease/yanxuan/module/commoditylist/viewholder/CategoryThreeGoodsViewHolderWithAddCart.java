/*
 * Renders a row of three goods cards, left, middle and right, each with a square image sized to a
 * third of the row. inflate fixes the three image sizes once. refresh skips a repeated model
 * object; otherwise it runs setUpSingleItem for each slot with offsets 1, 2 and 3. setUpSingleItem
 * binds the card, sends a "guess_like" event, and wires an add-to-cart button when the adapter's
 * event listener is an AddToShoppingcartUtil.AddCartListener. An empty slot only has its tags
 * hidden.
 */
package com.netease.yanxuan.module.commoditylist.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.module.category.model.CategoryThreeGoodsModel;
import com.netease.yanxuan.module.commoditylist.AddToShoppingcartUtil;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

import app.util.ResourceUtil;
import util.ScreenUtils2;

@ViewHolderParams(params = CategoryThreeGoodsViewHolderWithAddCart.Params.class)
public class CategoryThreeGoodsViewHolderWithAddCart extends BaseAsyncViewHolder<CategoryThreeGoodsModel> {
    /**
     * The subtraction includes two gaps, because three cards have two gaps between them. For
     * example, with ScreenUtils2.e() at 1080, spacing 30 and gap 20: (1080 - 60 - 40) / 3 = 980 /
     * 3, which truncates to 326.
     */
    public static final int REQUEST_IMAGE_SIZE = (ScreenUtils2.e() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.category_left_right_gap) * 2) / 3;

    /**
     * This model is read inside setUpSingleItem, so it must be assigned before any slot is bound,
     * as refresh does.
     */
    protected CategoryThreeGoodsModel model;
    protected View mLeftGoods;
    protected View mRightGoods;
    protected View mMiddleGoods;


    public CategoryThreeGoodsViewHolderWithAddCart(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public CategoryThreeGoodsViewHolderWithAddCart(Context context, final RecyclerView mRecyclerView) {
        super(context, mRecyclerView);
    }

    @Override
    public void inflate() {
        mLeftGoods = view.findViewById(R.id.left_goods_item);
        mRightGoods = view.findViewById(R.id.right_goods_item);
        mMiddleGoods = view.findViewById(R.id.middle_goods_item);

        SimpleDraweeView leftImage = mLeftGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams leftLayoutParams = leftImage.getLayoutParams();
        leftLayoutParams.width = REQUEST_IMAGE_SIZE;
        leftLayoutParams.height = REQUEST_IMAGE_SIZE;
        leftImage.setLayoutParams(leftLayoutParams);

        SimpleDraweeView middleImage = mMiddleGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams middleLayoutParams = middleImage.getLayoutParams();
        middleLayoutParams.width = REQUEST_IMAGE_SIZE;
        middleLayoutParams.height = REQUEST_IMAGE_SIZE;
        middleImage.setLayoutParams(middleLayoutParams);

        SimpleDraweeView rightImage = mRightGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams rightLayoutParams = rightImage.getLayoutParams();
        rightLayoutParams.width = REQUEST_IMAGE_SIZE;
        rightLayoutParams.height = REQUEST_IMAGE_SIZE;
        rightImage.setLayoutParams(rightLayoutParams);

    }

    /**
     * position is the slot's 1-based offset from leftSequen; it is used for both the bound card
     * and the event.
     */
    private void setUpSingleItem(CategoryItemVO itemVO, View can, int position) {
        if (itemVO != null) {
            CategoryGoodsItemHelper.bindGoodsCardDefaultRadius(can, itemVO, REQUEST_IMAGE_SIZE, context, listener, view, getAdapterPosition(), model.getCateId(), model.getLeftSequen() + position, model.getSecondCategoryName());
            if (listener != null) {
                listener.onEventNotify("guess_like", view, getAdapterPosition(), model.getLeftSequen() + position, itemVO);
            }
            // The cart button is bound only when the listener is a TRecycleViewAdapter whose own
            // event listener implements AddCartListener; in every other case the slot gets no cart
            // binding. The card's context must be a FragmentActivity for the cast below to
            // succeed.
            if (listener instanceof TRecycleViewAdapter) {
                TBaseRecycleViewAdapter adapter = (TRecycleViewAdapter) listener;
                if (adapter.getEventListener() instanceof AddToShoppingcartUtil.AddCartListener) {
                    CategoryGoodsItemHelper.bindAddCartButton((FragmentActivity) can.getContext(), itemVO, can, true, itemVO.localAddCartExtralVO, (AddToShoppingcartUtil.AddCartListener) adapter.getEventListener());
                }
            }
        } else {
            // An empty slot only has its tags hidden, and its card stays visible with its earlier
            // content.
            CategoryGoodsItemHelper.hideGoodsTags(can);
        }
    }

    @Override
    public void refresh(ItemModel<CategoryThreeGoodsModel> item) {
        if (item != null && item.getDataModel() != null) {
            // Same object means nothing is rebound and no events are sent; a new object, even with
            // equal content, is rebound.
            if (model == item.getDataModel()) {
                return;
            } else {
                model = item.getDataModel();
            }

            // With leftSequen 6, the slots bind positions 7, 8 and 9.
            setUpSingleItem(model.getLeftGood(), mLeftGoods, 1);
            setUpSingleItem(model.getMiddleGood(), mMiddleGoods, 2);
            setUpSingleItem(model.getRightGood(), mRightGoods, 3);

        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_three_goods;
        }
    }

    /**
     * The same minimum height as the two-good row, ScreenUtils2.a() of 274.
     */
    @Override
    public int getHolderMinHeight() {
        return ScreenUtils2.a(182 + 64 + 10 + 18);
    }
}
