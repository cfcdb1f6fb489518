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

/**
 * Holds R.layout.item_daily_layout: a LinearLayout root with three required children. btnMoreGoods
 * is typed as a LinearLayout.
 */
public final class ItemDailyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnMoreGoods;
    @NonNull
    public final SimpleDraweeView newdailyTitleLayout;
    @NonNull
    public final RecyclerView rvDailyGoods;
    @NonNull
    private final LinearLayout rootView;

    private ItemDailyLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull SimpleDraweeView simpleDraweeView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.btnMoreGoods = linearLayout2;
        this.newdailyTitleLayout = simpleDraweeView;
        this.rvDailyGoods = recyclerView;
    }

    /**
     * Checks btn_more_goods, newdaily_title_layout and rv_daily_goods in that order, and reports
     * the first missing ID. bind only finds the RecyclerView and sets nothing on it.
     */
    @NonNull
    public static ItemDailyLayoutBinding bind(@NonNull View view) {
        int i = R.id.btn_more_goods;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_more_goods);
        if (linearLayout != null) {
            i = R.id.newdaily_title_layout;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.newdaily_title_layout);
            if (simpleDraweeView != null) {
                i = R.id.rv_daily_goods;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_daily_goods);
                if (recyclerView != null) {
                    // The root is cast only after all three children exist. A non-LinearLayout
                    // root throws ClassCastException.
                    return new ItemDailyLayoutBinding((LinearLayout) view, linearLayout, simpleDraweeView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDailyLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDailyLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so bind receives the item root. z true with a null viewGroup throws
        // at addView.
        View inflate = layoutInflater.inflate(R.layout.item_daily_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
