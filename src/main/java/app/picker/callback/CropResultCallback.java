/*
 * Reports how a crop flow ended: a cancel from the camera, a cancel from cropping with a method
 * code, or completion with photos.
 */
package app.picker.callback;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.ArrayList;

public interface CropResultCallback {

    void onCancelFromCamera();

    void onCancelFromCrop(int method);

    /**
     * 裁剪成功
     */
    void onCompleteFromCrop(int count, ArrayList<PhotoInfo> photos);

}
