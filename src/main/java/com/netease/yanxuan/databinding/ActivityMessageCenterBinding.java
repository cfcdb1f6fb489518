/*
 * Binds the message center layout: a push-notification prompt row, the message list, and a text
 * view inside the prompt's area. inflate builds R.layout.activity_message_center and passes the
 * root to bind. bind finds the three children by id in order and returns them as final public
 * fields. The first one not found ends binding with a NullPointerException naming its id. getRoot
 * returns the outer LinearLayout that holds the whole screen.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

/**
 * 消息中心
 */
public final class ActivityMessageCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The whole prompt row is kept as a LinearLayout so callers can act on the row as a unit,
     * separately from the text view field below.
     */
    @NonNull
    public final LinearLayout openPushLayout;

    @NonNull
    public final HTRefreshRecyclerView rvMessageCenter;

    @NonNull
    public final TextView tvNotificationGoToSet;

    private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,  @NonNull LinearLayout openPushLayout,
           @NonNull HTRefreshRecyclerView rvMessageCenter, @NonNull TextView tvNotificationGoToSet) {
        this.rootView = rootView;
        this.openPushLayout = openPushLayout;
        this.rvMessageCenter = rvMessageCenter;
        this.tvNotificationGoToSet = tvNotificationGoToSet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root carries no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, and attaching is done here instead, so the value
        // handed to bind is always this layout's root. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_message_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after any break it still identifies the view that
        // was missing.
        int id;
        missingId:
        {
            id = R.id.open_push_layout;
            LinearLayout openPushLayout = ViewBindings.findChildViewById(rootView, id);
            if (openPushLayout == null) {
                break missingId;
            }

            // Lookups run top to bottom. If both the list and the text view were absent, only the
            // list's id would be reported, since the first failure stops the search.
            id = R.id.rv_message_center;
            HTRefreshRecyclerView rvMessageCenter = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageCenter == null) {
                break missingId;
            }

            id = R.id.tv_notification_go_to_set;
            TextView tvNotificationGoToSet = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationGoToSet == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. Casting to LinearLayout fails with
            // ClassCastException if the layout root has another type.
            return new ActivityMessageCenterBinding((LinearLayout) rootView, openPushLayout,
                    rvMessageCenter, tvNotificationGoToSet);
        }
        // Builds the error text from the resource name of the missing id, for example the name
        // behind R.id.rv_message_center.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
