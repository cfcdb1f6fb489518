/*
 * Builds a non-cancelable alert from the arguments that newInstance packs: the description as the
 * message, then one SuggestButton per suggested action. Each button gets this fragment, the code,
 * the description and the close listener. Set that listener before the dialog is created, because
 * onCreateDialog hands it to the buttons only then. When shouldDismissDialog is false, both
 * dismiss paths do nothing and the dialog stays up.
 */
package com.netease.epay.sdk.base.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.netease.epay.sdk.base.model.SuggestAction;
import com.netease.epay.sdk.base.view.SuggestButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a failed response's message with the actions the server suggests (retry, customer
 * service, a page to open, quit), one SuggestButton each.
 */
public class SuggestActionFragment extends DialogFragment {
    /**
     * This listener lives only in memory, not in the arguments, so a fragment that the system
     * recreates gives its buttons a null listener.
     */
    private View.OnClickListener suggestCloseClick;
    /**
     * When false, dismiss and dismissAllowingStateLoss do nothing, whoever calls them.
     */
    private boolean shouldDismissDialog = true;

    /**
     * @param isFinish the failure ends the business: pages opened from here pass code and desc on
     */
    public static SuggestActionFragment newInstance(String title, List<SuggestAction> actions, String code, String desc, boolean isFinish) {
        SuggestActionFragment fragment = new SuggestActionFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // A null list is stored as an empty one, so onCreateDialog can loop over it without a null
        // check.
        args.putParcelableArrayList("actions", actions == null ? new ArrayList<SuggestAction>() : new ArrayList<>(actions));
        args.putString("code", code);
        args.putString("desc", desc);
        args.putBoolean("isFinish", isFinish);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSuggestCloseClick(View.OnClickListener suggestCloseClick) {
        this.suggestCloseClick = suggestCloseClick;
    }

    public void setShouldDismissDialog(boolean shouldDismissDialog) {
        this.shouldDismissDialog = shouldDismissDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // This expects the arguments that newInstance sets; a fragment made with the bare
        // constructor has none.
        String code = args.getString("code");
        String desc = args.getString("desc");
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels for the device's density, e.g. 32 px at density 2.0. It is used
        // for the content padding and as the gap above each button.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        content.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(getActivity());
        message.setText(desc);
        content.addView(message);
        ArrayList<SuggestAction> actions = args.getParcelableArrayList("actions");
        for (SuggestAction action : actions) {
            SuggestButton button = new SuggestButton(getActivity());
            button.setCloseClick(suggestCloseClick);
            // Every button gets the same isFinish flag.
            button.setIsHomeUrl(args.getBoolean("isFinish"));
            button.setSuggestAction(this, action, code, desc);
            button.setPadding(0, padding, 0, 0);
            content.addView(button);
        }
        String title = args.getString("title");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(content);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Back and a touch outside leave the dialog up.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void dismiss() {
        if (shouldDismissDialog) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (shouldDismissDialog) {
            super.dismissAllowingStateLoss();
        }
    }
}
