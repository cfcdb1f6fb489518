/*
 * Binds the recommend page layout: an HTNestedScrollLayout root containing a FrameLayout, a
 * refreshable recommendation list, a SimpleDraweeView and a TextView. bind checks btn_checkin,
 * then casts the root, then checks rv_recommend, sdv_icon and tv_checkin in that order. The first
 * missing view aborts with a NullPointerException naming its id, so the binding is built only when
 * all four children are present. nslHomeRoot and getRoot hold the same root object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.category.view.HTNestedScrollLayout;

public final class FragmentRecommendpageBinding implements ViewBinding {
    @NonNull
    private final HTNestedScrollLayout rootView;

    @NonNull
    public final FrameLayout btnCheckin;

    @NonNull
    public final HTNestedScrollLayout nslHomeRoot;

    @NonNull
    public final HTRefreshRecyclerView rvRecommend;

    @NonNull
    public final SimpleDraweeView sdvIcon;

    @NonNull
    public final TextView tvCheckin;

    private FragmentRecommendpageBinding(@NonNull HTNestedScrollLayout rootView,
                                         @NonNull FrameLayout btnCheckin,
                                         @NonNull HTNestedScrollLayout nslHomeRoot,
                                         @NonNull HTRefreshRecyclerView rvRecommend,
                                         @NonNull SimpleDraweeView sdvIcon,
                                         @NonNull TextView tvCheckin) {
        this.rootView = rootView;
        this.btnCheckin = btnCheckin;
        this.nslHomeRoot = nslHomeRoot;
        this.rvRecommend = rvRecommend;
        this.sdvIcon = sdvIcon;
        this.tvCheckin = tvCheckin;
    }

    @Override
    @NonNull
    public HTNestedScrollLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendpageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and is attached only through the explicit addView.
        // That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recommendpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendpageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block routes all four lookups to one error path. id always holds the id of
        // the check in progress, so a break leaves the failing id behind for the message.
        missingId:
        {
            id = R.id.btn_checkin;
            FrameLayout btnCheckin = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckin == null) {
                break missingId;
            }

            // The cast sits between lookups. A wrong root type surfaces as ClassCastException only
            // if btn_checkin was found, and before the remaining children are checked.
            HTNestedScrollLayout nslHomeRoot = (HTNestedScrollLayout) rootView;

            id = R.id.rv_recommend;
            HTRefreshRecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.sdv_icon;
            // For example, if only sdv_icon is missing, id is R.id.sdv_icon when the break
            // happens, and the message ends in "id/sdv_icon".
            SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdvIcon == null) {
                break missingId;
            }

            id = R.id.tv_checkin;
            TextView tvCheckin = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckin == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as nslHomeRoot, so both
            // refer to one view.
            return new FragmentRecommendpageBinding((HTNestedScrollLayout) rootView, btnCheckin,
                    nslHomeRoot, rvRecommend, sdvIcon, tvCheckin);
        }
        // getResourceName converts the stored numeric id into its resource name, and that name
        // goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
