/*
 * Binds view_input_layout, a LinearLayout root with a send TextView and an EditText. bind finds
 * the send view first and the edit text second, and throws naming whichever is missing first. The
 * inflate overloads read the layout and pass its root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewInputLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final EditText editText;

    private ViewInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
            @NonNull EditText editText) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out of this block with id pointing at the missing view.
        missingId: {
            id = R.id.btn_send;
            // btnSend is typed as TextView, so the view with this id must be a TextView or a
            // subclass, or the assignment's cast throws.
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout fails with ClassCastException for any other root
            // type.
            return new ViewInputLayoutBinding((LinearLayout) rootView, btnSend, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens next and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
