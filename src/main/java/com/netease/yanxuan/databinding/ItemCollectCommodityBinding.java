/*
 * Wraps the inflated item_collect_commodity layout, a LinearLayout row, in an object that holds a
 * typed, non-null reference to each of its named child views. bind looks up every required child
 * by resource id in a fixed order and builds the object only when all are found. Otherwise it
 * throws, naming the first id it could not find. Both inflate overloads create the view tree
 * detached, optionally add it to a parent, then hand it to bind, so every instance passes the same
 * checks however it was obtained. The root is exposed both through getRoot and through
 * userpageCollectRl.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ItemCollectCommodityBinding implements ViewBinding {
    @NonNull
    public final Button collectFindSimilarBtn;

    @NonNull
    public final SimpleDraweeView collectGoodsImg;

    @NonNull
    public final TextView collectStatusTagTv;

    @NonNull
    public final ImageView dividerHalf;

    @NonNull
    public final TextView favouriteGoodsDescription;

    @NonNull
    public final TextView favouriteGoodsName;

    @NonNull
    public final TextView favouriteGoodsPrice;

    @NonNull
    public final StrikeThroughTextView favouriteOriginPrice;

    @NonNull
    public final GoodsTagView llCollectionTagContainer;

    @NonNull
    public final LinearLayout price;

    /**
     * The row's top-level view; the same object as userpageCollectRl, since bind passes the cast
     * root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it never needs a separate
     * search.
     */
    @NonNull
    public final LinearLayout userpageCollectRl;

    @NonNull
    public final FrameLayout userpageCollectSnapshotContainer;

    /**
     * Stores the views as given and does no checks; bind guarantees none is null before calling
     * it.
     */
    private ItemCollectCommodityBinding(@NonNull LinearLayout rootView, @NonNull Button collectFindSimilarBtn,
            @NonNull SimpleDraweeView collectGoodsImg, @NonNull TextView collectStatusTagTv,
            @NonNull ImageView dividerHalf, @NonNull TextView favouriteGoodsDescription,
            @NonNull TextView favouriteGoodsName, @NonNull TextView favouriteGoodsPrice,
            @NonNull StrikeThroughTextView favouriteOriginPrice, @NonNull GoodsTagView llCollectionTagContainer,
            @NonNull LinearLayout price, @NonNull LinearLayout userpageCollectRl,
            @NonNull FrameLayout userpageCollectSnapshotContainer) {
        this.rootView = rootView;
        this.collectFindSimilarBtn = collectFindSimilarBtn;
        this.collectGoodsImg = collectGoodsImg;
        this.collectStatusTagTv = collectStatusTagTv;
        this.dividerHalf = dividerHalf;
        this.favouriteGoodsDescription = favouriteGoodsDescription;
        this.favouriteGoodsName = favouriteGoodsName;
        this.favouriteGoodsPrice = favouriteGoodsPrice;
        this.favouriteOriginPrice = favouriteOriginPrice;
        this.llCollectionTagContainer = llCollectionTagContainer;
        this.price = price;
        this.userpageCollectRl = userpageCollectRl;
        this.userpageCollectSnapshotContainer = userpageCollectSnapshotContainer;
    }

    @NonNull
    public static ItemCollectCommodityBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched for, so when a lookup fails the
        // exception after the nested checks can report which view was missing; e.g. if the image
        // lookup returns null, id is still R.id.collect_goods_img.
        int id = R.id.collect_find_similar_btn;
        // findChildViewById returns null when no view with the id is found; assigning to a typed
        // local also casts, so a view of another type under this id fails here with
        // ClassCastException rather than at first use.
        Button collectFindSimilarBtn = ViewBindings.findChildViewById(rootView, R.id.collect_find_similar_btn);
        if (collectFindSimilarBtn != null) {
            id = R.id.collect_goods_img;
            SimpleDraweeView collectGoodsImg = ViewBindings.findChildViewById(rootView, R.id.collect_goods_img);
            if (collectGoodsImg != null) {
                id = R.id.collect_status_tag_tv;
                TextView collectStatusTagTv = ViewBindings.findChildViewById(rootView, R.id.collect_status_tag_tv);
                if (collectStatusTagTv != null) {
                    id = R.id.divider_half;
                    ImageView dividerHalf = ViewBindings.findChildViewById(rootView, R.id.divider_half);
                    if (dividerHalf != null) {
                        id = R.id.favourite_goods_description;
                        TextView favouriteGoodsDescription = ViewBindings.findChildViewById(rootView, R.id.favourite_goods_description);
                        if (favouriteGoodsDescription != null) {
                            id = R.id.favourite_goods_name;
                            TextView favouriteGoodsName = ViewBindings.findChildViewById(rootView, R.id.favourite_goods_name);
                            if (favouriteGoodsName != null) {
                                id = R.id.favourite_goods_price;
                                TextView favouriteGoodsPrice = ViewBindings.findChildViewById(rootView, R.id.favourite_goods_price);
                                if (favouriteGoodsPrice != null) {
                                    id = R.id.favourite_origin_price;
                                    StrikeThroughTextView favouriteOriginPrice = ViewBindings.findChildViewById(rootView, R.id.favourite_origin_price);
                                    if (favouriteOriginPrice != null) {
                                        id = R.id.ll_collection_tag_container;
                                        GoodsTagView llCollectionTagContainer = ViewBindings.findChildViewById(rootView, R.id.ll_collection_tag_container);
                                        if (llCollectionTagContainer != null) {
                                            id = R.id.price;
                                            LinearLayout price = ViewBindings.findChildViewById(rootView, R.id.price);
                                            if (price != null) {
                                                // The root is taken as the userpage_collect_rl view
                                                // without a lookup, so the layout's top-level
                                                // element must be a LinearLayout. id is left
                                                // unchanged because this step cannot return null.
                                                LinearLayout userpageCollectRl = (LinearLayout)rootView;
                                                id = R.id.userpage_collect_snapshot_container;
                                                FrameLayout userpageCollectSnapshotContainer = ViewBindings.findChildViewById(rootView, R.id.userpage_collect_snapshot_container);
                                                if (userpageCollectSnapshotContainer != null) {
                                                    // Reached only when all ten lookups succeeded; the
                                                    // cast root goes in twice, once as rootView and once
                                                    // as userpageCollectRl.
                                                    return new ItemCollectCommodityBinding(userpageCollectRl, collectFindSimilarBtn, collectGoodsImg, collectStatusTagTv, dividerHalf, favouriteGoodsDescription, favouriteGoodsName, favouriteGoodsPrice, favouriteOriginPrice, llCollectionTagContainer, price, userpageCollectRl, userpageCollectSnapshotContainer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through the nested ifs to here; getResourceName turns the
        // numeric id into its readable resource name, so the message names the layout entry rather
        // than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCollectCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater returns the parent, not the new
        // item, when it attaches, and bind must receive the item's own root. A given parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_collect_commodity, parent, false);
        if (attachToParent) {
            // Added only after inflation so the value passed to bind stays the item root;
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
