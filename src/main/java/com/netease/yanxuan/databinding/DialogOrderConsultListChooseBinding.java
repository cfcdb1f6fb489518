/*
 * Wraps the dialog_order_consult_list_choose layout, whose root is a FrameLayout, and exposes
 * eight child views, among them a TabLayout and a ViewPager. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks each id up in turn and builds the object through
 * the private constructor only when all eight are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.yanxuan.R;

public final class DialogOrderConsultListChooseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as LinearLayout, so the view under fl_container_consult_list must be a LinearLayout
     * whatever its id says, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout flContainerConsultList;
    @NonNull
    public final ImageView ivConsultOrderCancel;
    @NonNull
    public final LinearLayout llOrderConsultListContainer;
    /**
     * llRootConsultList and viewOuterConsultList are typed as plain View, so bind accepts any
     * widget under their ids, and callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View llRootConsultList;
    @NonNull
    public final TabLayout tabConsult;
    @NonNull
    public final TextView tvConsultOrderTitle;
    @NonNull
    public final View viewOuterConsultList;
    @NonNull
    public final ViewPager vpConsult;

    /**
     * Three parameters are LinearLayout or View, and swapping them would still compile. Keep this
     * order identical to the argument list in bind.
     */
    private DialogOrderConsultListChooseBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout flContainerConsultList, @NonNull ImageView ivConsultOrderCancel,
            @NonNull LinearLayout llOrderConsultListContainer, @NonNull View llRootConsultList,
            @NonNull TabLayout tabConsult, @NonNull TextView tvConsultOrderTitle, @NonNull View viewOuterConsultList,
            @NonNull ViewPager vpConsult) {
        this.rootView = rootView;
        this.flContainerConsultList = flContainerConsultList;
        this.ivConsultOrderCancel = ivConsultOrderCancel;
        this.llOrderConsultListContainer = llOrderConsultListContainer;
        this.llRootConsultList = llRootConsultList;
        this.tabConsult = tabConsult;
        this.tvConsultOrderTitle = tvConsultOrderTitle;
        this.viewOuterConsultList = viewOuterConsultList;
        this.vpConsult = vpConsult;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderConsultListChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderConsultListChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root layout params from the parent while
        // returning the root itself. Attaching then needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_order_consult_list_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderConsultListChooseBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still set to the missing view's id, which the
        // exception below reports.
        missingId:
        {
            id = R.id.fl_container_consult_list;
            // findChildViewById is generic, so assigning to a typed local casts the result. A view
            // of the wrong class throws ClassCastException instead of the missing-view exception.
            LinearLayout flContainerConsultList = ViewBindings.findChildViewById(rootView, id);
            if (flContainerConsultList == null) {
                break missingId;
            }

            id = R.id.iv_consult_order_cancel;
            ImageView ivConsultOrderCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivConsultOrderCancel == null) {
                break missingId;
            }

            id = R.id.ll_order_consult_list_container;
            LinearLayout llOrderConsultListContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOrderConsultListContainer == null) {
                break missingId;
            }

            id = R.id.ll_root_consult_list;
            View llRootConsultList = ViewBindings.findChildViewById(rootView, id);
            if (llRootConsultList == null) {
                break missingId;
            }

            id = R.id.tab_consult;
            // TabLayout and ViewPager are found separately here; they are not linked to each
            // other.
            TabLayout tabConsult = ViewBindings.findChildViewById(rootView, id);
            if (tabConsult == null) {
                break missingId;
            }

            id = R.id.tv_consult_order_title;
            TextView tvConsultOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultOrderTitle == null) {
                break missingId;
            }

            id = R.id.view_outer_consult_list;
            View viewOuterConsultList = ViewBindings.findChildViewById(rootView, id);
            if (viewOuterConsultList == null) {
                break missingId;
            }

            id = R.id.vp_consult;
            ViewPager vpConsult = ViewBindings.findChildViewById(rootView, id);
            if (vpConsult == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new DialogOrderConsultListChooseBinding((FrameLayout) rootView, flContainerConsultList,
                    ivConsultOrderCancel, llOrderConsultListContainer, llRootConsultList, tabConsult,
                    tvConsultOrderTitle, viewOuterConsultList, vpConsult);
        }
        // getResourceName returns the package:type/entry form. A missing vp_consult, for example,
        // yields a message ending in id/vp_consult.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
