/*
 * Binds a full-screen video item layout: inflate builds the view tree from a layout resource,
 * attaches it to the parent only on request, and passes the root to bind. Bind looks up seven
 * child views by id and, only if every one exists, wraps them with the ConstraintLayout root.
 * Callers then read the seek bar, time text, error panel parts and video view through final public
 * fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.video.core.YXVideoView;

public final class ItemVideoShoppingFullScreenViewholerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 视频进度seekbar
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView errorDesc;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final Button errorRetryButton;

    @NonNull
    public final ConstraintLayout errorView;

    /**
     * Looked up last in bind, so a missing video_view is reported only after every other view has
     * been found.
     */
    @NonNull
    public final YXVideoView videoView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so the only instances come from bind, after each lookup has returned a non-null
     * view.
     */
    private ItemVideoShoppingFullScreenViewholerBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull SeekBar seekBar, @NonNull TextView timeText,
                                                        @NonNull TextView errorDesc, @NonNull ImageView errorIcon,
                                                        @NonNull Button errorRetryButton,
                                                        @NonNull ConstraintLayout errorView,
                                                        @NonNull YXVideoView videoView) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.errorDesc = errorDesc;
        this.errorIcon = errorIcon;
        this.errorRetryButton = errorRetryButton;
        this.errorView = errorView;
        this.videoView = videoView;
    }

    /**
     * When attachToParent is true, the root is both added to parent and returned; otherwise parent
     * only supplies layout params.
     */
    @NonNull
    public static ItemVideoShoppingFullScreenViewholerBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @NonNull ViewGroup parent,
                                                                      boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than parent, so
        // bind receives the right view.
        View root = inflater.inflate(R.layout.item_video_shopping_full_screen_viewholer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoShoppingFullScreenViewholerBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, so it names the missing one on failure
        int id;
        // Any null lookup breaks out to the throw below with id still naming it; for example, if
        // error_icon is absent, the first three lookups succeed and the message names error_icon.
        missingId: {
            id = R.id.controller_seek_bar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.controller_time_tv;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.error_desc;
            TextView errorDesc = rootView.findViewById(id);
            if (errorDesc == null) {
                break missingId;
            }

            id = R.id.error_icon;
            ImageView errorIcon = rootView.findViewById(id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.error_retry_btn;
            Button errorRetryButton = rootView.findViewById(id);
            if (errorRetryButton == null) {
                break missingId;
            }

            id = R.id.error_view;
            ConstraintLayout errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.video_view;
            YXVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException, after all children were found.
            return new ItemVideoShoppingFullScreenViewholerBinding((ConstraintLayout) rootView, seekBar, timeText,
                    errorDesc, errorIcon, errorRetryButton, errorView, videoView);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
