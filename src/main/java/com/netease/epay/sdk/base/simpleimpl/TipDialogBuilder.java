package com.netease.epay.sdk.base.simpleimpl;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.DialogFragment;

/**
 * Builds the tip dialog a TipsView shows on a tap (title, message, an optional picture above).
 * TitleMessageFragment.Builder and ImageMessageFragment.Builder are the SDK's own; a host may set
 * another through TipsView.tipDialogBuilder.
 */
public interface TipDialogBuilder {
    TipDialogBuilder setTitle(String title);

    TipDialogBuilder setMsg(String msg);

    TipDialogBuilder topImage(@DrawableRes int imageRes);

    DialogFragment build();
}
