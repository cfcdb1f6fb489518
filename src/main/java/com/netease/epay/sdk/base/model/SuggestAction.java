/*
 * Describes a suggested follow-up action (a title, the way to act, and main and secondary content
 * text) as a Parcelable so it can be passed between Android components; way is meant to hold one
 * of the string constants below, marked by the Way annotation.
 */
package com.netease.epay.sdk.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SuggestAction implements Parcelable {

    public String title;
    @Way
    public String way;
    public String content;
    public String subContent;

    public @interface Way {
    }

    public static final String REDIRECT_INNER = "redirect_inner";
    public static final String REDIRECT_OUTER = "redirect_outer";
    public static final String CUS_SERVICE = "cus_service";
    public static final String ROUTE = "route";
    public static final String QUIT = "quit";
    public static final String CLOSE = "close";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings are written in the order title, way, content, subContent; the Parcel
        // constructor reads them back in that order, so both must change together.
        dest.writeString(title);
        dest.writeString(way);
        dest.writeString(content);
        dest.writeString(subContent);
    }

    public SuggestAction() {
    }

    public SuggestAction(Parcel in) {
        this.title = in.readString();
        // way comes back as plain text, with no check that it matches one of the constants.
        this.way = in.readString();
        this.content = in.readString();
        this.subContent = in.readString();
    }

    public static final Parcelable.Creator<SuggestAction> CREATOR = new Parcelable.Creator<SuggestAction>() {
        @Override
        public SuggestAction createFromParcel(Parcel source) {
            return new SuggestAction(source);
        }

        @Override
        public SuggestAction[] newArray(int size) {
            return new SuggestAction[size];
        }
    };
}
