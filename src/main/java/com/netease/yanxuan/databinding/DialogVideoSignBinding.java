/*
 * Binds the dialog_video_sign layout, whose LinearLayout root holds text, image and container
 * views plus seven day slots. bind looks up each child in a fixed order. It does not store the day
 * slots as raw views: each found slot view is passed to LayoutSignSmallItemBinding.bind for days
 * one to six, or to LayoutSignBigItemBinding.bind for day seven, and the nested binding is stored.
 * The inflate overloads create the view tree and hand it to bind, and getRoot returns the root
 * cast to LinearLayout. A missing child stops binding with a NullPointerException naming the first
 * id not found.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogVideoSignBinding implements ViewBinding {
    @NonNull
    public final TextView bottomBtn;
    @NonNull
    public final TextView bottomDesc;
    @NonNull
    public final SimpleDraweeView bottomIcon;
    @NonNull
    public final View close;
    @NonNull
    public final LinearLayout content;
    /**
     * day1 to day6 share one nested binding type and day7 has another, so calling code cannot
     * treat day7 the same way as the other six.
     */
    @NonNull
    public final LayoutSignSmallItemBinding day1;
    @NonNull
    public final LayoutSignSmallItemBinding day2;
    @NonNull
    public final LayoutSignSmallItemBinding day3;
    @NonNull
    public final LayoutSignSmallItemBinding day4;
    @NonNull
    public final LayoutSignSmallItemBinding day5;
    @NonNull
    public final LayoutSignSmallItemBinding day6;
    @NonNull
    public final LayoutSignBigItemBinding day7;
    @NonNull
    public final LinearLayout dayContainer;
    @NonNull
    public final LinearLayout line1;
    @NonNull
    public final LinearLayout line2;
    /**
     * Private and set only to the view passed to bind, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    /**
     * Arguments are matched by position. Four LinearLayout parameters share a type, as do four
     * TextView parameters, so a swap still compiles.
     */
    private DialogVideoSignBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomBtn, @NonNull TextView bottomDesc, @NonNull SimpleDraweeView bottomIcon, @NonNull View close, @NonNull LinearLayout content, @NonNull LayoutSignSmallItemBinding day1, @NonNull LayoutSignSmallItemBinding day2, @NonNull LayoutSignSmallItemBinding day3, @NonNull LayoutSignSmallItemBinding day4, @NonNull LayoutSignSmallItemBinding day5, @NonNull LayoutSignSmallItemBinding day6, @NonNull LayoutSignBigItemBinding day7, @NonNull LinearLayout dayContainer, @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.bottomDesc = bottomDesc;
        this.bottomIcon = bottomIcon;
        this.close = close;
        this.content = content;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.dayContainer = dayContainer;
        this.line1 = line1;
        this.line2 = line2;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    public static DialogVideoSignBinding bind(@NonNull View view) {
        // id is reassigned before every lookup; if day1 through day6 are found but day7 is absent,
        // id is R.id.day7 when the chain falls through, and the message names it.
        int id = R.id.bottomBtn;
        TextView bottomBtn = ViewBindings.findChildViewById(view, id);
        if (bottomBtn != null) {
            id = R.id.bottomDesc;
            TextView bottomDesc = ViewBindings.findChildViewById(view, id);
            if (bottomDesc != null) {
                id = R.id.bottomIcon;
                SimpleDraweeView bottomIcon = ViewBindings.findChildViewById(view, id);
                if (bottomIcon != null) {
                    id = R.id.close;
                    View closeView = ViewBindings.findChildViewById(view, id);
                    if (closeView != null) {
                        id = R.id.content;
                        LinearLayout content = ViewBindings.findChildViewById(view, id);
                        if (content != null) {
                            id = R.id.day1;
                            // The slot is fetched as a plain View, whatever its concrete type, and
                            // the nested binding is built from it before id moves on to day2.
                            View day1View = ViewBindings.findChildViewById(view, id);
                            if (day1View != null) {
                                // An exception thrown from the nested bind propagates unchanged,
                                // since nothing here catches it; the outer missing-view message
                                // covers only lookups made in this method.
                                LayoutSignSmallItemBinding day1Binding = LayoutSignSmallItemBinding.bind(day1View);
                                id = R.id.day2;
                                View day2View = ViewBindings.findChildViewById(view, id);
                                if (day2View != null) {
                                    LayoutSignSmallItemBinding day2Binding = LayoutSignSmallItemBinding.bind(day2View);
                                    id = R.id.day3;
                                    View day3View = ViewBindings.findChildViewById(view, id);
                                    if (day3View != null) {
                                        LayoutSignSmallItemBinding day3Binding = LayoutSignSmallItemBinding.bind(day3View);
                                        id = R.id.day4;
                                        View day4View = ViewBindings.findChildViewById(view, id);
                                        if (day4View != null) {
                                            LayoutSignSmallItemBinding day4Binding = LayoutSignSmallItemBinding.bind(day4View);
                                            id = R.id.day5;
                                            View day5View = ViewBindings.findChildViewById(view, id);
                                            if (day5View != null) {
                                                LayoutSignSmallItemBinding day5Binding = LayoutSignSmallItemBinding.bind(day5View);
                                                id = R.id.day6;
                                                View day6View = ViewBindings.findChildViewById(view, id);
                                                if (day6View != null) {
                                                    LayoutSignSmallItemBinding day6Binding = LayoutSignSmallItemBinding.bind(day6View);
                                                    id = R.id.day7;
                                                    View day7View = ViewBindings.findChildViewById(view, id);
                                                    if (day7View != null) {
                                                        // day7 is the only slot wrapped with
                                                        // LayoutSignBigItemBinding, so changing its layout
                                                        // type means changing this call and the day7 field
                                                        // together.
                                                        LayoutSignBigItemBinding day7Binding = LayoutSignBigItemBinding.bind(day7View);
                                                        id = R.id.dayContainer;
                                                        // dayContainer, line1 and line2 are all
                                                        // LinearLayouts, so a wrong id here fails only
                                                        // through a null lookup, not through a type
                                                        // mismatch.
                                                        LinearLayout dayContainer = ViewBindings.findChildViewById(view, id);
                                                        if (dayContainer != null) {
                                                            id = R.id.line1;
                                                            LinearLayout line1 = ViewBindings.findChildViewById(view, id);
                                                            if (line1 != null) {
                                                                id = R.id.line2;
                                                                LinearLayout line2 = ViewBindings.findChildViewById(view, id);
                                                                if (line2 != null) {
                                                                    id = R.id.subTitle;
                                                                    TextView subTitle = ViewBindings.findChildViewById(view, id);
                                                                    if (subTitle != null) {
                                                                        id = R.id.title;
                                                                        TextView title = ViewBindings.findChildViewById(view, id);
                                                                        if (title != null) {
                                                                            // Arguments follow the constructor's order, not the
                                                                            // field declaration order: rootView comes first here
                                                                            // although its field is declared near the end.
                                                                            return new DialogVideoSignBinding((LinearLayout) view, bottomBtn, bottomDesc, bottomIcon, closeView, content, day1Binding, day2Binding, day3Binding, day4Binding, day5Binding, day6Binding, day7Binding, dayContainer, line1, line2, subTitle, title);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogVideoSignBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogVideoSignBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is never passed to inflate; the view is attached afterwards with addView,
        // so a true flag with a null viewGroup throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.dialog_video_sign, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, already cast to LinearLayout there.
        return this.rootView;
    }
}
