/*
 * Wraps the item_expert_experience_guide_item layout. The inflate methods create the view tree and
 * pass its root to bind, which finds the title text, the title background image and the help
 * container, and keeps them in final fields with the FrameLayout root. bind also works on a view
 * that is already inflated, and it throws if any of the three children is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemExpertExperienceGuideItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView eeTitle;

    @NonNull
    public final SimpleDraweeView eeTitleBg;

    @NonNull
    public final LinearLayout helpLl;

    private ItemExpertExperienceGuideItemBinding(@NonNull FrameLayout rootView, @NonNull TextView eeTitle,
            @NonNull SimpleDraweeView eeTitleBg, @NonNull LinearLayout helpLl) {
        this.rootView = rootView;
        this.eeTitle = eeTitle;
        this.eeTitleBg = eeTitleBg;
        this.helpLl = helpLl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpertExperienceGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpertExperienceGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that fit it, but attaching
        // waits for the next step. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_expert_experience_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpertExperienceGuideItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // id always holds the ID being searched, so a break leaves it naming the missing view. For
        // example, if ee_title is found but ee_title_bg is not, the message names ee_title_bg and
        // help_ll is never searched.
        missingId: {
            id = R.id.ee_title;
            TextView eeTitle = ViewBindings.findChildViewById(rootView, id);
            if (eeTitle == null) {
                break missingId;
            }

            id = R.id.ee_title_bg;
            SimpleDraweeView eeTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (eeTitleBg == null) {
                break missingId;
            }

            id = R.id.help_ll;
            LinearLayout helpLl = ViewBindings.findChildViewById(rootView, id);
            if (helpLl == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, and it throws
            // ClassCastException if the root is not a FrameLayout.
            return new ItemExpertExperienceGuideItemBinding((FrameLayout) rootView, eeTitle, eeTitleBg, helpLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
