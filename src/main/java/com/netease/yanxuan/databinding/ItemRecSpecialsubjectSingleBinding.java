/*
 * Binds the item_rec_specialsubject_single layout: a RelativeLayout root with an image, title,
 * subtitle and price texts, a text container and a border view. The inflate overloads build the
 * tree and call bind. bind resolves the children by id in a fixed order and throws on the first
 * missing one. The root itself also fills the llContainerIndexTopic field, so that field and
 * getRoot return the same view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemRecSpecialsubjectSingleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView imgSpecialSubject;

    /**
     * Refers to the root layout, not to a distinct child, so it always equals getRoot.
     */
    @NonNull
    public final RelativeLayout llContainerIndexTopic;

    @NonNull
    public final TextView recommendSubjectPriceInfo;

    @NonNull
    public final TextView recommendSubjectSubtitle;

    @NonNull
    public final TextView recommendSubjectTitle;

    @NonNull
    public final RelativeLayout rlSpecialSubjectText;

    /**
     * Declared as View, so any view type under v_border satisfies this binding.
     */
    @NonNull
    public final View vBorder;

    private ItemRecSpecialsubjectSingleBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView imgSpecialSubject, @NonNull RelativeLayout llContainerIndexTopic,
            @NonNull TextView recommendSubjectPriceInfo, @NonNull TextView recommendSubjectSubtitle,
            @NonNull TextView recommendSubjectTitle, @NonNull RelativeLayout rlSpecialSubjectText,
            @NonNull View vBorder) {
        this.rootView = rootView;
        this.imgSpecialSubject = imgSpecialSubject;
        this.llContainerIndexTopic = llContainerIndexTopic;
        this.recommendSubjectPriceInfo = recommendSubjectPriceInfo;
        this.recommendSubjectSubtitle = recommendSubjectSubtitle;
        this.recommendSubjectTitle = recommendSubjectTitle;
        this.rlSpecialSubjectText = rlSpecialSubjectText;
        this.vBorder = vBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecSpecialsubjectSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent may not be null, or the addView call throws.
     */
    @NonNull
    public static ItemRecSpecialsubjectSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only. Adding to it happens below, if requested.
        View root = inflater.inflate(R.layout.item_rec_specialsubject_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecSpecialsubjectSingleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order decides the error. For instance, with only the title and the text
            // container missing, the exception names recommend_subject_title.
            id = R.id.img_special_subject;
            SimpleDraweeView imgSpecialSubject = ViewBindings.findChildViewById(rootView, id);
            if (imgSpecialSubject == null) {
                break missingId;
            }

            // No lookup is made for this field, since findChildViewById searches only the root's
            // children and so would not find the root's own id. The cast fails with
            // ClassCastException for a non-RelativeLayout root, before any later lookup.
            RelativeLayout llContainerIndexTopic = (RelativeLayout) rootView;

            // From here on, id tracks each lookup, so the image id is no longer what a later
            // failure reports.
            id = R.id.recommend_subject_priceInfo;
            TextView recommendSubjectPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (recommendSubjectPriceInfo == null) {
                break missingId;
            }

            id = R.id.recommend_subject_subtitle;
            TextView recommendSubjectSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendSubjectSubtitle == null) {
                break missingId;
            }

            id = R.id.recommend_subject_title;
            TextView recommendSubjectTitle = ViewBindings.findChildViewById(rootView, id);
            if (recommendSubjectTitle == null) {
                break missingId;
            }

            id = R.id.rl_special_subject_text;
            // The generic lookup casts to RelativeLayout; a view of another class under this id
            // throws ClassCastException.
            RelativeLayout rlSpecialSubjectText = ViewBindings.findChildViewById(rootView, id);
            if (rlSpecialSubjectText == null) {
                break missingId;
            }

            id = R.id.v_border;
            View vBorder = ViewBindings.findChildViewById(rootView, id);
            if (vBorder == null) {
                break missingId;
            }

            // rootView and llContainerIndexTopic are filled with the same root object.
            return new ItemRecSpecialsubjectSingleBinding((RelativeLayout) rootView, imgSpecialSubject,
                    llContainerIndexTopic, recommendSubjectPriceInfo, recommendSubjectSubtitle,
                    recommendSubjectTitle, rlSpecialSubjectText, vBorder);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
