/*
 * Renders a row of two goods that switches between a card style and a flat style. In card style
 * each good gets a rounded background, the container is transparent, and the price block has side
 * margins; in flat style both goods lose their backgrounds, the container turns white, and the
 * margins drop to zero. inflate caches the two cards and the container and fixes the image
 * heights. refresh returns early when the same model object is bound again; otherwise it restyles
 * the row and binds each side through CategoryGoodsItemHelper with a shared corner radius. Each
 * bound good triggers a "guess_like" event, and an empty side is made invisible.
 */
package com.netease.yanxuan.module.commoditylist.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

import app.home.widget.RoundRectDrawable;
import app.util.ResourceUtil;
import util.ScreenUtils2;

@ViewHolderParams(params = CategoryGoodsViewHolder.Params.class)
public class CategoryGoodsViewHolder extends BaseAsyncViewHolder<CategoryGoodsModel> {
    /**
     * Uses the same formula as the two-card row: ScreenUtils2.e() minus two yx_spacing and one
     * gap, halved. It is public, so other code can read the size.
     */
    public static final int REQUEST_IMAGE_SIZE = (ScreenUtils2.e() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.category_left_right_gap)) / 2;
    /**
     * Horizontal margin of the price block in card style.
     */
    private static final int MARGIN = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);

    /**
     * Last bound model; refresh compares the incoming model to it by reference to skip rebinding.
     */
    protected CategoryGoodsModel model;

    protected View mLeftGoods;
    protected View mRightGoods;
    /**
     * The container whose background changes with the style and whose padding refresh sets.
     */
    private LinearLayout mCategoryGoodsLayout;


    public CategoryGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public CategoryGoodsViewHolder(Context context, final RecyclerView mRecyclerView) {
        super(context, mRecyclerView);
    }

    @Override
    public void inflate() {
        mLeftGoods = view.findViewById(R.id.left_goods_item);
        mRightGoods = view.findViewById(R.id.right_goods_item);
        mCategoryGoodsLayout = view.findViewById(R.id.ll_container_category_goods);

        SimpleDraweeView leftImage = mLeftGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams leftLayoutParams = leftImage.getLayoutParams();
        // Only the height is fixed here; the width comes from the layout.
        leftLayoutParams.height = REQUEST_IMAGE_SIZE;
        leftImage.setLayoutParams(leftLayoutParams);

        SimpleDraweeView rightImage = mRightGoods.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams rightLayoutParams = rightImage.getLayoutParams();
        rightLayoutParams.height = REQUEST_IMAGE_SIZE;
        rightImage.setLayoutParams(rightLayoutParams);
    }

    /**
     * The cast requires that the view found by layoutId sits in a LinearLayout; otherwise
     * getLayoutParams() yields another type and the cast throws.
     */
    private LinearLayout.LayoutParams getLayoutParm(View rootView, @IdRes int layoutId) {
        View layout = rootView.findViewById(layoutId);
        return (LinearLayout.LayoutParams) layout.getLayoutParams();
    }

    /**
     * Both margins are written in both styles, so a recycled holder that was card style before
     * does not keep its old margins.
     */
    private void setMargin(LinearLayout.LayoutParams layoutParams, boolean isShowCardStyle) {
        layoutParams.leftMargin = isShowCardStyle ? MARGIN : 0;
        layoutParams.rightMargin = isShowCardStyle ? MARGIN : 0;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the empty slot keeps its space and the other card does
     * not move into it.
     */
    private void hideUnusedGoodView(View goodsItem, boolean gone) {
        goodsItem.setVisibility(gone ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void refresh(ItemModel<CategoryGoodsModel> item) {
        if (item != null && item.getDataModel() != null) {
            // This is a reference comparison: the same object returns at once and sends no events,
            // while an equal but new object is fully rebound.
            if (model == item.getDataModel()) {
                return;
            } else {
                model = item.getDataModel();
            }
            // Each branch sets all three backgrounds, so a recycled holder never carries the other
            // style.
            if (model.isCardStyle) {
                mLeftGoods.setBackground(new RoundRectDrawable(CategoryRadiusUtil.RADIUS_8_DP));
                mRightGoods.setBackground(new RoundRectDrawable(CategoryRadiusUtil.RADIUS_8_DP));
                mCategoryGoodsLayout.setBackgroundColor(ResourceUtil.getColor(R.color.transparent));
            } else {
                mLeftGoods.setBackground(null);
                mRightGoods.setBackground(null);
                mCategoryGoodsLayout.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            }
            // The padding is the same in both styles: 10dp on the left, top and right and none at
            // the bottom.
            mCategoryGoodsLayout.setPadding(ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), 0);
            setGoodsTextMargin(model.isCardStyle, mLeftGoods);
            setGoodsTextMargin(model.isCardStyle, mRightGoods);

            // One corner radius is shared by both cards.
            float radius = CategoryRadiusUtil.RADIUS_8_DP;

            if (model.getLeftGood() != null) {
                hideUnusedGoodView(mLeftGoods, false);
                // The left good is bound at position leftSequen + 1 with the flag true; the right
                // good below uses leftSequen + 2 and false. Both cards are made visible first,
                // because an earlier bind may have hidden them.
                CategoryGoodsItemHelper.bindGoodsCardWithRadius(mLeftGoods, model.getLeftGood(), REQUEST_IMAGE_SIZE, context, listener, view, getAdapterPosition(), model.getCateId(), model.getLeftSequen() + 1, model.getSecondCategoryName(), itemClickListener, true, radius);
                if (listener != null) {
                    // The event carries the good's isRaise() value and the whole row model as well
                    // as its id.
                    listener.onEventNotify("guess_like", view, getAdapterPosition(), model.getLeftSequen() + 1, model.getLeftGood().id, model.getLeftGood().isRaise(), model);
                }
            } else {
                hideUnusedGoodView(mLeftGoods, true);
            }

            if (model.getRightGood() != null) {
                hideUnusedGoodView(mRightGoods, false);
                CategoryGoodsItemHelper.bindGoodsCardWithRadius(mRightGoods, model.getRightGood(), REQUEST_IMAGE_SIZE, context, listener, view, getAdapterPosition(), model.getCateId(), model.getLeftSequen() + 2, model.getSecondCategoryName(), itemClickListener, false, radius);
                if (listener != null) {
                    listener.onEventNotify("guess_like", view, getAdapterPosition(), model.getLeftSequen() + 2, model.getRightGood().id, model.getRightGood().isRaise(), model);
                }
            } else {
                hideUnusedGoodView(mRightGoods, true);
            }
        }
    }

    /**
     * Finds ll_price inside the given card and applies the style margins to its LinearLayout
     * parameters.
     */
    private void setGoodsTextMargin(boolean isCardStyle, View item) {
        LinearLayout.LayoutParams layoutParms = getLayoutParm(item, R.id.ll_price);
        setMargin(layoutParms, isCardStyle);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_goods;
        }
    }

    /**
     * Reports the value ScreenUtils2.a() gives for 182 + 64 + 10 + 18 = 274.
     */
    @Override
    public int getHolderMinHeight() {
        return ScreenUtils2.a(182 + 64 + 10 + 18);
    }
}
