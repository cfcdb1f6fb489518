/*
 * Receives the outcome of one pick request: either a cancel, or an album that may be null together
 * with the chosen photos.
 */
package app.picker;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.List;

public interface ImagePickCallback {

    void onImagePickCanceled();

    void onImagePickFinished(@Nullable AlbumInfo album, List<PhotoInfo> photos);

}
