/*
 * Binds the item_live_notice_good layout, a LinearLayout row whose fields cover an image, a tag
 * view, several text views for title, description, prices, status and count, and two LinearLayout
 * or TextView controls. All thirteen child references are required; bind resolves them in a fixed
 * sequence and gives up at the first absent one, so a partly filled binding is never returned.
 * Several fields use the project YxTextView and GoodsTagView types and a Fresco SimpleDraweeView,
 * so the views under those ids must be of those classes or the assignment in bind fails. Once
 * built, the binding only holds references and does no further lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public final class ItemLiveNoticeGoodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnFetchNow;

    @NonNull
    public final TextView goodsState;

    @NonNull
    public final GoodsTagView goodsTag;

    @NonNull
    public final LinearLayout lookExplain;

    @NonNull
    public final SimpleDraweeView sdvImg;

    @NonNull
    public final YxTextView tvDesc;

    @NonNull
    public final TextView tvDivideLine;

    @NonNull
    public final TextView tvExplaining;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final YxTextView tvOriginPrice;

    @NonNull
    public final YxTextView tvPrice;

    @NonNull
    public final YxTextView tvStatus;

    @NonNull
    public final YxTextView tvTitle;

    /**
     * Parameters follow the same order as the lookups in bind. This matters because ten of them
     * are TextView or YxTextView, and two swapped arguments of one type would still compile.
     */
    private ItemLiveNoticeGoodBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnFetchNow, @NonNull TextView goodsState,
            @NonNull GoodsTagView goodsTag, @NonNull LinearLayout lookExplain,
            @NonNull SimpleDraweeView sdvImg, @NonNull YxTextView tvDesc,
            @NonNull TextView tvDivideLine, @NonNull TextView tvExplaining, @NonNull TextView tvNum,
            @NonNull YxTextView tvOriginPrice, @NonNull YxTextView tvPrice,
            @NonNull YxTextView tvStatus, @NonNull YxTextView tvTitle) {
        this.rootView = rootView;
        this.btnFetchNow = btnFetchNow;
        this.goodsState = goodsState;
        this.goodsTag = goodsTag;
        this.lookExplain = lookExplain;
        this.sdvImg = sdvImg;
        this.tvDesc = tvDesc;
        this.tvDivideLine = tvDivideLine;
        this.tvExplaining = tvExplaining;
        this.tvNum = tvNum;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveNoticeGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveNoticeGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater uses it only to create the root's LayoutParams; the
        // row is added to the parent below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_notice_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveNoticeGoodBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Ids are checked in alphabetical order, and the first absent one ends the search; a
            // layout missing both tv_price and tv_title is therefore reported as missing tv_price.
            id = R.id.btn_fetch_now;
            TextView btnFetchNow = ViewBindings.findChildViewById(rootView, id);
            if (btnFetchNow == null) {
                break missingId;
            }

            id = R.id.goods_state;
            TextView goodsState = ViewBindings.findChildViewById(rootView, id);
            if (goodsState == null) {
                break missingId;
            }

            id = R.id.goods_tag;
            // GoodsTagView is a project view type; the generic lookup casts at this assignment, so
            // a different view class under goods_tag throws ClassCastException instead of taking
            // the missing-id path.
            GoodsTagView goodsTag = ViewBindings.findChildViewById(rootView, id);
            if (goodsTag == null) {
                break missingId;
            }

            id = R.id.look_explain;
            LinearLayout lookExplain = ViewBindings.findChildViewById(rootView, id);
            if (lookExplain == null) {
                break missingId;
            }

            id = R.id.sdv_img;
            SimpleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
            if (sdvImg == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            YxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // Named as a line but typed TextView, so a plain View under tv_divide_line would fail
            // the cast here.
            id = R.id.tv_divide_line;
            TextView tvDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (tvDivideLine == null) {
                break missingId;
            }

            id = R.id.tv_explaining;
            TextView tvExplaining = ViewBindings.findChildViewById(rootView, id);
            if (tvExplaining == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            YxTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            YxTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_status;
            YxTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            YxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups return non-null; the root cast to
            // LinearLayout can still fail if bind was handed a different root type.
            return new ItemLiveNoticeGoodBinding((LinearLayout) rootView, btnFetchNow, goodsState,
                    goodsTag, lookExplain, sdvImg, tvDesc, tvDivideLine, tvExplaining, tvNum,
                    tvOriginPrice, tvPrice, tvStatus, tvTitle);
        }
        // Built from the last id assigned before the break, e.g. ":id/tv_status" when tv_status is
        // the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
