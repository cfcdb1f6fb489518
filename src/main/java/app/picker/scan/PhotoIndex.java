/*
 * Finds a PhotoInfo by an int key, first in a static cache and then by scanning the list the
 * AlbumInfo returns from n(). The first entry whose n() equals the key is cached and returned.
 */
package app.picker.scan;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.HashMap;
import java.util.List;

public class PhotoIndex {

    public static HashMap<Integer, PhotoInfo> photoCache = new HashMap<>();

    public static PhotoInfo findPhoto(AlbumInfo albumInfo, int photoId) {
        PhotoInfo photoInfo = null;

        photoInfo = photoCache.get(photoId);
        // A cache hit returns without looking at the album, even when a different album is passed.
        // A miss with a null album or list returns null.
        if (null == photoInfo && null != albumInfo && null != albumInfo.n()) {
            List<PhotoInfo> photos = albumInfo.n();
            int size = photos.size();
            PhotoInfo tempPhoto = null;
            for (int i = 0; i < size; ++i) {
                tempPhoto = photos.get(i);
                if (tempPhoto.n() == photoId) {
                    photoInfo = tempPhoto;
                    photoCache.put(photoId, photoInfo);
                    break;
                }
            }
        }
        return photoInfo;
    }

}
