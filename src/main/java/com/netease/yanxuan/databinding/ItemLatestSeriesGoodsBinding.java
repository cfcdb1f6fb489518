/*
 * Binds the item_latest_series_goods layout to typed view references arranged as three parallel
 * slots of six views each. inflate creates the view tree and hands it to bind, which resolves all
 * eighteen child ids in a fixed order. bind calls the private constructor only when every id was
 * found; otherwise it throws, naming the first missing id. The binding holds nothing beyond these
 * references and the root returned by getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.RedLabelView;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemLatestSeriesGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The sdvGoods, tvName and tvTag ids use the suffixes 1st, 2nd and 3rd, while the price,
     * original-price and background ids use 1, 2 and 3. Field names copy their ids, so a search by
     * one suffix style finds only part of the fields.
     */
    @NonNull
    public final SimpleDraweeView sdvGoods1st;

    @NonNull
    public final SimpleDraweeView sdvGoods2nd;

    @NonNull
    public final SimpleDraweeView sdvGoods3rd;

    @NonNull
    public final YxTextView tvName1st;

    @NonNull
    public final YxTextView tvName2nd;

    @NonNull
    public final YxTextView tvName3rd;

    /**
     * Typed as StrikeThroughTextView, so the view at each tv_origin_price id must be that class or
     * a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final StrikeThroughTextView tvOriginPrice1;

    @NonNull
    public final StrikeThroughTextView tvOriginPrice2;

    @NonNull
    public final StrikeThroughTextView tvOriginPrice3;

    @NonNull
    public final YxTextView tvPrice1;

    @NonNull
    public final YxTextView tvPrice2;

    @NonNull
    public final YxTextView tvPrice3;

    /**
     * Declared as plain TextView, unlike the YxTextView name and price fields, so only TextView
     * methods are available through these references.
     */
    @NonNull
    public final TextView tvTag1st;

    @NonNull
    public final TextView tvTag2nd;

    @NonNull
    public final TextView tvTag3rd;

    /**
     * The RedLabelView fields are looked up last in bind, so a missing view_bg id is reported only
     * when all fifteen earlier lookups succeeded.
     */
    @NonNull
    public final RedLabelView viewBg1;

    @NonNull
    public final RedLabelView viewBg2;

    @NonNull
    public final RedLabelView viewBg3;

    /**
     * Private, so bind is the only way to build an instance, and it passes references it has
     * already checked for null.
     */
    private ItemLatestSeriesGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView sdvGoods1st, @NonNull SimpleDraweeView sdvGoods2nd,
            @NonNull SimpleDraweeView sdvGoods3rd, @NonNull YxTextView tvName1st,
            @NonNull YxTextView tvName2nd, @NonNull YxTextView tvName3rd,
            @NonNull StrikeThroughTextView tvOriginPrice1,
            @NonNull StrikeThroughTextView tvOriginPrice2,
            @NonNull StrikeThroughTextView tvOriginPrice3, @NonNull YxTextView tvPrice1,
            @NonNull YxTextView tvPrice2, @NonNull YxTextView tvPrice3, @NonNull TextView tvTag1st,
            @NonNull TextView tvTag2nd, @NonNull TextView tvTag3rd, @NonNull RedLabelView viewBg1,
            @NonNull RedLabelView viewBg2, @NonNull RedLabelView viewBg3) {
        this.rootView = rootView;
        this.sdvGoods1st = sdvGoods1st;
        this.sdvGoods2nd = sdvGoods2nd;
        this.sdvGoods3rd = sdvGoods3rd;
        this.tvName1st = tvName1st;
        this.tvName2nd = tvName2nd;
        this.tvName3rd = tvName3rd;
        this.tvOriginPrice1 = tvOriginPrice1;
        this.tvOriginPrice2 = tvOriginPrice2;
        this.tvOriginPrice3 = tvOriginPrice3;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvTag1st = tvTag1st;
        this.tvTag2nd = tvTag2nd;
        this.tvTag3rd = tvTag3rd;
        this.viewBg1 = viewBg1;
        this.viewBg2 = viewBg2;
        this.viewBg3 = viewBg3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestSeriesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is inflated without parent-derived layout params and
        // left detached; the caller adds getRoot() to a container afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLatestSeriesGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so root stays the inflated layout rather than the
        // parent, while a non-null parent still supplies layout params for it; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.item_latest_series_goods, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException
            // before any view lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLatestSeriesGoodsBinding bind(@NonNull View rootView) {
        // Each step stores its id before the lookup, so on a break id holds the one that failed.
        // With, say, both tv_price_2 and view_bg3 absent, only tv_price_2 is reported, because it
        // is checked first.
        int id;
        missingId:
        {
            id = R.id.sdv_goods_1st;
            // findChildViewById looks only among the root's descendants, never at the root itself,
            // and returns null for a root that is not a ViewGroup, which makes sdv_goods_1st the
            // reported id.
            SimpleDraweeView sdvGoods1st = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoods1st == null) {
                break missingId;
            }

            id = R.id.sdv_goods_2nd;
            SimpleDraweeView sdvGoods2nd = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoods2nd == null) {
                break missingId;
            }

            id = R.id.sdv_goods_3rd;
            SimpleDraweeView sdvGoods3rd = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoods3rd == null) {
                break missingId;
            }

            id = R.id.tv_name_1st;
            YxTextView tvName1st = ViewBindings.findChildViewById(rootView, id);
            if (tvName1st == null) {
                break missingId;
            }

            id = R.id.tv_name_2nd;
            YxTextView tvName2nd = ViewBindings.findChildViewById(rootView, id);
            if (tvName2nd == null) {
                break missingId;
            }

            id = R.id.tv_name_3rd;
            YxTextView tvName3rd = ViewBindings.findChildViewById(rootView, id);
            if (tvName3rd == null) {
                break missingId;
            }

            id = R.id.tv_origin_price_1;
            StrikeThroughTextView tvOriginPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice1 == null) {
                break missingId;
            }

            id = R.id.tv_origin_price_2;
            StrikeThroughTextView tvOriginPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice2 == null) {
                break missingId;
            }

            id = R.id.tv_origin_price_3;
            StrikeThroughTextView tvOriginPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice3 == null) {
                break missingId;
            }

            id = R.id.tv_price_1;
            YxTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tv_price_2;
            YxTextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tv_price_3;
            YxTextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice3 == null) {
                break missingId;
            }

            id = R.id.tv_tag_1st;
            TextView tvTag1st = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1st == null) {
                break missingId;
            }

            id = R.id.tv_tag_2nd;
            TextView tvTag2nd = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2nd == null) {
                break missingId;
            }

            id = R.id.tv_tag_3rd;
            TextView tvTag3rd = ViewBindings.findChildViewById(rootView, id);
            if (tvTag3rd == null) {
                break missingId;
            }

            id = R.id.view_bg1;
            RedLabelView viewBg1 = ViewBindings.findChildViewById(rootView, id);
            if (viewBg1 == null) {
                break missingId;
            }

            id = R.id.view_bg2;
            RedLabelView viewBg2 = ViewBindings.findChildViewById(rootView, id);
            if (viewBg2 == null) {
                break missingId;
            }

            id = R.id.view_bg3;
            RedLabelView viewBg3 = ViewBindings.findChildViewById(rootView, id);
            if (viewBg3 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes every lookup but fails this cast with
            // ClassCastException instead of the missing-id error.
            return new ItemLatestSeriesGoodsBinding((ConstraintLayout) rootView, sdvGoods1st,
                    sdvGoods2nd, sdvGoods3rd, tvName1st, tvName2nd, tvName3rd, tvOriginPrice1,
                    tvOriginPrice2, tvOriginPrice3, tvPrice1, tvPrice2, tvPrice3, tvTag1st, tvTag2nd,
                    tvTag3rd, viewBg1, viewBg2, viewBg3);
        }
        // Only reached by a break; the integer id is turned into its package:id/entry resource
        // name so the exception message identifies the absent view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
