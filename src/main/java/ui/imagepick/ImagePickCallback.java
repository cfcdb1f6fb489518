/*
 * Receives the outcome of an image pick: the chosen photos with a possibly null album, or a
 * cancel.
 */
package ui.imagepick;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.List;

public interface ImagePickCallback {
    void onImagePickFinished(@Nullable AlbumInfo albumInfo, List<PhotoInfo> selectedPhotos);

    void onImagePickCanceled();
}
