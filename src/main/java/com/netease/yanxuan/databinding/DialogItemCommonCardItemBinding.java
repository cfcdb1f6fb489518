/*
 * Binds one list row: a LinearLayout with an icon (SimpleDraweeView), a name text and a
 * description text, a check box, a FlowLayout of tags, an arrow image and a FrameLayout named for
 * that arrow, and a separator view. inflate builds the row and passes its root to bind. bind
 * resolves all eight children in a fixed order and returns them together, or throws a
 * NullPointerException naming the first missing id. Every field is non-null once bind returns, so
 * callers can set any of them without null checks.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class DialogItemCommonCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout arrowRight;
    @NonNull
    public final CheckBox bankCheckStatus;
    @NonNull
    public final TextView bankDesc;
    @NonNull
    public final SimpleDraweeView bankIcon;
    @NonNull
    public final TextView bankName;
    @NonNull
    public final ImageView imgArrowRight;
    @NonNull
    public final FlowLayout tags;
    @NonNull
    public final View unbindSepLine;

    private DialogItemCommonCardItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout arrowRight,
            @NonNull CheckBox bankCheckStatus, @NonNull TextView bankDesc, @NonNull SimpleDraweeView bankIcon,
            @NonNull TextView bankName, @NonNull ImageView imgArrowRight, @NonNull FlowLayout tags,
            @NonNull View unbindSepLine) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.bankCheckStatus = bankCheckStatus;
        this.bankDesc = bankDesc;
        this.bankIcon = bankIcon;
        this.bankName = bankName;
        this.imgArrowRight = imgArrowRight;
        this.tags = tags;
        this.unbindSepLine = unbindSepLine;
    }

    @NonNull
    public static DialogItemCommonCardItemBinding bind(@NonNull View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.arrow_right;
        // Checks run arrow_right, bankCheckStatus, bankDesc, bankIcon, bankName, imgArrowRight,
        // tags, unbindSepLine, and id is set before each; with bankName and tags both missing, the
        // message names bankName because the chain stops at the first failure.
        FrameLayout arrowRight = ViewBindings.findChildViewById(view, R.id.arrow_right);
        if (arrowRight != null) {
            id = R.id.bankCheckStatus;
            CheckBox bankCheckStatus = ViewBindings.findChildViewById(view, R.id.bankCheckStatus);
            if (bankCheckStatus != null) {
                id = R.id.bankDesc;
                TextView bankDesc = ViewBindings.findChildViewById(view, R.id.bankDesc);
                if (bankDesc != null) {
                    id = R.id.bankIcon;
                    SimpleDraweeView bankIcon = ViewBindings.findChildViewById(view,
                            R.id.bankIcon);
                    if (bankIcon != null) {
                        id = R.id.bankName;
                        TextView bankName = ViewBindings.findChildViewById(view, R.id.bankName);
                        if (bankName != null) {
                            id = R.id.imgArrowRight;
                            ImageView imgArrowRight = ViewBindings.findChildViewById(view,
                                    R.id.imgArrowRight);
                            if (imgArrowRight != null) {
                                id = R.id.tags;
                                FlowLayout tags = ViewBindings.findChildViewById(view, R.id.tags);
                                if (tags != null) {
                                    id = R.id.unbindSepLine;
                                    // unbindSepLine is a plain View, so any view type under that
                                    // id is accepted.
                                    View unbindSepLine = ViewBindings.findChildViewById(view, R.id.unbindSepLine);
                                    if (unbindSepLine != null) {
                                        // All eight lookups succeeded. The root is cast to
                                        // LinearLayout only at this point, so a wrong root type
                                        // surfaces as ClassCastException rather than the
                                        // missing-view message.
                                        return new DialogItemCommonCardItemBinding((LinearLayout) view, arrowRight,
                                                bankCheckStatus, bankDesc, bankIcon, bankName, imgArrowRight, tags,
                                                unbindSepLine);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The nested ifs fall through to here on the first null; getResourceName turns the numeric
        // id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogItemCommonCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogItemCommonCardItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemCommonCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attach set to false gives the row layout params from that
        // parent, and bind gets the row root rather than the parent.
        final View root = inflater.inflate(R.layout.dialog_item_common_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogItemCommonCardItemBinding.bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
