/*
 * Binds the item_live_notice_countdown layout and exposes the countdown text and the subscribe
 * control with its icon and label. The root is a project RoundCornerContainer, so bind casts the
 * passed view to that type and fails with ClassCastException on any other root. Each of the four
 * children is looked up in a fixed order, and the first one absent stops binding with a
 * NullPointerException naming its id. Fields are final and set once, so a binding stays tied to
 * the view tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;

/**
 * 直播时间提醒item
 */
public final class ItemLiveNoticeCountdownBinding implements ViewBinding {
    @NonNull
    private final RoundCornerContainer rootView;

    /**
     * btn_subscribe is typed as a LinearLayout; subscribeIcon and subscribeText are resolved by
     * their own lookups rather than through it.
     */
    @NonNull
    public final LinearLayout btnSubscribe;

    @NonNull
    public final TextView liveCountdown;

    @NonNull
    public final ImageView subscribeIcon;

    @NonNull
    public final TextView subscribeText;

    private ItemLiveNoticeCountdownBinding(@NonNull RoundCornerContainer rootView,
            @NonNull LinearLayout btnSubscribe, @NonNull TextView liveCountdown,
            @NonNull ImageView subscribeIcon, @NonNull TextView subscribeText) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.liveCountdown = liveCountdown;
        this.subscribeIcon = subscribeIcon;
        this.subscribeText = subscribeText;
    }

    @Override
    @NonNull
    public RoundCornerContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveNoticeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveNoticeCountdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_notice_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveNoticeCountdownBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The lookup order decides which id is reported: if both btn_subscribe and
            // subscribe_text are absent, only btn_subscribe is named.
            id = R.id.btn_subscribe;
            LinearLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.live_countdown;
            TextView liveCountdown = ViewBindings.findChildViewById(rootView, id);
            if (liveCountdown == null) {
                break missingId;
            }

            id = R.id.subscribe_icon;
            ImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
            if (subscribeIcon == null) {
                break missingId;
            }

            id = R.id.subscribe_text;
            TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
            if (subscribeText == null) {
                break missingId;
            }

            return new ItemLiveNoticeCountdownBinding((RoundCornerContainer) rootView,
                    btnSubscribe, liveCountdown, subscribeIcon, subscribeText);
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id, and that exception would then replace the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
