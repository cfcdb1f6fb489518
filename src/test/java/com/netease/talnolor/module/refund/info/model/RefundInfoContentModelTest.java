package com.netease.talnolor.module.refund.info.model;

import static org.junit.Assert.assertEquals;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The after-sale form's photos: the server's pictures become photos, and removing one by its address
 * drops it from the picture list, the photo list and the wrappers at the same index, so only photos
 * the user added remain to upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RefundInfoContentModelTest {

    @Test
    public void removingAServerPictureKeepsTheListsAligned() {
        RefundInfoModel model = new RefundInfoModel();
        model.setPicList(new ArrayList<>(Arrays.asList("https://img/a.jpg", "https://img/b.jpg")));
        RefundInfoContentModel content = new RefundInfoContentModel();
        content.setModel(model);
        PhotoInfo added = new PhotoInfo();
        added.setFilePath("/sdcard/c.jpg");
        content.getPhotoList().add(added);

        content.removePhotoAt("https://img/b.jpg");
        content.removePhotoAt("https://img/unknown.jpg");

        assertEquals(Arrays.asList("https://img/a.jpg"), model.getPicList());
        assertEquals(Arrays.asList("https://img/a.jpg", "/sdcard/c.jpg"), paths(content.getPhotoList()));
        assertEquals(1, content.mWrappers.size());
        assertEquals(Arrays.asList("/sdcard/c.jpg"), paths(model.getUploadPhotoList()));
    }

    private static List<String> paths(List<PhotoInfo> photos) {
        List<String> paths = new ArrayList<>();
        for (PhotoInfo photo : photos) {
            paths.add(photo.getFilePath());
        }
        return paths;
    }
}
