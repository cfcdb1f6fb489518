// Stand-in for a SenseID ID card result, the fields the app reads (a device SDK with native code, not rebuilt).
package com.sensetime.senseid.sdk.ocr.id;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class IdCardInfo {
    /** Where a side's image came from. */
    public enum ImageType {
    }

    /**
     * Nothing in this stub assigns these fields and its ImageType has no constants, so every
     * getter gives null, or 0 for getSide.
     */
    private int side;
    private String name;
    private String gender;
    private String nation;
    private String birthdayYear;
    private String birthdayMonth;
    private String birthdayDay;
    private String address;
    private String number;
    private String authority;
    private String timeLimit;
    private Bitmap frontImage;
    private Bitmap backImage;
    private ImageType frontImageType;
    private ImageType backImageType;
    private Rect nameRect;
    private Rect numberRect;
    private Rect photoRect;

    public int getSide() {
        return side;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthdayYear() {
        return birthdayYear;
    }

    public String getBirthdayMonth() {
        return birthdayMonth;
    }

    public String getBirthdayDay() {
        return birthdayDay;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public String getAuthority() {
        return authority;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public Bitmap getFrontImage() {
        return frontImage;
    }

    public Bitmap getBackImage() {
        return backImage;
    }

    public ImageType getFrontImageType() {
        return frontImageType;
    }

    public ImageType getBackImageType() {
        return backImageType;
    }

    public Rect getNameRect() {
        return nameRect;
    }

    public Rect getNumberRect() {
        return numberRect;
    }

    public Rect getPhotoRect() {
        return photoRect;
    }
}
