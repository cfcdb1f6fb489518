/*
 * Binds the view_good_list_prices layout, whose root must be a ListPricesView, to four TextView
 * fields for its price parts. inflate creates the tree and passes it to bind. bind may also be
 * given a tree built elsewhere, and in both cases every TextView must be present or construction
 * fails. The fields are final and set only by the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.commoditylist.ListPricesView;

/**
 * 商品列表价格View绑定类
 */
public final class ViewGoodListPricesBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which returns it typed as ListPricesView
     * rather than plain View.
     */
    @NonNull
    private final ListPricesView rootView;

    @NonNull
    public final TextView basicPrice;

    @NonNull
    public final TextView basicPricePrefix;

    @NonNull
    public final TextView counterPrice;

    @NonNull
    public final TextView finalPriceSuffix;

    private ViewGoodListPricesBinding(@NonNull ListPricesView rootView, @NonNull TextView basicPrice,
            @NonNull TextView basicPricePrefix, @NonNull TextView counterPrice,
            @NonNull TextView finalPriceSuffix) {
        this.rootView = rootView;
        this.basicPrice = basicPrice;
        this.basicPricePrefix = basicPricePrefix;
        this.counterPrice = counterPrice;
        this.finalPriceSuffix = finalPriceSuffix;
    }

    @Override
    @NonNull
    public ListPricesView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoodListPricesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView. With false, the caller is expected
     * to add getRoot() itself.
     */
    @NonNull
    public static ViewGoodListPricesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_good_list_prices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run basic_price, basic_price_prefix, counter_price, final_price_suffix, so a tree
     * lacking both counter_price and final_price_suffix reports counter_price. The root is cast to
     * ListPricesView only once all four are found, so a missing child is reported ahead of a wrong
     * root type, which then surfaces as ClassCastException.
     */
    @NonNull
    public static ViewGoodListPricesBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            id = R.id.basic_price;
            TextView basicPrice = ViewBindings.findChildViewById(rootView, id);
            if (basicPrice == null) {
                break missingId;
            }

            id = R.id.basic_price_prefix;
            TextView basicPricePrefix = ViewBindings.findChildViewById(rootView, id);
            if (basicPricePrefix == null) {
                break missingId;
            }

            id = R.id.counter_price;
            TextView counterPrice = ViewBindings.findChildViewById(rootView, id);
            if (counterPrice == null) {
                break missingId;
            }

            id = R.id.final_price_suffix;
            TextView finalPriceSuffix = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceSuffix == null) {
                break missingId;
            }

            return new ViewGoodListPricesBinding((ListPricesView) rootView, basicPrice, basicPricePrefix,
                    counterPrice, finalPriceSuffix);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
