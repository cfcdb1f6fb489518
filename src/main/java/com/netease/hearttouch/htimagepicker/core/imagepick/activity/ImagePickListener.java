/*
 * Callbacks for ending a pick at the crop or camera step. Only the two crop callbacks carry a
 * listener key.
 */
package com.netease.hearttouch.htimagepicker.core.imagepick.activity;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.ArrayList;

public interface ImagePickListener {
    void onCancelFromCrop(int listenerKey);

    void onCancelFromCamera();

    void onCompleteFromCrop(int listenerKey, ArrayList<PhotoInfo> photoInfo);
}
