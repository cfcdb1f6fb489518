/*
 * Binds the item_daily_layout layout, a LinearLayout root that holds three required children found
 * by id: a LinearLayout, a SimpleDraweeView and a RecyclerView. They are exposed as public final
 * fields. inflate builds the root, and bind checks the three children in order and throws on the
 * first one that is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemDailyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnMoreGoods;
    @NonNull
    public final SimpleDraweeView newdailyTitleLayout;
    @NonNull
    public final RecyclerView rvDailyGoods;
    @NonNull
    private final LinearLayout rootView;

    private ItemDailyLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnMoreGoods, @NonNull SimpleDraweeView newdailyTitleLayout, @NonNull RecyclerView rvDailyGoods) {
        this.rootView = rootView;
        this.btnMoreGoods = btnMoreGoods;
        this.newdailyTitleLayout = newdailyTitleLayout;
        this.rvDailyGoods = rvDailyGoods;
    }

    @NonNull
    public static ItemDailyLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so if only rv_daily_goods is missing, the throw
        // below reports rv_daily_goods.
        int id = R.id.btn_more_goods;
        LinearLayout btnMoreGoods = ViewBindings.findChildViewById(view, R.id.btn_more_goods);
        if (btnMoreGoods != null) {
            id = R.id.newdaily_title_layout;
            SimpleDraweeView newdailyTitleLayout = ViewBindings.findChildViewById(view, R.id.newdaily_title_layout);
            if (newdailyTitleLayout != null) {
                id = R.id.rv_daily_goods;
                // Only the RecyclerView itself is bound here; this binding sets no adapter or
                // layout manager on it.
                RecyclerView rvDailyGoods = ViewBindings.findChildViewById(view, R.id.rv_daily_goods);
                if (rvDailyGoods != null) {
                    // The root is cast to LinearLayout only after all three lookups succeed, and a
                    // root of a different class throws ClassCastException here.
                    return new ItemDailyLayoutBinding((LinearLayout) view, btnMoreGoods, newdailyTitleLayout, rvDailyGoods);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDailyLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDailyLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind receives the item root. attachToParent true with a null viewGroup throws
        // at addView.
        View root = layoutInflater.inflate(R.layout.item_daily_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If bind throws after addView, the root stays attached to viewGroup.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
