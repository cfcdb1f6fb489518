/*
 * Takes up a message row while showing nothing: inflation hides the time, alert button, progress
 * bar, name and content container, binding does nothing, and the avatar is turned off.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.view.View;

import com.qiyukf.unicorn.R;

public class MsgViewHolderHidden extends MsgViewHolderBase {
    @Override
    public int getContentResId() {
        return R.layout.ysf_message_action_custom_layout;
    }

    @Override
    public void inflateContentView() {
        this.timeTextView.setVisibility(View.GONE);
        this.alertButton.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.nameTextView.setVisibility(View.GONE);
        this.contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void bindContentView() {
    }

    @Override
    public boolean showAvatar() {
        return false;
    }
}
