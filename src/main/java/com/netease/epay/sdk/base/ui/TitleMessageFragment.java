/*
 * A one-button tip dialog whose content comes from the fragment's arguments, which Builder.build
 * fills. Builder collects the title, message, button text, top image and callback, and build packs
 * all but the callback into a bundle. Builder.show adds the result to an activity with a commit
 * that tolerates state loss. With an image, the message goes under it in a custom vertical layout;
 * without one, the alert's own message area is used.
 */
package com.netease.epay.sdk.base.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.netease.epay.sdk.base.simpleimpl.TipDialogBuilder;

/**
 * A tip: optional title, the message and one button ("知道了" unless set). The button closes it and
 * then calls the callback, if any.
 */
public class TitleMessageFragment extends DialogFragment {
    /**
     * These keys are shared by build, which writes them, and onCreateDialog, which reads them.
     */
    static final String ARG_TITLE = "title";
    static final String ARG_MSG = "msg";
    static final String ARG_BTN = "btn";
    static final String ARG_IMAGE = "image";

    public interface ITitleMsgCallback {
        void doneClick();
    }

    private ITitleMsgCallback callback;

    public void setCallback(ITitleMsgCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A fragment made without build has no arguments; the empty bundle then gives a dialog
        // with no title, an empty message and the default button text.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String title = args.getString(ARG_TITLE);
        String btn = args.getString(ARG_BTN);
        // 0 means no image, since build stores 0 when topImage was never called.
        int image = args.getInt(ARG_IMAGE, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (image != 0) {
            ImageView imageView = new ImageView(requireActivity());
            imageView.setImageResource(image);
            imageView.setAdjustViewBounds(true);
            LinearLayout layout = new LinearLayout(requireActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(imageView);
            TextView msgView = new TextView(requireActivity());
            msgView.setText(args.getString(ARG_MSG));
            layout.addView(msgView);
            builder.setView(layout);
        } else {
            builder.setMessage(args.getString(ARG_MSG));
        }
        // The tip is dismissed before the callback runs, and dismissAllowingStateLoss lets the
        // click work even after the activity's state was saved.
        builder.setPositiveButton(TextUtils.isEmpty(btn) ? "知道了" : btn, (dialog, which) -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.doneClick();
            }
        });
        // With a callback, back and an outside touch can't close the tip, so the only way out is
        // the button that calls it; without one, the tip is cancelable.
        setCancelable(callback == null);
        return builder.create();
    }

    public static class Builder implements TipDialogBuilder {
        protected String title;
        protected String msg;
        protected String btnContent;
        protected int imageRes;
        protected ITitleMsgCallback callback;

        @Override
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setBtnContent(String btnContent) {
            this.btnContent = btnContent;
            return this;
        }

        public Builder setCallback(ITitleMsgCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public Builder topImage(@DrawableRes int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        /**
         * Subclasses override this so that build fills their own fragment type with the same
         * arguments and callback.
         */
        protected TitleMessageFragment newFragment() {
            return new TitleMessageFragment();
        }

        @Override
        public TitleMessageFragment build() {
            TitleMessageFragment fragment = newFragment();
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putString(ARG_MSG, msg);
            args.putString(ARG_BTN, btnContent);
            args.putInt(ARG_IMAGE, imageRes);
            fragment.setArguments(args);
            // The callback is set only on this instance, so a fragment recreated from its
            // arguments has none and becomes cancelable.
            fragment.setCallback(callback);
            return fragment;
        }

        /**
         * Builds the tip and shows it over activity; nothing when activity is gone.
         */
        public void show(FragmentActivity activity) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            // A destroyed FragmentManager can't take a transaction, so the tip is dropped.
            if (fm.isDestroyed()) {
                return;
            }
            TitleMessageFragment fragment = build();
            // The fragment is added by transaction, tagged with its class's simple name;
            // commitAllowingStateLoss still goes through after the activity's state was saved.
            fm.beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }
}
