/*
 * Receives the steps of an album image scan: a start signal first, then the album with its photos,
 * plus an optional cancel hook that does nothing by default.
 */
package app.photopicker.callback;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.List;

public interface PhotoPickerCallback {
    void onLoadStart();

    /**
     * album may be null, so implementations have to cope with a photo list that has no album.
     */
    void onAlbumLoaded(@Nullable AlbumInfo album, List<PhotoInfo> photos);

    /**
     * The recording screen was left without a video.
     */
    default void onPickCanceled() {
    }
}
