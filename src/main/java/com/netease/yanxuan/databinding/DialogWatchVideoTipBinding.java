/*
 * Binds the dialog_watch_video_tip layout, exposing its close view, image, title and mission texts
 * and the watchVideoBtn button as typed fields. The inflate overloads create the view tree and
 * delegate to bind. bind finds the five children in order and builds the binding with the
 * LinearLayout root, or throws a NullPointerException naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * The constructor is private, so instances come only from bind, whether reached through the
 * inflate methods or called directly.
 */
public final class DialogWatchVideoTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View close;

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final TextView mission;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button watchVideoBtn;

    private DialogWatchVideoTipBinding(@NonNull LinearLayout rootView, @NonNull View close,
            @NonNull SimpleDraweeView image, @NonNull TextView mission, @NonNull TextView title,
            @NonNull Button watchVideoBtn) {
        this.rootView = rootView;
        this.close = close;
        this.image = image;
        this.mission = mission;
        this.title = title;
        this.watchVideoBtn = watchVideoBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWatchVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the returned root has no parent
        // and no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWatchVideoTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_watch_video_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWatchVideoTipBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this labeled block with id still set to that lookup's id,
        // and the code after the block turns it into the message. Only passing all five checks
        // reaches the return.
        missingId: {
            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.image;
            SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mission;
            TextView mission = ViewBindings.findChildViewById(rootView, id);
            if (mission == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.watchVideoBtn;
            Button watchVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (watchVideoBtn == null) {
                break missingId;
            }

            // rootView is cast only here, after every child was found, and it must be a
            // LinearLayout.
            return new DialogWatchVideoTipBinding((LinearLayout) rootView, close, image, mission, title, watchVideoBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
