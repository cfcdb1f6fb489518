/*
 * Gson-mapped dialog with a title, content, a list of buttons, an optional back button and
 * tracking data.
 */
package com.netease.epay.sdk.h5c.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DialogDataModel implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("buttons")
    public List<ButtonModel> buttons;

    @SerializedName("backButton")
    public ButtonModel backButton;

    @SerializedName("hubble")
    public HubbleDataModel hubble;

    /**
     * Content must be non-empty and at least one button must exist; the title is not checked, so
     * content with one button and no title is valid.
     */
    public boolean invalid() {
        if(TextUtils.isEmpty(content) || buttons== null || buttons.isEmpty()){
            return true;
        }
        return false;
    }

    public boolean hasBackButtonHubble(){
        return backButton != null && backButton.hubble != null;
    }
}
