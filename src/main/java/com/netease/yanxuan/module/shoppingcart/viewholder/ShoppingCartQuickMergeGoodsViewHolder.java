/*
 * Shows one suggested quick-merge product with its image, name, price and struck-through original
 * price, and reports clicks and display. inflate caches the views, applies the strike-through
 * paint once, and routes clicks from both the add-to-cart icon and the whole row to onClick.
 * refresh stores the product in mCartCategoryItemVO, and onClick sends it with the adapter
 * position, so a click reports the most recently bound product. A display-tracking event is sent
 * only when shouldIgnoreShow is false, and the product is marked with markShowInvoked afterwards.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.httptask.shoppingcart.CartCategoryItemVO;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.ShoppingCartQuickMergeGoodsItem;

import app.util.ResourceUtil;

import text.StringUtils2;

import ui.image.ImageLoadHelper;

import cart.tracking.CartTracker;

@ViewHolderParams(params = ShoppingCartQuickMergeGoodsViewHolder.Params.class)
public class ShoppingCartQuickMergeGoodsViewHolder extends TRecycleViewHolder<CartCategoryItemVO> implements View.OnClickListener {

    private SimpleDraweeView mIvQuickMergeGoods;
    private TextView mQuickMergeGoodName;
    private TextView mQuickMergeGoodPrice;
    private TextView mQuickMergeGoodOriginPrice;
    private ImageView mQuickMergeAddToCart;
    /**
     * The product from the latest refresh. onClick passes it to the listener, so it is null if a
     * click arrives before the first bind.
     */
    private CartCategoryItemVO mCartCategoryItemVO;
    private View mRlQuickMerge;

    public ShoppingCartQuickMergeGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mRlQuickMerge = itemView.findViewById(R.id.rl_quick_merge);
        mIvQuickMergeGoods = itemView.findViewById(R.id.iv_quick_merge_goods);

        mQuickMergeGoodName = itemView.findViewById(R.id.quick_merge_good_name);
        mQuickMergeGoodPrice = itemView.findViewById(R.id.quick_merge_good_price);
        mQuickMergeGoodOriginPrice = itemView.findViewById(R.id.quick_merge_good_origin_price);
        mQuickMergeAddToCart = itemView.findViewById(R.id.quick_merge_add_to_cart);
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside the
        // strike-through.
        mQuickMergeGoodOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mQuickMergeAddToCart.setOnClickListener(this);
        // The icon and the row share one handler; the listener tells them apart by the view
        // argument.
        mRlQuickMerge.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), mCartCategoryItemVO);
        }
    }

    @Override
    public void refresh(ItemModel<CartCategoryItemVO> itemModel) {
        // The adapter must pass a ShoppingCartQuickMergeGoodsItem here; its code field feeds the
        // tracking call below.
        ShoppingCartQuickMergeGoodsItem item = (ShoppingCartQuickMergeGoodsItem) itemModel;
        mCartCategoryItemVO = itemModel.getDataModel();
        mQuickMergeGoodName.setText(mCartCategoryItemVO.name);
        String price = StringUtils2.formatPrice(mCartCategoryItemVO.primaryRetailPrice);
        // The retail price is first formatted by the helper, then inserted into a string resource
        // template.
        mQuickMergeGoodPrice.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, price));
        mQuickMergeGoodOriginPrice.setText(mCartCategoryItemVO.originPrice);
        // The original-price line collapses when its text is null or empty.
        mQuickMergeGoodOriginPrice.setVisibility(TextUtils.isEmpty(mCartCategoryItemVO.originPrice) ? View.GONE : View.VISIBLE);

        mQuickMergeGoodName.setText(mCartCategoryItemVO.name);
        // One 64dp size in pixels is used both for the thumbnail request and for the loader's
        // target size. Two corner radii are 2dp and two are 0, and a watermark drawable serves as
        // the placeholder.
        int size = ResourceUtil.getDimensionPixelSize(R.dimen.size_64dp);
        ImageLoadHelper.loadRoundedWithPlaceholder(mIvQuickMergeGoods,
                UrlGenerator.thumbnailUrlX(mCartCategoryItemVO.primaryPicUrl, size, size, 75),
                size,
                size,
                ResourceUtil.getDimension(R.dimen.size_2dp),
                0,
                0,
                ResourceUtil.getDimension(R.dimen.size_2dp),
                ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic)
        );

        // Positions are reported 1-based, so adapter position 0 is sent as 3rd argument 1. The
        // product is marked right after the event so that this check sees the mark when the same
        // object is bound again.
        if (!mCartCategoryItemVO.shouldIgnoreShow()) {
            CartTracker.showQuickPickProItem(mCartCategoryItemVO.id, item.code, getAdapterPosition() + 1, mCartCategoryItemVO.extra);
            // 标记上报
            mCartCategoryItemVO.markShowInvoked();
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_shippingcart_quick_merge_goods;
        }
    }
}
