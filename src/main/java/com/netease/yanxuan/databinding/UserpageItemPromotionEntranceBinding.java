/*
 * Wraps the userpage_item_promotion_entrance layout in typed view fields. The inflate overloads
 * build the tree and pass its root to bind. bind looks up eight required children by id, treats
 * the root itself as itemMemberClub, and passes everything to the private constructor. A null
 * lookup makes bind throw with the resource name of the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.RvSlideIndicator;

public final class UserpageItemPromotionEntranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView getButton;
    @NonNull
    public final RvSlideIndicator indicatorUserpagePromotionEntrance;
    /**
     * Not looked up by id: bind assigns the root view itself to this field.
     */
    @NonNull
    public final LinearLayout itemMemberClub;
    @NonNull
    public final ImageView redArrow;
    @NonNull
    public final RecyclerView rvUserpagePromotionEntrance;
    @NonNull
    public final SimpleDraweeView sdvIconPicUrl;
    @NonNull
    public final LinearLayout signLayout;
    @NonNull
    public final TextView tvComplexContent;
    @NonNull
    public final SimpleDraweeView welfareFission;

    /**
     * Private; only bind calls it, after every argument has been null-checked.
     */
    private UserpageItemPromotionEntranceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView getButton, @NonNull RvSlideIndicator indicatorUserpagePromotionEntrance,
            @NonNull LinearLayout itemMemberClub, @NonNull ImageView redArrow,
            @NonNull RecyclerView rvUserpagePromotionEntrance,
            @NonNull SimpleDraweeView sdvIconPicUrl, @NonNull LinearLayout signLayout,
            @NonNull TextView tvComplexContent, @NonNull SimpleDraweeView welfareFission) {
        this.rootView = rootView;
        this.getButton = getButton;
        this.indicatorUserpagePromotionEntrance = indicatorUserpagePromotionEntrance;
        this.itemMemberClub = itemMemberClub;
        this.redArrow = redArrow;
        this.rvUserpagePromotionEntrance = rvUserpagePromotionEntrance;
        this.sdvIconPicUrl = sdvIconPicUrl;
        this.signLayout = signLayout;
        this.tvComplexContent = tvComplexContent;
        this.welfareFission = welfareFission;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserpageItemPromotionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from
        // LayoutInflater and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserpageItemPromotionEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below with addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.userpage_item_promotion_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserpageItemPromotionEntranceBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Only a break leaves this block without returning, so reaching the code after it always
        // means a lookup came back null.
        missingId: {
            id = R.id.get_button;
            TextView getButton = ViewBindings.findChildViewById(rootView, id);
            if (getButton == null) {
                break missingId;
            }
            id = R.id.indicator_userpage_promotion_entrance;
            RvSlideIndicator indicatorUserpagePromotionEntrance = ViewBindings.findChildViewById(rootView, id);
            if (indicatorUserpagePromotionEntrance == null) {
                break missingId;
            }
            // The root cast comes after the first two lookups. A non-LinearLayout root that lacks
            // get_button reports the missing id, while one that has both ids fails here with
            // ClassCastException.
            LinearLayout itemMemberClub = (LinearLayout) rootView;
            id = R.id.red_arrow;
            ImageView redArrow = ViewBindings.findChildViewById(rootView, id);
            if (redArrow == null) {
                break missingId;
            }
            // Typed as RecyclerView; a view under this id of another class fails at this
            // assignment with ClassCastException rather than with the missing-id message.
            id = R.id.rv_userpage_promotion_entrance;
            RecyclerView rvUserpagePromotionEntrance = ViewBindings.findChildViewById(rootView, id);
            if (rvUserpagePromotionEntrance == null) {
                break missingId;
            }
            id = R.id.sdv_icon_pic_url;
            SimpleDraweeView sdvIconPicUrl = ViewBindings.findChildViewById(rootView, id);
            if (sdvIconPicUrl == null) {
                break missingId;
            }
            id = R.id.sign_layout;
            LinearLayout signLayout = ViewBindings.findChildViewById(rootView, id);
            if (signLayout == null) {
                break missingId;
            }
            id = R.id.tv_complex_content;
            TextView tvComplexContent = ViewBindings.findChildViewById(rootView, id);
            if (tvComplexContent == null) {
                break missingId;
            }
            id = R.id.welfare_fission;
            SimpleDraweeView welfareFission = ViewBindings.findChildViewById(rootView, id);
            if (welfareFission == null) {
                break missingId;
            }

            // rootView is cast again here, so the root field and itemMemberClub end up as the same
            // object and getRoot() returns itemMemberClub.
            return new UserpageItemPromotionEntranceBinding((LinearLayout) rootView, getButton,
                    indicatorUserpagePromotionEntrance, itemMemberClub, redArrow,
                    rvUserpagePromotionEntrance, sdvIconPicUrl, signLayout, tvComplexContent,
                    welfareFission);
        }
        // getResourceName turns the failed id into a name such as
        // com.netease.yanxuan:id/sign_layout, which becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
