/*
 * IdCard holds the text fields the ID card scan fills in and the file paths of the two side
 * photos. It has plain getters and setters, and none of them checks or changes its value. The one
 * derived value is the birthday, which is cut out of the stored number each time it is asked for,
 * so it follows any later setNumber.
 */
package com.netease.epay.brick.ocrkit.model;

/**
 * What the ID card scan read, side by side, and where the photos of the two sides are.
 */
public class IdCard {
    private String name;
    private String number;
    private String gender;
    private String nation;
    private String address;
    private String authority;
    private String timeLimit;
    private String frontPicPath;
    private String backPicPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The birthday: the 8 digits of the number from its 7th (yyyyMMdd), or null.
     */
    public String getBirthdayDay() {
        // The length check keeps substring(6, 14) from throwing. A number whose characters 7 to 14
        // are 19900307 gives "19900307".
        if (number != null && number.length() >= 14) {
            return number.substring(6, 14);
        }
        // A null number or one shorter than 14 characters gives null; the 8 characters are never
        // checked to be digits.
        return null;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getFrontPicPath() {
        return frontPicPath;
    }

    public void setFrontPicPath(String frontPicPath) {
        this.frontPicPath = frontPicPath;
    }

    public String getBackPicPath() {
        return backPicPath;
    }

    public void setBackPicPath(String backPicPath) {
        this.backPicPath = backPicPath;
    }
}
