/*
 * Binds the recall-user benefits layout to typed fields: a ConstraintLayout root holding three
 * card and pager pairs, a background image and two spacers. Both inflate overloads inflate the
 * layout and pass its root to bind, and a caller can also call bind directly on a root it inflated
 * itself. bind looks up the children in a fixed order and builds the holder only when all nine are
 * found. Otherwise it throws, naming the first id it could not find. The fields are final and set
 * once in the private constructor, so one binding always refers to the views of a single
 * inflation.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Holds non-null references to the root and its nine required children. Instances come only from
 * bind, because the constructor is private.
 */
public final class LayoutTangramRecallUserBenefitsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvRecallBenefits1;

    @NonNull
    public final CardView cvRecallBenefits2;

    @NonNull
    public final CardView cvRecallBenefits3;

    @NonNull
    public final SimpleDraweeView ivRecallBenefitsBg;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final ViewPager2 vpRecallBenefits1;

    @NonNull
    public final ViewPager2 vpRecallBenefits2;

    @NonNull
    public final ViewPager2 vpRecallBenefits3;

    private LayoutTangramRecallUserBenefitsBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull CardView cvRecallBenefits1, @NonNull CardView cvRecallBenefits2,
                                                   @NonNull CardView cvRecallBenefits3, @NonNull SimpleDraweeView ivRecallBenefitsBg,
                                                   @NonNull Space spaceBottom, @NonNull Space spaceTop,
                                                   @NonNull ViewPager2 vpRecallBenefits1, @NonNull ViewPager2 vpRecallBenefits2,
                                                   @NonNull ViewPager2 vpRecallBenefits3) {
        this.rootView = rootView;
        this.cvRecallBenefits1 = cvRecallBenefits1;
        this.cvRecallBenefits2 = cvRecallBenefits2;
        this.cvRecallBenefits3 = cvRecallBenefits3;
        this.ivRecallBenefitsBg = ivRecallBenefitsBg;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.vpRecallBenefits1 = vpRecallBenefits1;
        this.vpRecallBenefits2 = vpRecallBenefits2;
        this.vpRecallBenefits3 = vpRecallBenefits3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTangramRecallUserBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root gets no layout params from a parent and
        // is not attached anywhere. The caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTangramRecallUserBenefitsBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent passed with attach set to false lets the inflater build layout params that
        // match the parent's type. It still returns the inflated root rather than the parent, and
        // that root is what bind needs.
        View root = inflater.inflate(R.layout.layout_tangram_recall_user_benefits, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which then requires a non-null parent because
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTangramRecallUserBenefitsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the id of the first view that
        // was not found.
        int id;
        // Leaving this labeled block by break skips the constructor and falls through to the
        // exception below. A normal exit happens only through the return.
        missingId: {
            id = R.id.cv_recall_benefits_1;
            CardView cvRecallBenefits1 = ViewBindings.findChildViewById(rootView, id);
            if (cvRecallBenefits1 == null) {
                break missingId;
            }

            id = R.id.cv_recall_benefits_2;
            CardView cvRecallBenefits2 = ViewBindings.findChildViewById(rootView, id);
            if (cvRecallBenefits2 == null) {
                break missingId;
            }

            id = R.id.cv_recall_benefits_3;
            CardView cvRecallBenefits3 = ViewBindings.findChildViewById(rootView, id);
            if (cvRecallBenefits3 == null) {
                break missingId;
            }

            id = R.id.iv_recall_benefits_bg;
            SimpleDraweeView ivRecallBenefitsBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRecallBenefitsBg == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.vp_recall_benefits_1;
            ViewPager2 vpRecallBenefits1 = ViewBindings.findChildViewById(rootView, id);
            if (vpRecallBenefits1 == null) {
                break missingId;
            }

            id = R.id.vp_recall_benefits_2;
            ViewPager2 vpRecallBenefits2 = ViewBindings.findChildViewById(rootView, id);
            if (vpRecallBenefits2 == null) {
                break missingId;
            }

            id = R.id.vp_recall_benefits_3;
            ViewPager2 vpRecallBenefits3 = ViewBindings.findChildViewById(rootView, id);
            if (vpRecallBenefits3 == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type fails here
            // with a ClassCastException instead of the missing-id error.
            return new LayoutTangramRecallUserBenefitsBinding((ConstraintLayout) rootView, cvRecallBenefits1,
                    cvRecallBenefits2, cvRecallBenefits3, ivRecallBenefitsBg, spaceBottom, spaceTop, vpRecallBenefits1,
                    vpRecallBenefits2, vpRecallBenefits3);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry.
        // For example, if every view up to spaceBottom was found but spaceTop was not, the message
        // ends in id/space_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
