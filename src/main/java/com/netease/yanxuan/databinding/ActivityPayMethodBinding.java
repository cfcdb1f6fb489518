/*
 * Binds a LinearLayout-rooted layout with a confirm Button and an HTRefreshRecyclerView list.
 * inflate funnels into bind, which looks up the button first and then the list. bind throws naming
 * the first one that is absent, or otherwise builds the binding from the root and both children.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityPayMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as Button, so the view found under pay_method_confirm must be a Button or a subclass
     * of it.
     */
    @NonNull
    public final Button payMethodConfirm;

    /**
     * Looked up by the camel-case id recyclerView, unlike the snake-case ids next to it; the field
     * keeps that spelling.
     */
    @NonNull
    public final HTRefreshRecyclerView recyclerView;

    private ActivityPayMethodBinding(@NonNull LinearLayout rootView, @NonNull Button payMethodConfirm,
            @NonNull HTRefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.payMethodConfirm = payMethodConfirm;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; with attachToRoot false the inflater
        // returns the root that bind needs.
        View root = inflater.inflate(R.layout.activity_pay_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayMethodBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child so it can be reported.
        int id;
        // The button is checked before the list, so when both are absent the message names
        // pay_method_confirm.
        missingId: {
            id = R.id.pay_method_confirm;
            Button payMethodConfirm = ViewBindings.findChildViewById(rootView, id);
            if (payMethodConfirm == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a LinearLayout.
            return new ActivityPayMethodBinding((LinearLayout) rootView, payMethodConfirm, recyclerView);
        }
        // getResourceName gives the full package:id/entry form of whichever id failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
