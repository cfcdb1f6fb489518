/*
 * Binds a card layout holding a cover image, a title, a tag and two price texts. bind casts the
 * given root to CardView, looks up the five children by id in a fixed order, and then either
 * builds the binding or throws, naming the first id it could not find. The root is stored twice,
 * as rootView and as card, and getRoot reaches it through getRootCard.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewLiveShelvGoodBinding implements ViewBinding {
    private final CardView rootView;

    /** 根 CardView，bind 时与 rootView 为同一引用。 */
    public final CardView card;

    /** 封面。 */
    public final SimpleDraweeView sdvGood;

    /** 原价。 */
    public final TextView tvOriginalPrice;

    /** 主标价。 */
    public final TextView tvPrice;

    /** 标签。 */
    public final TextView tvTag;

    /** 标题。 */
    public final TextView tvTitle;

    private ViewLiveShelvGoodBinding(CardView rootView, CardView card, SimpleDraweeView sdvGood, TextView tvOriginalPrice, TextView tvPrice, TextView tvTag, TextView tvTitle) {
        this.rootView = rootView;
        this.card = card;
        this.sdvGood = sdvGood;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        // Returns the same CardView as getRootCard, so generic ViewBinding callers and typed
        // callers get one object.
        return getRootCard();
    }

    public CardView getRootCard() {
        return rootView;
    }

    /**
     * The cast fails with ClassCastException before any lookup if cardRoot is not a CardView.
     */
    public static ViewLiveShelvGoodBinding bind(View cardRoot) {
        CardView card = (CardView) cardRoot;

        // id is reassigned before each lookup, so it still holds the id of the lookup that
        // returned null. For example, if tv_price is absent, the error names tv_price and never
        // tv_tag or tv_title.
        int id = R.id.sdv_good;
        SimpleDraweeView sdvGood = cardRoot.findViewById(id);
        if (sdvGood != null) {
            id = R.id.tv_original_price;
            TextView tvOriginalPrice = cardRoot.findViewById(id);
            if (tvOriginalPrice != null) {
                id = R.id.tv_price;
                TextView tvPrice = cardRoot.findViewById(id);
                if (tvPrice != null) {
                    id = R.id.tv_tag;
                    TextView tvTag = cardRoot.findViewById(id);
                    if (tvTag != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = cardRoot.findViewById(id);
                        if (tvTitle != null) {
                            return new ViewLiveShelvGoodBinding(card, card, sdvGood, tvOriginalPrice, tvPrice, tvTag, tvTitle);
                        }
                    }
                }
            }
        }
        // id holds the first view that was not found
        String resourceName = cardRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
