/*
 * Binds a general list dialog layout: a title container with a title and subtitle, a RecyclerView,
 * a divider, and cancel and confirm buttons. Callers inflate through an overload or bind an
 * existing root, and both paths reach bind. bind checks seven ids in order and throws
 * NullPointerException naming the first one absent. The root LinearLayout is returned by getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class DialogListCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final YxTextView dlgSubTitle;

    @NonNull
    public final YxTextView dlgTitle;

    /**
     * Declared as plain View, so any view with id R.id.line satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvDialog;

    /**
     * The container is looked up separately from dlgTitle and dlgSubTitle; bind only checks that
     * each id exists somewhere below the root.
     */
    @NonNull
    public final LinearLayout titleContainer;

    private DialogListCommonBinding(@NonNull LinearLayout p_rootView, @NonNull Button p_cancelBtn, @NonNull Button p_confirmBtn, @NonNull YxTextView p_dlgSubTitle, @NonNull YxTextView p_dlgTitle, @NonNull View p_line, @NonNull RecyclerView p_rvDialog, @NonNull LinearLayout p_titleContainer) {
        rootView = p_rootView;
        cancelBtn = p_cancelBtn;
        confirmBtn = p_confirmBtn;
        dlgSubTitle = p_dlgSubTitle;
        dlgTitle = p_dlgTitle;
        line = p_line;
        rvDialog = p_rvDialog;
        titleContainer = p_titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attach, so the root's layout_ attributes are not applied.
        return DialogListCommonBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the dialog root itself, which bind then casts to
        // LinearLayout. Attaching afterwards requires a non-null parent.
        final View viewRoot = inflater.inflate(R.layout.dialog_list_common, parent, false);
        if (attachToParent) {
            parent.addView(viewRoot);
        }
        return DialogListCommonBinding.bind(viewRoot);
    }

    @NonNull
    public static DialogListCommonBinding bind(@NonNull View view) {
        // Tracks the id of the lookup in progress, which the code after the nested checks reports
        // if the chain fails.
        int j;
        j = R.id.cancel_btn;
        final Button cancelBtn = ViewBindings.findChildViewById(view, j);
        if (cancelBtn != null) {
            j = R.id.confirm_btn;
            final Button confirmBtn = ViewBindings.findChildViewById(view, j);
            if (confirmBtn != null) {
                j = R.id.dlg_sub_title;
                final YxTextView dlgSubTitle = ViewBindings.findChildViewById(view, j);
                if (dlgSubTitle != null) {
                    j = R.id.dlg_title;
                    final YxTextView dlgTitle = ViewBindings.findChildViewById(view, j);
                    if (dlgTitle != null) {
                        j = R.id.line;
                        final View line = ViewBindings.findChildViewById(view, j);
                        if (line != null) {
                            j = R.id.rv_dialog;
                            // The RecyclerView is only bound here; adapter and layout manager are
                            // not set by this class.
                            final RecyclerView rvDialog = ViewBindings.findChildViewById(view, j);
                            if (rvDialog != null) {
                                j = R.id.title_container;
                                final LinearLayout titleContainer = ViewBindings.findChildViewById(view, j);
                                if (titleContainer != null) {
                                    // The root is cast to LinearLayout here, after all seven
                                    // lookups succeeded. A root of another type throws
                                    // ClassCastException.
                                    return new DialogListCommonBinding((LinearLayout) view, cancelBtn, confirmBtn, dlgSubTitle, dlgTitle, line, rvDialog, titleContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if rv_dialog is missing, the chain stops at the sixth check with j equal to
        // R.id.rv_dialog, so the message ends with "id/rv_dialog".
        final String missingId = view.getResources().getResourceName(j);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
