/*
 * Binds the item_rechot_goods layout straight into a caller-supplied parent: inflate adds the
 * layout's views to parent, and parent itself becomes the binding root. bind then finds the goods
 * image, tag view, logo, name and three price or info texts by id among the root's children. It
 * returns a binding only when every one of them is found, and otherwise throws naming the first
 * missing id. Unlike the optional-attach pattern, no overload creates a detached tree.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public final class ItemRechotGoodsBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent was passed, not a view created from
     * this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SimpleDraweeView imgGoods;

    @NonNull
    public final GoodsTagView llGoodsTagContainer;

    @NonNull
    public final SimpleDraweeView sdvLogo;

    @NonNull
    public final YxTextView tvGoodsExtraInfo;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final YxTextView tvGoodsOriginPrice;

    @NonNull
    public final YxTextView tvGoodsPrice;

    private ItemRechotGoodsBinding(@NonNull View rootView, @NonNull SimpleDraweeView imgGoods,
            @NonNull GoodsTagView llGoodsTagContainer, @NonNull SimpleDraweeView sdvLogo,
            @NonNull YxTextView tvGoodsExtraInfo, @NonNull TextView tvGoodsName,
            @NonNull YxTextView tvGoodsOriginPrice, @NonNull YxTextView tvGoodsPrice) {
        this.rootView = rootView;
        this.imgGoods = imgGoods;
        this.llGoodsTagContainer = llGoodsTagContainer;
        this.sdvLogo = sdvLogo;
        this.tvGoodsExtraInfo = tvGoodsExtraInfo;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsOriginPrice = tvGoodsOriginPrice;
        this.tvGoodsPrice = tvGoodsPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is mandatory: it receives the inflated views and becomes the root.
     */
    @NonNull
    public static ItemRechotGoodsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check despite the annotation, so a null parent fails here with the message
        // parent instead of inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. Its return value is parent, which is why it
        // is ignored and parent is bound below.
        inflater.inflate(R.layout.item_rechot_goods, parent);
        // Lookups scan parent's children in order, so the first view carrying each id wins,
        // including views that were already in parent before this call.
        return bind(parent);
    }

    @NonNull
    public static ItemRechotGoodsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img_goods;
            // If rootView is not a ViewGroup, findChildViewById finds nothing and the exception
            // names img_goods.
            SimpleDraweeView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
                break missingId;
            }

            id = R.id.ll_goods_tag_container;
            // The generic lookup casts to GoodsTagView, so a different view class under this id
            // throws ClassCastException rather than the missing-view exception.
            GoodsTagView llGoodsTagContainer = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsTagContainer == null) {
                break missingId;
            }

            id = R.id.sdv_logo;
            SimpleDraweeView sdvLogo = ViewBindings.findChildViewById(rootView, id);
            if (sdvLogo == null) {
                break missingId;
            }

            id = R.id.tv_goods_extra_info;
            // Three fields use YxTextView and tvGoodsName uses plain TextView; each lookup's
            // declared type must match the view found.
            YxTextView tvGoodsExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsExtraInfo == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_origin_price;
            YxTextView tvGoodsOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            YxTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            // No cast is applied to the root, so any View is accepted as long as all seven
            // children are found.
            return new ItemRechotGoodsBinding(rootView, imgGoods, llGoodsTagContainer, sdvLogo, tvGoodsExtraInfo,
                    tvGoodsName, tvGoodsOriginPrice, tvGoodsPrice);
        }
        // id names the lookup that returned null, converted to a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
