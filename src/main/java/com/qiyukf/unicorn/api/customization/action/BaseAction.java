package com.qiyukf.unicorn.api.customization.action;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qiyukf.nim.uikit.session.module.Container;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.Serializable;

/**
 * A button of the chat's input panel (send a picture, an order, ...): its icon and title, and what
 * it does when tapped, in the chat it is put into.
 */
public abstract class BaseAction implements Serializable {

    private final int iconResId;
    private final int titleId;
    private transient Container container;
    private int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Activity getActivity() {
        return container == null ? null : container.activity;
    }

    public Fragment getFragment() {
        return container == null ? null : container.fragment;
    }

    /**
     * The shop (session) of the chat.
     */
    public String getAccount() {
        return container == null ? null : container.account;
    }

    /**
     * A request code that tells the chat which action a result belongs to: the action's place in
     * the panel above the low byte.
     */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    /**
     * A picture message to this action's session (the customer-service session of getAccount()).
     */
    protected IMMessage buildImageMessage(File file) {
        return MessageBuilder.createImageMessage(getAccount(), SessionTypeEnum.Ysf, file,
                file == null ? null : file.getName());
    }
}
