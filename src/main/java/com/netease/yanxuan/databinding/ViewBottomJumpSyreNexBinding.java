/*
 * Inflates the view_bottom_jump_float_panel layout and gathers five of its descendant views into
 * one immutable holder, with getRoot returning the LinearLayout at the top of the layout. Both
 * inflate overloads end in bind, so lookup and checking happen in one place. bind either returns
 * an object with every field filled or throws, so callers never see a null field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * 底部跳转浮动面板
 */
public final class ViewBottomJumpSyreNexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flPanelQuit;

    @NonNull
    public final ImageView ivPanelQuit;

    @NonNull
    public final SimpleDraweeView sdvPanelImg;

    @NonNull
    public final TextView tvPanelBtn;

    @NonNull
    public final YxTextView tvPanelDesc;

    private ViewBottomJumpSyreNexBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPanelQuit,
            @NonNull ImageView ivPanelQuit, @NonNull SimpleDraweeView sdvPanelImg, @NonNull TextView tvPanelBtn,
            @NonNull YxTextView tvPanelDesc) {
        this.rootView = rootView;
        this.flPanelQuit = flPanelQuit;
        this.ivPanelQuit = ivPanelQuit;
        this.sdvPanelImg = sdvPanelImg;
        this.tvPanelBtn = tvPanelBtn;
        this.tvPanelDesc = tvPanelDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBottomJumpSyreNexBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and is
        // attached nowhere; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomJumpSyreNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root; attaching
        // is always done by hand below, so attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_bottom_jump_float_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomJumpSyreNexBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when a search returns null and the
        // block is left, id names the first missing view; for example, if fl_panel_quit is found
        // but iv_panel_quit is not, the message ends with the resource name of iv_panel_quit and
        // the later three are never searched.
        missingId: {
            id = R.id.fl_panel_quit;
            FrameLayout flPanelQuit = ViewBindings.findChildViewById(rootView, id);
            if (flPanelQuit != null) {
                id = R.id.iv_panel_quit;
                ImageView ivPanelQuit = ViewBindings.findChildViewById(rootView, id);
                if (ivPanelQuit != null) {
                    id = R.id.sdv_panel_img;
                    SimpleDraweeView sdvPanelImg = ViewBindings.findChildViewById(rootView, id);
                    if (sdvPanelImg != null) {
                        id = R.id.tv_panel_btn;
                        TextView tvPanelBtn = ViewBindings.findChildViewById(rootView, id);
                        if (tvPanelBtn != null) {
                            id = R.id.tv_panel_desc;
                            YxTextView tvPanelDesc = ViewBindings.findChildViewById(rootView, id);
                            if (tvPanelDesc != null) {
                                // Reached only when all five lookups succeed; the cast still
                                // throws ClassCastException if the root is not a LinearLayout.
                                return new ViewBottomJumpSyreNexBinding((LinearLayout) rootView, flPanelQuit, ivPanelQuit, sdvPanelImg, tvPanelBtn, tvPanelDesc);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
