/*
 * Adds image data and a title to the common share fields.
 */
package com.netease.talnolor.share.model;

public class DirectShareImgParamsModel extends BaseShareParamsModel {
    public String imageData;
    public String title;
}
