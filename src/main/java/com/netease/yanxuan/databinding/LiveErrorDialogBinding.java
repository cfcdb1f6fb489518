/*
 * Binds the live_error_dialog layout, a RelativeLayout root with a retry text view, a LinearLayout
 * container and a message text view. It also exposes extra field names that point at the same
 * objects. bind checks the three children in order and throws on the first missing one. The
 * constructor then fills six public fields from them: retryButton shares btnErrorViewRetry's view,
 * while messageView and tipText share tvErrorView's. A change made through any of these names,
 * such as new text or a click listener, shows on the one underlying view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class LiveErrorDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnErrorViewRetry;

    /** The same view as btnErrorViewRetry. */
    @NonNull
    public final TextView retryButton;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final TextView tvErrorView;

    /** The same view as tvErrorView. */
    @NonNull
    public final TextView messageView;

    /** The same view as tvErrorView. */
    @NonNull
    public final TextView tipText;

    private LiveErrorDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnErrorViewRetry, @NonNull LinearLayout errorContainer,
            @NonNull TextView tvErrorView) {
        // Only three child views arrive, yet six public fields are set; the alias assignments copy
        // references, so no extra views exist.
        this.rootView = rootView;
        this.btnErrorViewRetry = btnErrorViewRetry;
        this.retryButton = btnErrorViewRetry;
        this.errorContainer = errorContainer;
        this.tvErrorView = tvErrorView;
        this.messageView = tvErrorView;
        this.tipText = tvErrorView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given for layout params only; attach stays false so the dialog's own root
        // comes back and is added below if requested.
        View root = inflater.inflate(R.layout.live_error_dialog, parent, false);
        // Needs a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveErrorDialogBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Only the three real ids are checked; the alias fields have no ids of their own, so none
        // of them can be the missing view reported.
        missingId: {
            id = R.id.btn_error_view_retry;
            TextView btnErrorViewRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnErrorViewRetry == null) {
                break missingId;
            }

            id = R.id.error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.tv_error_view;
            TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorView == null) {
                break missingId;
            }

            // Runs only when all three lookups succeeded; rootView must be a RelativeLayout or the
            // cast throws ClassCastException.
            return new LiveErrorDialogBinding((RelativeLayout) rootView, btnErrorViewRetry, errorContainer,
                    tvErrorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
