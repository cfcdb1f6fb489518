/*
 * Binds the item_personal_info_detail form: seven text views, one edit text, a radio group and two
 * radio buttons. inflate creates the layout, and bind checks all eleven ids one after another
 * before building the binding. A returned binding therefore never has a null field, and the first
 * id not found aborts the whole bind with an exception naming it. Each lookup starts from
 * rootView, so the radio buttons are found directly rather than through personalInfoSexRg and are
 * held as fields separate from the group.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemPersonalInfoDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, so the layout view may be a TextView or any subclass such as EditText.
     */
    @NonNull
    public final TextView etEditDetailLeftBirthday;

    @NonNull
    public final TextView etEditDetailLeftGender;

    @NonNull
    public final TextView etEditDetailLeftNickname;

    @NonNull
    public final RadioButton personalInfoSexFemale;

    @NonNull
    public final RadioButton personalInfoSexMale;

    /**
     * The group is found by its own id; bind does not verify that the two radio buttons are its
     * children.
     */
    @NonNull
    public final RadioGroup personalInfoSexRg;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvEditDetailLeftId;

    @NonNull
    public final TextView tvEditDetailRightBirthday;

    @NonNull
    public final TextView tvEditDetailRightId;

    /**
     * The only field typed EditText, so the view with this id must be an EditText or a subclass,
     * or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final EditText tvEditDetailRightNickname;

    /**
     * Takes the root and all eleven views in the same order bind finds them; it is private, so
     * only bind can call it, after its null checks.
     */
    private ItemPersonalInfoDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView etEditDetailLeftBirthday, @NonNull TextView etEditDetailLeftGender,
            @NonNull TextView etEditDetailLeftNickname, @NonNull RadioButton personalInfoSexFemale,
            @NonNull RadioButton personalInfoSexMale, @NonNull RadioGroup personalInfoSexRg,
            @NonNull TextView tvCopy, @NonNull TextView tvEditDetailLeftId,
            @NonNull TextView tvEditDetailRightBirthday, @NonNull TextView tvEditDetailRightId,
            @NonNull EditText tvEditDetailRightNickname) {
        this.rootView = rootView;
        this.etEditDetailLeftBirthday = etEditDetailLeftBirthday;
        this.etEditDetailLeftGender = etEditDetailLeftGender;
        this.etEditDetailLeftNickname = etEditDetailLeftNickname;
        this.personalInfoSexFemale = personalInfoSexFemale;
        this.personalInfoSexMale = personalInfoSexMale;
        this.personalInfoSexRg = personalInfoSexRg;
        this.tvCopy = tvCopy;
        this.tvEditDetailLeftId = tvEditDetailLeftId;
        this.tvEditDetailRightBirthday = tvEditDetailRightBirthday;
        this.tvEditDetailRightId = tvEditDetailRightId;
        this.tvEditDetailRightNickname = tvEditDetailRightNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params built for a container, and the row is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, addView runs before bind, so a bind failure leaves the root
        // already inside parent.
        View root = inflater.inflate(R.layout.item_personal_info_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalInfoDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in `id`.
        int id;
        missingId: {
            // The eleven lookups run in the order of the constructor's parameters; if tv_copy and
            // tv_edit_detail_right_id are both absent, the error names tv_copy because it is
            // checked earlier.
            id = R.id.et_edit_detail_left_birthday;
            TextView etEditDetailLeftBirthday = ViewBindings.findChildViewById(rootView, id);
            if (etEditDetailLeftBirthday == null) {
                break missingId;
            }

            id = R.id.et_edit_detail_left_gender;
            TextView etEditDetailLeftGender = ViewBindings.findChildViewById(rootView, id);
            if (etEditDetailLeftGender == null) {
                break missingId;
            }

            id = R.id.et_edit_detail_left_nickname;
            TextView etEditDetailLeftNickname = ViewBindings.findChildViewById(rootView, id);
            if (etEditDetailLeftNickname == null) {
                break missingId;
            }

            id = R.id.personal_info_sex_female;
            RadioButton personalInfoSexFemale = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoSexFemale == null) {
                break missingId;
            }

            id = R.id.personal_info_sex_male;
            RadioButton personalInfoSexMale = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoSexMale == null) {
                break missingId;
            }

            id = R.id.personal_info_sex_rg;
            RadioGroup personalInfoSexRg = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoSexRg == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_edit_detail_left_id;
            TextView tvEditDetailLeftId = ViewBindings.findChildViewById(rootView, id);
            if (tvEditDetailLeftId == null) {
                break missingId;
            }

            id = R.id.tv_edit_detail_right_birthday;
            TextView tvEditDetailRightBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvEditDetailRightBirthday == null) {
                break missingId;
            }

            id = R.id.tv_edit_detail_right_id;
            TextView tvEditDetailRightId = ViewBindings.findChildViewById(rootView, id);
            if (tvEditDetailRightId == null) {
                break missingId;
            }

            id = R.id.tv_edit_detail_right_nickname;
            // A view with this id that is not an EditText throws ClassCastException here instead
            // of breaking out, so the missing-view message does not cover wrong types.
            EditText tvEditDetailRightNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvEditDetailRightNickname == null) {
                break missingId;
            }

            // Reached only after all eleven checks pass; the LinearLayout cast fails with
            // ClassCastException for any other root type.
            return new ItemPersonalInfoDetailBinding((LinearLayout) rootView, etEditDetailLeftBirthday,
                    etEditDetailLeftGender, etEditDetailLeftNickname, personalInfoSexFemale,
                    personalInfoSexMale, personalInfoSexRg, tvCopy, tvEditDetailLeftId,
                    tvEditDetailRightBirthday, tvEditDetailRightId, tvEditDetailRightNickname);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
