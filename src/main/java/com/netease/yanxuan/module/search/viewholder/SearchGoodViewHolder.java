/*
 * Binds one search-result good into a product cell whose image is sized at class load. The
 * constructor resizes the image and adjusts padding once per inflated view. Each bind hands the
 * good, position and category to CategoryGoodsHelper for rendering, then notifies the listener
 * that the good was shown.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.search.model.SearchGoodModel;
import com.netease.yanxuan.module.search.view.SearchResultGoodType;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import app.category.goods.CategoryGoodsHelper;
import base.shared.ui.list.event.ItemEventListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchGoodViewHolder extends BinderViewHolder<SearchGoodModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Screen width minus two yx_spacing margins and one category_left_right_gap, halved. For
     * example, (1080 - 2*30 - 20) / 2 = 500 px. It is computed once, so later screen-size changes
     * are not picked up.
     */
    public static final int REQUEST_IMAGE_SIZE = (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_spacing) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.category_left_right_gap)) / 2;
    public final ItemEventListener listener;

    @ViewHolderInject
    public SearchGoodViewHolder(@Inflate(R.layout.view_one_goods) View itemView, ItemEventListener listener) {
        super(itemView);
        this.listener = listener;
        View findViewById = itemView.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams layoutParams = ((SimpleDraweeView) findViewById).getLayoutParams();
        layoutParams.width = REQUEST_IMAGE_SIZE;
        layoutParams.height = REQUEST_IMAGE_SIZE;
        int dimensionPixelSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        itemView.findViewById(R.id.ll_price).setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        itemView.setPadding(0, 0, 0, 0);
    }

    public final ItemEventListener getListener() {
        return this.listener;
    }

    @Override
    public void bind(SearchGoodModel data) {
        View view = this.itemView;
        CategoryItemVO good = data.getGood();
        int i2 = REQUEST_IMAGE_SIZE;
        View view2 = this.itemView;
        // The image size passed here matches the constructor's sizing. The final flag is false
        // only for RECOMMEND results and true for every other type.
        CategoryGoodsHelper.bindGoodsViewWithFlag(view, good, i2, view2.getContext(), this.listener, this.itemView, getBindingAdapterPosition(), data.getGood().categoryId, 0, null, data.getType() != SearchResultGoodType.RECOMMEND);
        // This runs on every bind, so a good that is bound again, for example after scrolling,
        // reports event_show_good again with its current position and id.
        this.listener.onEventNotify("event_show_good", this.itemView, getBindingAdapterPosition(), data.getGood().id);
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
