package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * How the host app wants the chat screen drawn; 0 (or false) keeps the SDK's default.
 */
public class UICustomization implements Serializable {

    public int msgBackgroundColor;
    public boolean hideLeftAvatar;
    public boolean hideRightAvatar;
    public String leftAvatar;
    public String rightAvatar;
    public int avatarShape;
    public int inputTextColor;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public int hyperLinkColorLeft;
    public int buttonBackgroundColorList;
    public int buttonTextColor;
    public int tipsTextColor;
    public float tipsTextSize;
    public int titleBarStyle;
}
