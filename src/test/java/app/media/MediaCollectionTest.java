/*
 * Checks two album rules of ImageCollection on hand-built picker data. addAllAlbum puts a combined
 * album in front of the given list, and filterAlbums narrows albums by file extension. The helpers
 * build PhotoInfo and AlbumInfo objects directly, so no media store is queried.
 */
package app.media;

import android.app.Application;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The picker's album rules need none of the app's set-up: they run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class MediaCollectionTest {

    private static PhotoInfo photo(String path, long dateAdded) {
        PhotoInfo photo = new PhotoInfo();
        photo.setFilePath(path);
        photo.setDateAdded(dateAdded);
        return photo;
    }

    /**
     * Gives each album a mutable ArrayList of its own, unlike the fixed-size view that
     * Arrays.asList returns.
     */
    private static AlbumInfo album(String name, PhotoInfo... photos) {
        AlbumInfo album = new AlbumInfo();
        album.setName(name);
        album.setPhotos(new ArrayList<>(Arrays.asList(photos)));
        return album;
    }

    @Test
    public void theAllPhotosAlbumComesFirstWithEveryPhotoNewestFirst() {
        ImageCollection collection = new ImageCollection();
        // totalCount is 7 though only three photos exist, so the combined album's count of 7 can
        // only come from this field, not from counting photos.
        collection.totalCount = 7;
        List<AlbumInfo> albums = new ArrayList<>();
        albums.add(album("Camera", photo("/dcim/a.jpg", 30), photo("/dcim/b.jpg", 10)));
        albums.add(album("Screenshots", photo("/shots/c.png", 20)));

        // addAllAlbum changes the passed list in place; the asserts read albums itself, which
        // grows from 2 to 3.
        collection.addAllAlbum(RuntimeEnvironment.getApplication(), albums);

        assertEquals(3, albums.size());
        AlbumInfo all = albums.get(0);
        assertTrue(all.isLoaded());
        assertEquals(7, all.getCount());
        List<PhotoInfo> photos = all.getPhotos();
        // Newest first by dateAdded across albums: a at 30, c at 20, b at 10, so the Screenshots
        // photo lands between the two Camera photos.
        assertEquals("/dcim/a.jpg", photos.get(0).getFilePath());
        assertEquals("/shots/c.png", photos.get(1).getFilePath());
        assertEquals("/dcim/b.jpg", photos.get(2).getFilePath());
    }

    @Test
    public void filteringKeepsOnlyAlbumsWithFilesOfTheGivenExtensionsIgnoringCase() {
        ImageCollection collection = new ImageCollection();
        AlbumInfo camera = album("Camera", photo("/dcim/a.JPG", 30), photo("/dcim/v.mp4", 20));
        collection.albums = new ArrayList<>(Arrays.asList(camera, album("Docs", photo("/docs/x.pdf", 5))));

        // The extension match ignores case, so "jpg" keeps a.JPG; v.mp4 goes, and Docs, left with
        // no match, is dropped entirely.
        List<AlbumInfo> filtered = collection.filterAlbums(Arrays.asList("jpg"));

        assertEquals(1, filtered.size());
        assertEquals("Camera", filtered.get(0).getName());
        assertEquals(1, filtered.get(0).getPhotos().size());
        assertEquals("/dcim/a.JPG", filtered.get(0).getPhotos().get(0).getFilePath());
        // The source album still holds both photos, so the filtered Camera album carries its own
        // photo list rather than trimming the original.
        assertEquals(2, camera.getPhotos().size());
    }
}
