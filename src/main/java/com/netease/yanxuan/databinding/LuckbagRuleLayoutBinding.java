/*
 * Binds a rule panel layout to typed fields: a LinearLayout root with a back control, a scroll
 * container and a rule text view. inflate creates the view tree and bind validates it. bind looks
 * up rule_back, rule_content and rule_content_layout in that order and throws a
 * NullPointerException with the resource name of the first one absent. The holder is built only
 * after all three are found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class LuckbagRuleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so a view of any type with this id satisfies the lookup.
     */
    @NonNull
    public final View ruleBack;

    @NonNull
    public final TextView ruleContent;

    @NonNull
    public final ScrollView ruleContentLayout;

    private LuckbagRuleLayoutBinding(@NonNull LinearLayout rootView, @NonNull View ruleBack,
                                     @NonNull TextView ruleContent, @NonNull ScrollView ruleContentLayout) {
        this.rootView = rootView;
        this.ruleBack = ruleBack;
        this.ruleContent = ruleContent;
        this.ruleContentLayout = ruleContentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckbagRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckbagRuleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attach set to false returns the root itself. The optional addView
        // afterwards attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.luckbag_rule_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckbagRuleLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id still set to the view that was
        // just looked up.
        missingId: {
            id = R.id.rule_back;
            View ruleBack = ViewBindings.findChildViewById(rootView, id);
            if (ruleBack == null) {
                break missingId;
            }

            id = R.id.rule_content;
            TextView ruleContent = ViewBindings.findChildViewById(rootView, id);
            if (ruleContent == null) {
                break missingId;
            }

            id = R.id.rule_content_layout;
            ScrollView ruleContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (ruleContentLayout == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root type throws a
            // ClassCastException here.
            return new LuckbagRuleLayoutBinding((LinearLayout) rootView, ruleBack, ruleContent, ruleContentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
